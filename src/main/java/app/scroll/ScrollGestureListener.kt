/*
 * Defines callbacks for scroll gestures. Every method has a default, so implementers override only
 * what they need; most defaults return null.
 */
package app.scroll

import android.view.MotionEvent

interface ScrollGestureListener {
    fun onScrollBegin(scroll: Int, type: Int): Boolean? = false

    fun onInterceptTouch(e: MotionEvent): Boolean? = null

    fun onTouchUp(e: MotionEvent): Boolean? = null

    fun onScrollEnd(scroll: Int, type: Int): Boolean? = null

    fun onOverScroll(scroll: Int, type: Int): Boolean? = null
}
