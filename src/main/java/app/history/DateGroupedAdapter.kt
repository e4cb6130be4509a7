/*
 * Shows website history as one list in which the first entry of each calendar day uses a header
 * layout and the rest use a plain row layout. getItemViewType picks the layout by comparing an
 * entry's updateTime day with the entry before it. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills either holder from the same WebsiteHistory fields. Row and
 * delete-icon clicks go to the single ItemClickListener given to setListener.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.loadImage
import app.databinding.WebsiteHistoryItemBinding
import app.databinding.WebsiteHistoryItemBinding2
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.view.util.setDebouncedClickListener
import com.evnevo.app.R
import com.evnevo.app.model.WebsiteHistory
import java.util.Date

class DateGroupedAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_GROUP = 1
    }

    /**
     * Entries from the same day must sit next to each other here, or that day gets more than one
     * header row.
     */
    private val data = ArrayList<WebsiteHistory>()

    private var listener: ItemClickListener<WebsiteHistory>? = null

    /**
     * A row starts a group when it is first or when its day differs from the previous row's.
     * Example: update times on day A, day A, day B give GROUP, ITEM, GROUP.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_GROUP
        val currentDate = Date(data[position].updateTime)
        val prevDate = Date(data[position - 1].updateTime)
        return if (DateUtils.isSameDay(currentDate, prevDate)) TYPE_ITEM else TYPE_GROUP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_GROUP) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_group_website_history, parent, false)
            GroupViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_website_history, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is GroupViewHolder) {

            // Only group rows show the relative time, so it serves as the header for this row and
            // the same-day ITEM rows after it.
            holder.groupBinding.timeText.text = DateUtils.formatRelativeTime(item.updateTime, false)
            holder.groupBinding.clockIcon.loadImage(CommonUtils.getFaviconUrl(item.url))
            holder.groupBinding.titleText.text = item.name
            holder.groupBinding.urlText.text = item.url


            // Position and item are captured when the row is bound, so a click reports the values
            // from this row's last bind.
            holder.groupBinding.root.setDebouncedClickListener {
                listener?.onItemClick(position, item)
            }

            holder.groupBinding.deleteIcon.setDebouncedClickListener {
                listener?.onChildClick(holder.groupBinding.deleteIcon, position, item)
            }

        } else {
            holder as ItemViewHolder

            holder.itemBinding.ivClock.loadImage(CommonUtils.getFaviconUrl(item.url))
            holder.itemBinding.tvTitle.text = item.name
            holder.itemBinding.tvUrl.text = item.url


            holder.itemBinding.root.setDebouncedClickListener {
                listener?.onItemClick(position, item)
            }

            holder.itemBinding.ivDelete.setDebouncedClickListener {
                listener?.onChildClick(holder.itemBinding.ivDelete, position, item)
            }

        }
    }


    override fun getItemCount() = data.size

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupBinding = WebsiteHistoryItemBinding.bind(itemView)
    }

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemBinding = WebsiteHistoryItemBinding2.bind(itemView)
    }

    /**
     * Returns the live list, not a copy; this adapter has no notify calls of its own, so a caller
     * that changes the list must notify it.
     */
    fun getData(): ArrayList<WebsiteHistory> {
        return data
    }

    fun setListener(recyclerViewClickListener: ItemClickListener<WebsiteHistory>) {
        this.listener = recyclerViewClickListener;
    }

}
