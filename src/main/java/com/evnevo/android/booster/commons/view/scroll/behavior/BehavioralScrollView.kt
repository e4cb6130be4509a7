/*
 * Acts as a nested scrolling parent on one axis, chosen by scrollAxes: vertical when it equals
 * SCROLL_AXIS_VERTICAL and horizontal for any other value. Before the child scrolls,
 * onNestedPreScroll may move this view within minScroll..maxScroll and report that part as
 * consumed. After the child scrolls, onNestedScroll takes whatever the child left over, again
 * clamped to the range. Every scroll change, and the end of each nested scroll, is passed to the
 * listeners as the offset on that axis.
 */
package com.evnevo.android.booster.commons.view.scroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.scroll.ScrollListener

/**
 * A frame that takes part in nested scrolling: it scrolls itself between minScroll and maxScroll
 * along one axis before its nested child gets the rest of the scroll.
 */
open class BehavioralScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var minScroll = 0
    var maxScroll = 0
    var nestedScrollChild: View? = null
    var scrollAxes = ViewCompat.SCROLL_AXIS_VERTICAL
    var listeners = mutableListOf<ScrollListener>()

    override fun getNestedScrollAxes(): Int = scrollAxes

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // The target is remembered even when the axes do not match and false is returned.
        nestedScrollChild = target
        return (axes and scrollAxes) != 0
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val vertical = scrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
        val delta = if (vertical) dy else dx
        val current = if (vertical) scrollY else scrollX
        // Scrolling toward the child's content first moves this view inside its range.
        val next = (current + delta).coerceIn(minScroll, maxScroll)
        val used = next - current
        val direction = if (delta < 0) -1 else 1
        val childCanScroll = if (vertical) target.canScrollVertically(direction) else target.canScrollHorizontally(direction)
        // At offset 0 the child scrolls first when it can, and this view moves only when the child
        // cannot. Example with range -100..0: at current 0 with dy 30, next clamps to 0 and
        // nothing is used. At current -40 with dy 30, next is -10, so 30 is used and all of it is
        // consumed here.
        if (used != 0 && (current != 0 || !childCanScroll)) {
            if (vertical) scrollTo(scrollX, next) else scrollTo(next, scrollY)
            if (vertical) consumed[1] = used else consumed[0] = used
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        val vertical = scrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
        val delta = if (vertical) dyUnconsumed else dxUnconsumed
        val current = if (vertical) scrollY else scrollX
        val next = (current + delta).coerceIn(minScroll, maxScroll)
        if (next != current) {
            if (vertical) scrollTo(scrollX, next) else scrollTo(next, scrollY)
        }
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
        val offset = if (scrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) scrollY else scrollX
        listeners.forEach { it.onScrollStopped(this, offset, 0) }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val vertical = scrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
        listeners.forEach { it.onScrollChanged(this, if (vertical) t else l, if (vertical) t - oldt else l - oldl) }
    }
}
