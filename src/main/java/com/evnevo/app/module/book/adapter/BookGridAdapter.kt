/*
 * Binds books into grid cells. Each cell gets the book through the layout's data-binding variable,
 * and convert also loads the cover image from the book's image URL. A helper returns the trimmed
 * title of a book-shelf entry's last chapter.
 */
package com.evnevo.app.module.book.adapter

import app.binding.loadImage
import app.databinding.ItemBookGridBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel

/**
 * 图书列表适配器
 *
 */
class BookGridAdapter :
    BaseQuickAdapter<BookEntity, BaseDataBindingHolder<ItemBookGridBinding>>(R.layout.item_book_grid) {

    val bookCoverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<ItemBookGridBinding>, item: BookEntity) {
        // Binding the book sets the layout's bound fields; only the cover image is loaded by hand
        // below.
        holder.dataBinding?.setBook(item)
        holder.dataBinding?.apply {
            ivLogo.loadImage(item.imgUrlValue)
        }
    }

    // Title of a chapter taken from the book's chapter list, or an empty string when there are no chapters
    fun joinChapterTitles(book: BookShelfModel): String {
        val list = book.chapterList
        if (list.isNotEmpty()) {
            // Takes the title of the last chapter, trimmed, or "" for an empty list.
            return list.last().title.trim().toString()
        }
        return ""
    }
}
