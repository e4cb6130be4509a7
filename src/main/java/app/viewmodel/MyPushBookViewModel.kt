/*
 * Fetches one page of the user's pushed poster list through the API client and publishes it to
 * pushBookList. load() is the entry point that triggers the request. Failures are only logged, and
 * progress is reported through the parent's loadingState.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.model.RecommendArticle

class MyPushBookViewModel : app.viewmodel2.HomeListViewModel() {
    companion object {
        const val TAG = "MyPushBookViewModel"
    }
    var loaded: Boolean = false

    val pushBookList = MutableLiveData<RecommendArticle>()

    fun loadMinePushBookList() {
        // page and loadingState come from the parent class, so paging is driven by whatever page
        // value it holds.
        subscribeWithSchedulers(PrefApiClient.apiService.getPosterList(page), object : LoadingViewModel<RecommendArticle>(loadingState) {
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "minePushBookList Failed:code:$code----msg:$msg")
            }

            override fun onSuccess(article: RecommendArticle?) {
                // A null body leaves pushBookList unchanged and its observers are not notified.
                if (article == null) return

                LogUtil.debugWithTag("aaa", "minePushBookList succeed=======================")
                pushBookList.value = article
            }
        })
    }

    override fun load() {
        loadMinePushBookList()
    }

    override fun reset() {
        super.reset()
    }
}
