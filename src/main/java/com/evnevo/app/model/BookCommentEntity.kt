/*
 * Holds one book comment record decoded by Gson, whose @SerializedName annotations map snake_case
 * JSON keys onto the Kotlin properties. Properties without an annotation, such as score or title,
 * must match their JSON keys exactly.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

/**
 * Counts, score and timestamps are kept as Strings, so callers must parse them before doing
 * arithmetic. Only id can be reassigned after construction, and author is the one nullable
 * property.
 */
data class BookCommentEntity(
    var id: String,
    @SerializedName("books_id") val bookId: String,
    @SerializedName("users_id") val userId: String,
    @SerializedName("addtime") val addTime: String,
    @SerializedName("acttag") val actionTag: String,
    @SerializedName("cont") val content: String,
    val score: String,
    val title: String,
    @SerializedName("tag_id") val tagId: String,
    @SerializedName("uptime") val upTime: String,
    @SerializedName("book_lcomment_id") val bookLCommentId: String,
    val status: String,
    @SerializedName("reply_num") val replyNum: String,
    @SerializedName("like_num") val likeNum: String,
    val enable: Int,
    val author: User?
)
