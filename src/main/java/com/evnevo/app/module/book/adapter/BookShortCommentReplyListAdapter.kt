package com.evnevo.app.module.book.adapter

import app.databinding.ItemBookShortCommentReplyBinding
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.view.util.getStringById
import app.view.util.setClickableSpans
import app.view.util.setGone
import app.view.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentReplyEntity
import com.evnevo.app.model.BookShelfModel

class BookShortCommentReplyListAdapter :
    BaseQuickAdapter<BookCommentReplyEntity, BaseDataBindingHolder<ItemBookShortCommentReplyBinding>>(R.layout.itemview_book_short_comment_reply) {

    private val coverPlaceholders = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(
        holder: BaseDataBindingHolder<ItemBookShortCommentReplyBinding>,
        item: BookCommentReplyEntity
    ) {
        holder.dataBinding?.apply {
            this.comment = item
            // addTime is in seconds and is scaled to milliseconds, e.g. 1700000000 becomes
            // 1700000000000.
            tvTime.text = DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)
            // Every branch sets all three indicators, so a recycled holder keeps nothing from a
            // previous row. Level 2 shows viewIndicator1 only on the first reply and hides
            // viewIndicator2 when a divider is shown.
            if (item.level == 2) {
                viewIndicator.setVisible()

                if (item.isHasDivider) viewIndicator2.setGone()
                else viewIndicator2.setVisible()

                if (!item.isHasTopDivider) viewIndicator1.setVisible()
                else viewIndicator1.setGone()
            } else {
                viewIndicator.setGone()
                viewIndicator1.setGone()
                viewIndicator2.setGone()
            }
            if (item.isHasDivider) divider.setVisible()
            else divider.setGone()
            // A null or blank replyUsername shows the plain content. Otherwise the text becomes
            // prefix, "@", name, a full-width colon, then content, and the name is a green
            // clickable span.
            item.reply_username?.let {
                if (it.isBlank()) tvContent.text = item.content
                else {
                    val prefix = getStringById(R.string.comment_reply)
                    val replyToMsg = "$prefix@${item.reply_username}\uff1a${item.content}"
                    tvContent.setClickableSpans(
                        replyToMsg,
                        arrayOf(item.reply_username),
                        false,
                        R.color.green
                    ) {
                        // Only the id and name are known here; the other fields are passed empty.
                        val fromUser = CommonUtils.createUser(
                            item.reply_users_id,
                            "",
                            item.reply_username,
                            ""
                        )
                        CommonUtils.openAccountHome(context, fromUser)
                    }
                }
            } ?: run {
                tvContent.text = item.content
            }
        }
    }

    fun getLatestChapterTitle(book: BookShelfModel): String {
        val list = book.chapterList
        return if (list.isNotEmpty()) list.last().title
            .trim().toString()
        else ""
    }
}
