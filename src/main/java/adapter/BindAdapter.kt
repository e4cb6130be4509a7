package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A view holder that shows items of type T; bind listeners fill it. */
abstract class BindViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * An adapter over [items] whose holders are filled by every listener added with
 * [addBindListener], called with the holder and the item at its position.
 */
abstract class BindAdapter(val items: MutableList<Any?> = ArrayList()) :
    RecyclerView.Adapter<BindViewHolder<*>>() {

    private val bindListeners = ArrayList<(holder: BindViewHolder<*>, data: Any?) -> Unit>()

    fun addBindListener(listener: (holder: BindViewHolder<*>, data: Any?) -> Unit): BindAdapter {
        bindListeners.add(listener)
        return this
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindViewHolder<*>, position: Int) {
        val data = items[position]
        bindListeners.forEach { it(holder, data) }
    }
}
