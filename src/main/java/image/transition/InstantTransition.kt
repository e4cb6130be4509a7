/*
 * Sets the result drawable at once with no animation, sending a SuccessResult to onStart and an
 * ErrorResult to onError; Transition.NONE points here.
 */
package image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A [Transition] that immediately sets the drawable. */
object InstantTransition : Transition {
    override suspend fun transition(target: TransitionTarget<*>, result: ImageResult) {
        //不想要过渡效果
        when (result) {
            is SuccessResult -> target.onStart(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }
}
