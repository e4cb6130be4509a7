/*
 * Backs a chapter ListView with a mutable list of ChapterModel, and every mutator edits that list
 * and then calls notifyDataSetChanged so the list redraws. getView reuses rows through a
 * CatalogueHolder kept in the view tag. bind first resets each row to the unselected style, and
 * markSelected then highlights the row at selectedPosition. The ListView is captured from the
 * first getView call whose parent is one, and refreshChapter needs it to rebind a single visible
 * row in place.
 */
package app.novel.catalogue

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import app.helpers.LogUtil
import app.helpers.UrlValidator
import app.view.util.setGone
import app.view.util.setVisible
import com.evnevo.app.R
import com.evnevo.app.model.ChapterModel
import androidx.core.content.ContextCompat as ContextUtil

/**
 * 章节目录适配器
 */
class CatalogueAdapter(@JvmField val chapters: ArrayList<ChapterModel>) : BaseAdapter() {

    /**
     * This is a list index, not a chapter id. It starts at 0, so the first row is highlighted
     * until this changes.
     */
    @JvmField
    var selectedPosition: Int = 0
    /**
     * Stays null until getView has run with a ListView parent, and while it is null refreshChapter
     * does nothing.
     */
    @JvmField
    var listView: ListView? = null

    fun getChapter(pos:Int):ChapterModel{
        return chapters[pos]
    }

    fun add(value: ChapterModel) {
        chapters.add(value)
        notifyDataSetChanged()
    }

    fun insert(position: Int, value: ChapterModel) {
        chapters.add(position, value)
        notifyDataSetChanged()
    }

    fun remove(value: ChapterModel) {
        chapters.remove(value)
        notifyDataSetChanged()
    }

    fun clear() {
        chapters.clear()
        notifyDataSetChanged()
    }

    fun addAll(values: List<ChapterModel>) {
        chapters.addAll(values)
        notifyDataSetChanged()
    }

    /**
     * Unlike writing the field directly, this also triggers a redraw.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Swaps the whole list but fires only one change notification.
     */
    fun replaceAll(list: List<ChapterModel>) {
        chapters.clear()
        chapters.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The argument is matched against ChapterModel.id, not against the list index, and the first
     * match wins; for ids [10, 11, 12], refreshChapter(11) gives index 1.
     */
    fun refreshChapter(position: Int) {
        LogUtil.debugWithTag("aaa", "获取章节内容成功----刷新章节")

        // 查找对应的索引
        var index = -1
        for (i in chapters.indices) {
            if (position == chapters[i].id) {
                index = i
                break
            }
        }

        // 只刷新当前可见的条目
        if (index >= 0 && listView != null) {
            val realFirstPos = listView?.firstVisiblePosition ?: 0
            val realLastPos = listView?.lastVisiblePosition ?: 0
            
            // Only visible rows exist as children, offset by firstVisiblePosition: with first
            // visible 5 and index 7, child 2 is rebound directly without a full
            // notifyDataSetChanged.
            if (index >= realFirstPos && index <= realLastPos) {
                getView(index, listView?.getChildAt(index - realFirstPos), listView as ViewGroup)
            }
        }
    }

    override fun getItem(position: Int): ChapterModel = chapters[position]

    /**
     * The id is just the position, so ids shift when rows are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = chapters.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (listView == null && parent is ListView) {
            listView = parent
        }

        val view: View
        val holder: CatalogueHolder

        // A new row stores its holder in the tag, and a recycled row reads it back, so every row's
        // tag must be a CatalogueHolder.
        if (convertView == null) {
            holder = CatalogueHolder()
            view = holder.inflate2(parent)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as CatalogueHolder
        }

        val item = getItem(position)
        holder.bind(item, position)

        // bind has already cleared any highlight, so recycled rows lose a stale selection and only
        // this row gets it back.
        if (position == selectedPosition) {
            holder.markSelected()
        }

        return view
    }

    internal class CatalogueHolder {
        lateinit var itemView: View
        lateinit var context: Context
        @JvmField
        var titleView: TextView? = null
        @JvmField
        var cacheView: TextView? = null

        /**
         * inflate2 must run before bind or markSelected, because it sets the lateinit context and
         * finds the text views; it passes attachToRoot false so the ListView does the attaching.
         */
        fun inflate2(parent: ViewGroup): View {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.rlv_item_catalogue, parent, false)
            itemView = view
            context = parent.context
            titleView = itemView.findViewById<TextView>(R.id.category_tv_chapter1)
            cacheView = itemView.findViewById<TextView>(R.id.tvCache)
            return view
        }

        fun bind(value: ChapterModel, i: Int) {
            titleView?.isSelected = false
            titleView?.setTextColor(ContextUtil.getColor(context, R.color.black))
            titleView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            titleView?.text = UrlValidator.format(value.title.toString()).trim()
            
            // The cache marker is set both ways on every bind, because a recycled row may still
            // show the other state.
            if (value.isCached) {
                LogUtil.errorWithTag("www", "adapter 已缓存的章节:" + value.title)
                cacheView?.let { it.setVisible() }
            } else {
                cacheView?.let { it.setGone() }
            }
        }

        fun reset() {
            // Do nothing
        }

        fun markSelected() {
            titleView?.let {
                it.setTextColor(ContextUtil.getColor(context, R.color.main_color))
                it.isSelected = true
            }
        }
    }
}
