/*
 * Binds recommended books into grid cells that show a cover, a name, an optional description and a
 * read count. A private night-mode flag picks the text colours in convert. setNightMode changes
 * the flag and redraws every row. updateNightModeFlag only changes the flag, so rows take the new
 * colours the next time they are bound.
 */
package com.evnevo.app.module.book.adapter

import app.binding.loadImage
import app.databinding.ItemBookDetailRecommendBookBinding
import app.helpers.UrlValidator
import app.view.util.setGone
import app.view.util.setTextColorResource
import app.view.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel

/**
 * 图书列表适配器
 *
 */
class BookDetailGridAdapter : BaseQuickAdapter<BookEntity, BaseDataBindingHolder<ItemBookDetailRecommendBookBinding>>(
    R.layout.item_book_detail_recommend_book
) {
    /**
     * Read by convert on each bind; false until one of the two setters is called.
     */
    private var nightMode = false

    val bookCoverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<ItemBookDetailRecommendBookBinding>, item: BookEntity) {
        // Passes the book to the layout's data-binding variable before the views below are set by
        // hand.
        holder.dataBinding?.setBook(item)
        holder.dataBinding?.apply {
            ivCover.loadImage(item.imgUrlValue)
            val subTitle = item.descriptionValue
            // A null or empty description hides the line; any other text is shown after passing
            // through UrlValidator.format.
            if (subTitle.isNullOrEmpty()) {
                tvDesc.setGone()
            } else {
                tvDesc.setVisible()
                tvDesc.text = UrlValidator.format(item.descriptionValue)
            }

            // Night mode applies the white text colours; day mode restores the layout's colour.
            if (nightMode) {
                tvName.setTextColorResource(R.color.white)
                tvDesc.setTextColorResource(R.color.white2)
                tvReadCount.setTextColorResource(R.color.white)
            } else {
                tvName.setTextColorResource(R.color.text_state)
                tvDesc.setTextColorResource(R.color.text_state)
                tvReadCount.setTextColorResource(R.color.text_state)
            }
        }
    }

    // Title of a chapter taken from the book's chapter list, or an empty string when there are no chapters
    fun joinChapterTitles(book: BookShelfModel): String {
        val list = book.chapterList
        if (list.isNotEmpty()) {
            // Takes the title of the last chapter, trimmed.
            return list.last().title.trim().toString()
        }
        return ""
    }

    fun setNightMode(nightMode: Boolean) {
        this.nightMode = nightMode
        // Rebinds every row so the new colours show at once.
        notifyDataSetChanged()
    }

    fun updateNightModeFlag(nightMode: Boolean) {
        // No redraw here; rows on screen keep their colours until they are next bound.
        this.nightMode = nightMode
    }

    fun isNightMode() = nightMode
}
