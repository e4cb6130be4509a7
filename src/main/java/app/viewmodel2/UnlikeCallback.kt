/*
 * Handles the response to an unlike request. An error is logged and its message shown as a short
 * toast on the application context. A success is logged and then calls the supplied onSucceed.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.helpers.LogUtil
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil
import com.alibaba.fastjson.JSONObject

class UnlikeCallback(
    private val onSucceed: () -> Unit,
    loadingState: MutableLiveData<Boolean>
) : LoadingViewModel<JSONObject>(loadingState) {
    override fun showError(code: Int, msg: String) {
        LogUtil.debugWithTag("www", "articleUnlike Failed:code:$code----msg:$msg")
        ToastUtil.makeText(CommonApplication.application, msg, 0).show()
    }

    /**
     * The result is ignored; any success, null included, runs onSucceed.
     */
    override fun onSuccess(result: JSONObject?) {
        LogUtil.debugWithTag("aaa", "articleUnlike succeed=======================")
        onSucceed()
    }
}
