/*
 * Backs a screen about another user: loading their article comments, reporting content, following
 * them and blocking them. Each action calls PrefApiClient's service through an anonymous
 * LoadingViewModel bound to loadingState and subscribeWithSchedulers. Results land in LiveData
 * (comments, followState), in a caller callback (sendReport) or in toasts (updateBlackList). Write
 * requests send a body map holding the stored access token plus an "updata" map of parameters.
 * load() is empty, so comments arrive only when loadArticleComments is called with a user id.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.event.RefreshWatchUserListEvent
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.MineArticleCommentEntity
import com.evnevo.app.model.User
import com.evnevo.android.booster.commons.base.CommonApplication
import org.greenrobot.eventbus.EventBus
import android.widget.Toast as ToastUtil

open class OtherAccountViewModel : AppBaseViewModel() {

    /**
     * Holds the last fetched page of comments; each call replaces it.
     */
    val comments = MutableLiveData<ArrayList<MineArticleCommentEntity>>()
    /**
     * Page number sent with getArticleComments; it starts at 1 and is not advanced in this class.
     */
    var page = 1
    val user = MutableLiveData<User>()
    val reportResult = MutableLiveData<Boolean>()
    /**
     * Set only after the server confirms a watchUser call, never before, so the UI reflects the
     * server's answer.
     */
    var followState : MutableLiveData<Int> = MutableLiveData(0) // 0 未关注 1  alreadyAttentioned
    val actionResult = MutableLiveData(false)

    fun loadArticleComments(userId: String) {
        val prefApiService = PrefApiClient.instance.apiService

        val headers: HashMap<String, Any?> = hashMapOf(
            "token" to MemberPrefs.instance.accessToken
        )

        val request = prefApiService.getArticleComments(userId,page)
        val loadingViewModel = object : LoadingViewModel<ArrayList<MineArticleCommentEntity>>(loadingState) {
            override fun onSuccess(data: ArrayList<MineArticleCommentEntity>?) {
                data?.let {
                    LogUtil.debugWithTag("aaa","articleCommentHistory succeed=======================")
                    comments.value = it
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www","articleCommentHistory Failed:code:$code----msg:$msg")
                ToastUtil.makeText(CommonApplication.application,msg, Toast.LENGTH_SHORT).show()
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    fun sendReport(cate: Int, targetId:String, content:String, onResult: (alreadySendReport : Boolean) -> Unit) {
        val prefApiService = PrefApiClient.instance.apiService

        // Example: cate 2, target "abc", content "spam" sends {"token": accessToken, "updata":
        // {"cate": 2, "target_id": "abc", "content": "spam"}}.
        val  body: HashMap<String, Any> = hashMapOf(
            "token" to MemberPrefs.instance.accessToken,
            "updata" to mapOf("cate" to cate, "target_id" to targetId, "content" to content)
        )


        val request = prefApiService.sendReport(body)
        val loadingViewModel = object : LoadingViewModel<Any>(loadingState) {
            override fun onSuccess(data: Any?) {
                LogUtil.debugWithTag("aaa","sendReport succeed=======================")
                // Any success counts as sent, even with an empty body; the failure path toasts
                // first and then reports false.
                onResult(true)
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www","sendReport Failed:code:$code----msg:$msg")
                ToastUtil.makeText(CommonApplication.application,msg, Toast.LENGTH_SHORT).show()
                onResult(false)
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    /**
     * type  1 关注  其他 取消关注
     */
    fun watchUser(type: Int,userId : String){
        val prefApiService = PrefApiClient.instance.apiService

        val  body: HashMap<String, Any> = hashMapOf(
                "token" to MemberPrefs.instance.accessToken,
                "updata" to mapOf("users_id" to (MemberPrefs.instance.loginUser?.idValue) ,"attention" to userId,"type" to type)
        )


        val request = prefApiService.upAttention(body)
        val loadingViewModel = object : LoadingViewModel<Any>(loadingState) {
            override fun onSuccess(data: Any?) {
                LogUtil.debugWithTag("aaa", "watchUser succeed=======================")
                // Any type other than 1 counts as unfollow, e.g. type 2 sets followState to 0.
                if (type == 1){
                    followState.value = 1
                }else{
                    followState.value = 0
                }
                // Posted on the default EventBus after each successful change, so subscribers can
                // reload their lists of followed users.
                EventBus.getDefault().post(RefreshWatchUserListEvent(""))
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www","watchUser Failed:code:$code----msg:$msg")
                ToastUtil.makeText(CommonApplication.application,msg, Toast.LENGTH_SHORT).show()
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    /**
     * type   1  加入黑名单   其他 从黑名单中删除
     */
    fun updateBlackList(type: Int,userId : String){
        val prefApiService = PrefApiClient.instance.apiService

        val  body: HashMap<String, Any> = hashMapOf(
            "token" to MemberPrefs.instance.accessToken,
            "updata" to mapOf("users_id" to (MemberPrefs.instance.loginUser?.idValue) ,"blacklist" to userId,"type" to type)
        )


        val request = prefApiService.upBlacklist(body)
        val loadingViewModel = object : LoadingViewModel<Any>(loadingState) {
            override fun onSuccess(data: Any?) {
                LogUtil.debugWithTag("aaa", "addBlackList succeed=======================")
                // Same rule as watchUser: 1 means added to the blacklist, any other type means
                // removed, and only the toast text differs.
                if (type == 1){
                    ToastUtil.makeText(CommonApplication.application,"加入黑名单成功", Toast.LENGTH_SHORT).show()
                }else{
                    ToastUtil.makeText(CommonApplication.application,"已从黑名单中删除", Toast.LENGTH_SHORT).show()
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www","addBlackList Failed:code:$code----msg:$msg")
                ToastUtil.makeText(CommonApplication.application,msg, Toast.LENGTH_SHORT).show()
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    /**
     * Intentionally empty: this screen loads nothing until one of the actions above is called.
     */
    override fun load() {

    }
    override fun reset() {
        super.reset()
    }


    companion object {
        const val TAG = "OtherAccountViewModel"
    }
}
