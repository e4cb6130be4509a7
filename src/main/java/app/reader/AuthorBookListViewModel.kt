/*
 * Loads two lists through API calls and publishes them as LiveData: the books of one author, one
 * page at a time, and the sources of one book, sorted by their num field. Both requests wrap their
 * parameters in an "updata" map. Both run through subscribeWithSchedulers with a LoadingViewModel
 * callback that is given the inherited loadingState. Failures are only logged, so the LiveData
 * keep their previous value.
 */
package app.reader

import androidx.lifecycle.MutableLiveData
import app.frame.ApiClient
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookSource

class AuthorBookListViewModel : SearchViewModel() {
    companion object {
        private const val TAG = "AuthorBookListViewModel"
    }

    val authorName: MutableLiveData<String> = MutableLiveData<String>()
    val book: MutableLiveData<BookModel> = MutableLiveData<BookModel>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val bookList: MutableLiveData<ArrayList<BookEntity>> = MutableLiveData<ArrayList<BookEntity>>()

    var sourceList: MutableLiveData<ArrayList<BookSource>> = MutableLiveData<ArrayList<BookSource>>()

    /**
     * 分页起始
     */
    var pageSize = 20
    /**
     * pageSize and pageIndex are sent as num and page in loadAuthorBooks. This class never changes
     * them, so a caller sets pageIndex before requesting another page.
     */
    var pageIndex = 1

    override fun reset() {
        super.reset()
    }

    override fun load() {

    }

    fun loadAuthorBooks(author: String) {
        val param = HashMap<String, Any>()
        val updata = HashMap<String, Any>()
        updata.put("author", author)
        updata.put("num", pageSize)
        updata.put("page", pageIndex)
        param.put("updata", updata)
        subscribeWithSchedulers(
            PrefApiClient.apiService.getAuthorBooks(param),
            object : LoadingViewModel<ArrayList<BookEntity>>(loadingState) {
                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "authorBookList:code:$code----msg:$msg")
                }

                // A non-null result replaces bookList rather than appending to it. A null result
                // leaves bookList unchanged.
                override fun onSuccess(book: ArrayList<BookEntity>?) {
                    book?.let { this@AuthorBookListViewModel.bookList.setValue(it) }
                }
            }
        )
    }

    fun loadBookSources(bookId: String) {
        val param = HashMap<String, Any>()
        val updata = HashMap<String, Any>()
        updata.put("isget", 6)
        updata.put("bookId", bookId)
        updata.put("url", "")
        param.put("updata", updata)
        subscribeWithSchedulers(
            ApiClient.apiService.getBookIdSources(param),
            object : LoadingViewModel<ArrayList<BookSource>>(loadingState) {
                override fun onResult(data: Any) {
                    data as Int
                    LogUtil.debugWithTag("aaa", "bookId:" + data)
                }

                override fun onSuccess(source: ArrayList<BookSource>?) {
                    source?.also {
                        // With more than one source, the list is sorted descending by num because
                        // the arguments are swapped, e.g. nums 3, 7, 5 become 7, 5, 3. An empty or
                        // single-item list is published unsorted.
                        if (it.size > 1)
                            it.sortWith(Comparator { o1, o2 ->
                                compareValues(
                                    o2.num,
                                    o1.num
                                )
                            })
                        sourceList.setValue(it)
                    }
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "getBookSourceFailed:code:$code----msg:$msg")
                }

            }

        )
    }
}
