/*
 * Turns the server's reply to a password change into one of two callbacks. A JSON code of 200
 * stores the returned user profile and access token in MemberPrefs, then calls onSucceed. Code
 * 203, any other code, an empty body or a stream error each end in onFailed with a fixed message.
 * onSubscribe and onComplete do nothing, so only onNext and onError decide the outcome.
 */
package app.account

import app.helpers.CommonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

class ChangePasswordObserver  (  private val onSucceed: () -> Unit,
                             private val onFailed: (msg: String) -> Unit) : Observer<Response<JSONObject>> {
    override fun onNext(jsonObjectResponse: Response<JSONObject>) {
        // 只记录返回码，响应体里含有 token
        LogUtil.debugWithTag("www" , "修改密码 成功：" + jsonObjectResponse.body()?.getIntValue("code"))


        val jsonObject = jsonObjectResponse.body()
        jsonObject?.let { jsonObject ->
            val code = jsonObject.getIntValue("code")
            // The user and the token are both saved before onSucceed runs, so code inside the
            // callback can already read them from MemberPrefs.
            if (code == 200) {
                val data = jsonObject.getJSONObject("data")

                val usersId = data.getString("users_id")
                val username= data.getString("username")
                val icon = data.getString("icon")
                val ip = data.getString("ip")
                val ipaddr = data.getString("ipaddr")
                val descript = data.getString("descript")

                val user = CommonUtils.createUser(usersId , username , icon,ip,ipaddr,descript)
                MemberPrefs.loginUser = user

                val token = jsonObject.getString("token")
                MemberPrefs.accessToken = token
                onSucceed()
                // Returning here stops the fallback onFailed call at the end of the method from
                // also firing after success.
                return
            } else if (code == 203) {
                onFailed.invoke("账号已存在, 请登录" )
                return
            }
        }
        // Reached for a null body, or for any code other than 200 and 203, such as 500.
        onFailed.invoke("注册失败，稍后重试" )
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        onFailed.invoke("注册失败，稍后重试" )
    }

    override fun onSubscribe(d: Disposable) {

    }
}
