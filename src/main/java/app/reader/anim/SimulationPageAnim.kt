package app.reader.anim

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View
import com.ibq.reader.ui.widget.page.PageAnimCallback
import com.ibq.reader.ui.widget.page.model.Direction

/**
 * Simulated page curl. The turning page is folded along the perpendicular bisector of the line
 * from its bottom (or top) right corner to the finger. The part past the fold shows the page
 * underneath; the folded part is drawn as the mirrored, paler back of the page.
 */
internal class SimulationPageAnim(w: Int, h: Int, view: View, listener: PageAnimCallback) :
    PageAnimation(w, h, view, listener) {

    private val path = Path()
    private val matrix = Matrix()
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrixValues = FloatArray(9)
    private var cornerY = 0f

    init {
        backPaint.alpha = 255
        shadowPaint.color = Color.argb(60, 0, 0, 0)
        shadowPaint.strokeWidth = 6f
    }

    override fun setDirection(direction: Direction) {
        super.setDirection(direction)
        // The corner that is turned follows the half of the page the finger started in.
        cornerY = if (getStartY() > getViewHeight() / 2) getViewHeight().toFloat() else 0f
    }

    override fun drawStaticFrame(canvas: Canvas) {
        if (directionChanged) {
            canvas.drawBitmap(curBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nextBitmap, 0f, 0f, null)
        }
    }

    override fun drawAnimFrame(canvas: Canvas) {
        val width = getViewWidth().toFloat()
        if (getDirection() == Direction.NEXT) {
            drawCurl(canvas, curBitmap, nextBitmap, getTouchX(), getTouchY())
        } else {
            // Going back, the previous page (nextBitmap) is the one that unfolds over the current
            // one: finger at the left edge means fully turned away, at the right edge flat.
            drawCurl(canvas, nextBitmap, curBitmap, 2 * getTouchX() - width, getTouchY())
        }
    }

    private fun drawCurl(canvas: Canvas, turning: android.graphics.Bitmap, under: android.graphics.Bitmap, tx: Float, ty: Float) {
        val width = getViewWidth().toFloat()
        val height = getViewHeight().toFloat()
        val cx = width
        val cy = cornerY
        val vx = cx - tx
        val vy = cy - ty
        canvas.drawBitmap(under, 0f, 0f, null)
        if (vx * vx + vy * vy < 1f) {
            canvas.drawBitmap(turning, 0f, 0f, null)
            return
        }
        val mx = (cx + tx) / 2
        val my = (cy + ty) / 2
        val page = listOf(PointF(0f, 0f), PointF(width, 0f), PointF(width, height), PointF(0f, height))
        // The side of the fold away from the corner keeps the turning page.
        val kept = clip(page, mx, my, -vx, -vy)
        val folded = clip(page, mx, my, vx, vy)
        if (kept.size >= 3) {
            canvas.save()
            canvas.clipPath(toPath(kept))
            canvas.drawBitmap(turning, 0f, 0f, null)
            canvas.restore()
        }
        if (folded.size >= 3) {
            // Mirror across the fold line through (mx, my) with direction (dx, dy).
            val len = Math.sqrt((vx * vx + vy * vy).toDouble()).toFloat()
            val dx = -vy / len
            val dy = vx / len
            val a = dx * dx - dy * dy
            val b = 2 * dx * dy
            matrixValues[0] = a; matrixValues[1] = b; matrixValues[2] = mx - a * mx - b * my
            matrixValues[3] = b; matrixValues[4] = -a; matrixValues[5] = my - b * mx + a * my
            matrixValues[6] = 0f; matrixValues[7] = 0f; matrixValues[8] = 1f
            matrix.setValues(matrixValues)
            val back = folded.map {
                PointF(a * it.x + b * it.y + matrixValues[2], b * it.x - a * it.y + matrixValues[5])
            }
            canvas.save()
            canvas.clipRect(0f, 0f, width, height)
            canvas.clipPath(toPath(back))
            canvas.drawBitmap(turning, matrix, backPaint)
            // The back of the sheet is paler than its front.
            canvas.drawColor(Color.argb(150, 255, 255, 255))
            canvas.restore()
            // Fold edge shadow.
            val line = folded.filter { Math.abs((it.x - mx) * vx + (it.y - my) * vy) / len < 0.5f }
            if (line.size >= 2) {
                canvas.drawLine(line[0].x, line[0].y, line[1].x, line[1].y, shadowPaint)
            }
        }
    }

    /** Keeps the part of [poly] where (p - m) . n >= 0 (one step of Sutherland-Hodgman). */
    private fun clip(poly: List<PointF>, mx: Float, my: Float, nx: Float, ny: Float): List<PointF> {
        val out = ArrayList<PointF>()
        for (i in poly.indices) {
            val p = poly[i]
            val q = poly[(i + 1) % poly.size]
            val dp = (p.x - mx) * nx + (p.y - my) * ny
            val dq = (q.x - mx) * nx + (q.y - my) * ny
            if (dp >= 0) out.add(p)
            if ((dp >= 0) != (dq >= 0)) {
                val t = dp / (dp - dq)
                out.add(PointF(p.x + (q.x - p.x) * t, p.y + (q.y - p.y) * t))
            }
        }
        return out
    }

    private fun toPath(points: List<PointF>): Path {
        path.reset()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) path.lineTo(points[i].x, points[i].y)
        path.close()
        return path
    }

    override fun startScrollAnim() {
        val width = getViewWidth()
        val dx: Int = when (getDirection()) {
            // Forward: the corner travels to one page width left of the page, or back on cancel.
            Direction.NEXT -> if (directionChanged) (width - getTouchX()).toInt() else -(getTouchX() + width).toInt()
            // Back: the finger position runs to the right edge (page flat), or to 0 on cancel.
            else -> if (directionChanged) -getTouchX().toInt() else (width - getTouchX()).toInt()
        }
        val dy = (cornerY - getTouchY()).toInt()
        val duration = 400 * Math.abs(dx) / width
        getScroller().startScroll(getTouchX().toInt(), getTouchY().toInt(), dx, dy, duration)
        getListener().onAnimStart()
    }
}
