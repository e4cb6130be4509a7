/*
 * Backs the bookshelf screen with LiveData results for the shelf list, adding a book and removing
 * a book. Each result is switch-mapped from a trigger LiveData into a repository flow that runs on
 * the IO dispatcher. loadingData is set on the main thread when a trigger fires, and the
 * repository callbacks clear it, with errors going to messageState. Nothing loads until load() or
 * setKeyword() sets a keyword. refreshShelf works from the last list value: it re-fetches each
 * non-local book, merges the result into both the shelf table and the book table, then records the
 * time and posts an event.
 */
package com.evnevo.app.module.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.bookshelf.BookShelfRepositoryImpl
import app.helpers.BookInfoParser
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.util.CodecUtils
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.persistence.AppDataBase
import org.greenrobot.eventbus.EventBus

/**
 * 书架
 */
class ShelfViewModel(shelfRepository: BookShelfRepositoryImpl) : AppBaseViewModel() {

    /**
     * Trigger for bookListResult; every keyword set, including the empty one from load(), restarts
     * the shelf query.
     */
    private val keywordQuery = MutableLiveData<String>()

    private val bookUpdateSource = MutableLiveData<BookShelfModel>()
    private val bookRemoveSource = MutableLiveData<BookShelfModel>()

    init {
        LogUtil.info("init $TAG5")
    }

