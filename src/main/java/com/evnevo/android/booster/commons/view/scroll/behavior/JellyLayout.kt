package com.evnevo.android.booster.commons.view.scroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A BehavioralScrollView whose content can be pulled past either end by up to a third of its size
 * and springs back to rest when the touch ends.
 */
open class JellyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BehavioralScrollView(context, attrs, defStyleAttr) {

    private var springBack: android.animation.ValueAnimator? = null

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        // A new drag takes over from a spring-back that is still running.
        springBack?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maxScroll = h / 3
        minScroll = -h / 3
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
        // Springs back to the rest position.
        springBack?.cancel()
        val startY = scrollY
        val startX = scrollX
        if (startX != 0 || startY != 0) {
            springBack = android.animation.ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 250
                addUpdateListener {
                    val f = it.animatedValue as Float
                    scrollTo((startX * f).toInt(), (startY * f).toInt())
                }
                start()
            }
        }
    }
}
