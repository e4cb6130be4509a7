/*
 * Binds books into a grid of interests. Each cell shows the cover, only the first tag, and a
 * 1-based index, with the first three indexes coloured red3 and the rest black.
 */
package com.evnevo.app.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterModel
import app.databinding.BookGridItemBinding
import app.view.util.setTextColorResource
import app.binding.loadImage

class BookGridInterestAdapter : BaseQuickAdapter<BookEntity, BaseDataBindingHolder<BookGridItemBinding>>(R.layout.itemview_book_grid_interest) {
    private val placeholderIcons = arrayOf(
        R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2, R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<BookGridItemBinding>, item: BookEntity) {
        holder.dataBinding?.book = item
        holder.dataBinding?.apply {
            ivCover.loadImage(item.imgUrlValue)
            val tags = item.tagsValue
            // Only the first tag is shown. With no tags, tvType is cleared.
            if (!tags.isNullOrEmpty()){
                tvType.text = tags[0]
            } else {
                tvType.text = ""
            }

            // For example, layoutPosition 0 shows "1" in red3, and position 3 shows "4" in black.
            // Both colours are set explicitly because cells are reused.
            tvIndex.text = (holder.layoutPosition + 1).toString()
            if (holder.layoutPosition < 3) tvIndex.setTextColorResource(R.color.red3) else tvIndex.setTextColorResource(
                R.color.black
            )

        }
    }

    /**
     * Returns the trimmed title of the last chapter in chapterList, or an empty string when there
     * are none.
     */
    fun describeChapters(book: BookShelfModel): String {
        // name of the last chapter
        val chapters: ArrayList<ChapterModel> = book.chapterList
        return if (chapters.isNotEmpty()) {
            chapters.last().title.trim()
        } else {
            ""
        }
    }


}
