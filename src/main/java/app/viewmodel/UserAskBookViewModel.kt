/*
 * Fetches one page of the ask-book requests a user has posted and exposes the outcome through
 * LiveData. loadUserAskBooks sends the access token with an "updata" map of userId and page. An
 * RxJava Observer then checks the body's code: 200 publishes the response to userAskBooks and 233
 * marks reachedEnd. The page counter is not moved here, so paging depends on the caller.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.UserAskBookResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * 用户求书列表
 */
open class UserAskBookViewModel : SearchViewModel() {

    companion object {
        const val TAG = "UserAskBookListViewModel"
    }

    /**
     * One-based page number, read when the request is built; set it before calling
     * loadUserAskBooks.
     */
    var page = 1
    val userAskBooks = MutableLiveData<UserAskBookResponse>()
    /**
     * Set to true only on code 233 and never cleared in this class.
     */
    val reachedEnd = MutableLiveData<Boolean>()
    val loading = MutableLiveData(false)

    fun loadUserAskBooks(userId: String) {
        val record = HashMap<String, Any>()
        record["token"] = MemberPrefs.accessToken
        record["updata"] = mapOf(
            "users_id" to userId,
            "page" to page
        )
        subscribeWithSchedulers(PrefApiClient.apiService.getUserCrave(record), object : Observer<Response<UserAskBookResponse>> {
            override fun onNext(it: Response<UserAskBookResponse>) {
                LogUtil.debugWithTag("www", "用户求书列表：${it.body()}")
                var askBookResponse = it.body()
                askBookResponse?.let { response ->
                    LogUtil.debugWithTag("www", "用户求书列表(askBookResponse.code == 200)：${response.code == 200}")
                    // A null body or any code other than 200 and 233 is dropped, and network
                    // errors are only logged in onError.
                    if (response.code == 200) {
                        // The full response replaces the previous one, so earlier pages are not
                        // kept here.
                        userAskBooks.value = response
                    } else if (response.code == 233)
                        reachedEnd.value = true

                }
            }

            override fun onComplete() {
                LogUtil.debugWithTag("www", "用户求书列表：onComplete")
            }

            override fun onError(e: Throwable) {
                LogUtil.debugWithTag("www", "用户求书列表：onError")
            }

            override fun onSubscribe(d: Disposable) {
                LogUtil.debugWithTag("www", "用户求书列表：onSubscribe")
            }

        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }


}
