/*
 * Fetches one book's details and then its recommended books, and publishes each result to its own
 * LiveData. The caller sets bookIdLiveData before calling load() or loadBookDetail(). Both
 * requests send that id nested as "updata" → "bookid". The recommendation request only starts
 * after a detail response arrives with a non-null entity, so bookLiveData is always set before
 * recommendLiveData on that path. The recommendation response's map of books is flattened into a
 * list.
 */
package app.book

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookRecommendResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

class BookDetailViewModel : SearchViewModel() {
    companion object {
        const val TAG = "BookDetailViewModel"
    }

    val bookLiveData = MutableLiveData<BookEntity>()
    val bookIdLiveData = MutableLiveData<String>()
    val recommendLiveData = MutableLiveData<ArrayList<BookEntity>>()

    fun loadBookDetail() {
        val params = HashMap<String, Any>()
        val updata = HashMap<String, Any>()
        // If no id has been set, the request still goes out, with an empty string as the id.
        updata["bookid"] = bookIdLiveData.value ?: ""
        params["updata"] = updata
        PrefApiClient.apiService.getBookData(params).subscribeWithSchedulers(object : LoadingViewModel<BookEntity>(
            loadingData
        ) {
            override fun onSuccess(entity: BookEntity?) {
                LogUtil.debugWithTag("www", "bookDetail succeed")
                // A null entity leaves bookLiveData unchanged and skips the recommendation
                // request.
                if (entity != null) {
                    bookLiveData.value = entity
                    loadRecommendations(entity)
                }
            }

            // Failure is only logged, so bookLiveData keeps its previous value and recommendations
            // are not requested.
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "bookDetail Failed:code:$code----msg:$msg")
            }
        })
    }

    /**
     * The request is keyed by bookIdLiveData, not by the bookEntity argument, in the same shape as
     * loadBookDetail.
     */
    fun loadRecommendations(bookEntity: BookEntity) {
        val params = HashMap<String, Any>()
        val updata = HashMap<String, Any>()
        updata["bookid"] = bookIdLiveData.value ?: ""
        params["updata"] = updata
        PrefApiClient.apiService.getRecommendBooks(params).subscribeWithSchedulers(object : Observer<Response<BookRecommendResponse>> {
            override fun onComplete() {}

            override fun onError(e: Throwable) {
                // Transport or parse errors publish an empty list, so observers still receive a
                // value.
                recommendLiveData.value = ArrayList()
            }

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(result: Response<BookRecommendResponse>) {
                LogUtil.debugWithTag("www", "bookRecommend：" + result.body().toString())
                // A null body returns without publishing anything, unlike the error and non-200
                // paths.
                val response = result.body() ?: return
                if (response.code == 200) {
                    if (response.books != null) {
                        val map: HashMap<String, BookEntity> = response.books
                        val list = ArrayList<BookEntity>()
                        // Only the map's values are kept, in HashMap iteration order, so server
                        // order is not preserved; for example, {"a": A, "b": B} becomes a two-item
                        // list.
                        for ((key, value) in map) {
                            list.add(value)
                        }
                        recommendLiveData.value = list
                    } else {
                        recommendLiveData.value = ArrayList()
                    }
                } else if (response.code == 233) {
                    recommendLiveData.value = ArrayList()
                } else {
                    recommendLiveData.value = ArrayList()
                }
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    fun resetDetail() {

    }

    fun resetBookState() {

    }

    fun resetRecommend() {

    }

    override fun load() {
        loadBookDetail()
    }

}
