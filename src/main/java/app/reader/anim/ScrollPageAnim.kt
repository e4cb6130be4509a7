package app.reader.anim

import android.graphics.Canvas
import android.view.View
import com.ibq.reader.ui.widget.page.PageAnimCallback

internal class ScrollPageAnim(w: Int, h: Int, view: View, listener: PageAnimCallback) :
    PageAnimation(w, h, view, listener) {

    /**
     * Both frames draw one whole bitmap, chosen by whether the turn was cancelled.
     */
    override fun drawStaticFrame(canvas: Canvas) {
        if (directionChanged) {
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
        }
    }

    override fun drawAnimFrame(canvas: Canvas) {
        if (directionChanged) {
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
        }
    }

    /**
     * No scroller is started, so computeScroll never advances a position for this mode. The turn
     * ends at once and the listener is told.
     */
    override fun startScrollAnim() {
        setRunning(false)
        getListener().onAnimStart()
    }

    /** Puts the page back to its resting state. */
    fun resetScroll() {
        abortAnim()
    }
}
