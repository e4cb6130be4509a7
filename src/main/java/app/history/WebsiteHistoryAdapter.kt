/*
 * Lists website history rows, including folder-style group rows, in a normal mode or an edit mode
 * held in editMode. In normal mode a tap opens the row, the icon reports a delete, and a long
 * press enters edit mode and selects the pressed row. In edit mode taps toggle selection and
 * touching the handle icon asks the listener to start a drag. Selection is kept both in
 * selectedItems and in each item's isChoose flag, which onBindViewHolder reads to show the check
 * mark.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.loadImage
import app.databinding.ItemWebsiteFavoritesBinding
import app.helpers.CommonUtils
import app.view.util.setGone
import app.view.util.setDebouncedClickListener
import app.view.util.setVisible
import com.evnevo.app.R
import com.evnevo.app.model.WebsiteHistory

class WebsiteHistoryAdapter :
    SelectionAdapter<WebsiteHistoryAdapter.WebsiteViewHolder, WebsiteHistory>() {

    private var latestId: Long = 0L    // Track the latest item's ID
    private val websites = ArrayList<WebsiteHistory>()
    private var selectedItems = ArrayList<WebsiteHistory>()  // Track selected items

    private var editMode = false  // Track edit mode (enabled via long press)
    private var listener: WebsiteAdapterListener? = null

    override fun getItemCount(): Int = websites.size

    class WebsiteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ItemWebsiteFavoritesBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebsiteViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_website_favorites, parent, false)
        return WebsiteViewHolder(v)
    }


    // Handle long press to enable edit mode
    override fun onBindViewHolder(holder: WebsiteViewHolder, position: Int) {
        holder.itemView.setTag(false)
        val website = websites[position]


        // Group rows (isGroup == 1) show a folder icon and no URL. Other rows load the favicon
        // derived from their URL.
        if (website.isGroup == 1){
            holder.binding.ivClock.setImageResource(R.drawable.baseline_folder_24);
            holder.binding.tvUrl.text = ""
        }else{
            holder.binding.ivClock.loadImage(CommonUtils.getFaviconUrl(website.url))
            holder.binding.tvUrl.text = website.url
        }
        holder.binding.tvTitle.text = website.name


        // Visibility is set both ways because holders are recycled; a holder last bound to a
        // selected row would otherwise keep its check mark.
        if (website.isChoose) holder.binding.ivChoose.setVisible() else holder.binding.ivChoose.setGone()

        if (editMode) {
            holder.binding.ivDelete.setImageResource(R.drawable.baseline_menu_24)
            // Click to toggle selection in edit mode
            holder.binding.root.setDebouncedClickListener {
                toggleSelection(position, website)
                listener?.onItemClick(website)
            }

            // Any touch on the handle starts a drag, and returning true consumes the event so the
            // icon's click listener does not fire.
            holder.binding.ivDelete.setOnTouchListener { v, event ->
                listener?.onDragStart(holder)
                true
            }

        } else {
            // In normal mode, handle long press, click and delete
            holder.binding.ivDelete.setImageResource(R.drawable.ic_menu)
            // Clears a touch listener left from edit mode on a recycled holder, so the icon
            // reports delete clicks again instead of starting drags.
            holder.binding.ivDelete.setOnTouchListener(null)
            holder.binding.root.setOnLongClickListener {
                // Edit mode is switched on before toggling so the pressed row is selected as edit
                // mode begins; both calls rebind every row.
                setEditMode(true)
                toggleSelection(position, website)
                listener?.onItemClick(website)
                true
            }
            holder.binding.root.setDebouncedClickListener {
                listener?.onItemClick(website)
            }

            holder.binding.ivDelete.setDebouncedClickListener {
                listener?.onDeleteClick(position, website, holder.binding.ivDelete)
            }
        }

    }

    /**
     * Finds the item by equality, so an item not in the list is ignored. If it carried latestId,
     * latestId moves to the id of the last remaining row, or 0 when the list is now empty.
     */
    fun removeItem(item: WebsiteHistory) {
        val position = websites.indexOf(item)
        if (position != -1) {
            removeAt(position)  // Use existing removeAt method
            if (item.id == latestId) {
                // After removal, the latest item is the last in the list
                latestId = getItems().lastOrNull()?.id ?: 0L
            }
        }
    }

    interface WebsiteAdapterListener {
        fun onDataChanged(sourceData: List<WebsiteHistory>, from: Int, to: Int)

        fun onDragStart(holder: WebsiteViewHolder)

        fun onItemClick(item: WebsiteHistory)

        fun onItemLongClick(item: WebsiteHistory)

        fun onDeleteClick(position: Int, item: WebsiteHistory, view: View)
    }

    fun addItem(item: WebsiteHistory) {
        val pos = websites.size
        websites.add(item)
        notifyItemRangeChanged(pos, itemCount)

    }

    // Toggle selection of an item
    fun toggleSelection(position: Int, item: WebsiteHistory) {
        // Keeps the item's isChoose flag in step with its membership in selectedItems;
        // notifyDataSetChanged then rebinds every row so the check marks match.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
            item.isChoose = false
        } else {
            selectedItems.add(item)
            item.isChoose = true
        }
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        websites.removeAt(position)
        // Rows after the removed one are rebound too, so the positions captured by their click
        // listeners match their new places.
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    // Set edit mode
    override fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Leaving edit mode clears both the flags and the list, so rows come back unchecked;
        // entering it keeps any current selection.
        if (!editMode) {
            selectedItems.forEach { it.isChoose = false }
            selectedItems.clear()
        }
        notifyDataSetChanged()
    }

    fun replaceItems(dataSet: List<WebsiteHistory>) {
        websites.clear()
        websites.addAll(dataSet)
        notifyDataSetChanged()
    }

    fun appendItems(data: List<WebsiteHistory>) {
        // No notify call is made, so the caller must notify the adapter before the new rows
        // appear.
        websites.addAll(data)
    }

    fun getSelectedItems(): ArrayList<WebsiteHistory> = selectedItems

    // Check if in edit mode
    override fun isEditMode(): Boolean = editMode

    fun setSelectedItems(selectedItems: ArrayList<WebsiteHistory>) {
        // Takes the given list as it is; isChoose flags on its items are not changed here, so they
        // must already match it.
        this.selectedItems = selectedItems
    }

    override fun onDataLoaded(sourceData: List<WebsiteHistory>, from: Int, to: Int) {
        super.onDataLoaded(sourceData, from, to)
        // After the base class handles the load, the listener gets the whole current list along
        // with the loaded range.
        listener?.onDataChanged(getItems(), from, to)
    }

    fun setListener(listener: WebsiteAdapterListener?) {
        this.listener = listener
    }

    override fun getItems(): ArrayList<WebsiteHistory> = websites
}
