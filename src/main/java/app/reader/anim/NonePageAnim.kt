package app.reader.anim

import android.graphics.Canvas
import android.view.View
import com.ibq.reader.ui.widget.page.PageAnimCallback

/**
 * Page turn without animation: the new page is shown at once.
 */
internal class NonePageAnim(w: Int, h: Int, view: View, listener: PageAnimCallback) :
    PageAnimation(w, h, view, listener) {

    override fun drawStaticFrame(canvas: Canvas) {
        if (directionChanged) {
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
        }
    }

    override fun drawAnimFrame(canvas: Canvas) {
        drawStaticFrame(canvas)
    }

    /**
     * No scroll runs: the turn ends as soon as it starts.
     */
    override fun startScrollAnim() {
        setRunning(false)
        getListener().onAnimStart()
    }
}
