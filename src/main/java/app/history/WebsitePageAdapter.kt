package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.loadImage
import app.databinding.ItemWebsitePageBinding
import app.helpers.DataCache
import app.view.util.setDebouncedClickListener
import app.view.util.setVisibleOrGone
import com.evnevo.app.model.WebsitePage

/**
 * Grid of the open browser tabs (website_page rows). Each card shows the tab's title, icon and a
 * preview of its cached page; the current tab is marked as selected. When isEditable, tabs can be
 * reordered by dragging (ItemDragCallback) and the delete button reports the tab through
 * Listener.onItemUpdated.
 */
class WebsitePageAdapter : RecyclerView.Adapter<WebsitePageAdapter.ViewHolder>(), ItemDragCallback.DragAdapter {

    interface Listener {
        fun onMove(list: MutableList<WebsitePage>?, fromPosition: Int, toPosition: Int)
        fun onItemClick(item: WebsitePage?)
        fun onDragFinished()
        fun onItemUpdated(item: WebsitePage?)
    }

    class ViewHolder(val binding: ItemWebsitePageBinding) : RecyclerView.ViewHolder(binding.root)

    private val pages = ArrayList<WebsitePage>()
    private var listener: Listener? = null
    private var currentId: Long = 0

    var isEditable = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun updateData(list: List<WebsitePage>?) {
        pages.clear()
        if (list != null) pages.addAll(list)
    }

    fun updatePage(item: WebsitePage) {
        val position = pages.indexOfFirst { it.id == item.id }
        if (position != -1) {
            pages[position] = item
            notifyItemChanged(position)
        }
    }

    fun setCurrentId(id: Long) {
        currentId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemWebsitePageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val page = pages[position]
        val binding = holder.binding
        binding.tvTitle.text = page.title
        binding.ivIcon.loadImage(page.iconUrl)
        binding.itemShelfLayout.isSelected = page.id == currentId
        // The preview shows the page's cached HTML; the WebView itself takes no touches.
        binding.webView.setOnTouchListener { _, _ -> true }
        val html = if (page.url.isBlank()) "" else DataCache.loadWebPage(page.id, page.url)
        binding.webView.loadDataWithBaseURL(page.url, html, "text/html", "UTF-8", null)
        binding.btnDelete.setVisibleOrGone(isEditable)
        binding.btnDelete.setDebouncedClickListener { listener?.onItemUpdated(page) }
        binding.itemClick.setDebouncedClickListener { listener?.onItemClick(page) }
    }

    override fun canDrag(): Boolean = isEditable

    override fun onItemMove(from: Int, to: Int) {
        if (from !in pages.indices || to !in pages.indices) return
        pages.add(to, pages.removeAt(from))
        notifyItemMoved(from, to)
        listener?.onMove(pages, from, to)
    }

    override fun onDragFinished() {
        listener?.onDragFinished()
    }
}
