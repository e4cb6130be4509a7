/*
 * A ViewPager whose swipe paging can be switched off at runtime through canSwipe.
 */
package com.evnevo.app.view

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    var canSwipe = true

    constructor(context: Context) : super(context)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The && short-circuits, so while canSwipe is false the pager never sees the event and
        // drags are not consumed as page swipes.
        return canSwipe && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return canSwipe && super.onTouchEvent(ev)
    }

}
