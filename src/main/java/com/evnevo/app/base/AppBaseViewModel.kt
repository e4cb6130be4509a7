/*
 * Base view model that keeps the shared LiveData for loading flags, messages, forced logout,
 * unauthorized state and error details, and sorts server failure codes into them. Several public
 * properties are aliases of one backing LiveData, so a value posted to requestLoading also shows
 * up in loadingState and loadingLiveData. It also loads weighted web client rules from an asset
 * into the shared reader settings. It fetches user info and uploads site match results through
 * nested callback classes that receive requestLoading.
 */
package com.evnevo.app.base

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.app.R
import com.evnevo.app.model.ClickSkipType
import com.evnevo.app.model.User
import com.evnevo.app.model.WebClientModel
import app.frame.ApiClient
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.reader.ReadSettingManager
import app.settings.LoadableViewModel
import android.widget.Toast as ToastUtil
import app.view.util.appLabel
import app.view.util.subscribeWithSchedulers

abstract class AppBaseViewModel : LoadableViewModel() {
    val loadingData = MutableLiveData<Boolean>()
    val messageData = MutableLiveData<String>()
    private val forceLogoutData = MutableLiveData<Boolean>()
    private val unauthorizedData = MutableLiveData<Boolean>()
    private val errorInfoData = MutableLiveData<Pair<String, String>>()
    override fun load() {
    }

    /**
     * The backing fields above are reached only through these getters; forceLogoutState and
     * unauthorizedState are open, so a subclass override also changes where failure() posts.
     */
    open val unauthorizedState: MutableLiveData<Boolean>
        get() = unauthorizedData
    val messageLiveData: LiveData<String>
        get() = messageData
    val messageState: MutableLiveData<String>
        get() = messageData
    override val loadingState: MutableLiveData<Boolean>
        get() = loadingData
    val requestLoading: MutableLiveData<Boolean>
        get() = loadingData
    val loadingLiveData: LiveData<Boolean>
        get() = loadingData
    open val forceLogoutState: MutableLiveData<Boolean>
        get() = forceLogoutData
    val errorInfoState: MutableLiveData<Pair<String, String>>
        get() = errorInfoData

    /**
     * Returns true when the failure is fully handled: codes 10005 and 10006 post forced logout,
     * 401 posts unauthorized, and a toast is shown when showToast is true. Otherwise it posts the
     * code and message to errorInfoState and returns false; for example, code 500 with a null msg
     * posts ("500", network error text) and returns false.
     */
    fun failure(
            code: Int,
            msg: String?,
            showToast: Boolean? = false,
            method: String? = ""
    ): Boolean {
        LogUtil.debug("onFailure===[$method]=====code:[$code]========msg:[$msg]")
        // The code is turned into a string, so matching is against the text of the integer.
        return when (code.toString()) {
            "10005", "10006" -> {
                // postValue lets failure() be called from background threads.
                forceLogoutState.postValue(true)
                return true
            }
            //未授权
            "401" -> {
                unauthorizedState.postValue(true)
                return true
            }
            else -> {
                // showToast is nullable, so null is treated like false.
                if (showToast == true) {
                    //显示提示框
                    val errorMsg = getMessageOrNetworkError(msg)
                    ToastUtil.makeText(CommonApplication.application, errorMsg, Toast.LENGTH_LONG).show()
                    return true
                } else {
                    //其他错误的回调
                    errorInfoData.postValue(code.toString() to getMessageOrNetworkError(msg))
                    return false
                }
            }
        }
    }

