/*
 * Gives each item of a RecyclerView list its spacing through getItemOffsets, choosing the leading
 * and trailing gaps from the item's adapter position and the orientation. The constructor checks
 * the orientation and seeds the divider, header and footer sizes from one height. The configure
 * and set methods then adjust these and return the same instance, so calls can be chained. The
 * first item, the last item and every other item each follow their own rule.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ItemDecoration] that adds spacing between the items of a list.
 *
 * Supports both horizontal and vertical orientations, with optional
 * spacing before the first item and after the last item.
 */
class DividerItemDecoration(
    context: Context,
    orientation: Int,
    dividerColor: Int,
    dividerHeight: Int
) : RecyclerView.ItemDecoration() {

    /**
     * When true, the first item also gets headerSize before it; by default the list starts flush.
     */
    private var drawFirst: Boolean = false
    private var drawLast: Boolean = true
    private var orientation: Int = 0
    var dividerSize: Int = 2
    var headerSize: Int = 0
    private var footerSize: Int = 0

    private val divider: Drawable?
    private val paint: Paint

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1

        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Every size starts equal to dividerHeight and replaces the field defaults; configureHeader
     * and configureLast can change the header and footer sizes later.
     */
    init {
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        // Throws IllegalArgumentException for any value other than HORIZONTAL or VERTICAL, so a
        // bad orientation fails construction.
        setOrientation(orientation)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = dividerColor
        paint.style = Paint.Style.FILL

        dividerSize = dividerHeight
        headerSize = dividerHeight
        footerSize = dividerHeight
    }

    fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException("invalid orientation")
        }
        this.orientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    /**
     * Each item gets spacing only on its trailing side (right or bottom), so each gap between two
     * items is one dividerSize wide. Example, vertical with divider 8 and three items: item 0 gets
     * bottom 8, item 1 gets bottom 8, and item 2 gets bottom footerSize.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        // A one-item list matches this branch first, so its only item gets dividerSize after it,
        // not footerSize.
        if (position == 0) {
            if (drawFirst) {
                if (orientation == HORIZONTAL) {
                    outRect.set(headerSize, 0, dividerSize, 0)
                } else {
                    outRect.set(0, headerSize, 0, dividerSize)
                }
            } else {
                if (orientation == HORIZONTAL) {
                    outRect.set(0, 0, dividerSize, 0)
                } else {
                    outRect.set(0, 0, 0, dividerSize)
                }
            }
        } else if (position == itemCount - 1) {
            if (drawLast) {
                if (orientation == HORIZONTAL) {
                    outRect.set(0, 0, footerSize, 0)
                } else {
                    outRect.set(0, 0, 0, footerSize)
                }
            } else {
                outRect.set(0, 0, 0, 0)
            }
        } else {
            if (orientation == HORIZONTAL) {
                outRect.set(0, 0, dividerSize, 0)
            } else {
                outRect.set(0, 0, 0, dividerSize)
            }
        }
    }

    /**
     * This sets the leading size before the first item; configureLast sets the trailing size after
     * the last item.
     */
    fun configureHeader(draw: Boolean, size: Int): DividerItemDecoration {
        drawFirst = draw
        headerSize = size
        return this
    }

    /**
     * Unlike setDrawLast, this also replaces footerSize.
     */
    fun configureLast(drawLastDivider: Boolean, size: Int): DividerItemDecoration {
        drawLast = drawLastDivider
        footerSize = size
        return this
    }

    /**
     * Unlike configureHeader, this leaves headerSize as it is.
     */
    fun setDrawFirst(draw: Boolean): DividerItemDecoration {
        drawFirst = draw
        return this
    }

    fun setDrawLast(drawLastDivider: Boolean): DividerItemDecoration {
        drawLast = drawLastDivider
        return this
    }
}
