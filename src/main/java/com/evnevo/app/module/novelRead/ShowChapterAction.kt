/*
 * Publishes the book to bookModelHolder before forwarding code, page and resultBook to onResult,
 * so observers see the book first.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookModel

class ShowChapterAction(
    private val viewModel: NovelReadViewModel,
    private val book: BookModel,
    private val onResult: (Int, Int, BookModel?) -> Unit,
    private val code: Int,
    private val page: Int,
    private val resultBook: BookModel?
) {
    fun run() {
        viewModel.bookModelHolder.setValue(book)
        onResult(code, page, resultBook)
    }
}
