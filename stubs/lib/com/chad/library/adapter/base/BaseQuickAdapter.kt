// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves: only the members the app uses.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * A RecyclerView adapter over [data] that inflates [layoutResId] for each item and hands it to
 * [convert]. Header views (and footer views) live in one LinearLayout shown as the first (last)
 * row; item positions given to listeners and [getItem] do not count it.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var weakRecyclerView: WeakReference<RecyclerView>? = null

    val recyclerView: RecyclerView
        get() = checkNotNull(weakRecyclerView?.get()) { "The adapter is not attached to a RecyclerView" }

    val context: Context
        get() = recyclerView.context

    val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    protected abstract fun convert(holder: VH, item: T)

    fun hasHeaderLayout(): Boolean = (headerLayout?.childCount ?: 0) > 0

    fun hasFooterLayout(): Boolean = (footerLayout?.childCount ?: 0) > 0

    override fun getItemCount(): Int = headerLayoutCount + data.size + footerLayoutCount

    /**
     * Only header, data and footer rows exist in this stub; the library's adapter also has an
     * empty-view row and a load-more row, each with its own view type, and counts them in
     * getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeaderLayout() && position == 0) return HEADER_VIEW
        val dataPosition = position - headerLayoutCount
        return if (dataPosition < data.size) getDefItemViewType(dataPosition) else FOOTER_VIEW
    }

    protected open fun getDefItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val special = when (viewType) {
            HEADER_VIEW -> headerLayout
            FOOTER_VIEW -> footerLayout
            else -> null
        }
        if (special != null) {
            (special.parent as? ViewGroup)?.removeView(special)
            @Suppress("UNCHECKED_CAST")
            return BaseViewHolder(special) as VH
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder)
        return holder
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Builds the holder class named by the subclass's type argument, e.g. BaseDataBindingHolder. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        val holderClass = findHolderClass(javaClass)
        if (holderClass != null && holderClass != BaseViewHolder::class.java) {
            val constructor = holderClass.getDeclaredConstructor(View::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(view) as VH
        }
        return BaseViewHolder(view) as VH
    }

    private fun findHolderClass(start: Class<*>): Class<*>? {
        var type: Class<*>? = start
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (argument in generic.actualTypeArguments) {
                    val raw = when (argument) {
                        is Class<*> -> argument
                        is ParameterizedType -> argument.rawType as? Class<*>
                        else -> null
                    }
                    if (raw != null && BaseViewHolder::class.java.isAssignableFrom(raw)) return raw
                }
            }
            type = type.superclass
        }
        return null
    }

    private fun bindViewClickListener(holder: VH) {
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onItemClick(this, v, position - headerLayoutCount)
            }
        }
        onItemChildClickListener?.let { listener ->
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.let { child ->
                    if (!child.isClickable) child.isClickable = true
                    child.setOnClickListener { v ->
                        val position = holder.adapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        listener.onItemChildClick(this, v, position - headerLayoutCount)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW, FOOTER_VIEW -> return
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakRecyclerView = WeakReference(recyclerView)
        val manager = recyclerView.layoutManager
        // Only a GridLayoutManager gets full-width header and footer rows here. The library also
        // marks these rows full span in a StaggeredGridLayoutManager when their views attach. This
        // stub does not, so there they take a single column.
        if (manager is GridLayoutManager) {
            val defaultLookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == HEADER_VIEW || type == FOOTER_VIEW) return manager.spanCount
                    return defaultLookup.getSpanSize(position)
                }
            }
        }
    }

    fun getItem(position: Int): T = data[position]

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) childClickViewIds.add(id)
    }

    /** Replaces the data with a copy of [list] (an empty list when null). */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else if (!list.isNullOrEmpty()) {
            val copy = ArrayList(list)
            data.clear()
            data.addAll(copy)
        }
        notifyDataSetChanged()
    }

    open fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1 + headerLayoutCount)
    }

    open fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position + headerLayoutCount)
    }

    open fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
    }

    open fun remove(item: T) {
        val index = data.indexOf(item)
        if (index == -1) return
        removeAt(index)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        notifyItemRangeChanged(internalPosition, data.size - position)
    }

    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = headerLayout ?: newLayout(view.context, orientation).also { headerLayout = it }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(0)
        return at
    }

    fun removeHeaderView(header: View) {
        if (!hasHeaderLayout()) return
        headerLayout!!.removeView(header)
        if (headerLayout!!.childCount == 0) notifyItemRemoved(0)
    }

    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: newLayout(view.context, orientation).also { footerLayout = it }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(headerLayoutCount + data.size)
        return at
    }

    private fun newLayout(context: Context, orientation: Int): LinearLayout =
        LinearLayout(context).apply {
            this.orientation = orientation
            layoutParams = if (orientation == LinearLayout.VERTICAL) {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val FOOTER_VIEW = 0x10000333
    }
}
