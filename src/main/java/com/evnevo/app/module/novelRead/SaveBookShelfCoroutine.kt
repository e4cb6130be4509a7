/*
 * Saves a book, copies its details into the view model's current shelf entry, and stores that
 * entry. It then posts a shelf-update message on the main thread. All shelf steps are skipped when
 * no shelf entry is held.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookModel
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun saveBookShelfCoroutine(
    bookModel: BookModel,
    viewModel: NovelReadViewModel
) {
    AppDataBase.getInstance().bookDao.insertBook(bookModel)
    // The chapter list is saved only when it has more entries than chaptersArray.
    if (bookModel.chapterList.size > bookModel.chaptersArray.size)
        bookModel.saveChapterList()
    viewModel.bookShelfHolder.value?.let { model ->
        model.updateTime = System.currentTimeMillis()
        model.isUpdate = 0
        model.name = bookModel.name
        // bookIdInt takes the view model's id, while bookId comes from the book itself.
        model.bookIdInt = viewModel.bookId
        model.bookId = bookModel.bookId
        model.bookUrl = bookModel.bookUrl
        model.clientUrl = bookModel.clientUrl
        model.rule = bookModel.rule
        model.replaceRule = bookModel.replaceRule
        model.replaceRule2 = bookModel.replaceRule2
        model.chaptersArray = bookModel.chaptersArray
        model.isUpdate = 0
        model.favorite = 1
        model.author = bookModel.author
        model.desc = bookModel.desc
        model.type = bookModel.type
        model.status = bookModel.status
        model.cover = bookModel.cover
        // This needs a non-empty chapterList, because last() throws on an empty one.
        model.latestChapter = bookModel.chapterList.last().title
        model.chapterCount = bookModel.chapterList.size
        AppDataBase.getInstance().bookShelfDao.insertShelf(model)
        // Only the post switches to Main; the database writes run in the caller's context.
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post("更新书架")
        }
    }
}
