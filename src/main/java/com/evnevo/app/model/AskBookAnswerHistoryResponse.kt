/*
 * Gson-parsed answer history: a comment list plus string-keyed maps of questions, authors and
 * books, with a status code and message.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

data class AskBookAnswerHistoryResponse(
    @SerializedName("cravedata") val question: HashMap<String, AskBookEntity>,
    val authors: HashMap<String, User>,
    val book: HashMap<String, BookEntity>,
    val data: ArrayList<AskBookCommentEntity>,
    val is_change: Int,
    val code: Int,
    val msg: String
)
