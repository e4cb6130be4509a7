/*
 * Binds plain strings into numbered rows of the shop people list, which HeaderPeopleView shows.
 * Each row's index colour, its zero-padded number and its divider visibility all come from the
 * holder's layout position, so they stay correct only while positions match the adapter's data
 * order.
 */
package com.evnevo.app.module.shop.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import app.databinding.ShopPeopleItemBinding
import app.view.util.setInvisible
import app.view.util.setTextColorResource

class PeopleListAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ShopPeopleItemBinding>>(R.layout.itemview_shop_people) {


    private val coverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ShopPeopleItemBinding>,
        item: String
    ) {
        // Holders whose layout has no data binding are left unbound.
        val binding = holder.dataBinding ?: return
        // The first three positions get their own highlight colours
        if (holder.layoutPosition == 0) {
            binding.tvIndex.setTextColorResource(R.color.red3)
        } else if (holder.layoutPosition == 1) {
            binding.tvIndex.setTextColorResource(R.color.red4)
        } else if (holder.layoutPosition == 2) {
            binding.tvIndex.setTextColorResource(R.color.orange2)
        } else {
            binding.tvIndex.setTextColorResource(R.color.text_color_999999)
        }


        // Positions 0 to 8 show as 01 to 09, and from position 9 on the plain number is used:
        // position 11 shows 12.
        if (holder.layoutPosition < 9) {
            binding.tvIndex.text = "0" + (holder.layoutPosition + 1)
        } else {
            binding.tvIndex.text = "${holder.layoutPosition + 1}"
        }
        binding.tvName.text = item

        // The divider is hidden only under the last item. It has to be set visible again in every
        // other case, because recycled holders keep whatever state their previous row left.
        if (holder.layoutPosition == data.size -1) {
            binding.divider.setInvisible()
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Takes the last chapter's title with its leading whitespace trimmed, or an empty string when
     * the book has no chapters.
     */
    fun getLastChapterTitle(book: BookShelfModel): String {
        val chapterList = book.chapterList
        return chapterList.takeIf { it.isNotEmpty() }?.let {
            it[it.size.dec()].title.trimStart()
        } ?: ""
    }
}
