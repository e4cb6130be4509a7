package com.evnevo.app.module.book.adapter

import app.databinding.BookCommentReplyItemBinding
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

class BookCommentReplyListAdapter :
    BaseQuickAdapter<BookCommentReplyEntity, BaseDataBindingHolder<BookCommentReplyItemBinding>>(R.layout.itemview_book_comment_reply) {

    val bookCoverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<BookCommentReplyItemBinding>, item: BookCommentReplyEntity) {
        holder.dataBinding?.apply {
            setItem(item)
            // addTime is in seconds. It becomes a Long before the ×1000 to get the milliseconds
            // formatRelativeTime takes.
            tvTime.text=DateUtils.formatRelativeTime(item.addTime.toLong()*1000L,true)
            // Only level 2 rows show the indicator column. Every other level hides all three
            // views, so recycled holders drop them.
            if (item.level==2){
                viewIndicator.setVisible()
                // viewIndicator2 is the opposite of divider below: it shows only when the row has
                // no divider.
                if (item.isHasDivider){
                    viewIndicatorThree.setGone()
                }else{
                    viewIndicatorThree.setVisible()
                }
                if (item.isHasTopDivider){
                    viewIndicatorTwo.setVisible()
                }else{
                    viewIndicatorTwo.setGone()
                }
            }else{
                viewIndicator.setGone()
                viewIndicatorTwo.setGone()
                viewIndicatorThree.setGone()
            }
            if (item.isHasDivider){
                divider.setVisible()
            }else{
                divider.setGone()
            }
            val replyUserName=item.reply_username
            // A null or blank replyUsername gives plain content. Otherwise the text is the
            // comment_reply string, then "@", the name, "：" and the content, and only the name is
            // clickable.
            if (!replyUserName.isNullOrBlank()){
                val content= getStringById(R.string.comment_reply)+"@"+item.reply_username+"："+item.content
                tvContent.setClickableSpans(content, arrayOf(item.reply_username),false,R.color.green){
                    // The user is built from just the id and name, with empty strings for the
                    // other two fields, before opening that account's home.
                    val user=CommonUtils.createUser(item.reply_users_id,"",item.reply_username,"")
                    CommonUtils.openAccountHome(context,user)
                }
            }else{
                tvContent.text=item.content
            }
        }
    }

    // Title of a chapter taken from the book's chapter list, or an empty string when there are no chapters
    fun joinChapterTitles(book: BookShelfModel): String {
        val list = book.chapterList
        if (list.isNotEmpty()) {
            return list.last().title.trim().toString()
        }
        return ""
    }
}
