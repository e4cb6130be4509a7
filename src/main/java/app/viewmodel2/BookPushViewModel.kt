/*
 * Submits an article to the server and turns the reply into a NetworkResult posted on
 * pushResultLiveData. pushBook passes the request to subscribeWithSchedulers with an inline
 * LoadingViewModel observer tied to the inherited loadingState. An error reply carries its code
 * and message into the result. A success reply counts only when it holds a non-empty text id, and
 * each success or failure also shows a short toast.
 */
package app.viewmodel2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.NetworkResult
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import android.widget.Toast as ToastUtil
import com.evnevo.android.booster.commons.base.CommonApplication

class BookPushViewModel : SearchViewModel() {

    companion object {
        const val TAG = "BookPushViewModel"
    }

    /**
     * Observers read success or failure from here; postValue allows posting from a background
     * thread.
     */
    val pushResultLiveData = MutableLiveData<NetworkResult>()

    var pushMessage: String = ""

    fun pushBook(params: HashMap<String, Any>) {
        subscribeWithSchedulers(PrefApiClient.instance.apiService.saveArticle(params), object :
            LoadingViewModel<JSONObject>(loadingState) {
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "pushBook Failed:code:$code----msg:$msg")
                // The numeric code is stored as text, so code 500 becomes "500", alongside the
                // server message.
                pushResultLiveData.postValue(NetworkResult(false, code.toString(), msg))
            }

            override fun onSuccess(json: JSONObject?) {
                LogUtil.debugWithTag("www", "pushBook succeed")

                // A null body posts no result and shows no toast, so observers of
                // pushResultLiveData hear nothing.
                if (json != null) {
                    val id = json["id"]
                    // Only a non-empty String id counts: {"id":"42"} succeeds, while {"id":42} or
                    // {"id":""} takes the failure branch with empty code and message.
                    if (id is String && id.isNotEmpty()) {
                        ToastUtil.makeText(CommonApplication.application, "成功", Toast.LENGTH_SHORT).show()
                        pushResultLiveData.postValue(
                            NetworkResult(
                                true, ""
                                , ""
                            )
                        )
                    } else
                    {
                        ToastUtil.makeText(CommonApplication.application, "失败", Toast.LENGTH_SHORT).show()
                        pushResultLiveData.postValue(
                            NetworkResult(
                                false, ""
                                , ""
                            )
                        )
                    }
                }
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }
}
