package app.book

import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.base.CommonApplication
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import android.widget.Toast as ToastUtil
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookCommentReplyEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.User

/**
 * Holds the state of one comment's detail screen and sends its network requests: the long and
 * short comment submissions, replies, deletion and reply loading. Each request runs through
 * subscribeWithSchedulers with a LoadingViewModel callback that is handed this model's
 * loadingState.
 */
class BookCommentDetailViewModel : AppBaseViewModel() {
    companion object {
        const val TAG = "BookCommentDetailViewModel"
    }

    /**
     * Sent as books_id by both comment submissions. It keeps its empty default unless the caller
     * sets it first.
     */
    var bookId = ""
    /**
     * Used as the comment id in both submissions, as book_lcomment_id in sendReply and as the id
     * in loadReplies.
     */
    var commentId = ""
    /**
     * Sent as reply_lcomment_id by sendReply. It is reset to "" by clearReply and after a
     * successful reply.
     */
    var replyId = MutableLiveData<String>("")
    /**
     * Always cleared together with replyId, so the two stay in step.
     */
    var replyTarget = MutableLiveData<BookCommentReplyEntity?>(null)
    val book = MutableLiveData<BookEntity>()
    val user = MutableLiveData<User>()
    val comment = MutableLiveData<BookCommentEntity>()
    /**
     * Replaced as a whole by each successful loadReplies with the flattened two-level list.
     */
    val replies = MutableLiveData<ArrayList<BookCommentReplyEntity>>()
    /**
     * Set to true only when loadReplies gets a null result. No method here sets it on a successful
     * send.
     */
    val sendSuccess = MutableLiveData<Boolean>()
    /**
     * Passed as the page to getLatestCommentReplies. Nothing in this class changes it, so callers
     * must advance it.
     */
    var page = 1

    //发送书评(长评)
    fun sendBookLongComment(
        title: String,
        content: String,
        onSucceed: () -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["books_id"] = bookId
        params["id"] = commentId
        params["title"] = title
        params["cont"] = content

        // The toast and the onSucceed callback fire only from the callback's onSuccess. Failures
        // show the server message instead.
        subscribeWithSchedulers(
            PrefApiClient.apiService.subscribeLatestComments(params),
            SendLongCommentCallback(
                onSucceed = onSucceed,
                loading = loadingState
            )
        )
    }

