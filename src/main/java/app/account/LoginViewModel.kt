/*
 * Sends requests for an SMS code, SMS login and password login through PrefApiClient's apiService,
 * each wrapping its parameters in an "updata" map. Login responses go to the nested Observer
 * callbacks. On a body code of 200 they build a User from the "data" object, store it and the
 * token in MemberPrefs, and run the caller's success lambda. Any other outcome runs the failure
 * lambda. Code sending reports through a LoadingViewModel subclass bound to the inherited
 * loadingState.
 */
package app.account

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.CommonUtils
import app.view.util.subscribeWithSchedulers
import app.viewmodel.AccountViewModel
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.model.User
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

class LoginViewModel : AccountViewModel() {

    /**
     * Result handler for loginWithSms; its failure lambda takes no message, so the caller cannot
     * tell a rejected code from a network error.
     */
    class LoginSmsCallback(val onSucceed: () -> Unit, val onFailed: () -> Unit) : Observer<Response<JSONObject>> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: Response<JSONObject>) {
            LogUtil.debugWithTag("www", "短信验证码登录成功：" + t.code())
            // The elvis only fires when body() is null, because apply returns the non-null body;
            // Retrofit leaves the body null for non-2xx HTTP responses.
            t.body()?.apply {
                if (getIntValue("code") == 200) {
                    val json: JSONObject = getJSONObject("data")
                    val r: User = CommonUtils.createUser(json.getString("users_id"), json.getString("username"), json.getString("icon"), json.getString("ip"), json.getString("ipaddr"), json.getString("descript"))
                    MemberPrefs.instance.loginUser = r
                    // The token is read from the top level of the body, not from "data".
                    MemberPrefs.instance.accessToken = getString("token")
                    onSucceed()
                } else {
                    onFailed()
                }
            } ?: onFailed()
        }

        /**
         * Transport or parsing failures also end in onFailed, so a failed request still reaches
         * the caller's failure lambda.
         */
        override fun onError(e: Throwable) {
            onFailed()

        }

        override fun onComplete() {

        }
    }

    class LoginPasswordCallback(val onSucceed: () -> Unit, val onFailed: (msg: String) -> Unit) : Observer<Response<JSONObject>> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: Response<JSONObject>) {
            LogUtil.debugWithTag("www", "短信验证码登录成功：" + t.code())
            // Default message used when the body is null or lacks "msg"; a server "msg" replaces
            // it only for non-200 codes.
            var errorMsg: String = "登录失败，请稍后重试"
            t.body()?.apply {
                if (getIntValue("code") == 200) {
                    val json: JSONObject = getJSONObject("data")
                    val r: User = CommonUtils.createUser(json.getString("users_id"), json.getString("username"), json.getString("icon"), json.getString("ip"), json.getString("ipaddr"), json.getString("descript"))
                    MemberPrefs.instance.loginUser = r
                    MemberPrefs.instance.accessToken = getString("token")
                    onSucceed()
                } else {
                    if (containsKey("msg")) {
                        errorMsg = getString("msg")
                    }
                    onFailed(errorMsg)
                }
            } ?: onFailed(errorMsg)
        }

        /**
         * Transport failures always report the default message, never a server text.
         */
        override fun onError(e: Throwable) {
            onFailed("登录失败，请稍后重试")

        }

        override fun onComplete() {

        }
    }

    /**
     * Handler for sendCode, handing the view model's loadingState to LoadingViewModel.
     */
    class SendCodeCallback(loading: MutableLiveData<Boolean>) : LoadingViewModel<String>(loading) {
        override fun onSuccess(result: String?) {
            // takeIf yields null for a blank result, so the debug line is written only when the
            // result is null or blank; a non-blank result is ignored.
            result?.takeIf { !it.isNullOrBlank() } ?: LogUtil.debugWithTag("aaa", "getMsgCode result succeed")
        }

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "getMsgCode:code:$code----msg:" + msg)
        }
    }

    companion object {
        const val TAG = "LoginViewModel"
    }

    fun sendCode(phone: String) {
        // Request body shape: {"updata": {"phone": phone, "type": 1}}.
        val map: HashMap<String, Any> = HashMap()
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["phone"] = phone
        paramsMap["type"] = 1
        map["updata"] = paramsMap
        val observable = PrefApiClient.instance.apiService.getLoginCode(map)
        // The handler only logs, so success or failure never reaches the caller directly.
        observable.subscribeWithSchedulers(SendCodeCallback(super.loadingState))
    }

    fun loginWithSms(phone: String, msgCode: String, onSucceed: () -> Unit, onFailed: () -> Unit) {
        val map: HashMap<String, Any> = HashMap()
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["phone"] = phone
        paramsMap["code"] = msgCode
        map["updata"] = paramsMap
        val observable = PrefApiClient.instance.apiService.loginByCode(map)
        observable.subscribeWithSchedulers(LoginSmsCallback(onSucceed, onFailed))
    }

    fun loginWithPassword(phone: String, password: String, onSucceed: () -> Unit, onFailed: (msg: String) -> Unit) {
        val map: HashMap<String, Any> = HashMap()
        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["phone"] = phone
        paramsMap["password"] = password
        map["updata"] = paramsMap
        val observable = PrefApiClient.instance.apiService.loginByPassword(map)
        observable.subscribeWithSchedulers(LoginPasswordCallback(onSucceed, onFailed))
    }

    fun navigateToPassword(view: View) {
        // Uses the same action id as LoginFragmentDirections.loginToPassword; findNavController
        // throws if the view has no NavController attached.
        Navigation.findNavController(view).navigate(R.id.action_loginFragment_to_loginPasswordFragment)
    }

    fun ignoreCallbacks(success: () -> Unit, failed: () -> Unit) {

    }

    override fun reset() {
        super.reset()

    }

    override fun load() {
    }
}
