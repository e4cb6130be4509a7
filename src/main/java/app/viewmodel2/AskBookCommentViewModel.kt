/*
 * Sends like and unlike requests for an article through the shared API client and reports each
 * outcome to the caller. Both request methods pass the API call and an observer to
 * subscribeWithSchedulers. Each observer extends LoadingViewModel with the inherited loadingState.
 * On error it shows the server message in a short toast, and on success it runs the caller's
 * onSucceed callback. The like and unlike paths differ only in the endpoint and the log text.
 */
package app.viewmodel2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.BookEntity
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import android.widget.Toast as ToastUtil
import com.evnevo.android.booster.commons.base.CommonApplication

class AskBookCommentViewModel : AskBookPushViewModel() {

    companion object {
        const val TAG = "AskBookCommentViewModel"
    }

    /**
     * Declared lateinit, so it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookMap: HashMap<String, BookEntity>

    val askBookLiveData = MutableLiveData<AskBookEntity>()

    //文章点赞请求
    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        // onSucceed runs only on the success path; on failure the caller gets no callback, and the
        // user sees only the toast.
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getActPoster(articleId, actName),
            AskLikeObserver(onSucceed, loadingState)
        )
    }

    //文章取消点赞请求
    fun unlikeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getUnactPoster(articleId, actName),
            AskUnlikeObserver(onSucceed, loadingState)
        )
    }

    /**
     * Adds nothing to the parent's reset.
     */
    override fun reset() {
        super.reset()
    }

    /**
     * Empty: this model starts no request on its own, and work begins only from likeArticle or
     * unlikeArticle.
     */
    override fun load() {
    }

    //对于文章内容操作的请求的观察者（点赞、收藏）
    private class AskLikeObserver(
        private val onSucceed: () -> Unit,
        showLoading: MutableLiveData<Boolean>
    ) : LoadingViewModel<JSONObject>(showLoading) {
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "articleLike Failed:code:$code----msg:$msg")
            ToastUtil.makeText(
                CommonApplication.application,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSuccess(json: JSONObject?) {
            LogUtil.debugWithTag(
                "aaa",
                "articleLike succeed======================="
            )
            // The response body is ignored, even when null; reaching onSuccess is enough to run
            // the callback.
            onSucceed()

        }
    }

    private class AskUnlikeObserver(
        private val onSucceed: () -> Unit,
        showLoading: MutableLiveData<Boolean>
    ) : LoadingViewModel<JSONObject>(showLoading) {
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "articleUnlike Failed:code:$code----msg:$msg")
            ToastUtil.makeText(
                CommonApplication.application,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSuccess(json: JSONObject?) {
            LogUtil.debugWithTag(
                "aaa",
                "articleUnlike succeed======================="
            )
            onSucceed()

        }
    }
}
