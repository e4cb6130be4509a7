/*
 * Binds a list of ask-book comments into rows. Each row's ask-book text comes from askBookMap,
 * looked up by the comment's webId, and the commenter's name and avatar come from userMap, looked
 * up by its uuid. Callers fill the maps through addAskBooks, addBooks and addUsers. The first call
 * for a map keeps the passed HashMap itself, and later calls merge entries into it. convert reads
 * askBookMap and userMap without checking them, so both must be set by an add call before any row
 * binds, or the lateinit access throws.
 */
package com.evnevo.app.module.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.AskBookCommentEntity
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.User
import app.databinding.AskBookAnswerHistoryItemBinding
import app.helpers.DateUtils
import app.binding.loadImage

class AskBookAnswerHistoryListAdapter :
    BaseQuickAdapter<AskBookCommentEntity, BaseDataBindingHolder<AskBookAnswerHistoryItemBinding>>(R.layout.itemview_ask_book_answer_history) {

    /**
     * Looked up by each comment's webId in convert; set or merged only through addAskBooks.
     */
    lateinit var askBookMap: HashMap<String, AskBookEntity>

    /**
     * Filled by addBooks and emptied by clearAll.
     */
    lateinit var bookMap: HashMap<String, BookEntity>

    /**
     * Looked up by each comment's uuid in convert; set or merged only through addUsers.
     */
    lateinit var userMap: HashMap<String, User>

    /**
     * Each map is checked with isInitialized first, because touching an unset lateinit field
     * throws UninitializedPropertyAccessException.
     */
    fun clearAll() {
        data.clear()
        if (this::bookMap.isInitialized) {
            bookMap.clear()
        }
        if (this::userMap.isInitialized) {
            userMap.clear()
        }
        if (this::askBookMap.isInitialized) {
            askBookMap.clear()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AskBookAnswerHistoryItemBinding>, item: AskBookCommentEntity) {
        holder.dataBinding?.apply {
            askBookComment = item
        }
        holder.dataBinding?.apply {
            // addTime is converted to Long and scaled from seconds to milliseconds before
            // formatting, so 1700000000 becomes 1700000000000.
            tvTime.text = DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)
            tvContent.text = item.remark

            // With no matching entry, tvDesc, tvName and ivLogo are reset to empty and default.
            tvDesc.text = ""
            tvName.text = ""
            ivLogo.setImageResource(R.drawable.ic_avatar_default)
            // Rows are recycled, so the reset above must come before these lookups; otherwise a
            // row with no matching entry would keep the previous item's text or avatar.
            askBookMap[item.webId]?.run {
                tvDesc.text = content
            }

            userMap[item.uuid]?.run {
                tvName.text = userNameValue
                ivLogo.loadImage(iconValue, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
            }

            tvReply.text = item.remarkNum.toString()
            tvZan.text = item.likeNum.toString()
            tvCai.text = item.unlikeNum.toString()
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

    /**
     * The first call stores the caller's map by reference, so later edits to it show here. Later
     * calls overwrite on key clashes: {a→X} merged with {a→Y, b→Z} gives {a→Y, b→Z}.
     */
    fun addAskBooks(map: HashMap<String, AskBookEntity>) {
        if (!this::askBookMap.isInitialized) {
            askBookMap = map
        } else {
            for ((k, v) in map) {
                askBookMap[k] = v
            }
        }
    }

    /**
     * Same adopt-then-merge rule as addAskBooks.
     */
    fun addBooks(map: HashMap<String, BookEntity>) {
        if (!this::bookMap.isInitialized) {
            bookMap = map
        } else {
            for ((k, v) in map) {
                bookMap[k] = v
            }
        }
    }

    /**
     * Same adopt-then-merge rule as addAskBooks.
     */
    fun addUsers(map: HashMap<String, User>) {
        if (!this::userMap.isInitialized) {
            userMap = map
        } else {
            for ((k, v) in map) {
                userMap[k] = v
            }
        }
    }

}
