/*
 * Image transition that fades from the target's current drawable to the drawable in the load
 * result. transition() picks one of three paths. It shows memory-cache hits at once. It sets the
 * drawable without animation when the view is not visible. Otherwise it suspends until a
 * CrossfadeDrawable finishes. createAnimation builds that drawable and one CrossfadeCallback with
 * two jobs: as the animation callback it resumes the coroutine, and as the cancellation handler it
 * stops the animation. The Suppress annotation lets the file use library declarations that are not
 * normally visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.transition

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.annotation.ExperimentalCoilApi
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Scale
import coil.util.scale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A [Transition] that crossfades from the target's current drawable to the result drawable.
 *
 * 以渐变动画的形式过度到加载后的图片
 *
 * @see CrossfadeDrawable
 */
@ExperimentalCoilApi
class CrossfadeTransition @JvmOverloads constructor(
    /** The duration of the transition animation in milliseconds. */
    val durationMillis: Int = 100,
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction; the default
        // is 100 ms.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget<*>, result: ImageResult) {

        // The branches are checked in order, so a memory-cache success is shown directly even when
        // the view is visible.
        when {
            // 数据来源为内存缓存，直接显示
            result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE -> {
                // Only a SuccessResult can match this branch; an ErrorResult goes on to the
                // visibility check.
                target.onStart(result.drawable)
            }
            // Fallback to the non animated transition if the view isn't visible.
            // 如果当前View不可见，则不设置过度
            target.view.visibility != View.VISIBLE -> {
                // A result that is neither type leaves the target untouched.
                if (result is SuccessResult) {
                    target.onStart(result.drawable)
                } else if (result is ErrorResult) {
                    target.onError(result.drawable)
                }
            }
            //其他情况，设置渐变过度
            else -> {
                //这是Kotlin扩展的一个协程API。
                //挂起，直到动画结束时恢复协程
                suspendCancellableCoroutine<Unit> { continuation ->
                    val animation = createAnimation(continuation, target, result.drawable)
                    // The target receives the CrossfadeDrawable itself, not the final drawable.
                    // The coroutine stays suspended until its animation ends or is cancelled.
                    if (result is SuccessResult) {
                        target.onStart(animation)
                    } else if (result is ErrorResult) {
                        target.onError(animation)
                    }
                }
            }
        }
    }

    private fun createAnimation(
        continuation: CancellableContinuation<Unit>,
        target: TransitionTarget<*>,
        drawable: Drawable?
    ): CrossfadeDrawable {
        // start may be null when the target shows nothing yet.
        val crossfadeDrawable = CrossfadeDrawable(
            start = target.drawable,//原始的，占位图
            end = drawable,//渐变后的图（通常是下载好的）
            //拉伸模式，如果当前的View是ImageView
            // 则尝试从imageView获取
            // 否则，填充
            scale = (target.view as? ImageView)?.scale ?: Scale.FILL,
            durationMillis = durationMillis,
        )

        // The same object is registered both as the animation callback and as the cancellation
        // handler.
        val crossfadeCallback = CrossfadeCallback(crossfadeDrawable, continuation)

        //设置动画回调
        crossfadeDrawable.registerAnimationCallback(crossfadeCallback)

        //如果协程将要取消，停止动画
        continuation.invokeOnCancellation(crossfadeCallback)
        return crossfadeDrawable
    }

    /**
     * 动画结束时恢复协程，协程取消时停止动画。
     */
    private class CrossfadeCallback(
        //用于在动画结束后解绑回调，以及取消时停止动画
        private val crossfade: CrossfadeDrawable,
        //用于恢复协程
        private val continuation: CancellableContinuation<Unit>
    ) : Animatable2Compat.AnimationCallback(), (Throwable?) -> Unit {

        /**
         * The callback is removed before resuming, so a later end event on this drawable cannot
         * resume the continuation a second time.
         */
        override fun onAnimationEnd(drawable: Drawable) {
            //反注册
            crossfade.unregisterAnimationCallback(this)
            //唤醒协程
            continuation.resume(Unit)
        }

        /**
         * Called when the waiting coroutine is cancelled; stopping the crossfade ends the
         * animation.
         */
        override fun invoke(cause: Throwable?) {
            crossfade.stop()
        }
    }
}
