package app.history

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Base of list adapters with an edit (selection) mode whose rows can be reordered by dragging.
 * ItemDragCallback calls onItemMove while a row is dragged; the moved list and range then reach
 * onDataLoaded.
 */
abstract class SelectionAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>(),
    ItemDragCallback.DragAdapter {

    private var editMode = false

    abstract fun getItems(): ArrayList<T>

    open fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    open fun isEditMode(): Boolean = editMode

    /**
     * Rows are dragged only in edit mode.
     */
    override fun canDrag(): Boolean = isEditMode()

    override fun onItemMove(from: Int, to: Int) {
        val items = getItems()
        if (from !in items.indices || to !in items.indices) return
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
        onDataLoaded(items, from, to)
    }

    /**
     * Called after a row moved from one position to another.
     */
    open fun onDataLoaded(sourceData: List<T>, from: Int, to: Int) {
    }
}
