/*
 * Wraps the poster API for a user's recommendation list. Like, unlike and delete each send one
 * request and call onSucceed when it succeeds. loadRecommendList publishes the current page into
 * recommendList. Action requests report progress through the parent's loadingState, while list
 * loading uses the local loading field. buildPushCacheEntity turns an article's content pieces
 * into plain text plus the books they reference.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.base.CommonApplication
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import android.widget.Toast as ToastUtil
import app.view.util.subscribeWithSchedulers
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.PushCacheEntity
import com.evnevo.app.model.RecommendArticle

open class UserRecommendViewModel : app.viewmodel2.SearchViewModel() {
    companion object {
        const val TAG = "UserRecommendListViewModel"

        const val LIKE = "like"//行为--点赞
        const val COLLECT = "collect"//行为--收藏
    }

    /**
     * Sent to getArticleList as is. Nothing here advances it, so callers must change it to page
     * through results.
     */
    var page = 1

    val recommendList = MutableLiveData<RecommendArticle>()
    /**
     * Starts false and is driven only by loadRecommendList, separate from the loadingState used by
     * the actions.
     */
    val loading = MutableLiveData(false)

    /**
     * actName is expected to be a behaviour name such as LIKE or COLLECT.
     */
    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(PrefApiClient.apiService.getActPoster(articleId, actName)
        , object : LoadingViewModel<JSONObject>(loadingState){
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "articleLike Failed:code:$code----msg:$msg")
                // Duration 0 is Toast.LENGTH_SHORT. The application context lets the message show
                // without an activity.
                ToastUtil.makeText(CommonApplication.application, msg, 0).show()
            }

            // onSucceed runs even for a null body, unlike deleteArticle.
            override fun onSuccess(json: JSONObject?) {
                LogUtil.debugWithTag("aaa", "articleLike succeed=======================")

                onSucceed()
            }
        })
    }

    fun unlikeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(PrefApiClient.apiService.getUnactPoster(articleId, actName)
            , object : LoadingViewModel<JSONObject>(loadingState){
                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "articleUnlike Failed:code:$code----msg:$msg")
                    ToastUtil.makeText(CommonApplication.application, msg, 0).show()
                }

                override fun onSuccess(json: JSONObject?) {
                    LogUtil.debugWithTag("aaa", "articleUnlike succeed=======================")

                    onSucceed()
                }
            })
    }

    fun deleteArticle(id: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(PrefApiClient.apiService.deletePoster(id), object : LoadingViewModel<JSONObject>(loadingState){
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "deleteArticle Failed:code:$code----msg:$msg")
            }

            override fun onSuccess(json: JSONObject?) {
                // A null body is treated as no success, so onSucceed is not called.
                if (json == null) return

                LogUtil.debugWithTag("aaa", "deleteArticle succeed=======================")

                onSucceed()
            }
        })
    }

    /**
     * Example: pieces tagged "text" with "Hi" and "bookid_42" with "Great" give content "Hi". Book
     * 42, if present in bookList, gets recommendedReason "Great" and is added, and that entry in
     * the map is changed in place.
     */
    fun buildPushCacheEntity(articleEntity: ArticleEntity, bookList: HashMap<String, BookEntity>): PushCacheEntity {
        val contentBuilder = StringBuilder()
        val bookList2 = ArrayList<BookEntity>()
        // Tags starting with "bookid" reference a book by the id after "_"; other tags are plain text
        articleEntity.contentText.forEach {contentEntity ->
            if (contentEntity.tag.startsWith("bookid")) {
                // A tag of exactly "bookid" with no "_" makes index 1 throw. Ids missing from
                // bookList are skipped silently.
                val bookId = contentEntity.tag.split("_")[1]
                bookList[bookId]?.run {recommendedReason = contentEntity.contText;bookList2.add(this)}
            } else {
                contentBuilder.append(contentEntity.contText)
            }
        }

        return PushCacheEntity(articleEntity.idText, articleEntity.titleText, contentBuilder.toString(), bookList2)
    }

    fun loadRecommendList(userId: String) {
        subscribeWithSchedulers(PrefApiClient.apiService.getArticleList(page, userId), object : LoadingViewModel<RecommendArticle>(loading) {
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "用户推荐列表 Failed:code:$code----msg:$msg")
            }

            override fun onSuccess(article: RecommendArticle?) {
                // A null body keeps the previous recommendList value.
                if (article == null) return

                LogUtil.debugWithTag("aaa", "用户推荐列表 succeed=======================")

                recommendList.value = article
            }
        })
    }

    /**
     * Does nothing, so the list is loaded only by calling loadRecommendList with a user id.
     */
    override fun load() {

    }

    override fun reset() {
        super.reset()
    }
}
