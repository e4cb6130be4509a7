/*
 * Finds a stored book by name and publishes it to the read view model on the main thread.
 * onResult(true) means no book was found, and onResult(false) means it was published.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookModel
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBookByNameCoroutine(
    name: String,
    viewModel: NovelReadViewModel,
    onResult: (Boolean) -> Unit
) {
    // Only the first of any matching rows is used. This query runs in the caller's context.
    val bookModel: BookModel? = AppDataBase.getInstance().bookDao.getByNames(listOf(name)).firstOrNull()
    withContext(Dispatchers.Main) {
        if (bookModel == null) {
            onResult(true)
            return@withContext
        }
        // A shelf id of 0 means the book is unattached, and it is re-saved only when a shelf entry
        // exists.
        if (bookModel.bookShelfId == 0) {
            val bookShelf = viewModel.bookShelfHolder.value
            if (bookShelf != null) {
                bookModel.bookShelfId = bookShelf.id
                AppDataBase.getInstance().bookDao.insertBook(bookModel)
            }
        }
        viewModel.bookModelHolder.value = bookModel
        viewModel.refreshBookUrl()
        onResult(false)
    }
}
