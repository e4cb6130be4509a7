/*
 * Sends a book's long or short comment and fetches one comment's detail, each by building a
 * parameter map and passing the API call with a nested callback to subscribeWithSchedulers. All
 * three requests read the shared bookId and commentIdLive when they are called, so the caller sets
 * these first; a null live value is sent as an empty id. Every callback gets the inherited
 * loadingState, logs and toasts any error, and calls the caller's onSucceed only on success.
 */
package app.book

import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast

class BookSendCommentViewModel : SearchViewModel() {
    var bookId: String = ""
    /**
     * Starts as "" so an unset comment id is sent as an empty string rather than a missing key.
     */
    var commentIdLive: MutableLiveData<String> = MutableLiveData("")
    val bookLiveData = MutableLiveData<BookEntity>()

    //分页参数
    var pageNo: Int = 1

    /**
     * 发长评
     *
     */
    fun sendLongComment(
        title: String,
        content: String,
        onSucceed: () -> Unit
    ) {
        // Keys are the server's field names, and "id" comes from commentIdLive at call time, not
        // from a parameter.
        val params: HashMap<String, Any> = HashMap()
        params["books_id"] = bookId
        params["id"] = commentIdLive.value ?: ""
        params["title"] = title
        params["cont"] = content

        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.unsubscribeLatestComments(params),
            LongCommentCallback(onSucceed, loadingState)
        )

    }

    /**
     * 发短评
     *
     */
    fun sendShortComment(
        action: Int,
        content: String,
        score: Int?,
        onSucceed: () -> Unit
    ) {
        // acttag is sent as given; id and books_id come from the shared fields, just as in
        // sendLongComment.
        val params: HashMap<String, Any> = HashMap()
        params["books_id"] = bookId
        params["acttag"] = action
        params["id"] = commentIdLive.value ?: ""
        params["cont"] = content
        // A null score leaves the key out: score = null sends only books_id, acttag, id and cont.
        score?.let {
            params["score"] = score
        }
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.subscribeComments(params),
            ShortCommentCallback(onSucceed, loadingState)
        )
    }

    /**
     * 获取书评详情
     *
     */
    fun loadCommentDetail(
        onSucceed: ((BookCommentEntity) -> Unit)
    ) {
        // The comment id is passed straight to the API call; with no id set this requests "".
        subscribeWithSchedulers(
            PrefApiClient.instance.apiService.getLatestCommentInfo(commentIdLive.value ?: ""),
            CommentDetailCallback(onSucceed, loadingState)
        )
    }

    override fun reset() {
        super.reset()
    }

    /**
     * Does nothing; requests start only through the explicit send and load methods.
     */
    override fun load() {

    }

    companion object {

        const val TAG = "BookSendCommentViewModel"
    }

    class LongCommentCallback(
        private val onSucceed: () -> Unit,
        loadingStatus: MutableLiveData<Boolean>
    ) :
        LoadingViewModel<Any>(loadingStatus) {
        /**
         * Left empty; these callbacks react through onSuccess and showError instead.
         */
        override fun onResult(data: Any) {

        }

        override fun showError(errCode: Int, errMsg: String) {
            LogUtil.debugWithTag("www", "sendBookLongComment failed:code:$errCode----msg:$errMsg")
            // Duration 0 is Toast.LENGTH_SHORT, and the application context lets the toast show
            // without an Activity.
            Toast.makeText(CommonApplication.application, errMsg, 0).show()
        }

        override fun onSuccess(response: Any?) {
            LogUtil.debugWithTag("www", "sendBookLongComment:succeed")
            Toast.makeText(CommonApplication.application, "发送成功", 0).show()
            // Runs after the success toast; the error path never calls onSucceed.
            onSucceed()
        }
    }

    class ShortCommentCallback(
        private val onSucceed: (() -> Unit),
        loadingStatus: MutableLiveData<Boolean>
    ) :
        LoadingViewModel<Any>(loadingStatus) {
        override fun onResult(data: Any) {

        }

        override fun showError(errCode: Int, errMsg: String) {
            LogUtil.debugWithTag("www", "bookShortComment failed:code:$errCode----msg:$errMsg")
            Toast.makeText(CommonApplication.application, errMsg, 0).show()
        }

        override fun onSuccess(response: Any?) {
            LogUtil.debugWithTag("www", "bookShortComment:succeed")
            Toast.makeText(CommonApplication.application, "发送成功", 0).show()
            onSucceed()
        }
    }

    class CommentDetailCallback(
        private val onSucceed: ((BookCommentEntity) -> Unit),
        loadingStatus: MutableLiveData<Boolean>
    ) :
        LoadingViewModel<BookCommentEntity>(loadingStatus) {
        override fun onResult(data: Any) {

        }

        override fun showError(errCode: Int, errMsg: String) {
            LogUtil.debugWithTag("www", "获取书评详情 failed:code:$errCode----msg:$errMsg")
            Toast.makeText(CommonApplication.application, errMsg, 0).show()
        }

        override fun onSuccess(response: BookCommentEntity?) {
            LogUtil.debugWithTag("www", "获取书评详情:succeed")
            // A null response is skipped, so onSucceed only ever gets a non-null entity, and no
            // success toast is shown here.
            response?.let { onSucceed(it) }

        }
    }
}
