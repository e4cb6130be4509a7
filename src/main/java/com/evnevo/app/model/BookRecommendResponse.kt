/*
 * Recommendation reply pairing books keyed by string with a status code and message.
 */
package com.evnevo.app.model

data class BookRecommendResponse(val books: HashMap<String, BookEntity>, val code: Int, val msg: String)
