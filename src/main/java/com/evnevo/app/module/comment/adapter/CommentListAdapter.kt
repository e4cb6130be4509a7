/*
 * Binds each CommentEntity to an itemview_comment row, showing the avatar, name, text, relative
 * time, reply count, like and unlike counts, and an optional "@name: text" quote of the comment
 * being answered. BaseQuickAdapter calls convert once per bound row. convert reads replyTarget, so
 * a change to it shows only on rows bound after the change.
 */
package com.evnevo.app.module.comment.adapter

import app.binding.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.CommentEntity
import app.databinding.ItemviewCommentBinding
import app.helpers.DateUtils
import app.view.util.getStringById
import app.view.util.setGone
import app.view.util.setVisible

/**
 * 评论列表适配器，用于展示评论内容，包括用户头像、昵称、评论内容、点赞/点踩数等，并支持评论回复显示。
 */

class CommentListAdapter : BaseQuickAdapter<CommentEntity,
        BaseDataBindingHolder<ItemviewCommentBinding>>(R.layout.itemview_comment) {

    val bookCoverIds: Array<Int> =
        arrayOf(
            R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2,
            R.drawable.ic_book3_img3
        )

    /**
     * 当前被回复的评论目标，用于控制是否显示“@某人”信息
     */
    var replyTarget: CommentEntity? = null

    override fun convert(holder: BaseDataBindingHolder<ItemviewCommentBinding>, item: CommentEntity) {
        // Rows whose holder has no data binding are left untouched.
        holder.dataBinding?.let { dataBinding ->
            dataBinding.ivLogo.loadImage(item.uuidDataText?.iconValue,
                R.drawable.ic_avatar_default,
                true)
            dataBinding.tvName.text = item.uuidDataText?.userNameValue
            dataBinding.tvContent.text = item.remarkText

            // 显示时间
            val time = item.addTimeText.toLong() * 1000
            // addTimeText is treated as seconds and scaled to milliseconds, so "90" becomes 90000;
            // text that is not numeric makes toLong throw.
            dataBinding.tvTime.text = DateUtils.formatRelativeTime(time, true)

            // Any non-zero count is put in front of the label, so remarkNum 3 gives "3" followed
            // by the comment_reply text; zero shows the bare label.
            if (item.remarkNum != 0) {
                dataBinding.tvReply.text = "${item.remarkNum}${getStringById(R.string.comment_reply)}"
            } else {
                dataBinding.tvReply.text = getStringById(R.string.comment_reply)
            }

            dataBinding.tvZan.text = item.likeNum.toString()
            dataBinding.tvCai.text = item.unlikeNum.toString()

            // replyTarget 不为空，且当前评论回复的不是该目标时，显示“@某人”信息
            if (replyTarget != null && replyTarget?.idText != item.replyRemarkId) {
                // 显示被回复人昵称和内容
                dataBinding.tvAtContent.setVisible()
                // A null replyIdData leaves name null, and the string template then prints it as
                // "null".
                val name = item.replyIdData?.userNameValue
                dataBinding.tvAtContent.text =
                    "@${name}: ${item.replyRemark}"

            } else {
                // 没有回复目标，或当前评论回复的正是该目标，隐藏
                dataBinding.tvAtContent.setGone()
            }
        }
    }

    /**
     * 取书籍章节列表中一个章节的文本，并去掉首尾空白。
     *
     * @param book 书籍实体
     * @return 章节文本，章节列表为空时返回空字符串
     */
    fun buildChapterSummary(book: BookShelfModel): String {
        // last() takes the final chapter in list order, and trim turns "  Ch 12 " into "Ch 12";
        // the isEmpty check keeps last() from throwing on an empty list.
        val list: ArrayList<ChapterModel> = book.chapterList
        return if (!list.isEmpty()) {
            list.last().title.trim().toString()
        } else {
            ""
        }
    }
}
