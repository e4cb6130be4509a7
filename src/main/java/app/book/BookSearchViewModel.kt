/*
 * Runs a paged keyword search and publishes the outcome through three LiveData fields. searchBooks
 * sends the keyword, pageSize and page inside the "updata" map. Its callback posts the list to
 * books, the server message to errorMessage, or true to emptyResult when the body is null. load()
 * searches a fixed keyword.
 */
package app.book

import androidx.lifecycle.MutableLiveData

import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers

import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookEntity

class BookSearchViewModel : AppBaseViewModel() {
    companion object {
        const val TAG = "BookSearchViewModel"
    }

    val books = MutableLiveData<ArrayList<BookEntity>>()
    val errorMessage = MutableLiveData<String>()
    val emptyResult = MutableLiveData<Boolean>()
    val pageSize = 20
    /**
     * Sent unchanged; callers set page before searching for a later page.
     */
    var page  = 1

    fun searchBooks(keyword:String){
        val params = HashMap<String,Any>()

        val data = HashMap<String, Any>()
        data["keyword"] = keyword
        data["num"] = pageSize
        data["page"] = page

        params["updata"] = data
        val call = PrefApiClient.apiService.searchBooks( params)
        subscribeWithSchedulers(call,object : LoadingViewModel<ArrayList<BookEntity>>(loadingData){
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "searchBook Failed:code:$code----msg:$msg")
                errorMessage.setValue(msg)
            }

            // An empty but non-null list goes to books, not emptyResult; only a null body sets
            // emptyResult.
            override fun onSuccess(data: ArrayList<BookEntity>?) {
                LogUtil.debugWithTag("www", "searchBook succeed")
                if (data != null) {
                    books.setValue(data)
                }else{
                    emptyResult.setValue(true)
                }
            }
        })
    }

    override fun load() {
        // Always searches this fixed keyword, whatever was searched before.
        searchBooks("觉醒")
    }

    override fun reset() {
        super.reset()
    }

}
