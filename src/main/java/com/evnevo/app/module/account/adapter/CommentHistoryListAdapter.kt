/*
 * Binds article-comment rows, each showing the item's cover, relative time, remark and text. Every
 * row also gets the name and avatar of one adapter-wide user. That user is read from MemberPrefs
 * once, when the adapter is built, and reassigning the field only affects rows bound afterwards.
 */
package com.evnevo.app.module.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.MineArticleCommentEntity
import com.evnevo.app.model.User
import app.databinding.ItemviewCommentHistoryBinding
import app.view.util.setGone
import app.view.util.setVisible
import app.helpers.DateUtils
import app.helpers.MemberPrefs
import app.binding.loadImage

class CommentHistoryListAdapter :
    BaseQuickAdapter<MineArticleCommentEntity, BaseDataBindingHolder<ItemviewCommentHistoryBinding>>(R.layout.itemview_comment_history) {

    var user: User? = MemberPrefs.getLoginUser()

    override fun convert(holder: BaseDataBindingHolder<ItemviewCommentHistoryBinding>, item: MineArticleCommentEntity) {
        holder.dataBinding?.apply {
            comment = item
        }
        holder.dataBinding?.apply {
            // The cover is hidden when icon is null, empty or only whitespace, so the row
            // collapses instead of showing an empty image.
            if (item.icon.isNullOrBlank()) {
                coverImage.setGone()
            } else {
                coverImage.setVisible()
                coverImage.loadImage(item.icon)
            }

            // addTime is taken as seconds and multiplied by 1000 for formatRelativeTime, so
            // 1700000000 becomes 1700000000000.
            time.text = DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)
            content.text = item.remark

            description.text = item.cont

            // When no user was logged in at construction, the name and avatar are not set here.
            user?.run {
                nameView.text = userNameValue
                logo.loadImage(iconValue, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
            }
        }
    }

    // Returns the trimmed title of the last chapter, or an empty string when there is none.
    fun joinChapterTitles(book: BookShelfModel): String {
        val chapters = book.chapterList
        return if (chapters.isNotEmpty()) {
            chapters.last().title.trim()
        } else {
            ""
        }
    }
}
