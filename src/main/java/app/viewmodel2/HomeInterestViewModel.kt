/*
 * Drives a home list of articles: it sends like, unlike and delete requests, loads the user's
 * interest list, and flattens an article into a PushCacheEntity. Action requests go through
 * subscribeWithSchedulers with private LoadingViewModel observers that share the inherited
 * loadingState and call the caller's onSucceed on success. loadInterests uses a plain RxJava
 * Observer instead and reports through interestResult or emptyState. buildPushCache only
 * transforms its input, except that it writes recommendedReason onto BookEntity objects from the
 * map it is given.
 */
package app.viewmodel2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.PushCacheEntity
import com.evnevo.app.model.UserInterestResponse
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import android.widget.Toast as ToastUtil
import com.evnevo.android.booster.commons.base.CommonApplication
import retrofit2.Response

open class HomeInterestViewModel : SearchViewModel() {

    companion object {
        const val TAG = "HomeInterestListViewModel"

        const val LIKE_ACTION = "like"
        const val COLLECT_ACTION = "collect"
    }

    var page = 1

    val interestResult = MutableLiveData<UserInterestResponse>()
    /**
     * Set to true whenever the interest request fails or returns no body; nothing in this class
     * sets it back to false.
     */
    val emptyState = MutableLiveData<Boolean>()

    val favoriteState = MutableLiveData<Boolean>(false)

    //文章点赞请求
    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getActPoster(articleId, actName),
            ArticleLikeObserver(onSucceed, loadingState)
        )
    }

    //文章取消点赞请求
    fun collectArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getUnactPoster(articleId, actName),
            ArticleUnlikeObserver(onSucceed, loadingState)
        )
    }

    fun deleteArticle(id: String, onSucceed: () -> Unit) {
        // Unlike the like requests, a failed delete is only logged, and onSucceed runs only when
        // the reply body is non-null.
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.deletePoster(id),
            RequestDiyObserver(onSucceed, loadingState)
        )
    }

    /**
     * Items whose tag starts with bookid become books, and every other item's text is appended in
     * order. For tags ["text","bookid_17","text"] with texts "A","why","B", the content is "AB",
     * and the book under key "17" gets recommendedReason "why".
     */
    fun buildPushCache(articleEntity: ArticleEntity, bookList: HashMap<String, BookEntity>): PushCacheEntity {
        val contentBuilder = StringBuilder()
        val bookAuthorList = ArrayList<BookEntity>()
        for (it in articleEntity.contentText) {
            // tags of the form "bookid_<id>" refer to a book in bookList, the rest is plain text
            if (it.tag.startsWith("bookid")) {
                // The id is the part after the first underscore, so "bookid_17_x" yields "17"; a
                // tag with no underscore has no index 1 and throws.
                val splitResult = it.tag.split("_")
                val bookId = splitResult[1]
                val book = bookList[bookId]
                // An id missing from bookList drops the item entirely: its text goes into neither
                // the content nor a book.
                if (book != null) {
                    // This writes into the caller's BookEntity, so the map's entries change too; a
                    // book referenced twice keeps the last reason and is added to the list twice.
                    book.recommendedReason = it.contText
                    bookAuthorList.add(book)
                }
            } else {
                contentBuilder.append(it.contText)
            }
        }
        return PushCacheEntity(
            articleEntity.idText,
            articleEntity.titleText,
            contentBuilder.toString(),
            bookAuthorList
        ) }

    fun loadInterests() {
        // The body sent is {"updata": {"token": accessToken, "cates": []}}, with an empty category
        // list.
        val params = HashMap<String, Any>()
        val updateData = HashMap<String, Any>()
        val tokenStr = MemberPrefs.instance.accessToken
        updateData["token"] = tokenStr
        updateData["cates"] = ArrayList<String>()
        params["updata"] = updateData

        // This observer is not given loadingState, unlike the action requests.
        subscribeWithSchedulers(PrefApiClient.instance.apiService.postInterest(params), object : Observer<Response<UserInterestResponse>> {
            // A failed request sets emptyState so the screen leaves its loading state.
            override fun onError(e: Throwable) {
                LogUtil.debugWithTag("www", "用户兴趣列表 error: ${e.message}")
                emptyState.postValue(true)
            }

            override fun onComplete() {
            }

            override fun onNext(t: Response<UserInterestResponse>) {
                LogUtil.debugWithTag("www", "用户兴趣列表：${t.body()}")
                // A response with a null body, as Retrofit returns for an unsuccessful HTTP reply,
                // sets emptyState instead of interestResult.
                t.body()?.let {
                    interestResult.postValue(it)
                } ?: emptyState.postValue(true)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    /**
     * Empty: nothing loads until loadInterests or an action method is called.
     */
    override fun load() {
    }

    //对于文章内容操作的请求的观察者（点赞、收藏）
    private class ArticleLikeObserver(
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
            // Runs whether or not the response body is null.
            onSucceed()

        }
    }

    private class ArticleUnlikeObserver(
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

    private class RequestDiyObserver(
        private val onSucceed: () -> Unit,
        showLoading: MutableLiveData<Boolean>
    ) : LoadingViewModel<JSONObject>(showLoading) {
        override fun showError(code: Int, msg: String) {
            // Only logged, with no toast, so the user sees no message when a delete fails.
            LogUtil.debugWithTag("www", "deleteArticle Failed:code:$code----msg:$msg")
        }

        override fun onSuccess(json: JSONObject?) {
            if (json != null) {
                LogUtil.debugWithTag(
                    "aaa",
                    "deleteArticle succeed======================="
                )
                onSucceed()
            }
        }
    }

}
