/*
 * Draws a slide turn by cutting the current page and the other page into two strips. The boundary
 * between the strips follows the horizontal distance from the touch start to the current touch.
 * drawAnimFrame clamps that distance to 0..width and moves four reusable rects. startScrollAnim
 * runs the scroller from the touch x to the end point of a finished or cancelled turn, taking
 * longer the farther that point is.
 */
package app.reader.anim

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import com.ibq.reader.ui.widget.page.PageAnimCallback
import com.ibq.reader.ui.widget.page.model.Direction

/**
 * Slide page turn: the current and the next page move side by side with the finger.
 */
internal class SlidePageAnim(w: Int, h: Int, view: View, listener: PageAnimCallback) :
    PageAnimation(w, h, view, listener) {

    /**
     * These rects are sized once from the view size and reused on every frame, and each frame
     * moves only one edge of each rect.
     */
    private val srcRect = Rect(0, 0, getViewWidth(), getViewHeight())
    private val destRect = Rect(0, 0, getViewWidth(), getViewHeight())
    private val nextSrcRect = Rect(0, 0, getViewWidth(), getViewHeight())
    private val nextDestRect = Rect(0, 0, getViewWidth(), getViewHeight())

    override fun drawStaticFrame(canvas: Canvas) {
        if (directionChanged) {
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
        }
    }

    override fun drawAnimFrame(canvas: Canvas) {
        val width = getViewWidth()
        when (getDirection()) {
            Direction.NEXT -> {
                // How far the current page has moved left, at most the width.
                var dis = (getStartX() - getTouchX()).toInt()
                if (dis < 0) dis = 0
                if (dis > width) dis = width
                // Example with width 1080 and dis 300: current-page columns 300..1080 are drawn at
                // 0..780, and next-page columns 0..300 are drawn at 780..1080.
                srcRect.left = dis
                destRect.right = width - dis
                nextSrcRect.right = dis
                nextDestRect.left = width - dis
                canvas.drawBitmap(nextBitmap, nextSrcRect, nextDestRect, null)
                canvas.drawBitmap(curBitmap, srcRect, destRect, null)
            }
            else -> {
                // How far the previous page has come in from the left.
                var dis = (getTouchX() - getStartX()).toInt()
                if (dis < 0) dis = 0
                if (dis > width) dis = width
                srcRect.left = width - dis
                destRect.right = dis
                nextSrcRect.right = width - dis
                nextDestRect.left = dis
                canvas.drawBitmap(curBitmap, nextSrcRect, nextDestRect, null)
                canvas.drawBitmap(nextBitmap, srcRect, destRect, null)
            }
        }
    }

    override fun startScrollAnim() {
        val width = getViewWidth()
        // A finished forward turn ends at x = startX - width and a finished backward turn at x =
        // startX + width; at either point drawAnimFrame's distance reaches the full width. A
        // cancelled turn ends at startX, where the distance is 0.
        val dx: Int = when (getDirection()) {
            Direction.NEXT -> {
                val moved = (getStartX() - getTouchX()).toInt().coerceIn(0, width)
                // A cancel slides back to the start point, otherwise the page leaves to the left.
                if (directionChanged) (getStartX() - getTouchX()).toInt().coerceAtLeast(0)
                else -(width - moved)
            }
            else -> {
                if (directionChanged) -(getTouchX() - getStartX()).toInt().coerceAtLeast(0)
                else width - (getTouchX() - getStartX()).toInt().coerceIn(0, width)
            }
        }
        // Example: 780 px left to go on a 1080 px wide view gives 400 * 780 / 1080 = 288 ms in
        // integer math.
        val duration = 400 * Math.abs(dx) / width
        getScroller().startScroll(getTouchX().toInt(), 0, dx, 0, duration)
        getListener().onAnimStart()
    }
}
