/*
 * Backs a screen of a user's article comments and lets the logged-in member follow or unfollow
 * that user. loadArticleComments requests one page by userId and page and publishes the list to
 * comments. watchUser posts a follow change built from the stored login user's id, the target id
 * and a type flag, and CommentHistoryCallback reports any failure with a toast. Both requests are
 * given the inherited loadingState.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.base.CommonApplication
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import android.widget.Toast as ToastUtil
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.MineArticleCommentEntity

/**
 *  评论历史记录
 */
open class CommentHistoryViewModel : AppBaseViewModel() {
    companion object {
        const val TAG = "CommentHistoryViewModel"
    }

    /**
     * Page number passed to getArticleComments; it is not advanced here, so callers change it
     * between loads.
     */
    var page = 1
    val comments = MutableLiveData<ArrayList<MineArticleCommentEntity>>()
    val loading = MutableLiveData<Boolean>()
    val watching = MutableLiveData(false)

    fun loadArticleComments(userId: String) {
        val record = HashMap<String, Any>()
        record["token"] = MemberPrefs.accessToken
        val call = PrefApiClient.apiService.getArticleComments(userId, page)
        subscribeWithSchedulers(call, object : LoadingViewModel<ArrayList<MineArticleCommentEntity>>(loadingState) {
            override fun onSuccess(data: ArrayList<MineArticleCommentEntity>?) {
                data?.let {
                    LogUtil.debugWithTag("aaa", "articleCommentHistory succeed=======================")
                    // Each successful page replaces the previous list, and a null list leaves
                    // comments unchanged.
                    comments.value = data
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "articleCommentHistory Failed:code:$code----msg:$msg")
            }
        })
    }

    fun watchUser(type: Int, userId: String) {
        val record = HashMap<String, Any>()
        record["token"] = MemberPrefs.accessToken
        val loginUser = MemberPrefs.loginUser
        // users_id comes from the stored login user and is null when none is stored; the request
        // is sent either way.
        record["updata"] = mapOf(
            "users_id" to loginUser?.idValue,
            "attention" to userId,
            "type" to type
        )
        val call = PrefApiClient.apiService.upAttention(record)
        // A new callback is made for each call, and all of them share the view model's
        // loadingState.
        subscribeWithSchedulers(call, CommentHistoryCallback(loadingState))
    }

    /**
     * Nested rather than inner, so it holds no reference to the view model; it gets only the
     * loading LiveData.
     */
    class CommentHistoryCallback(loading: MutableLiveData<Boolean>) : LoadingViewModel<Any>(loading) {

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "watchUser Failed:code:$code----msg:$msg")
            // The server's msg is shown through the application context, so no Activity is needed.
            ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * Success is only logged; no LiveData on the view model changes, so the caller gets no
         * signal from here.
         */
        override fun onSuccess(data: Any?) {
            LogUtil.debugWithTag("aaa", "watchUser succeed=======================")
        }
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }
}
