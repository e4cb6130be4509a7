/*
 * Fetches one book's details from the API for the id held in bookIdLiveData and publishes the
 * result to observers. load() only calls loadBookDetail(), which nests the id in a request map and
 * hands the response to a LoadingViewModel callback bound to loadingState. On success the entity
 * goes to bookLiveData first, then its books go to bookListLiveData.
 */
package app.reader

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.BookEntity

class BookDetailViewModel : SearchViewModel()
{
    val bookLiveData = MutableLiveData<BookEntity>()
    val bookIdLiveData = MutableLiveData<String>()
    val bookListLiveData = MutableLiveData<ArrayList<BookEntity>>()


    fun loadBookDetail() {
        val data = HashMap<String, Any>()
        val footData = HashMap<String, String>()
        // An unset id is sent as an empty string; the request is not skipped.
        footData["bookid"] = bookIdLiveData.value ?: ""

        data["updata"] = footData

        PrefApiClient.apiService.getBookData(data)
            .subscribeWithSchedulers(
                object : LoadingViewModel<BookEntity>(loadingState) {
                    // Failures are only logged, so both LiveData keep their previous values.
                    override fun showError(code: Int, msg: String) {
                        LogUtil.debugWithTag("www", "bookDetail Failed:code:$code----msg:$msg")


                    }

                    override fun onSuccess(bookEntity: BookEntity?) {
                        LogUtil.debugWithTag("www", "bookDetail succeed")
                        // A null body is treated as no data: neither LiveData changes.
                        if (bookEntity != null) {

                            bookLiveData.value = bookEntity
                            updateBookList(bookEntity)
                        }

                    }
                })
    }
    /**
     * Replaces the list value outright with the entity's books.
     */
    fun updateBookList(bookEntity: BookEntity) {

        bookListLiveData.value = bookEntity.books
    }

    override fun reset() {
        super.reset()

    }

    override fun load() {
        loadBookDetail()
    }


    companion object {
        const val TAG = "BookDetailViewModel"
    }




}
