package com.ibq.reader.ui.widget.page

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller
import android.view.animation.LinearInterpolator
import com.ibq.reader.ui.widget.page.model.Direction

/**
 * Base of the page-turn animations. It keeps the view size, the touch start and current points,
 * the turn direction and a Scroller that drives the animation after the finger is lifted.
 */
abstract class BasePageView(
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val marginWidth: Int,
    private val marginHeight: Int,
    private val view: View,
    private val listener: PageAnimCallback
) {
    private val viewWidth: Int = screenWidth - marginWidth * 2
    private val viewHeight: Int = screenHeight - marginHeight * 2
    private val scroller: Scroller = Scroller(view.context, LinearInterpolator())
    private var direction: Direction = Direction.NONE
    private var running = false
    private var startX = 0f
    private var startY = 0f
    private var touchX = 0f
    private var touchY = 0f
    private var lastX = 0f
    private var lastY = 0f

    fun getScreenWidth(): Int = screenWidth
    fun getScreenHeight(): Int = screenHeight
    fun getMarginWidth(): Int = marginWidth
    fun getMarginHeight(): Int = marginHeight
    fun getViewWidth(): Int = viewWidth
    fun getViewHeight(): Int = viewHeight
    fun getView(): View = view
    fun getListener(): PageAnimCallback = listener
    fun getScroller(): Scroller = scroller

    fun getStartX(): Float = startX
    fun getStartY(): Float = startY
    fun getTouchX(): Float = touchX
    fun getTouchY(): Float = touchY
    fun getLastX(): Float = lastX
    fun getLastY(): Float = lastY

    fun setStartPoint(x: Float, y: Float) {
        startX = x
        startY = y
        lastX = x
        lastY = y
    }

    fun setTouchPoint(x: Float, y: Float) {
        lastX = touchX
        lastY = touchY
        touchX = x
        touchY = y
    }

    open fun setDirection(direction: Direction) {
        this.direction = direction
    }

    fun getDirection(): Direction = direction

    fun isRunning(): Boolean = running

    fun setRunning(running: Boolean) {
        this.running = running
    }

    /**
     * Starts the scroll that finishes (or takes back) the turn.
     */
    open fun startAnim() {
        running = true
        startScrollAnim()
        view.invalidate()
    }

    /** Frees the page bitmaps. */
    open fun release() {
        if (!getBgBitmap().isRecycled) getBgBitmap().recycle()
        if (!getContentBitmap().isRecycled) getContentBitmap().recycle()
    }

    abstract fun onTouchEvent(event: MotionEvent): Boolean

    abstract fun draw(canvas: Canvas)

    abstract fun startScrollAnim()

    abstract fun abortAnim()

    abstract fun computeScroll()

    /** The bitmap shown behind the moving page. */
    abstract fun getBgBitmap(): Bitmap

    /** The bitmap the page loader draws the current page into. */
    abstract fun getContentBitmap(): Bitmap
}
