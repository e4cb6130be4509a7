package app.ui.decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.util.dpToPxInt

/**
 * Variant of [GridSpacingDecoration] that distributes horizontal spacing
 * proportionally across all items in a row (rather than fixed per-edge values).
 *
 * @param spaceX Target horizontal spacing between columns.
 * @param spaceY Target vertical spacing between rows.
 * @param color  Paint colour.
 */
class ProportionalGridSpacingDecoration @JvmOverloads constructor(
    val spaceX: Int = dpToPxInt(10),
    val spaceY: Int = dpToPxInt(10),
    val color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    /** Optional centre-divider width used to fine-tune the inner column gaps. */
    var centerDividerWidth: Int = 0

    /** Whether the grid has a non-data header item at position 0. */
    var hasHeader: Boolean = false

    /** Whether to apply [spaceX] padding to the outer edges. */
    var includeEdge: Boolean = false

    private var paint: Paint? = null

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@ProportionalGridSpacingDecoration.color
            style = Paint.Style.FILL
            strokeWidth = spaceX.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // This throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val itemCount = parent.childCount
        val spanCount = layoutManager.spanCount

        // Every column gets the same total horizontal offset, halfDivider, so column widths stay
        // equal. For example, spaceX 30 without edges gives 20: the outer columns get 0 and 20,
        // and the middle ones 10 and 10. With edges it gives 40: the outer columns get 30 and 10,
        // and the middle ones 20 and 20.
        val halfDivider = if (centerDividerWidth == 0) {
            if (includeEdge) spaceX * 4 / 3 else spaceX * 2 / 3
        } else {
            // With a centre width c, the total is (2c + 2·spaceX) / 3 with edges and 2c / 3
            // without. Both use integer division.
            if (includeEdge) (centerDividerWidth * 2 + spaceX * 2) / 3 else centerDividerWidth * 2 / 3
        }

        val viewLayoutPosition = parent.getChildAdapterPosition(view)

        if (hasHeader) {
            // Position 0 is the header and gets no offsets. A view with no adapter position (-1)
            // is treated the same way.
            if (viewLayoutPosition < 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                // Remainder 1 takes the left-edge offsets, 0 the right-edge offsets, and the rest
                // split halfDivider evenly. With spanCount 1 every item gets the right-edge
                // branch.
                when ((lp.spanIndex + 1) % spanCount) {
                    1 -> {
                        if (includeEdge) {
                            // Top space is spaceY on every item and bottom space is always 0.
                            outRect.set(spaceX, spaceY, halfDivider - spaceX, 0)
                        } else {
                            outRect.set(0, spaceY, halfDivider, 0)
                        }
                    }
                    0 -> {
                        if (includeEdge) {
                            outRect.set(halfDivider - spaceX, spaceY, spaceX, 0)
                        } else {
                            outRect.set(halfDivider, spaceY, 0, 0)
                        }
                    }
                    else -> {
                        // Halving truncates. An odd halfDivider leaves middle items one pixel
                        // short of the outer ones.
                        outRect.set(halfDivider / 2, spaceY, halfDivider / 2, 0)
                    }
                }
            }
        } else {
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            when ((lp.spanIndex + 1) % spanCount) {
                1 -> {
                    if (includeEdge) {
                        outRect.set(spaceX, spaceY, halfDivider - spaceX, 0)
                    } else {
                        outRect.set(0, spaceY, halfDivider, 0)
                    }
                }
                0 -> {
                    if (includeEdge) {
                        outRect.set(halfDivider - spaceX, spaceY, spaceX, 0)
                    } else {
                        outRect.set(halfDivider, spaceY, 0, 0)
                    }
                }
                else -> {
                    outRect.set(halfDivider / 2, spaceY, halfDivider / 2, 0)
                }
            }
        }
    }

    /**
     * A value of 0 switches halfDivider back to the spaceX-only formulas.
     */
    fun setCenterDividerWidth(centerDividerWidth: Int): ProportionalGridSpacingDecoration {
        this.centerDividerWidth = centerDividerWidth
        return this
    }

    fun setHasHeader(hasHeader: Boolean): ProportionalGridSpacingDecoration {
        this.hasHeader = hasHeader
        return this
    }
}