    /**
     * 书籍列表结果
     */
    val bookListResult: LiveData<List<BookShelfModel>> = Transformations.switchMap(keywordQuery) { key ->
        loadingData.value = true
        // switchMap drops the previous block when a new keyword arrives, so only the latest query
        // reaches observers, and viewModelScope cancels the work with the ViewModel.
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val source = shelfRepository.getALLFavoriteBooks(key, onSuccess = {
                loadingData.postValue(false)
            }, onError = {
                loadingData.postValue(false)
                messageState.postValue(it)
            }).asLiveData()

            // emitSource forwards each value the repository flow emits, not just the first, so
            // later changes also reach observers.
            emitSource(source)
        }
    }

    /**
     * 书籍更新结果
     */
    val bookUpdateResult: LiveData<BookShelfModel> = Transformations.switchMap(bookUpdateSource) { book ->
        loadingData.value = true
        // loadingData is set directly because switchMap runs on the main thread, while the
        // callbacks use postValue.
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val source = shelfRepository.addBook(book, onSuccess = {
                loadingData.postValue(false)
            }, onError = {
                loadingData.postValue(false)
                messageState.postValue(it)
            }).asLiveData()

            emitSource(source)
        }
    }

    /**
     * 书籍删除结果
     */
    val bookRemoveResult: LiveData<BookShelfModel> = Transformations.switchMap(bookRemoveSource) { book ->
        loadingData.value = true
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val source = shelfRepository.deleteBook(book, onSuccess = {
                loadingData.postValue(false)
            }, onError = {
                loadingData.postValue(false)
                messageState.postValue(it)
            }).asLiveData()

            emitSource(source)
        }
    }

    /**
     * Starts the shelf list with an empty keyword.
     */
    override fun load() {
        setKeyword("")
    }

    /**
     * 刷新书架
     */
    fun refreshShelf(shelfEmpty: () -> Unit) {
        // Uses only books with isLocal == 0, taken from the list last delivered; if no list has
        // arrived yet (value null), shelfEmpty fires.
        val bookList = ArrayList<BookShelfModel>()
        bookListResult.value?.forEach {
            if (it.isLocal == 0) {
                bookList.add(it)
            }
        }
        if (bookList.isEmpty()) {
            shelfEmpty.invoke()
            return
        }
        // loadBookInfo takes a status callback, and this one discards every status.
        val ignoreLoadStatus = object : (LoadBookStatus, WebBookData?) -> Unit {
            override fun invoke(s: LoadBookStatus, b: WebBookData?) {

            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            for (book in bookList) {
                // Books are fetched one at a time in list order, and a null result skips merging
                // and saving for that book.
                val bookInfo = BookInfoParser.loadBookInfo(book.clientUrl, book.bookUrl, ignoreLoadStatus)
                if (bookInfo != null) {
                    // Only blank metadata fields are filled, so stored values win over fetched
                    // ones.
                    if (book.author.isNullOrBlank()) {
                        book.author = bookInfo.author
                    }
                    if (book.desc.isNullOrBlank()) {
                        book.desc = bookInfo.desc
                    }
                    if (book.status.isNullOrBlank()) {
                        book.status = bookInfo.status
                    }
                    if (book.cover.isNullOrBlank()) {
                        book.cover = bookInfo.cover
                    }
                    if (book.type.isNullOrBlank()) {
                        book.type = bookInfo.type
                    }
                    //----列表
                    val chapters = book.chapterList
                    val chapterArray = ArrayList<ChapterModel>()
                    val oldSize = chapters.size
                    // Titles are paired with URLs by index, and content is kept by position; with
                    // 10 stored and 12 fetched chapters, the first 10 keep their content and the
                    // last 2 start empty.
                    bookInfo.chapterFullUrlList.forEachIndexed { i, url ->
                        val title = bookInfo.chapterTitleList[i]
                        val m = ChapterModel(0, i, null, title, url, "", false, false)
                        if (i < oldSize) {
                            m.content = chapters[i].content
                        }
                        chapterArray.add(m)
                    }
                    // The book is only marked updated and given the new list when more chapters
                    // were fetched than chapterCount; for 12 against 10, chapterCount becomes 12.
                    if (chapterArray.size > book.chapterCount) {
                        book.isUpdate = 1
                        book.chaptersArray = chapterArray
                        book.chapterCount = chapterArray.size
                        book.latestChapter = chapterArray.last().title
                    }
                    // The shelf row is saved even when no new chapters were found, which keeps any
                    // filled-in metadata.
                    AppDataBase.getInstance().bookShelfDao.insertShelf(book)
                    //----同步列表数据
                    val bookModel = AppDataBase.getInstance().bookDao.findBookByUrl(book.bookUrl)
                    if (bookModel != null) {
                        // The stored book is compared against its own chapterList size, which can
                        // differ from the shelf's chapterCount.
                        if (chapterArray.size > bookModel.chapterList.size) {
                            bookModel.chaptersArray = chapterArray
                            bookModel.chapterCount = chapterArray.size
                            bookModel.latestChapter = chapterArray.last().title
                            bookModel.catalogHtml = bookInfo.catalogHtml
                            bookModel.saveChapterList()
                            bookModel.saveCatalogHtml()
                        }
                        LogUtil.warnWithTag("aaa", "bookUrlMd5:" + CodecUtils.digestMd5(bookModel.bookUrl))
                        AppDataBase.getInstance().bookDao.update(bookModel)
                    }
                }
            }
            // Runs once, after every book has been handled, and switches to the main thread for
            // the preference write and the event.
            withContext(Dispatchers.Main) {
                MemberPrefs.putLong("shelf_last_update_time", System.currentTimeMillis())
                EventBus.getDefault().post("刷新列表")
            }
        }
    }

    /**
     * 重置阅读进度
     */
    fun resetReadingProgress(book: BookShelfModel) {
        // favorite is cleared in memory at once, but the database deletes run later on IO: the
        // shelf row by name and the book row by URL.
        book.favorite = 0
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().bookShelfDao.deleteBookShelfByName(book.name)
            AppDataBase.getInstance().bookDao.findBookByUrl(book.bookUrl)?.run {
                AppDataBase.getInstance().bookDao.delete(this)
            }
        }
    }

    @MainThread
    fun setKeyword(keyword: String) {
        keywordQuery.value = keyword
    }

    /**
     * onResult is invoked on an IO thread, so callers must switch threads before touching views.
     */
    fun fetchBookByUrl(bookUrl: String, onResult: ((bookModel: BookModel?) -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            val bookInfo = AppDataBase.getInstance().bookDao.findBookByUrl(bookUrl)
            onResult.invoke(bookInfo)
        }
    }

    @MainThread
    fun requestBookUpdate(book: BookShelfModel) {
        // postValue delivers on the main thread later, and several posts before delivery keep only
        // the last book.
        bookUpdateSource.postValue(book)
    }

    override fun reset() {
        super.reset()
    }

    /**
     * Removes only the shelf row matched by name, leaving the book row in place and
     * bookRemoveResult untouched.
     */
    fun deleteBook(book: BookShelfModel) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().bookShelfDao.deleteBookShelfByName(book.name)
        }
    }

    companion object {
        const val TAG5 = "ShelfViewModel"
    }
}
