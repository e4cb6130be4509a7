/*
 * ItemTouchHelper calls getMovementFlags whenever a drag would start, and no drag starts unless
 * the adapter is a DragAdapter whose canDrag() returns true. Each step over another row goes
 * through onMove to the adapter's onItemMove, and clearView reports the drop through
 * onDragFinished.
 */
package app.history

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper callback that reorders the rows of the attached adapter: long-press (or
 * ItemTouchHelper.startDrag) drags a row, in all four directions on a grid and up/down on a list.
 * Swiping is off. The adapter takes part by implementing DragAdapter.
 */
class ItemDragCallback : ItemTouchHelper.Callback() {

    interface DragAdapter {
        fun canDrag(): Boolean
        fun onItemMove(from: Int, to: Int)
        fun onDragFinished() {}
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as? DragAdapter
        // This is checked at every drag start, so a change in what canDrag() returns takes effect
        // without reattaching the helper.
        if (adapter == null || !adapter.canDrag()) {
            return 0
        }
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // The swipe flags are 0, so no row can be swiped away.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? DragAdapter ?: return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A holder that is being removed or not yet laid out has no position, and returning false
        // leaves the rows as they are.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        adapter.onItemMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // This runs when the dragged row is dropped, after super has reset the row's view, so the
        // adapter can act on the final order once.
        super.clearView(recyclerView, viewHolder)
        (recyclerView.adapter as? DragAdapter)?.onDragFinished()
    }
}