    /**
     * On success it logs, shows a short toast (duration 0) and then runs onSucceed. On error it
     * toasts the msg it receives.
     */
    class SendLongCommentCallback(
        private val onSucceed: () -> Unit,
        loading: MutableLiveData<Boolean>
    ) : LoadingViewModel<Any>(loading) {
        /**
         * Left empty; outcomes are handled in onSuccess and showError.
         */
        override fun onResult(data: Any) {}
        override fun onSuccess(result: Any?) {
            LogUtil.debugWithTag("www", "sendBookLongComment:succeed")
            ToastUtil.makeText(CommonApplication.application, "发送成功", 0).show()

            onSucceed.invoke()
        }

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "sendBookLongComment failed:code:$code----msg:$msg")
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
    }

    //提交书评(短评)
    fun sendBookShortComment(
        action: Int,
        content: String,
        score: Int?,
        onSucceed: () -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["books_id"] = bookId
        params["acttag"] = action
        params["id"] = commentId
        params["cont"] = content
        // A null score leaves the "score" key out of the request entirely rather than sending
        // null.
        score?.let {
            params["score"] = it
        }
        subscribeWithSchedulers(
            PrefApiClient.apiService.subscribeComments(params),
            SendShortCommentCallback(
                onSucceed = onSucceed,
                loading = loadingState
            )
        )
    }

    /**
     * Behaves the same as SendLongCommentCallback, with its own log tag.
     */
    class SendShortCommentCallback(
        private val onSucceed: () -> Unit,
        loading: MutableLiveData<Boolean>
    ) : LoadingViewModel<Any>(loading) {
        override fun onResult(data: Any) {}
        override fun onSuccess(result: Any?) {
            LogUtil.debugWithTag("www", "bookShortComment:succeed")
            ToastUtil.makeText(CommonApplication.application, "发送成功", 0).show()
            onSucceed.invoke()
        }

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "bookShortComment failed:code:$code----msg:$msg")
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
    }

    /**
     * Only delegates to the base reset, so replyId and replyTarget are not cleared here.
     */
    override fun reset() {
        super.reset()
    }

    /**
     * After this, the next sendReply goes out with an empty reply_lcomment_id.
     */
    fun clearReply() {
        replyId.value = ""
        replyTarget.value = null
    }

    /**
     * Left empty; replies are fetched only through loadReplies.
     */
    override fun load() {

    }

    //发送长评回复
    fun sendReply(content: String,onSucceed: (BookCommentReplyEntity) -> Unit) {
        val params = HashMap<String, Any>()
        params["book_lcomment_id"] = commentId
        params["cont"] = content
        // Falls back to "" when replyId holds null.
        params["reply_lcomment_id"] = replyId.value ?: ""

        subscribeWithSchedulers(
            PrefApiClient.apiService.subscribeLatestCommentReply(params),
            object : LoadingViewModel<BookCommentReplyEntity>(loadingState) {
                override fun onResult(data: Any) {}
                override fun onSuccess(result: BookCommentReplyEntity?) {
                    LogUtil.debugWithTag("www", "长评回复:succeed")
                    ToastUtil.makeText(CommonApplication.application, "发送成功", 0).show()
                    // The reply target is cleared before onSucceed runs, so the callback already
                    // sees the cleared state.
                    this@BookCommentDetailViewModel.replyId.value = ""
                    this@BookCommentDetailViewModel.replyTarget.value = null
                    // A null result still shows the success toast, but onSucceed is skipped.
                    result?.let { onSucceed.invoke(result) }
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "长评回复 failed:code:$code----msg:$msg")
                    ToastUtil.makeText(CommonApplication.application, msg, 0).show()
                }
            }
        )
    }

    //删除评论
    fun deleteComment(id: String, mod: String, onSucceed: () -> Unit) {
        val params = HashMap<String, Any>()
        params["id"] = id
        params["mod"] = mod

        subscribeWithSchedulers(
            PrefApiClient.apiService.deleteAct(params),
            DeleteCommentCallback(
                onSucceed = onSucceed,
                loading = loadingState
            )
        )
    }

    /**
     * Unlike the send callbacks, success shows no toast; only onSucceed runs.
     */
    class DeleteCommentCallback(
        private val onSucceed: () -> Unit,
        loading: MutableLiveData<Boolean>
    ) : LoadingViewModel<Any>(loading) {
        override fun onResult(data: Any) {}
        override fun onSuccess(result: Any?) {
            LogUtil.debugWithTag("www", "删除评论:succeed")
            onSucceed.invoke()
        }

        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "删除评论 failed:code:$code----msg:$msg")
            ToastUtil.makeText(CommonApplication.application, msg, 0).show()
        }
    }

    //加载回复
    fun loadReplies() {
        // Fetches replies for commentId at the current page and maps them by key.
        subscribeWithSchedulers(
            PrefApiClient.apiService.getLatestCommentReplies(commentId, page),
            object :
                LoadingViewModel<LinkedHashMap<String, BookCommentReplyEntity>>(loadingState) {
                override fun onResult(data: Any) {}

                override fun onSuccess(result: LinkedHashMap<String, BookCommentReplyEntity>?) {
                    LogUtil.debugWithTag("www", "书评（长评）回复列表:succeed")
                    // Flattens the map in insertion order. Each top reply gets level 1 and a
                    // divider only when it has no nested replies. Its nested replies follow it at
                    // level 2, with a top divider on all but the first and a divider only on the
                    // last. Example: A with nested b and c gives A (no divider), then b (no
                    // divider, no top), then c (divider, top).
                    val dd = if (result != null) {
                        val dataSource = arrayListOf<BookCommentReplyEntity>()
                        result.entries.forEach { replyEntity ->
                            replyEntity.value.level = 1
                            replyEntity.value.isHasDivider = replyEntity.value.reply.isEmpty()
                            dataSource.add(replyEntity.value)
                            if (!replyEntity.value.reply.isEmpty()) {
                                replyEntity.value.reply.forEachIndexed { index, reply ->
                                    reply.isHasDivider = index == replyEntity.value.reply.size - 1
                                    reply.isHasTopDivider = index != 0
                                    reply.level = 2
                                    dataSource.add(reply)
                                }
                            }
                        }

                        dataSource
                    } else null

                    // A non-null result replaces replies without adding to earlier pages. A null
                    // result leaves replies unchanged and sets sendSuccess.
                    if (result != null) {
                        this@BookCommentDetailViewModel.replies.value = dd
                    } else {
                        this@BookCommentDetailViewModel.sendSuccess.value = true
                    }
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag(
                        "www",
                        "书评（长评）回复列表 failed:code:$code----msg:$msg"
                    )
                    ToastUtil.makeText(CommonApplication.application, msg, 0).show()
                }
            }
        )
    }
}
