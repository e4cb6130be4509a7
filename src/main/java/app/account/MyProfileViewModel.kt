/*
 * Holds editable profile fields derived from a loaded User and uploads the edits. Setting user2
 * makes each MediatorLiveData recompute its value from the new user, falling back to an empty
 * string for null. saveProfile sends the current username, descript and avatarUrl with the stored
 * access token. On a 200 code it shows a toast and calls fetchUserInfo with SaveUserLambda, so the
 * refreshed user is stored and broadcast.
 */
package app.account

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import app.viewmodel.AccountViewModel
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.User
import io.reactivex.Observer
import okhttp3.MultipartBody
import com.evnevo.android.booster.commons.base.CommonApplication
import io.reactivex.disposables.Disposable
import android.widget.Toast
import retrofit2.Response

class MyProfileViewModel : AccountViewModel() {
    /**
     * Overrides the inherited loading LiveData with an instance owned by this view model.
     */
    override var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Sent as the "icon" field by saveProfile; it stays empty until the caller sets it.
     */
    var avatarUrl: String = ""

    var user2: MutableLiveData<User> = MutableLiveData()
    /**
     * Reassigning this var would drop its user2 source, so callers should set its value rather
     * than replace the object.
     */
    var username: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(user2) { user2 ->
            syncUsername(this, user2)
        }
    }
    var descript: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(user2) { user2 ->
            syncDescript(this, user2)
        }
    }
    var phone: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(user2) { user2 ->
            syncPhone(this, user2)
        }
    }

    var saving: MutableLiveData<Boolean> = MutableLiveData()

    fun handleBody(body: MultipartBody.Part) {

    }

    // True when neither the phone nor the username differs from the loaded user
    fun isUnchanged(): Boolean {
        // Example: phone "a" and iconValue "a" make takeUnless return null, so the inner test is
        // false and r1 is true; a differing non-null phone makes r1 false.
        val r1: Boolean = (phone.value?.takeUnless { it.equals(user2.value?.iconValue) } != null) != true
        // r2 is true when username is null or equals userNameValue.
        val r2: Boolean = username.value?.takeUnless { it.equals(user2.value?.userNameValue) } == null
        return (r1) and (r2)
    }

    fun saveProfile() {
        val map = HashMap<String, Any>()
        // The token goes at the top level and the edited fields are nested under "updata"; null
        // LiveData values are put into the map as nulls.
        map["token"] = MemberPrefs.instance.accessToken
        map["updata"] = mapOf("username" to username.value, "descript" to descript.value, "icon" to avatarUrl)
        val observable = PrefApiClient.instance.apiService.upUserData(map)
        observable.subscribeWithSchedulers(object : Observer<Response<JSONObject>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: Response<JSONObject>) {
                LogUtil.debugWithTag("www", "修改用户资料 成功：" + t.body())
                t.body()?.apply {
                    val code: Int = getIntValue("code")
                    val msg = getString("msg")
                    // A null body, a 203 code and any other code all leave the stored user
                    // untouched; only the last case logs.
                    when(code) {
                        200 -> {
                            Toast.makeText(CommonApplication.application, "修改成功", 0).show()
                            fetchUserInfo(SaveUserLambda)
                            return@apply
                        }
                        203 -> {

                        }
                        else -> LogUtil.debug("修改用户资料 失败 code：" + code + "----msg:" + msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                LogUtil.debug("修改用户资料 失败：" + e.message)
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(CommonApplication.application, "修改失败", 0).show()
            }

            override fun onComplete() {

            }
        })
    }

    private fun syncDescript(it: MediatorLiveData<String>, user2: User?) {
        it.value = user2?.descriptionValue ?: ""
    }

    private fun syncPhone(it: MediatorLiveData<String>, user2: User?) {
        it.value = user2?.iconValue ?: ""
    }

    private fun syncUsername(it: MediatorLiveData<String>, user2: User?) {
        it.value = user2?.userNameValue ?: ""
    }

    companion object {
        const val TAG = "MyProfileViewModel"
    }
}
