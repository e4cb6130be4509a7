/*
 * Finds the bookshelf record for the book being read and publishes it to the view model's
 * bookShelfHolder. It first looks up favorites by the given URLs, keeps the first match and
 * deletes the rest from the database. If there is no match, it looks up by numeric book id when
 * that id is non-zero, and otherwise by a title. The result of the last lookup tried, possibly
 * null, is posted with postValue, so observers receive it asynchronously.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.persistence.AppDataBase
import kotlin.jvm.internal.Ref

class BookShelfLoader(private val bookUrls: Ref.ObjectRef<java.util.ArrayList<String>>, private val viewModel: NovelReadViewModel) {
    suspend operator fun invoke() {
        // A null result from the DAO is handled the same as no matches.
        val bookShelfListFromDb = AppDataBase.getInstance().bookShelfDao.getFavoriteByUrls(bookUrls.element) ?: emptyList()
        if (bookShelfListFromDb.isNotEmpty()) {
            viewModel.bookShelfHolder.postValue(bookShelfListFromDb[0])
            // Keep the first record, the others are duplicates and get deleted
            if (bookShelfListFromDb.size > 1) {
                // For matches with URLs A, B and C, A has already been posted and only B and C are
                // collected here for deletion.
                val deletedUrls = java.util.ArrayList<String>()
                for (i in 1 until bookShelfListFromDb.size) {
                    deletedUrls.add(bookShelfListFromDb[i].bookUrl)
                }
                if (deletedUrls.isNotEmpty()) {
                    AppDataBase.getInstance().bookShelfDao.deleteByUrls(deletedUrls)
                }
            }
        } else {
            // A bookId of 0 skips the id lookup, and the name from bookModelHolder is the only key
            // tried.
            if (viewModel.bookId == 0) {
                val bookName = viewModel.bookModelHolder.value?.name ?: ""
                if (bookName.isNotEmpty()) {
                    val bookShelfModel = AppDataBase.getInstance().bookShelfDao.getByName(bookName)
                    viewModel.bookShelfHolder.postValue(bookShelfModel)
                } else {
                    viewModel.bookShelfHolder.postValue(null)
                }
            } else {
                val model = AppDataBase.getInstance().bookShelfDao.getByBookIdInt(viewModel.bookId)
                if (model != null) {
                    viewModel.bookShelfHolder.postValue(model)
                } else {
                    // The title comes from the first book source and falls back to the book
                    // model's name when it is null or blank; if both are empty, null is posted
                    // without a query.
                    var bookName: String? = ""
                    val bookSources = viewModel.bookSourcesHolder.value
                    if (bookSources != null && bookSources.size > 0) {
                        bookName = bookSources[0].title
                    }
                    if (bookName.isNullOrBlank()) {
                        bookName = viewModel.bookModelHolder.value?.name ?: ""
                    }
                    if (bookName.isNotEmpty()) {
                        val bookShelfModel = AppDataBase.getInstance().bookShelfDao.getByName(bookName)
                        viewModel.bookShelfHolder.postValue(bookShelfModel)
                    } else {
                        viewModel.bookShelfHolder.postValue(null)
                    }
                }
            }
        }
    }
}
