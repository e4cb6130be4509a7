/*
 * Binds the current user's own book comments into a timeline-like list. Each row shows the
 * comment, an absolute post time, a status title chosen from actionTag, and a rating that is
 * hidden for one status. A connecting indicator is hidden on the last row, and an edit icon
 * appears only for enabled comments. Every view is set in both branches of its check, so recycled
 * rows keep no stale state.
 */
package com.evnevo.app.module.book.adapter

import app.databinding.ItemBookCommentMineBinding
import app.helpers.DateUtils
import app.view.util.getStringById
import app.view.util.setGone
import app.view.util.setInvisible
import app.view.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookShelfModel
import java.util.Date

class BookMineCommentListAdapter :
    BaseQuickAdapter<BookCommentEntity, BaseDataBindingHolder<ItemBookCommentMineBinding>>(R.layout.itemview_book_comment_mine) {

    val bookCoverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<ItemBookCommentMineBinding>, item: BookCommentEntity) {
        holder.dataBinding?.apply {
            tvContent.text=item.content
            // Reset so that a null score shows zero stars; a score of 6 becomes 3.
            ratingBar.rating = 0f
            item.score?.let {
                ratingBar.rating = it.toFloat() / 2
            }
            // addTime holds seconds; it is converted to milliseconds as a Long and printed in full
            // with the given pattern.
            tvTime.text=DateUtils.formatDateSimple(Date(item.addTime.toLong()*1000L),"yyyy-MM-dd HH:mm:ss")
            // actionTag "1", "2" and "3" pick their own titles; any other value, including null,
            // uses the same title as "3".
            tvTitle.text=when(item.actionTag){
                "1"->{
                    getStringById(R.string.book_comment_mine_want_read)
                }
                "2"->{
                    getStringById(R.string.book_comment_mine_reading)
                }
                "3"->{
                    getStringById(R.string.book_comment_mine_readed)
                }
                else->{
                    getStringById(R.string.book_comment_mine_readed)
                }
            }
            // Status "1" hides the rating; every other status shows it.
            if (item.actionTag=="1"){
                ratingBar.setInvisible()
            }else{
                ratingBar.setVisible()
            }
            // The row at position itemCount - 1 hides the indicator, so with 4 items only position
            // 3 loses it.
            if (holder.layoutPosition == itemCount - 1) {
                viewIndicator.setInvisible()
            }else{
                viewIndicator.setVisible()
            }
            // The edit icon shows only when enable is exactly 1; any other value removes it.
            if (item.enable==1){
                ivEdit.setVisible()
            }else{
                ivEdit.setGone()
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
