/*
 * Binds long book comments into list rows. Each row shows a title, the body text, a star rating, a
 * relative post time, a reply count and the author's avatar and name. convert sets every one of
 * these views on each bind, resetting the rating and the author views first, so a recycled row
 * never shows a previous item's values when the score or author is null.
 */
package com.evnevo.app.module.book.adapter

import app.binding.loadImage
import app.databinding.BookCommentLongItemBinding
import app.helpers.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookShelfModel

class BookLongCommentListAdapter :
    BaseQuickAdapter<BookCommentEntity, BaseDataBindingHolder<BookCommentLongItemBinding>>(R.layout.itemview_book_comment_long) {

    val bookCoverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<BookCommentLongItemBinding>, item: BookCommentEntity) {
        holder.dataBinding?.apply {
            contentText.text = item.content
            titleText.text=item.title
            // Reset so that a null score shows zero stars; a score of 9 becomes 4.5.
            ratingBar.rating = 0f
            item.score?.let {
                ratingBar.rating = it.toFloat() / 2
            }
            // addTime holds seconds and is widened to Long before the multiply, so 100 becomes
            // 100000 milliseconds without Int overflow.
            timeText.text = DateUtils.formatRelativeTime(item.addTime.toLong()*1000L,true)
            // The reply count is followed by a fixed suffix, so 3 gives "3回复".
            replyText.text = "${item.replyNum}回复"
            // When author is null, the avatar and name keep the defaults set here.
            logoImage.setImageResource(R.drawable.ic_avatar_default)
            nameText.text = ""
            item.author?.let {
                logoImage.loadImage(it.iconValue,R.drawable.ic_avatar_default,true)
                nameText.text=it.userNameValue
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
}
