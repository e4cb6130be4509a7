/*
 * Loads an article's details and comments, and sends like or unlike requests for it. load() starts
 * the comment request and the detail request, both keyed by messageLiveData2's value, or an empty
 * string when it holds none. The detail result fills articleLiveData, and the values of the
 * entity's booksText map fill booksLiveData. Like and unlike pass the inherited loadingState and
 * the caller's onSucceed to LikeCallback or UnlikeCallback, which run onSucceed only on success.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.comment.CommentViewModel
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity

class ArticleDetailViewModel : CommentViewModel() {

    val titleLiveData = MutableLiveData<String>()
    val articleLiveData: MutableLiveData<ArticleEntity> = MutableLiveData()
    val booksLiveData = MutableLiveData<java.util.ArrayList<BookEntity>>()


    companion object {
        const val TAG = "ArticleDetailViewModel"
    }

    override fun load() {
        // Uses the same key as loadArticleDetail, so comments and details belong to the same
        // article.
        loadComments(messageLiveData2.value ?: "", 0, "0", page)
        loadArticleDetail()
    }

    override fun reset() {
        super.reset()

    }

    fun likeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        // Errors from getActPoster are shown as a toast by LikeCallback; onSucceed is not called
        // in that case.
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getActPoster(
                articleId,
                actName
            ),
            LikeCallback(onSucceed, loadingState)
        )
    }

    /**
     * Unlike a article object by its ID
     * @param articleId The ID of the article to be unliked
     * @param actName The action name sent with the request
     * @param onSucceed 无返回值的回调（() -> Unit），请求成功后调用
     */
    fun unlikeArticle(articleId: String, actName: String, onSucceed: () -> Unit) {
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getUnactPoster(
                articleId,
                actName
            ),
            UnlikeCallback(onSucceed,loadingState)
        )
    }

    /**
     * 加载文章详情，结果写入 articleLiveData，文章中的书籍写入 booksLiveData。
     */
    fun loadArticleDetail() {
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getArticleInfo(messageLiveData2.value?: ""),
            object : LoadingViewModel<ArticleEntity>(loadingState) {
                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "bookDetail Failed:code:$code----msg:$msg")
                }

                override fun onSuccess(entity: ArticleEntity?) {
                    LogUtil.debugWithTag("www", "bookDetail succeed")
                    // A null entity changes neither LiveData, so observers keep the previous
                    // article and book list.
                    entity?.let {
                        articleLiveData.value = it
                        if (it.booksText.isNotEmpty()) {
                            // 创建一个空的 ArrayList 用于存放 BookEntity
                            val bookList = ArrayList<BookEntity>()
                            // Only the map values are kept, in the order the map iterates them;
                            // for example, a map with two keyed entries gives a two-element list.
                            it.booksText.forEach { (_, bookEntity) ->
                                bookList.add(bookEntity)
                            }

                            // 将 ArrayList 赋值给 booksLiveData
                            booksLiveData.value = bookList
                        } else {
                            // An empty list is still posted, so observers clear books left over
                            // from an earlier article.
                            booksLiveData.value = ArrayList()
                        }
                    }
                }
            }
        )


    }
}
