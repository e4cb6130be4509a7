/*
 * Loads one page of books for a single category and publishes the list through categoryBooks. The
 * request nests cateId, pageSize and page under an "updata" key. The callback is a
 * LoadingViewModel built with the inherited loadingState, which calls onSuccess or showError.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.BookEntity

class CategoryBooksViewModel : SearchViewModel() {
    companion object {
        const val TAG = "MessageViewModel"
    }
    var cateId = ""
    var categoryName = ""
    val categoryBooks = MutableLiveData<ArrayList<BookEntity>>()
    val pageSize = 20
    var page = 1


    fun loadCategoryBooks() {
        val data = HashMap<String, Any>()
        val updata = HashMap<String, Any>()
        // The category id is sent as a one-element array, not as a plain string.
        updata["cateid"] = arrayOf(cateId)
        updata["num"] = pageSize
        updata["page"] = page
        data["updata"] = updata
        val call = PrefApiClient.apiService.getCategoryBooks(data)
        subscribeWithSchedulers(call, object : LoadingViewModel<ArrayList<BookEntity>>(loadingState) {
            override fun onSuccess(data: ArrayList<BookEntity>?) {
                LogUtil.debugWithTag("www", "categoryBooks:succeed")
                // A null list leaves the previous value in place, and a non-null one replaces it,
                // so pages are not gathered here.
                data?.let { b -> categoryBooks.value = b }
            }

            // Failures are only logged, and categoryBooks keeps its last value.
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
    }
}