    /**
     * Each top-level key other than rules is a client name mapped to an integer weight, and rules
     * maps each client name to its rule string. Each call appends to the shared list again. Any
     * exception, such as a missing asset or a missing rules object, is only printed, and then
     * nothing is added.
     */
    fun loadRules() {
        // 读到数据
        try {
            val inputStream =
                    CommonApplication.getApplicationDelegate().assets.open("rule.json")
            val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
            val br = BufferedReader(inputStreamReader)
            var line: String?
            val builder = StringBuilder()
            // readLine drops line breaks, so lines are joined with no separator, which JSON
            // parsing tolerates.
            while (br.readLine().also { line = it } != null) {
                builder.append(line)
            }
            br.close()
            inputStreamReader.close()
            val json = JSON.parseObject(builder.toString())
            // 复制一份键集合, 以免删除 "rules" 时把它从 json 中移除
            val clientNameSet = json.keys.toMutableSet()
            clientNameSet.remove("rules")
            val clients: MutableList<WebClientModel> = mutableListOf()
            for (name in clientNameSet) {
                val weight = json.getInteger(name)
                clients.add(WebClientModel(client = name, ruleString = "", weight = weight))
            }
            for (item in clients) {
                item.ruleString = json.getJSONObject("rules").getString(item.client)
            }

            // The lock is the shared list itself, so other code touching webClients must lock on
            // the same instance.
            synchronized(ReadSettingManager.getInstance().webClients) {
                ReadSettingManager.getInstance().webClients.addAll(clients)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取网络错误信息
     */
    fun getMessageOrNetworkError(msg: String?): String {
        // A null or empty message falls back to the localized common network error string; any
        // other text is returned unchanged.
        return if (TextUtils.isEmpty(msg)) {
            CommonApplication.getApplicationDelegate().getString(R.string.common_network_error)
        } else msg!!
    }

    @MainThread
    fun postMessage(msg: String) {
        // setValue must run on the main thread, unlike the postValue calls in failure().
        messageData.setValue(msg)
    }

    val isSilent: Boolean
        get() = false

    open fun onClick(view: View, skipType: ClickSkipType) {
    }

    open fun onClickWithExtra(view: View, skipType: ClickSkipType, extra: Parcelable?) {
    }

    val currentUserId: String
        get() = PrefApiClient.getBaseUrl()

    /**
     * A blank id only logs and sends no request.
     */
    fun fetchUser(userId: String, onSucceed: ((it: User) -> Unit)) {
        if (userId.isBlank()) {
            LogUtil.debugWithTag("mmmg", "用户id为空 无法获取用户信息")
            return
        }
        val call = PrefApiClient.getApiService().getUserInfo(userId)
        subscribeWithSchedulers(call, UserInfoCallback(onSucceed, requestLoading))
    }

    fun sendMatchWebsite(status: Int, url: String, remark: String, type: Int) {
        // The body nests app label, status, remark, url and type under the key updata; success and
        // errors are only logged.
        viewModelScope.launch {
            val params: HashMap<String, Any> = hashMapOf()
            val uploadModel: HashMap<String, Any> = hashMapOf()
            uploadModel["app"] = appLabel
            uploadModel["status"] = status
            uploadModel["remark"] = remark
            uploadModel["url"] = url
            uploadModel["type"] = type
            params["updata"] = uploadModel
            LogUtil.debugWithTag("mmmg", "sendMatchWebsite:params:${JSON.toJSONString(params)}")
            val call = ApiClient.getApiService().uploadAnyzResult(params)
            subscribeWithSchedulers(call, AnalysisInfoCallback(requestLoading))
        }
    }

    /**
     * The returned LiveData runs block in the view model's context on the main dispatcher once it
     * is observed, then mirrors every value of the LiveData that block returns.
     */
    fun <T> launchOnViewModelScope(block: suspend () -> LiveData<T>) = liveData(
            viewModelScope.coroutineContext + Dispatchers.Main
    ) {
        val source = block()
        emitSource(source)
    }

    /**
     * 获取其他用户信息
     */
    class UserInfoCallback(
            val onSucceed: (User) -> Unit, loadingState: MutableLiveData<Boolean>
    ) :
        LoadingViewModel<User>(loadingState) {
        override fun onSuccess(result: User?) {
            LogUtil.debugWithTag("mmmg", "获取其他用户信息:succeed")
            // A null result is dropped without calling onSucceed.
            result?.let(onSucceed)
        }

        /**
         * Errors are only logged and never reach messageData or errorInfoState.
         */
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("mmmg", "获取其他用户信息 failed:code:$code----msg:$msg")
        }
    }

    /**
     * 上传网站信息
     */
    class AnalysisInfoCallback(loadingState: MutableLiveData<Boolean>) :
        LoadingViewModel<Any>(loadingState) {
        override fun onSuccess(result: Any?) {
            LogUtil.debugWithTag("mmmg", "sendAnalysisInfo:succeed")
        }

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("mmmg", "sendAnalysisInfo failed:code:$code----msg:$msg")
        }
    }

    companion object {
        const val TAG = "AppBaseViewModel"
    }
}
