/*
 * Loads one page of the ask-book list and publishes the reply through LiveData. loadAskBooks,
 * which load() also calls, sends the member's access token with the current page. It then sets
 * askBookResult when the reply code is 200 and sets noMoreFlag to true when it is 233.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.model.AskBookResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * 求书列表ViewModel
 * 负责求书列表加载
 */
open class AskBookListViewModel : SearchViewModel() {

    val askBookResult = MutableLiveData<AskBookResponse>()
    val emptyFlag = MutableLiveData(false)
    val noMoreFlag = MutableLiveData<Boolean>()
    /**
     * Page number sent by loadAskBooks. This class only reads it, so another page is requested by
     * changing it before the call.
     */
    var page = 1

    /**
     * 加载求书列表
     */
    fun loadAskBooks() {
        val params = hashMapOf<String, Any>()
        params["token"] = MemberPrefs.instance.accessToken
        // The page is nested under "updata" beside the top-level token, e.g. {token, updata:
        // {page: 2}}.
        val data = mapOf("page" to page)
        params["updata"] = data
        val call = PrefApiClient.instance.apiService.getCrave(params)
        call.subscribeWithSchedulers(object : Observer<Response<AskBookResponse>> {
            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onNext(it: Response<AskBookResponse>) {
                LogUtil.debugWithTag("www", "求书列表：" + it.body())
                val body = it.body()
                // A null body, or any code other than 200 and 233, leaves every LiveData
                // unchanged.
                if (body != null) {
                    if (body.code == 200) {
                        askBookResult.setValue(body)
                    } else if (body.code == 233) {
                        noMoreFlag.setValue(true)
                    }
                }
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        loadAskBooks()
    }

    companion object {
        const val TAG = "AskBookListViewModel"
    }
}
