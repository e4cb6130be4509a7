/*
 * Carries a book with start and limit, plus a content-caching flag.
 */
package app.request

import com.evnevo.app.model.BookModel

data class RequestChapter(
    val mCollBook: BookModel,
    val start: Int,
    val limit: Int = 100,
    val cacheContents: Boolean = false
)
