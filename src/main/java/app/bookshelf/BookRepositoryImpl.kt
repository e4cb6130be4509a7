/*
 * Keeps a book's shelf state in the database through the DAO: adding sets favorite to 1 and stores
 * the book with its chapter list, removing sets favorite to 0, and searching lists books. Each
 * method returns a cold flow that runs on the IO dispatcher and emits one value on success.
 */
package app.bookshelf

import androidx.annotation.WorkerThread
import app.dao.BookDao
import app.helpers.LogUtil
import com.evnevo.app.model.BookModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BookRepositoryImpl(private val bookDao:BookDao) : BookRepository {

    /*
    * 更新收藏书籍到数据库中
    * */
    @WorkerThread
    suspend fun addToShelf(
        book: BookModel,
        onSuccess: (msg: String) -> Unit,
        onError:(msg:String?)->Unit
    ):Flow<BookModel> {
        // Nothing runs until the flow is collected, and onSuccess and onError are then called on
        // the IO dispatcher rather than on the collector's thread.
        return flow {
            try {
                book?.let {
                    it.favorite = 1
                    bookDao.insert(it)
                    it.saveChapterList() // 保存章节目录
                }
                emit(book)
                onSuccess("加入书架成功")
            }catch (e: Exception) {
                // If a step fails before emit, the flow ends with no value, and only onError
                // receives the exception as a string.
                onError(e.toString())
            }
        }.flowOn(Dispatchers.IO)
    }


    /*
    * 查询收藏书籍
    * */
    @WorkerThread
    suspend fun searchBooks(
        keyword: String,
        onSuccess: (msg: String) -> Unit,
        onError:(msg:String?)->Unit
    ):Flow<List<BookModel>> {
        return flow {
            try {
                // A blank keyword such as "  " returns every book from getAllBooks instead of
                // running the favorite search.
                val result = if (keyword.isNullOrBlank()){
                    bookDao.getAllBooks()
                }else{
                    bookDao.searchFavoriteBooks(keyword)
                }
                emit(result)
                onSuccess("获取成功")
            }catch (e: Exception) {
                onError(e.toString())
            }
        }.flowOn(Dispatchers.IO)
    }

    /*
   * 取消收藏书籍
   * */
    @WorkerThread
    suspend fun deleteBook(
        book: BookModel,
        onSuccess: (msg: String) -> Unit,
        onError:(msg:String?)->Unit
    ):Flow<BookModel> {
        return flow {
            try {
                book?.let {
                    // Removing keeps the row and writes the book back with favorite 0 rather than
                    // deleting it.
                    it.favorite = 0
                    LogUtil.log("aaa", "取消订阅书籍========================")
                    bookDao.insertBook(it)
                    LogUtil.log("aaa", "")
                }
                emit(book)
                onSuccess("删除成功")
            }catch (e: Exception) {
                onError(e.toString())
            }
        }.flowOn(Dispatchers.IO)
    }
}
