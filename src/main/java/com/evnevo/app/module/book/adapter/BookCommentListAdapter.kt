/*
 * Binds book comments into list rows, one comment per row: the author's avatar and name, the
 * comment text, a star rating, a relative post time and a reply count. The adapter base calls
 * convert each time a row is bound, and convert sets each of these views, so a recycled row shows
 * nothing from its earlier item.
 */
package com.evnevo.app.module.book.adapter

import app.binding.loadImage
import app.databinding.BookCommentItemBinding
import app.helpers.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookShelfModel

class BookCommentListAdapter :
    BaseQuickAdapter<BookCommentEntity, BaseDataBindingHolder<BookCommentItemBinding>>(R.layout.itemview_book_comment) {

    val bookCoverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<BookCommentItemBinding>, item: BookCommentEntity) {
        holder.dataBinding?.apply {
             logo.loadImage(item.author?.iconValue,R.drawable.ic_avatar_default,true)
            name.text = item.author?.userNameValue
            content.text = item.content
            // Reset before the null check so that a recycled row shows zero stars when score is
            // null; a score of 7 becomes a rating of 3.5.
            ratingBar.rating = 0f
            item.score?.let {
                ratingBar.rating = it.toFloat() / 2
            }
            // addTime holds seconds and is widened to Long before the multiply, so a value of 100
            // becomes 100000 milliseconds without Int overflow.
            time.text = DateUtils.formatRelativeTime(item.addTime.toLong()*1000L,true)
            // The reply count is followed by a fixed suffix, so 5 gives "5回复".
            reply.text = "${item.replyNum}回复"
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
