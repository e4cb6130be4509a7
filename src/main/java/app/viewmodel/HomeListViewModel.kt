/*
 * Extends SearchViewModel with article actions and a paged list of collected articles. Each
 * network call takes a request from PrefApiClient's service, wraps its callbacks in an anonymous
 * LoadingViewModel and hands that to subscribeWithSchedulers. Delete, like and unlike report
 * progress through loadingState and run the caller's onSucceed, while loadCollectList reports
 * through actionResult and publishes its result to recommendArticle. buildPushCache needs no
 * network: it merges an article's text blocks and attaches the books they recommend.
 */
package app.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.PushCacheEntity
import com.evnevo.app.model.RecommendArticle
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil

open class HomeListViewModel : SearchViewModel() {
    /**
     * Observers get the most recent page of collected articles; each load replaces the value
     * instead of adding to it.
     */
    val recommendArticle = MutableLiveData<RecommendArticle>()
    /**
     * Page number sent to getCollectList; it starts at 1 and nothing in this class advances it.
     */
    var page = 1
    /**
     * State holder given to the LoadingViewModel in loadCollectList instead of loadingState; it
     * starts false.
     */
    val actionResult = MutableLiveData(false)

    fun deleteArticle(id: String, onSucceed: () -> Unit) {
        val request = PrefApiClient.instance.apiService.deletePoster(id)
        val loadingViewModel = object : LoadingViewModel<JSONObject>(loadingState) {
            override fun onSuccess(data: JSONObject?) {
                // onSucceed runs only when the response body is non-null, unlike like and unlike,
                // which call it for any success.
                data?.let {
                    LogUtil.debugWithTag("aaa", "deleteArticle succeed=======================")
                    onSucceed()
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "deleteArticle Failed:code:$code----msg:$msg")
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    // like
    fun articleLike(articleId: String, actName: String, onSucceed: () -> Unit) {
        val request = PrefApiClient.instance.apiService.getActPoster(articleId, actName)
        val loadingViewModel = object : LoadingViewModel<JSONObject>(loadingState) {
            override fun onSuccess(data: JSONObject?) {
                LogUtil.debugWithTag("aaa","articleLike succeed=======================")
                // Called even when the server sends no body.
                onSucceed()
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www","articleLike Failed:code:$code----msg:$msg")

                // Uses the application context, so the error toast can be shown without an
                // Activity.
                ToastUtil.makeText(CommonApplication.application,msg, Toast.LENGTH_SHORT).show()
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }
    //unlike
    fun articleUnlike(articleId: String, actName: String, onSucceed: () -> Unit) {
        val request = PrefApiClient.instance.apiService.getUnactPoster(articleId, actName)
        val loadingViewModel = object : LoadingViewModel<JSONObject>(loadingState) {
            override fun onSuccess(data: JSONObject?) {
                LogUtil.debugWithTag("aaa","articleUnlike succeed=======================")
                onSucceed()
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www","articleUnlike Failed:code:$code----msg:$msg")

                ToastUtil.makeText(CommonApplication.application,msg, Toast.LENGTH_SHORT).show()
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    /**
     * Example: blocks tagged "p" and "bookid_42" give the "p" text as the body, and book "42" from
     * bookList gets the second block's text as its recommendedReason and is added to the list. The
     * BookEntity objects from the map are changed in place, ids missing from the map are skipped,
     * and a book listed twice is added twice with the later reason.
     */
    fun buildPushCache(articleEntity: ArticleEntity, bookList: HashMap<String, BookEntity>) : PushCacheEntity {
        val book = ArrayList<BookEntity>()
        val sb = StringBuilder()
        articleEntity.contentText.forEach {
            if(!it.tag.startsWith("bookid")) {
                sb.append(it.contText)
            }else {
                // Takes the part after the first underscore, so "bookid_42_x" gives "42"; such a
                // tag must contain an underscore.
                val bookId = it.tag.split("_")[1]
                val bookEntity = bookList[bookId]
                bookEntity?.let { entity ->
                    entity.recommendedReason = it.contText
                    book.add(entity)
                }
            }
        }

        return PushCacheEntity(
            articleEntity.idText,
            articleEntity.titleText,
            sb.toString(),
            book
        )
    }

    fun loadCollectList() {
        val request = PrefApiClient.instance.apiService.getCollectList(page)

        val loadingViewModel = object : LoadingViewModel<RecommendArticle>(actionResult) {
            override fun onSuccess(data: RecommendArticle?) {
                data?.let {
                    LogUtil.debugWithTag("aaa", "文章收藏列表 succeed=======================")
                    // Sets the value on the callback thread chosen by subscribeWithSchedulers,
                    // replacing the previous page.
                    recommendArticle.value = it
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "文章收藏列表 Failed:code:$code----msg:$msg")
            }
        }

        request.subscribeWithSchedulers(loadingViewModel)
    }

    /**
     * The inherited load entry point fetches the page held in page.
     */
    override fun load() {
        loadCollectList()
    }

    override fun reset() {
        super.reset()
    }
    companion object {
        const val TAG = "HomeListViewModel"
        const val ACT_LIKE = "like"  // 点赞
        const val ACT_COLLECT = "collect" // 收藏
    }

}
