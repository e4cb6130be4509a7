/*
 * Fetches a batch of random books into books, applies or removes an article action such as like or
 * collect, likes a book for the current member, and flattens an article into a PushCacheEntity.
 * The network calls go through LoadingViewModel callbacks. Most of them pass the inherited
 * loadingState, while loadRandomBooks passes stateFlag. The like and unlike calls report success
 * by invoking the caller's onSucceed lambda rather than through LiveData. Article failures show a
 * toast, and likeBook failures go to failure().
 */
package app.viewmodel2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.ArticleTagEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.PushCacheEntity

/**
 * 首页卡片ViewModel
 * 负责随机书籍加载、文章点赞、推送缓存构建
 */
open class HomeCardViewModel : SearchViewModel() {

    /**
     * Receives the random-book batch. On failure it is set to an empty list, so observers still
     * get a value.
     */
    val books = MutableLiveData<ArrayList<BookEntity>>()
    /**
     * Loading flag used only by loadRandomBooks, kept apart from loadingState.
     */
    val stateFlag = MutableLiveData(false)
    var page = 1

    /**
     * 点赞文章
     */
    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        // actName goes straight to the API. ACT_LIKE and ACT_COLLECT in the companion are the
        // named values declared for it.
        val call = PrefApiClient.instance.apiService.getActPoster(articleId, actName)
        call.subscribeWithSchedulers(object : LoadingViewModel<JSONObject>(loadingState) {
            override fun onSuccess(t: JSONObject?) {
                LogUtil.debugWithTag("aaa", "articleLike succeed=======================")
                onSucceed()
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "articleLike Failed:code:$code----msg:$msg")
                Toast.makeText(com.evnevo.android.booster.commons.base.CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 取消点赞文章
     */
    fun unlikeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        // Mirrors likeArticle with the undo endpoint: onSucceed runs only on success, and errors
        // toast the server message.
        val call = PrefApiClient.instance.apiService.getUnactPoster(articleId, actName)
        call.subscribeWithSchedulers(object : LoadingViewModel<JSONObject>(loadingState) {
            override fun onSuccess(t: JSONObject?) {
                LogUtil.debugWithTag("aaa", "articleUnlike succeed=======================")
                onSucceed()
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "articleUnlike Failed:code:$code----msg:$msg")
                Toast.makeText(com.evnevo.android.booster.commons.base.CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * 构建推送缓存内容
     */
    fun buildPushCache(
        articleEntity: ArticleEntity,
        bookList: HashMap<String, BookEntity>
    ): PushCacheEntity {
        val contentBuilder = StringBuilder()
        val books = arrayListOf<BookEntity>()
        // Walks the tagged segments in order. Plain segments are concatenated into the text, while
        // segments whose tag starts with "bookid" become book entries.
        articleEntity.contentText.forEach { ctb: ArticleTagEntity ->
            if (!ctb.tag.startsWith("bookid")) {
                contentBuilder.append(ctb.contText)
            } else {
                // The id is the part after the first underscore, e.g. "bookid_42" gives "42". The
                // tag must contain an underscore because tags[1] is read directly.
                val tags = ctb.tag.split("_")
                val bookId = tags[1]
                // Ids absent from bookList are skipped, and their text is dropped from both the
                // content and the list.
                val book = bookList[bookId]
                if (book != null) {
                    // This changes the BookEntity inside bookList itself. If the same id appears
                    // twice, both list entries are one object carrying the last reason.
                    book.recommendedReason = ctb.contText
                    books.add(book)
                }
            }
        }
        // e.g. segments ["Hi ", bookid_7 "great", "bye"] give the content "Hi bye" and one book 7
        // with the reason "great".
        return PushCacheEntity(
            articleEntity.idText,
            articleEntity.titleText,
            contentBuilder.toString(),
            books
        )
    }

    /**
     * 获取随机书籍
     */
    fun loadRandomBooks() {
        val call = PrefApiClient.instance.apiService.getRandomBooks()
        call.subscribeWithSchedulers(object : LoadingViewModel<ArrayList<BookEntity>>(stateFlag) {
            override fun onSuccess(t: ArrayList<BookEntity>?) {
                // A null payload leaves books unchanged.
                if (t != null) {
                    LogUtil.debugWithTag("aaa", "随机书籍 succeed=======================")
                    books.setValue(t)
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "随机书籍 Failed:code:$code----msg:$msg")
                books.setValue(arrayListOf())
            }
        })
    }

    /**
     * 喜欢书籍
     */
    fun likeBook(id: String, onSucceed: () -> Unit) {
        val params = hashMapOf<String, Any>()
        val updata: HashMap<String, String> = hashMapOf()
        updata["bookid"] = id
        params["token"] = MemberPrefs.instance.accessToken
        params["updata"] = updata
        val call = PrefApiClient.instance.apiService.getUserBooks(params)
        call.subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
            override fun onSuccess(t: Any?) {
                LogUtil.debugWithTag("aaa", "likeBook succeed=======================")
                onSucceed()
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "likeBook Failed:code:$code----msg:$msg")
                // Unlike the article calls, errors here go to the inherited failure() handler
                // instead of a toast.
                failure(code, msg)
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        loadRandomBooks()
    }

    companion object {
        const val TAG = "HomeCardViewModel"
        const val ACT_LIKE = "like"
        const val ACT_COLLECT = "collect"
    }
}
