/*
 * Adds the book to the shelf table, posts an update event, reads the row back by URL to get its
 * id, and links the book to it.
 */
package com.evnevo.app.module.novelRead

import org.greenrobot.eventbus.EventBus
import com.evnevo.app.model.BookModel
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBookAction(
    private val book: BookModel,
    private val viewModel: NovelReadViewModel
) {
    suspend fun run() {
        val bookShelf = book.toBookShelfModel()
        bookShelf.bookIdInt = viewModel.bookId
        AppDataBase.getInstance().bookShelfDao.insert(bookShelf)
        EventBus.getDefault().post("更新书架")
        val book2 = AppDataBase.getInstance().bookShelfDao.findByUrl(bookShelf.bookUrl)
        // findByUrl must find the row just inserted, or the !! throws.
        book.bookShelfId = book2!!.id
        AppDataBase.getInstance().bookDao.update(book)
        // setValue must run on the main thread.
        withContext(Dispatchers.Main) {
            viewModel.bookShelfHolder.setValue(book2)
        }
    }
}
