/*
 * Gson-parsed comment list with a string-keyed book map, code and message.
 */
package com.evnevo.app.model

data class AskBookCommentResponse(
    val books: HashMap<String, BookEntity>,
    val data: ArrayList<AskBookCommentEntity>,
    val code: Int,
    val msg: String
)
