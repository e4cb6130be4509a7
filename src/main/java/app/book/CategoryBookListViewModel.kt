/*
 * Requests one page of books for a category and publishes the page to bookListLiveData. The caller
 * sets categoryId and, if needed, page before calling load(). The request carries the category as
 * a one-element array under "cateid", plus "num" (20) and "page", all nested under "updata". Each
 * successful response replaces the list instead of appending to it.
 */
package app.book

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.BookEntity

class CategoryBookListViewModel : SearchViewModel() {
    companion object {
        const val TAG = "CategoryBookListViewModel"
    }

    var categoryId: String = ""

    var categoryName: String = ""

    val bookListLiveData = MutableLiveData<ArrayList<BookEntity>>()

    val pageSize = 20

    /**
     * Starts at 1 and is not advanced anywhere in this class, so the caller must change it to
     * fetch the next page.
     */
    var page = 1

    fun loadBooks() {
        val params = HashMap<String, Any>()
        val updata = HashMap<String, Any>()
        updata["cateid"] = arrayOf(categoryId)
        updata["num"] = pageSize
        updata["page"] = page
        params["updata"] = updata
        PrefApiClient.apiService.getCategoryBooks(params).subscribeWithSchedulers(object : LoadingViewModel<ArrayList<BookEntity>>(
            loadingData
        ) {
            override fun onSuccess(entity: ArrayList<BookEntity>?) {
                LogUtil.debugWithTag("www", "categoryBooks:succeed")
                // A null result or an error leaves the previously published page in place.
                if (entity != null) {
                    bookListLiveData.value = entity
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "categoryBooks failed:code:$code----msg:$msg")
            }

            override fun onResult(data: Any) {
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        loadBooks()
    }

}
