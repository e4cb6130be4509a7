/*
 * Loads the list of users the member follows and changes follow state for one user. loadWatchUsers
 * posts only the access token and reads the raw fastjson body by hand: on code 200 each value of
 * the "data" object is turned into a User, and the list replaces users. watchUser sends a follow
 * change built from the login user's id, the target id and a type, and WatchUserCallback runs the
 * caller's onSucceed only after a successful reply. load() simply calls loadWatchUsers.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.base.CommonApplication
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import android.widget.Toast as ToastUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.User
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

open class WatchUserViewModel : AppBaseViewModel() {
    companion object {
        const val TAG = "WatchUserViewModel"
    }

    var page = 1
    val users = MutableLiveData<ArrayList<User>>()
    val loading = MutableLiveData<Boolean>()
    val watching = MutableLiveData(false)

    fun loadWatchUsers() {
        val record = HashMap<String, Any>()
        record["token"] = MemberPrefs.accessToken
        subscribeWithSchedulers(PrefApiClient.apiService.getAttention(record), object : Observer<Response<JSONObject>> {
            override fun onNext(it: Response<JSONObject>) {
                LogUtil.debugWithTag("www", "watchUserList 成功：${it.body()}")
                it.body()?.let { jObj ->
                    val code = jObj.getIntValue("code")
                    val msg = jObj.getString("msg")
                    when (code) {
                        200 -> {
                            // data is read as a JSON object, not an array; only its values are
                            // used and its keys are discarded.
                            jObj.getJSONObject("data")?.let { j ->
                                val list = ArrayList<User>()
                                j.entries.forEach {
                                    // Each value is written back to a JSON string and parsed again
                                    // as a User.
                                    list.add(JsonUtils.fromJson(JSON.toJSONString(it.value), User::class.java))
                                }
                                users.value = list
                            } ?: run {
                                users.value = ArrayList<User>()
                            }
                        }
                        // Code 203 leaves users unchanged and logs nothing.
                        203 -> {
                        }
                        else -> {
                            LogUtil.debug("watchUserList 失败 code：$code----msg:$msg")
                        }
                    }
                }
            }

            override fun onComplete() {}

            // Transport failures are only logged, so users keeps its last value.
            override fun onError(e: Throwable) {
                LogUtil.debugWithTag("www", "watchUserList 失败：${e.message}")
            }

            override fun onSubscribe(d: Disposable) {}

        })
    }

    fun watchUser(type: Int, userId: String, onSucceed: () -> Unit) {
        val record = HashMap<String, Any>()
        record["token"] = MemberPrefs.accessToken
        val loginUser = MemberPrefs.loginUser
        record["updata"] = mapOf(
            "users_id" to loginUser?.idValue,
            "attention" to userId,
            "type" to type
        )
        val call = PrefApiClient.apiService.upAttention(record)
        // onSucceed runs only on success, while failures show a toast and never call it.
        subscribeWithSchedulers(call, WatchUserCallback(onSucceed, loadingState))
    }

    /**
     * Nested and internal, it holds the success lambda and the loading LiveData but no reference
     * to the view model.
     */
    internal class WatchUserCallback(val onSucceed: () -> Unit, loading: MutableLiveData<Boolean>) : LoadingViewModel<Any>(loading) {

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "watchUser Failed:code:$code----msg:$msg")
            ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
        }

        override fun onSuccess(data: Any?) {
            LogUtil.debugWithTag("aaa", "watchUser succeed=======================")
            onSucceed.invoke()
        }
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        // Refreshes the followed-user list, replacing users when the reply is code 200.
        loadWatchUsers()
    }
}
