/*
 * Holds one reply to a book comment, with Gson filling each field from JSON and SerializedName
 * mapping short keys such as cont and addtime to readable names. Replies nest through reply, a
 * list of the same type, so the data forms a tree.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

/**
 * Counts such as good_num and like_num are kept as strings, while more and level are Ints; level
 * defaults to 1 and both divider flags to false.
 */
data class BookCommentReplyEntity (
        var id: String,
        @SerializedName("book_lcomment_id")
        val book_long_comment_id: String,
        @SerializedName("reply_lcomment_id")
        val reply_long_comment_id: String,
        @SerializedName("book_scomment_id")
        val book_short_comment_id: String,
        @SerializedName("reply_scomment_id")
        val reply_short_comment_id: String,
        val reply_users_id: String,
        @SerializedName("addtime")
        val addTime: String,
        @SerializedName("cont")
        val content: String,
        val status: String,
        val good_num: String,
        val users_id: String,
        val books_id: String,
        val isei: String,
        val reply_username: String,
        val like_num: String,
        var reply: ArrayList<BookCommentReplyEntity>,
        val more: Int,
        var author: User,
        var level: Int = 1,
        var isHasDivider: Boolean = false,
        var isHasTopDivider: Boolean = false
)
{

}
