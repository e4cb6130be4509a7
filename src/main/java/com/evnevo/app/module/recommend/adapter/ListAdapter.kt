/*
 * Binds RecommendBook items to item_recommend_list rows. It sets the binding variable, shows the
 * divider only when the category is non-blank, and loads item.img into ivLogo, using a fallback
 * drawable picked by row position. getLatestChapter gives the trimmed name of a shelf book's last
 * chapter.
 */
package com.evnevo.app.module.recommend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.RecommendBook
import app.binding.BindingAdapters
import app.databinding.ItemRecommendListBinding
import app.view.util.setInvisible
import app.view.util.setVisible

class ListAdapter : BaseQuickAdapter<RecommendBook, BaseDataBindingHolder<ItemRecommendListBinding>>(R.layout.item_recommend_list) {
    /**
     * These fallback covers cycle with the row position. For example, position 5 gives 5 % 4 = 1,
     * which picks ic_book1_img1.
     */
    val coverImages = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecommendListBinding>,
        item: RecommendBook
    ) {
        holder.dataBinding?.apply {
            recommendBook = item
        }
        holder.dataBinding?.apply {
            // An empty or whitespace-only category hides the divider.
            if (item.cate.isNullOrBlank()) {
                tvDivider.setInvisible()
            } else {
                tvDivider.setVisible()
            }
            val index = holder.adapterPosition % 4
            BindingAdapters.loadImage(ivLogo, item.img, coverImages[index], true)
        }
    }

    /**
     * Returns an empty string when the chapter list is empty, otherwise the last chapter's name
     * with surrounding whitespace trimmed.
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
