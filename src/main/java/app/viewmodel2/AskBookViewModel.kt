/*
 * Submits a new ask-book request from caller-built params and reports the outcome in submitResult.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.model.NetworkResult

/**
 * 求书发布ViewModel
 * 负责求书提交
 */
class AskBookViewModel : SearchViewModel() {

    val submitResult = MutableLiveData<NetworkResult>()
    var lastQuery = ""

    /**
     * 提交求书
     */
    fun submitAskBook(params: HashMap<String, Any>) {
        // The params are sent unchanged. No token is added here, so they must already hold
        // everything the request carries.
        val call = PrefApiClient.instance.apiService.upCrave(params)
        call.subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
            // The payload is ignored. Success is reported with an empty code and message, while
            // showError reports failure with its code as text.
            override fun onSuccess(t: Any?) {
                LogUtil.debugWithTag("www", "求书 succeed")
                submitResult.setValue(NetworkResult(true, "", ""))
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "求书 Failed:code:$code----msg:$msg")
                submitResult.setValue(NetworkResult(false, code.toString(), msg))
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }

    companion object {
        const val TAG = "AskBookViewModel"
    }
}
