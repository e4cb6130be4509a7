/*
 * Publishes the given bookshelf record, possibly null, to bookShelfHolder synchronously through
 * setValue, so it must be called on the main thread.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookShelfModel

class BookShelfPoster(private val viewModel: NovelReadViewModel, private val bookShelf: BookShelfModel?) {
    operator fun invoke() {
        viewModel.bookShelfHolder.setValue(bookShelf)
    }
}
