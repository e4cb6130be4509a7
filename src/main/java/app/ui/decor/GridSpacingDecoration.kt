/*
 * Gives each item of a grid RecyclerView its spacing by reading the item's span index, so the
 * first column, the last column and the middle columns are placed differently. Inner sides get
 * half the column gap, and outer sides get full spaceX only when includeEdge is set. Every item
 * gets spaceY above it and nothing below. With hasHeader, the item at adapter position 0 gets no
 * offset, and the rest follow the same column rule. The setters return the same instance so calls
 * can be chained.
 */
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
 * Custom [RecyclerView.ItemDecoration] that adds even spacing around grid items.
 *
 * Supports configurable horizontal/vertical spacing, optional header offset,
 * and an optional centre-divider width for fine-tuning column gaps.
 *
 * @param spaceX Horizontal spacing between columns.
 * @param spaceY Vertical spacing between rows.
 * @param color  Paint colour.
 */
class GridSpacingDecoration @JvmOverloads constructor(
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
            color = this@GridSpacingDecoration.color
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
        // Casts without a check, so the parent must use a GridLayoutManager or this throws
        // ClassCastException.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val itemCount = parent.childCount
        val spanCount = layoutManager.spanCount

        // Example, spaceX 20 with centerDividerWidth 0: halfDivider is 10, so two neighbouring
        // columns together make a 20 gap. Integer division drops the remainder for odd widths, so
        // 15 gives 7.
        val halfDivider = (if (centerDividerWidth == 0) spaceX else centerDividerWidth) / 2

        val viewLayoutPosition = parent.getChildAdapterPosition(view)

        // Only adapter position 0 is treated as the header, and its span index is not read.
        if (hasHeader) {
            if (viewLayoutPosition < 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                // spanIndex starts at zero. Adding one and taking the remainder by spanCount maps
                // the first column to 1, the last to 0 and the others to other values; with 3
                // spans, indices 0, 1 and 2 give 1, 2 and 0. With spanCount 1, every item lands in
                // branch 0.
                val adjustedPos = lp.spanIndex + 1
                when (adjustedPos % spanCount) {
                    // First column: the outer left edge gets spaceX only with includeEdge, and the
                    // inner right side gets halfDivider.
                    1 -> {
                        if (includeEdge) {
                            outRect.set(spaceX, spaceY, halfDivider, 0)
                        } else {
                            outRect.set(0, spaceY, halfDivider, 0)
                        }
                    }
                    // The last column mirrors the first: halfDivider on the left, and spaceX on
                    // the right only with includeEdge.
                    0 -> {
                        if (includeEdge) {
                            outRect.set(halfDivider, spaceY, spaceX, 0)
                        } else {
                            outRect.set(halfDivider, spaceY, 0, 0)
                        }
                    }
                    else -> {
                        // Middle columns get halfDivider on both sides; spaceY always goes on top
                        // and the bottom is always 0.
                        outRect.set(halfDivider, spaceY, halfDivider, 0)
                    }
                }
            }
        } else {
            // The same column rule as the header branch, applied to every item including position
            // 0.
            val lp = view.layoutParams as GridLayoutManager.LayoutParams
            val adjustedPos = lp.spanIndex + 1
            when (adjustedPos % spanCount) {
                1 -> {
                    if (includeEdge) {
                        outRect.set(spaceX, spaceY, halfDivider, 0)
                    } else {
                        outRect.set(0, spaceY, halfDivider, 0)
                    }
                }
                0 -> {
                    if (includeEdge) {
                        outRect.set(halfDivider, spaceY, spaceX, 0)
                    } else {
                        outRect.set(halfDivider, spaceY, 0, 0)
                    }
                }
                else -> {
                    outRect.set(halfDivider, spaceY, halfDivider, 0)
                }
            }
        }
    }

    /**
     * Items already laid out keep their offsets until the RecyclerView lays them out again.
     */
    fun setCenterDividerWidth(centerDividerWidth: Int): GridSpacingDecoration {
        this.centerDividerWidth = centerDividerWidth
        return this
    }

    /**
     * Returns this for chaining, like setCenterDividerWidth.
     */
    fun setHasHeader(hasHeader: Boolean): GridSpacingDecoration {
        this.hasHeader = hasHeader
        return this
    }
}
