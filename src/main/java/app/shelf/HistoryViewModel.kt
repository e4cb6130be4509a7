/*
 * Manages stored books. loadHistory reads every book and read record from AppDataBase and posts
 * the books to bookList. saveBook adds or refreshes a shelf row and links the book to it, and
 * removeBook deletes a book together with its read records. Database work runs in viewModelScope
 * on Dispatchers.IO, and results return on the main thread through LiveData, EventBus or a
 * callback.
 */
package app.shelf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.RemoveBookEvent
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class HistoryViewModel : AppBaseViewModel() {

    /**
     * Set on the main thread by loadHistory with all books from bookDao.
     */
    private val bookList = MutableLiveData<List<BookModel>>()

    /**
     * Makes the base load hook refresh the history.
     */
    override fun load() {
        loadHistory()
    }

    /**
     * 先按书名查询书架记录，无匹配时再按 url 查询。
     */
    private suspend fun loadBookShelfs(book: BookModel): BookShelfModel? {
        return AppDataBase.getInstance().bookShelfDao.getByName(book.name) ?: AppDataBase.getInstance().bookShelfDao.findByUrl(book.bookUrl)
    }

    fun saveBook(book: BookModel, onResult: (Int) -> Unit) {
        // Set on the caller's object before the coroutine starts, so it is set even if the
        // database work then throws.
        book.favorite = 1
        viewModelScope.launch(Dispatchers.IO) {
            val shelf = loadBookShelfs(book)
            if (shelf != null) {
                // 命中行存在，执行全量更新
                shelf.also { bean ->
                    bean.bookId = book.bookId
                    bean.bookUrl = book.bookUrl
                    bean.clientUrl = book.clientUrl
                    bean.rule = book.rule
                    bean.replaceRule = book.replaceRule
                    bean.replaceRule2 = book.replaceRule2
                    bean.chaptersArray = book.chapterList
                    bean.latestChapter = book.latestChapter
                    bean.chapterCount = book.chapterCount
                    bean.isUpdate = 0
                    bean.favorite = 1
                    AppDataBase.getInstance().bookShelfDao.update(bean)
                    // The shelf id is copied to the book before bookDao.update, so the stored book
                    // row points at this shelf row.
                    book.bookShelfId = bean.id
                }
                AppDataBase.getInstance().bookDao.update(book)
            } else {
                // 未命中行添加新行记录
                val shelfModel = book.toBookShelfModel()
                AppDataBase.getInstance().bookShelfDao.insert(shelfModel)
                // 重新查询以获取新行的 ID
                val insertedShelf = AppDataBase.getInstance().bookShelfDao.findByUrl(shelfModel.bookUrl)!!
                book.bookShelfId = insertedShelf.id
                AppDataBase.getInstance().bookDao.update(book)
            }
            withContext(Dispatchers.Main) {
                // Posts a fixed string event, then passes the book's shelf id to onResult, both on
                // the main thread.
                EventBus.getDefault().post("\u66f4\u65b0\u4e66\u67b6")
                onResult(book.bookShelfId)
            }
        }
    }

    fun removeBook(book: BookModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes the book row and its read records matched by url, and leaves the shelf row
            // in place.
            AppDataBase.getInstance().bookDao.delete(book)
            AppDataBase.getInstance().readRecordDao.deleteByBookUrl(book.bookUrl)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(RemoveBookEvent(book))
            }
        }
    }

    fun getBookList(): MutableLiveData<List<BookModel>> = bookList

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Stored in a plain field on the IO thread, while the books are published through
            // LiveData on Main.
            readRecords = AppDataBase.getInstance().readRecordDao.getAll()
            val allBookList = AppDataBase.getInstance().bookDao.getAllBooks()
            withContext(Dispatchers.Main) {
                bookList.value = allBookList
            }
        }
    }

    /**
     * Null until loadHistory or setReadRecords assigns it.
     */
    private var readRecords: List<ReadRecordBean>? = null

    fun getReadRecords(): List<ReadRecordBean>? = readRecords

    fun setReadRecords(l: List<ReadRecordBean>?) {
        readRecords = l
    }

    /**
     * Only delegates to the parent reset.
     */
    override fun reset() {
        super.reset()
    }

    companion object {
        const val TAG = "HistoryViewModel"
    }
}
