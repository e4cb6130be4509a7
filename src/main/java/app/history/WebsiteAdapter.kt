/*
 * Keeps the icons in its own list and shows the add cell after them, so positions below
 * websites.size are icons and position websites.size is the add cell. setWebsites, removeItem and
 * drag moves change that list and notify the RecyclerView. Clicks, deletes and moves are passed to
 * the Listener.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.loadImage
import app.databinding.WebsiteItemBinding
import app.view.util.setDebouncedClickListener
import app.view.util.setVisibleOrGone
import com.evnevo.app.R
import com.evnevo.app.model.WebIcon

/**
 * Shortcut-icon grid of the browser start page: one cell per WebIcon plus a trailing "add" cell.
 * In edit mode each icon shows a delete button; with isDragEnabled the icons can be reordered by
 * dragging (ItemDragCallback), and the moved list reaches Listener.onMove.
 */
class WebsiteAdapter : RecyclerView.Adapter<WebsiteAdapter.ViewHolder>(), ItemDragCallback.DragAdapter {

    interface Listener {
        fun onItemClick(website: WebIcon)
        fun onMove(list: List<WebIcon>, fromPosition: Int, toPosition: Int)
        fun onAddClick()
        fun onItemDelete(website: WebIcon)
    }

    class ViewHolder(val binding: WebsiteItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val websites = ArrayList<WebIcon>()
    private var listener: Listener? = null

    var isDragEnabled = false

    /**
     * Changing it rebinds every cell, which shows or hides the delete buttons.
     */
    var isEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setWebsites(list: List<WebIcon>) {
        websites.clear()
        websites.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(website: WebIcon) {
        val position = websites.indexOf(website)
        // indexOf finds the icon by equals, and an icon that is not in the list is ignored.
        if (position != -1) {
            websites.removeAt(position)
            notifyItemRemoved(position)
            // The cells after the removed one shift by one place, so they are rebound through to
            // the add cell. With five icons, removing index 2 leaves itemCount at 5 and rebinds
            // positions 2 to 4.
            notifyItemRangeChanged(position, itemCount - position)
        }
    }

    override fun getItemCount(): Int = websites.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WebsiteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (position == websites.size) {
            // The last cell adds a new shortcut.
            binding.ibWebsiteIcon.setImageResource(R.drawable.baseline_add_24)
            binding.tvWebsiteTitle.text = ""
            // Holders are reused, so the add cell hides any delete button an icon cell showed and
            // replaces its click listener.
            binding.ibDelete.setVisibleOrGone(false)
            binding.root.setDebouncedClickListener { listener?.onAddClick() }
            return
        }
        val website = websites[position]
        binding.ibWebsiteIcon.loadImage(website.imgUrl)
        binding.tvWebsiteTitle.text = website.name
        binding.ibDelete.setVisibleOrGone(isEditMode)
        binding.ibDelete.setDebouncedClickListener { listener?.onItemDelete(website) }
        binding.root.setDebouncedClickListener { listener?.onItemClick(website) }
    }

    override fun canDrag(): Boolean = isDragEnabled

    override fun onItemMove(from: Int, to: Int) {
        // The add cell stays last.
        if (from !in websites.indices || to !in websites.indices) return
        // This removes and then inserts instead of swapping, so the rows in between shift: [A, B,
        // C] moved from 0 to 2 gives [B, C, A].
        websites.add(to, websites.removeAt(from))
        notifyItemMoved(from, to)
        // The listener gets the adapter's own list, which later moves keep changing.
        listener?.onMove(websites, from, to)
    }
}
