/*
 * Adds gaps around RecyclerView items and, when orientation is HORIZONTAL, paints the theme's list
 * divider drawable into them. The constructor reads android.R.attr.listDivider and takes the
 * orientation and a divider weight that sets both the between-item gap and the gap at the ends.
 * The chainable setters adjust those values before the RecyclerView lays out. getItemOffsets
 * reserves the space, and onDraw draws dividers into it.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
        context: Context,
        @RecyclerView.Orientation orientation: Int,
        dividerColors: Int,
        dividerWeight: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    /**
     * Uses this class's VERTICAL (0) and HORIZONTAL (1) constants, which setOrientation enforces.
     */
    private var orientation = 0
    private var dividerSize = 2
    private var drawFirst = false
    private var drawLast = true
    /**
     * Shared by the first and last item, so setFirstDivider and setLastDivider overwrite each
     * other and the later call wins.
     */
    private var edgeSize = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * The constructor parameter named orientation shadows the property here, so setOrientation
     * validates the caller's value before storing it.
     */
    init{
        val array = context.obtainStyledAttributes(ATTRS)
        divider = array.getDrawable(0)
        array.recycle()
        setOrientation(orientation)
        paint.apply {
            color = dividerColors
            style = Paint.Style.FILL
        }
        dividerSize = dividerWeight
        // 設定 first & last 的 size 和 divider size 相同
        edgeSize = dividerWeight
    }

    open fun setFirstDivider(first: Boolean, edgeSize: Int): DividerItemDecoration {
        drawFirst = first
        this.edgeSize = edgeSize
        return this
    }

    open fun setLastDivider(last: Boolean, edgeSize: Int): DividerItemDecoration {
        drawLast = last
        this.edgeSize = edgeSize
        return this
    }

    open fun setOrientation(@RecyclerView.Orientation orientation: Int) {
        require(orientation == HORIZONTAL || orientation == VERTICAL) { "invalid orientation" }
        this.orientation = orientation
    }

    open fun setDrawFirst(first: Boolean): DividerItemDecoration {
        this.drawFirst = first
        return this
    }

    open fun setDrawLast(last: Boolean): DividerItemDecoration {
        this.drawLast = last
        return this
    }

    open fun setDividerDrawable(drawable: Drawable) {
        divider = drawable
    }

    /**
     * outRect[a, b, c] = d is Rect.set(left, top, right, bottom). For VERTICAL, gaps go on the
     * left and right; otherwise they go on the top and bottom. Example, HORIZONTAL with
     * dividerSize 2, edgeSize 8 and drawFirst: position 0 gets top 8 and bottom 2, and a middle
     * item gets bottom 2.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This is the adapter's full item count, not the number of attached views.
        val childCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        // With a single item, this branch returns first, so the last-item rule never applies to
        // it.
        if (position == 0) {
            if (drawFirst) {
                if (orientation == VERTICAL) {
                    outRect[edgeSize, 0, dividerSize] = 0
                } else {
                    outRect[0, edgeSize, 0] = dividerSize
                }
            } else {
                if (orientation == VERTICAL) {
                    outRect[0, 0, dividerSize] = 0
                } else {
                    outRect[0, 0, 0] = dividerSize
                }
            }
            return
        }
        if (position == childCount - 1) {
            if (drawLast) {
                if (orientation == VERTICAL) {
                    outRect[0, 0, edgeSize] = 0
                } else {
                    outRect[0, 0, 0] = edgeSize
                }
            } else {
                outRect[0, 0, 0] = 0
            }
            return
        }
        if (orientation == VERTICAL) {
            outRect[0, 0, dividerSize] = 0
        } else {
            outRect[0, 0, 0] = dividerSize
        }
    }

    /**
     * The loop runs over visible children, not adapter positions, and stops before the last
     * attached child. Each divider starts half a gap below the child's bottom margin; for example,
     * a bottom of 100, a margin of 4 and a dividerSize of 6 give a top of 107. The divider is as
     * tall as the drawable's intrinsicHeight.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL) {
            return
        }
        val left: Int = parent.getPaddingLeft()
        val right: Int = parent.getWidth() - parent.getPaddingRight()
        var top: Int
        val childCount = parent.childCount - 1
        // 分割线从第一个元素到倒数第二个元素绘制
        // 第一条分割线之前的区域，以及最后一条分割线之后的区域不绘制分割线，那是 outRect 的位置
        // 使用图片来当 divider
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // 上下的 margin
            top = child.bottom + params.bottomMargin + dividerSize / 2
            divider?.apply {
                setBounds(left, top, right, top + intrinsicHeight)
                // 第一条分割线的绘制
                if (i == 0) {
                    if (drawFirst) {
                        draw(c)
                    }
                }
                // 最后一条分割线的绘制
                else if (i == childCount) {
                    if (drawLast) {
                        draw(c)
                    }
                }
                // 中间分割线的绘制
                else {
                    draw(c)
                }
            }
        }
    }
}
