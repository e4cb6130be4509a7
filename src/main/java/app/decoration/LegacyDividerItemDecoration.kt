/*
 * Reserves spacing around RecyclerView items without drawing anything, since it does not override
 * the ItemDecoration drawing hooks. The constructor loads the theme's list divider drawable,
 * validates the orientation and uses the divider weight for both middle and edge gaps. Chainable
 * setters change which ends get a gap and the edge size. getItemOffsets applies these values per
 * item.
 */
package app.decoration

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LegacyDividerItemDecoration(
        context: Context,
        orientation: Int,
        dividerColors: Int,
        dividerWeight: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    private var orientation = 0
    private var dividerSize = 2
    private var drawFirst = false
    private var drawLast = true
    /**
     * One edge size serves both ends, so whichever of setFirstDivider or setLastDivider runs last
     * decides it.
     */
    private var edgeSize = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }


    init{
        val array = context.obtainStyledAttributes(ATTRS)
        divider = array.getDrawable(0)
        array.recycle()
        setOrientation(orientation)
        paint.color = dividerColors
        paint.style = Paint.Style.FILL
        dividerSize = dividerWeight
        // 設定 first & last 的 size 和 divider size 相同
        edgeSize = dividerWeight
    }

    open fun setFirstDivider(first: Boolean, edgeSize: Int): LegacyDividerItemDecoration {
        drawFirst = first
        this.edgeSize = edgeSize
        return this
    }

    open fun setLastDivider(last: Boolean, edgeSize: Int): LegacyDividerItemDecoration {
        drawLast = last
        this.edgeSize = edgeSize
        return this
    }

    open fun setOrientation(orientation: Int) {
        // This accepts only 0 (VERTICAL) or 1 (HORIZONTAL); any other value throws
        // IllegalArgumentException, including during construction.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "invalid orientation" }
        this.orientation = orientation
    }

    open fun setDrawFirst(first: Boolean): LegacyDividerItemDecoration {
        this.drawFirst = first
        return this
    }

    open fun setDrawLast(last: Boolean): LegacyDividerItemDecoration {
        this.drawLast = last
        return this
    }

    open fun setDividerDrawable(drawable: Drawable) {
        divider = drawable
    }

    /**
     * outRect[l, t, r] = b calls Rect.set. In VERTICAL the gap sits to the right of items;
     * otherwise it sits below them. With drawLast false, the last item gets no gap. Example,
     * VERTICAL with dividerSize 4 and edgeSize 10: the first item with drawFirst gets left 10 and
     * right 4, and the last item gets right 10.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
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
}
