/*
 * Binds books as tappable cards with a cover and description. The description view is hidden when
 * the description is null or empty. A tap opens the book's detail page, with taps inside 500 ms of
 * the recorded lastClickTime ignored.
 */
package com.evnevo.app.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterModel
import app.databinding.HomeBookItemBinding
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.helpers.CommonUtils
import app.binding.loadImage

class HomeBookAdapter() : BaseQuickAdapter<BookEntity, BaseDataBindingHolder<HomeBookItemBinding>>(R.layout.itemview_home_book) {
    private val placeholderIcons = arrayOf(
        R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2, R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<HomeBookItemBinding>, item: BookEntity) {
        holder.dataBinding?.vm = item
        holder.dataBinding?.apply {
            coverImage.loadImage(item.imgUrlValue)

            if (item.descriptionValue.isNullOrEmpty()) descText.setGone() else descText.setVisible()

            // The listener is set on each bind, so it always captures the row's current item.
            root.setOnClickListener {
                val current = System.currentTimeMillis()
                // For example, a second tap 300 ms after an accepted one is ignored, because
                // lastClickTime is updated only when a tap passes.
                if (current - lastClickTime > 500) {
                    lastClickTime = current
                    CommonUtils.openBookDetail(context, item)
                }
            }
        }
    }

    /**
     * Returns the trimmed title of the last chapter in chapterList, or an empty string when the
     * list is empty.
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
