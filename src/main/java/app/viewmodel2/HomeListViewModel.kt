/*
 * View model for the home article list, which loads one page of recommended articles and sends the
 * result to articles on success or networkResult on failure. The list request drives
 * actionSucceeded as its loading state. Like, unlike and delete drive the inherited loadingState
 * and report success only through the caller's lambda, so the caller must update the list itself.
 * buildPushCache turns an already loaded article into a PushCacheEntity. It splits the article's
 * content segments into plain text and the books they reference.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.NetworkResult
import com.evnevo.app.model.PushCacheEntity
import com.evnevo.app.model.RecommendArticle
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil

open class HomeListViewModel : SearchViewModel() {
    /**
     * Page number sent on every loadArticleList call; nothing in this class changes it, so callers
     * must set it before load() to page through the list.
     */
    var page: Int = 1
    //推荐文章列表数据
    val articles = MutableLiveData<RecommendArticle>()
    val networkResult = MutableLiveData<NetworkResult>()
    //加载文章列表时的加载状态
    val actionSucceeded = MutableLiveData(false)
    //广场列表的点赞,收藏等操作
    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit){
        PrefApiClient.instance.apiService.getActPoster(articleId, actName).subscribeWithSchedulers(
            ArticleLikeCallback(onSucceed, loadingState)
        )
    }

    class ArticleLikeCallback(private val onSucceed: () -> Unit, loadingState: MutableLiveData<Boolean>): LoadingViewModel<JSONObject>(loadingState) {
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "articleLike Failed:code:$code----msg:$msg")
            // Shows the server message as a short toast, since the duration argument 0 is
            // Toast.LENGTH_SHORT.
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
        override fun onSuccess(data: JSONObject?) {
            LogUtil.debugWithTag("aaa", "articleLike succeed=======================")
            onSucceed()
        }
    }


    //取消点赞和取消收藏
    fun unlikeArticle(articleId: String, actName: String, onSucceed: () -> Unit){
        PrefApiClient.instance.apiService.getUnactPoster(articleId, actName).subscribeWithSchedulers(
            ArticleUnlikeCallback(onSucceed, loadingState)
        )
    }

    class ArticleUnlikeCallback(private val onSucceed: () -> Unit, loadingState: MutableLiveData<Boolean>): LoadingViewModel<JSONObject>(loadingState){
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "articleUnlike Failed:code:$code----msg:$msg")
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
        override fun onSuccess(data: JSONObject?) {
            LogUtil.debugWithTag("aaa", "articleUnlike succeed=======================")
            onSucceed()
        }
    }

    //删除广场文章
    fun deleteArticle(id: String, onSucceed: () -> Unit){
        PrefApiClient.instance.apiService.deletePoster(id).subscribeWithSchedulers(
            ArticleDeleteCallback(onSucceed, loadingState)
        )
    }
    /**
     * Unlike the like callbacks, a failed delete is only logged, so the user sees no message.
     */
    class ArticleDeleteCallback(private val onSucceed: () -> Unit, loadingState: MutableLiveData<Boolean>): LoadingViewModel<JSONObject>(loadingState){
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "deleteArticle Failed:code:$code----msg:$msg")
        }
        override fun onSuccess(data: JSONObject?) {
            // onSucceed runs only when the response has a body, so a null body leaves the caller's
            // list unchanged.
            data?.run {
                LogUtil.debugWithTag("aaa", "deleteArticle succeed=======================")
                onSucceed()
            }
        }
    }

    companion object {
        const val TAG = "HomeListViewModel"
        /**
         * Values meant for the actName argument of likeArticle and unlikeArticle.
         */
        const val ACT_LIKE = "like"
        const val ACT_COLLECT = "collect"
    }

    /**
     * Book segments are looked up in bookList, and every other segment's text is appended with no
     * separator into the body. For example, segments "Intro", then tag "bookid_42" with text
     * "Great", give the body "Intro" and, if "42" is a key, that book with recommendedReason
     * "Great".
     */
    fun buildPushCache(articleEntity: ArticleEntity, bookList: HashMap<String, BookEntity>): PushCacheEntity  {
        val stringBuilder = StringBuilder()
        val books = arrayListOf<BookEntity>()
        articleEntity.contentText.forEachIndexed { _, it ->
            //标签以bookid开头时，下划线后为书的ID
            if (it.tag.startsWith("bookid")) {
                // The id is the piece after the first underscore, so "bookid_42_x" looks up "42".
                // An id missing from bookList is skipped silently. The BookEntity found is changed
                // in place, so the map's entry gets the new reason too.
                bookList[it.tag.split("_")[1]]?.apply {
                    this.recommendedReason = it.contText
                    books.add(this)
                }
            }else{
                stringBuilder.append(it.contText)
            }
        }
        // The books keep the order in which their segments appear in the article.
        return PushCacheEntity(articleEntity.idText, articleEntity.titleText, stringBuilder.toString(), books)
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        loadArticleList()
    }

    fun loadArticleList(){
        // The second argument is always an empty string here; only page varies between calls.
        PrefApiClient.instance.apiService.getArticleList(page,"").subscribeWithSchedulers(
            object : LoadingViewModel<RecommendArticle>(actionSucceeded) {
                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "articleList Failed:code:$code----msg:$msg")
                    // The numeric error code is stored as a string next to the message, with false
                    // as the first value.
                    networkResult.value = NetworkResult(false, code.toString(), msg)
                }
                override fun onSuccess(data: RecommendArticle?) {
                    // A null body leaves articles at its previous value and sends no networkResult
                    // either.
                    data?.apply {
                        LogUtil.debugWithTag("aaa", "articleList succeed=======================")
                        articles.value = this
                    }
                }
            }
        )
    }

}
