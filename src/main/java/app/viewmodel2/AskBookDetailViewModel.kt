/*
 * View model for the ask-book detail screen, built on AskBookPushViewModel, whose comment loading
 * and loadingState it uses. load() only requests the first page of comments; the askBook and user
 * LiveData are not filled by any method in this class. The like and unlike methods each send one
 * request through the shared PrefApiClient service. Each request gets a small callback that drives
 * the inherited loadingState. On failure the callback logs and shows the server message as a
 * toast; on success it runs the caller's lambda.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.User
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil

//问书详情
class AskBookDetailViewModel : AskBookPushViewModel() {
    //问书
    val askBook = MutableLiveData<AskBookEntity>()
    //用户信息
    val user = MutableLiveData<User>()

    override fun reset() {
        super.reset()
    }

    override fun load() {
        // Only the inherited loadComments is called, with 0 and "0" as its starting arguments; no
        // article or user request is made here.
        loadComments(0, "0")//初始加载的评论
    }

    //点赞,收藏等操作
    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit){
        // actName picks the action on the same endpoint, so liking and collecting both go through
        // this method (HomeListViewModel names the values "like" and "collect").
        PrefApiClient.instance.apiService.getActPoster(articleId, actName).subscribeWithSchedulers(
            AskBookLikeCallback(onSucceed, loadingState)
        )
    }

    /**
     * Shares the inherited loadingState with the other calls, so a like in flight shows the same
     * loading indicator as comment loading.
     */
    class AskBookLikeCallback(private val onSucceed: () -> Unit, loadingState: MutableLiveData<Boolean>): LoadingViewModel<JSONObject>(loadingState) {
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "articleLike Failed:code:$code----msg:$msg")
            // The duration argument 0 is Toast.LENGTH_SHORT.
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
        override fun onSuccess(data: JSONObject?) {
            LogUtil.debugWithTag("aaa", "articleLike succeed=======================")
            // Runs even when the response body is null, unlike the delete callback in
            // HomeListViewModel.
            onSucceed()
        }
    }

    //取消点赞和取消收藏
    fun unlikeArticle(articleId: String, actName: String, onSucceed: () -> Unit){
        // Undoes the action named by actName for articleId, with the same error and success
        // handling as likeArticle.
        PrefApiClient.instance.apiService.getUnactPoster(articleId, actName).subscribeWithSchedulers(
            AskBookUnlikeCallback(onSucceed, loadingState)
        )
    }

    class AskBookUnlikeCallback(private val onSucceed: () -> Unit, loadingState: MutableLiveData<Boolean>): LoadingViewModel<JSONObject>(loadingState){
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "articleUnlike Failed:code:$code----msg:$msg")
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
        override fun onSuccess(data: JSONObject?) {
            LogUtil.debugWithTag("aaa", "articleUnlike succeed=======================")
            onSucceed()
        }
    }

    companion object {
        const val TAG = "AskBookDetailViewModel"
    }
}
