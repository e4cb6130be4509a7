/*
 * Bundles question entries with author and book maps, plus status code and message.
 */
package com.evnevo.app.model

data class AskBookResponse(
    val authors: HashMap<String, User>,
    val books: HashMap<String, BookEntity>,
    val data: ArrayList<AskBookEntity>,
    val code: Int,
    val msg: String
)
