/*
 * Wraps the bookshelf DAO in cold flows that each run one database action on the IO dispatcher
 * when collected, emit the affected value, then report through the caller's success or error
 * callback. Nothing runs until a flow is collected, and the callbacks fire on the IO thread. A
 * failing DAO call skips the emit and the success callback, and sends the exception text to the
 * error callback, so the flow ends without a value.
 */
package app.bookshelf

import androidx.annotation.WorkerThread
import app.dao.BookShelfDao
import app.helpers.LogUtil
import com.evnevo.app.model.BookShelfModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state beyond the injected DAO, so every call goes straight to the database.
 */
class BookShelfRepositoryImpl(private val bookShelfDao: BookShelfDao) : BookRepository{



    @WorkerThread
    override suspend fun deleteBook(
        book: BookShelfModel,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) = flow {
        try {
            if (book != null) {
                // The passed object is changed in place, so the emitted book and the caller's
                // reference both show it as not a favorite.
                book.favorite = 0
                LogUtil.debugWithTag("aaa", "取消订阅书籍========================")
                bookShelfDao.deleteBookShelfByName(book.name)
                LogUtil.debugWithTag("aaa", "")
            }
            emit(book)
            // Runs only after the collector has taken the emitted value, since emit suspends until
            // then.
            onSuccess.invoke("删除成功")
        } catch (e: Exception) {
            onError.invoke(e.toString())
        }
    }.flowOn(Dispatchers.IO)


    @WorkerThread
    override suspend fun deleteBooks(
        bookNams: ArrayList<String>,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) = flow {
        try {
            // An empty list skips the DAO call but still emits the list and reports success.
            if (bookNams.isNotEmpty()) {
                LogUtil.debugWithTag("aaa", "取消订阅书籍========================")
                bookShelfDao.deleteBookShelvesByNames(bookNams)
                LogUtil.debugWithTag("aaa", "")
            }
            emit(bookNams)
            onSuccess.invoke("删除成功")
        } catch (e: Exception) {
            onError.invoke(e.toString())
        }
    }.flowOn(Dispatchers.IO)


    @WorkerThread
    override suspend fun getALLFavoriteBooks(
        keyword: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) = flow {
        try {
            // A blank keyword lists every shelf entry, otherwise the entries are searched
            val list: List<BookShelfModel> = if (keyword.isNullOrBlank()) {
                bookShelfDao.getAllFavoriteShelves()
            } else {
                bookShelfDao.searchFavoriteShelves(keyword)
            }
            LogUtil.debugWithTag("aaa", "获取书架的书籍：列表大小：" + list.size)
            emit(list)
            onSuccess.invoke("获取成功")
        } catch (e: Exception) {
            onError.invoke(e.toString())
        }
    }.flowOn(Dispatchers.IO)

    @WorkerThread
    override suspend fun addBook(
        book: BookShelfModel,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) = flow {
        try {
            if (book != null) {
                // Set before the insert so the stored row is marked as a favorite, and the
                // caller's object changes too.
                book.favorite = 1
                bookShelfDao.insert(book)
            }

            emit(book)
            onSuccess.invoke("加入书架成功")
        } catch (e: Exception) {
            onError.invoke(e.toString())
        }
    }.flowOn(Dispatchers.IO)
}
