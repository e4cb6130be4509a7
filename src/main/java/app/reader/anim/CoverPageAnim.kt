/*
 * Draws a cover-style page turn in which the moving page slides sideways over the page beneath,
 * with a 30 px gradient shadow along its edge. PageAnimation supplies the start, touch and
 * scroller positions. drawAnimFrame turns the x position into matching source and destination
 * rects, and startScrollAnim scrolls x to the end chosen by direction and cancel state.
 */
package app.reader.anim

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.ibq.reader.ui.widget.page.PageAnimCallback
import com.ibq.reader.ui.widget.page.model.Direction

internal class CoverPageAnim(w: Int, h: Int, view: View, listener: PageAnimCallback) :
    PageAnimation(w, h, view, listener) {

    private val srcRect: Rect
    private val dstRect: Rect
    private val shadowDrawable: GradientDrawable

    init {
        // Only srcRect.left and dstRect.right change per frame, so source and destination widths
        // stay equal and the page is never scaled.
        this.srcRect = Rect(0, 0, getViewWidth(), getViewHeight())
        this.dstRect = Rect(0, 0, getViewWidth(), getViewHeight())
        this.shadowDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(1711276032, 0)
        )
        this.shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
    }

    override fun drawStaticFrame(canvas: Canvas) {
        if (directionChanged) {
            nextBitmap = curBitmap.copy(Bitmap.Config.RGB_565, true)
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
        }
    }

    override fun drawAnimFrame(canvas: Canvas) {
        // 移动的距离
        var dis: Int

        when (getDirection()) {
            Direction.NEXT  -> {
                // With width 1080, start 900 and touch 600, dis is 780: the right 780 px of the
                // current page is drawn at x 0 to 780 over the next page, with the shadow at 780.
                // Dragging right past the start would exceed the width, hence the clamp.
                dis = (getViewWidth() - getStartX() + getTouchX()).toInt()

                if (dis > getViewWidth()) {
                    dis = getViewWidth()
                }

                srcRect.left = getViewWidth() - dis
                dstRect.right = dis

                canvas.drawBitmap(nextBitmap, 0f, 0f, null)
                canvas.drawBitmap(curBitmap, srcRect, dstRect, null)

                // 绘制阴影
                drawShadow(dis, canvas)
            }

            else -> {
                // 上一页滑动不会出现超过总距离
                srcRect.left = (getViewWidth() - getTouchX()).toInt()
                // With touch x 400 of 1080, the rightmost 400 px of the previous page are drawn at
                // x 0 to 400, over the current page.
                dstRect.right = getTouchX().toInt()

                canvas.drawBitmap(curBitmap, 0f, 0f, null)
                canvas.drawBitmap(nextBitmap, srcRect, dstRect, null)

                drawShadow(getTouchX().toInt(), canvas)
            }
        }
    }

    fun drawShadow(x: Int, canvas: Canvas) {
        // 阴影的宽度
        val width = 30

        shadowDrawable.setBounds(x, 0, x + width, getScreenHeight())
        shadowDrawable.draw(canvas)
    }


    override fun startScrollAnim() {
        // 获取路程
        var dx: Int

        when (getDirection()) {
            Direction.NEXT  -> {
                // When cancelled, dx brings dis back to the full width (start 900 and touch 600
                // give dis 780 and dx 300); otherwise x ends at startX minus width, where dis is
                // 0.
                if (directionChanged) {
                    dx = (getViewWidth() - getStartX()
                            + getTouchX()).toInt()
                    // 长度越界
                    if (dx > getViewWidth()) {
                        dx = getViewWidth()
                    }
                    dx = getViewWidth() - dx
                } else {
                    // 总距离
                    dx = -(getTouchX()
                            + (getViewWidth() - getStartX())).toInt()

                }
            }

            else -> {
                // 取消
                if (directionChanged) {
                    dx = -getTouchX().toInt()
                } else {
                    dx = (getViewWidth() - getTouchX()).toInt()
                }
            }
        }

        // 滚动时间
        val size = Math.abs(dx)
        // A full width takes 400 ms, and 300 px of 1080 takes 111 ms after integer division.
        val duration = (400 * size / getViewWidth())

        getScroller().startScroll(
            getTouchX().toInt(), 0,
            dx, 0, duration
        )

        getListener().onAnimStart()
    }
}
