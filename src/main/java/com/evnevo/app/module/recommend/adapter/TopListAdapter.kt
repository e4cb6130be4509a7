/*
 * Binds RecommendBook items to item_top_list rows. It sets the binding variable, shows dividerText
 * only for a non-blank category, and loads item.icon into coverImage with a fallback drawable
 * cycled by position. getLatestChapter gives the trimmed name of a shelf book's last chapter.
 */
package com.evnevo.app.module.recommend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.RecommendBook
import app.binding.BindingAdapters
import app.databinding.ItemTopListBinding
import app.view.util.setInvisible
import app.view.util.setVisible

class TopListAdapter : BaseQuickAdapter<RecommendBook, BaseDataBindingHolder<ItemTopListBinding>>(R.layout.item_top_list) {
    /**
     * These fallback covers are chosen by position modulo 4. For example, position 6 picks
     * ic_book2_img2.
     */
    val coverImages = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(
        holder: BaseDataBindingHolder<ItemTopListBinding>,
        item: RecommendBook
    ) {
        holder.dataBinding?.apply {
            recommendBook = item
        }
        holder.dataBinding?.apply {
            // A null, empty or blank category hides dividerText.
            if (item.cate.isNullOrBlank()) {
                dividerText.setInvisible()
            } else {
                dividerText.setVisible()
            }
            val index = holder.adapterPosition % 4
            // Unlike ListAdapter, this adapter loads the icon field, not img.
            BindingAdapters.loadImage(coverImage, item.icon, coverImages[index], true)
        }
    }

    /**
     * Returns an empty string for a book without chapters, otherwise the last chapter's trimmed
     * name.
     */
    fun getLatestChapter(book: BookShelfModel): String {
        val chapterList = book.chapterList
        return if (chapterList.isNotEmpty()) {
            chapterList.last().name.trim().toString()
        } else {
            ""
        }
    }
}
