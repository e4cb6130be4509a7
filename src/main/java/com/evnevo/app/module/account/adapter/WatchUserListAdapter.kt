/*
 * Binds a list of User items, one row per user, showing a circular avatar and the user name. The
 * adapter keeps no state beyond its data list, and joinChapterTitles does not touch the adapter's
 * data.
 */
package com.evnevo.app.module.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.User
import app.databinding.ItemviewWatchUserBinding
import app.binding.loadImage

class WatchUserListAdapter :
    BaseQuickAdapter<User, BaseDataBindingHolder<ItemviewWatchUserBinding>>(R.layout.itemview_watch_user) {

    override fun convert(holder: BaseDataBindingHolder<ItemviewWatchUserBinding>, item: User) {
        holder.dataBinding?.apply {
            user = item
        }
        holder.dataBinding?.apply {
            // Passes the default avatar as the placeholder and asks for a circular crop, the same
            // as the other account adapters.
            ivLogo.loadImage(item.iconValue, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
            tvName.text = item.userNameValue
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
