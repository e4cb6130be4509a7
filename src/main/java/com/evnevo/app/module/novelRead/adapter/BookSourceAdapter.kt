/*
 * Shows a list of book sources, colours the chosen one with the main colour and shows each
 * source's chapter count as a percentage of the total across all sources. selectItem clears every
 * isChoose flag, sets one, and redraws the whole list, while getSelectedPosition reads back the
 * first chosen item or -1. getTotalCount sums num over the data on its first call and keeps that
 * sum in selectedIndex, so later percentages use the data present at that first call.
 */
package com.evnevo.app.module.novelRead.adapter

import app.databinding.ItemBookSourceBinding
import app.view.util.getStringById
import app.view.util.setTextColorResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookSource

class BookSourceAdapter : BaseQuickAdapter<BookSource, BaseDataBindingHolder<ItemBookSourceBinding>>(
    R.layout.itemview_book_source
) {

    private var selectedIndex = -1 // 缓存的章节总数，-1 表示尚未计算

    override fun convert(
        holder: BaseDataBindingHolder<ItemBookSourceBinding>, item: BookSource,
    ) {
        // dataBinding can be null, in which case nothing on the row is updated.
        holder.dataBinding?.run {
            this.source = item
            if (item.isChoose) {
                bookNameView.setTextColorResource(R.color.main_color)
                authorView.setTextColorResource(R.color.main_color)
                urlView.setTextColorResource(R.color.main_color)
            } else {
                bookNameView.setTextColorResource(R.color.black)
                authorView.setTextColorResource(R.color.black)
                urlView.setTextColorResource(R.color.color_rgb_174174174)
            }
            // The percent sign is passed as a separate format argument, so the string resource
            // does not need to escape it.
            percentView.text =
                String.format(getStringById(R.string.book_source_choose_percent), formatPercent(item), "%")
        }
    }

    /**
     * 计算该源章节数占总数的百分比，最大为 100
     */
    fun formatPercent(item: BookSource): String {
        // Example: num 30 with a total of 120 gives 30 / 120 * 100 = 25, formatted as "25.0".
        val percent = item.num / getTotalCount().toFloat() * 100
        return String.format(
            "%.1f",
            when {
                // Checking num first returns 0.0 even when the total is 0, where the division
                // above would give NaN.
                item.num == 0 -> 0.0F
                percent > 100.0F -> 100.0F
                else -> percent
            }
        )
    }

    /**
     * Returns -1 when no source is chosen.
     */
    fun getSelectedPosition() = data.firstOrNull { it.isChoose }?.let {
        data.indexOf(it)
    } ?: -1


    /**
     * 选中指定位置的源并刷新
     */
    fun selectItem(position: Int): BookSource {
        // Clearing every flag first keeps at most one source chosen. getItem throws if position is
        // outside the data.
        data.forEach {it.isChoose = false }
        val item = getItem(position).apply {
            isChoose = true
        }
        notifyDataSetChanged()
        return item
    }


    /**
     * 所有源的章节总数
     */
    fun getTotalCount(): Int {
        // The sum is only computed while the cached value is -1, so it is counted once and not
        // recomputed when data changes.
        if (selectedIndex == -1) {
            selectedIndex = 0
            data.forEach {
                selectedIndex += it.num
            }
        }
        return selectedIndex
    }
}
