/*
 * Shows BookEntity rows in an AdapterView from the public data list, which callers fill directly;
 * getCount and getItem read it by index. getView reuses a row's DataViewHolder through the view
 * tag, fills the row through bind, and reports taps on the like count and the logo to
 * itemClickListener with the row position and item. Those taps are debounced by a shared
 * timestamp.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAdapters
import app.databinding.ItemHomeCardBinding
import app.helpers.UrlValidator
import app.view.util.lastClickTime
import app.view.util.getStringById
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity

class HomeCardAdapter : BaseAdapter() {

    interface OnItemActionListener {
        fun onAction(viewId: Int, position: Int, item: BookEntity)
    }

    val data: ArrayList<BookEntity> = ArrayList()
    var itemClickListener: OnItemActionListener? = null

    override fun getItemId(p0: Int): Long {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView1 = convertView
        val holder: DataViewHolder
        // A new row keeps its holder in the view tag, so a recycled row skips both the inflate and
        // the binding lookup.
        if (convertView1 == null) {
            convertView1 = LayoutInflater.from(parent?.context).inflate(
                R.layout.itemview_home_card, parent, false
            )
            holder = DataViewHolder(convertView1)
            convertView1.tag = holder
        } else {
            holder = convertView1.tag as DataViewHolder
        }
        holder.bind(getItem(position))

        // Handlers are reattached on every getView call, and setting a listener replaces the old
        // one, so a recycled row reports its current position. Both buttons share lastClickTime: a
        // tap at 1000 ms passes, one at 1400 ms is dropped and one at 1600 ms passes.
        holder.binding.likeCount.setOnClickListener() {
            val currentClickTime: Long = System.currentTimeMillis()
            if (currentClickTime - lastClickTime > 500) {
                lastClickTime = currentClickTime
                itemClickListener?.onAction(R.id.tvLikeCount, position, getItem(position))
            }
        }
        holder.binding.ivLogo.setOnClickListener() {
            val currentClickTime: Long = System.currentTimeMillis()
            if (currentClickTime - lastClickTime > 500) {
                lastClickTime = currentClickTime
                itemClickListener?.onAction(0, position, getItem(position))
            }
        }
        return convertView1
    }

    override fun getItem(p0: Int): BookEntity {
        return data[p0]
    }

    override fun getCount(): Int {
        return data.size
    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: ItemHomeCardBinding

        init {
            binding = ItemHomeCardBinding.bind(itemView)
        }

        fun bind(item: BookEntity) {
            BindingAdapters.loadImage(binding.ivLogo, item.imgUrl)
            binding.name.setText(item.title)
            binding.author.setText(item.author)

            // Tags are joined with " | " and the count is appended, so tags a and b with nums 12
            // give "a | b | 12"; with no tags only the count shows.
            var content = ""
            for (i in item.tags) {
                content += "$i | "
            }
            content += item.nums
            binding.type.setText(content)

            var desc = item.description
            desc = UrlValidator.format(desc)
            binding.desc.setText(desc)

            binding.likeCount.setText(getStringById(R.string.book_like).toString())

        }
    }
}
