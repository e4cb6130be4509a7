/*
 * Fetches one page of a user's ask-book answer history and hands the result to observers through
 * LiveData. loadAskBookHistory builds a request from the stored access token and an "updata" map
 * holding userId and the current page. A hand-written RxJava Observer then sorts the body by its
 * code: 200 publishes the whole response to askBookHistory and 233 sets reachedEnd. Nothing in
 * this class changes page, so callers set it before each further call.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.AskBookAnswerHistoryResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * 问书历史
 */
open class AskBookHistoryViewModel : SearchViewModel() {
    companion object {
        const val TAG = "UserAskBookListViewModel"
    }

    /**
     * One-based page number, read when the request is built, so it must be set before
     * loadAskBookHistory runs.
     */
    var page = 1
    val askBookHistory = MutableLiveData<AskBookAnswerHistoryResponse>()
    /**
     * Becomes true only when the server answers code 233; nothing here sets it back to false.
     */
    val reachedEnd = MutableLiveData<Boolean>()
    val loading = MutableLiveData(false)

    fun loadAskBookHistory(userId: String) {
        val record = HashMap<String, Any>()
        record["token"] = MemberPrefs.accessToken
        record["updata"] = mapOf(
            "users_id" to userId,
            "page" to page
        )
        subscribeWithSchedulers(PrefApiClient.apiService.getUserRemarkCrave(record), object : Observer<Response<AskBookAnswerHistoryResponse>> {
            override fun onNext(it: Response<AskBookAnswerHistoryResponse>) {
                LogUtil.debugWithTag("www", "用户求书回答列表：${it.body()}")
                var askBookResponse = it.body()
                askBookResponse?.let { response ->
                    LogUtil.debugWithTag("www", "用户求书回答列表(askBookResponse.code == 200)：${response.code == 200}")
                    // A null body, or any code other than 200 or 233, is dropped with only a log
                    // line, and transport errors reach onError, which also only logs.
                    if (response.code == 200) {
                        // The whole response is published, not just its list, and each page
                        // replaces the previous value rather than adding to it.
                        askBookHistory.value = response
                    } else if (response.code == 233)
                        reachedEnd.value = true

                }
            }

            override fun onComplete() {
                LogUtil.debugWithTag("www", "用户求书回答列表：onComplete")
            }

            override fun onError(e: Throwable) {
                LogUtil.debugWithTag("www", "用户求书回答列表：onError")
            }

            override fun onSubscribe(d: Disposable) {
                LogUtil.debugWithTag("www", "用户求书回答列表：onSubscribe")
            }

        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }

}
