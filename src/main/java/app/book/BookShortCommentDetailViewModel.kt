/*
 * Backs a short-comment detail screen with three requests: loading the replies of the comment in
 * bookCommentId, posting a reply, and deleting a comment. loadReplies flattens the server's keyed
 * map of top-level replies, each followed by its children, into the one list published to replies.
 * replyToId and selectedReply hold the current reply target; postReply sends replyToId and clears
 * both fields on success, the same as clearReply does. Every request shares loadingState through
 * LoadingViewModel and shows the server message in a toast on error.
 */
package app.book

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookCommentReplyEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.User
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil

class BookShortCommentDetailViewModel : AppBaseViewModel() {

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }

    var selectedId = ""
    var bookCommentId = ""
    var replyToId = MutableLiveData("")
    var selectedReply = MutableLiveData<BookCommentReplyEntity?>(null)
    val book = MutableLiveData<BookEntity>()
    val user = MutableLiveData<User>()
    val comment = MutableLiveData<BookCommentEntity>()
    val replies = MutableLiveData<ArrayList<BookCommentReplyEntity>>()
    val emptyFlag = MutableLiveData<Boolean>()

    /**
     * Passed to getSubCommentReplies; nothing in this class changes it, so callers move between
     * pages.
     */
    var page = 1

    fun clearReply() {
        replyToId.value = ""
        selectedReply.value = null
    }

    /**
     * 删除评论
     */
    fun deleteComment(id: String, mod: String, onSucceed: () -> Unit) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        params["mod"] = mod
        PrefApiClient.apiService.deleteAct(params)
            .subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
                override fun onResult(data: Any) {
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "删除评论 failed:code:$code----msg:$msg")
                    ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(data: Any?) {
                    LogUtil.debugWithTag("www", "删除评论:succeed")
                    onSucceed.invoke()
                }
            })
    }


    /**
     * 回复列表
     */
    fun loadReplies() {
        PrefApiClient.apiService.getSubCommentReplies(bookCommentId, page)
            .subscribeWithSchedulers(object :
                LoadingViewModel<LinkedHashMap<String, BookCommentReplyEntity>>(loadingState) {
                override fun onResult(data: Any) {
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "短评 回复列表 failed:code:$code----msg:$msg")
                    ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(data: LinkedHashMap<String, BookCommentReplyEntity>?) {
                    LogUtil.debugWithTag("www", "短评 回复列表:succeed")
                    // A null body sets emptyFlag and leaves replies untouched; an empty map
                    // publishes an empty list without setting emptyFlag.
                    if (data != null) {
                        // 一级回复之后紧跟其子回复，展开成一个列表
                        val flattenedList = ArrayList<BookCommentReplyEntity>()
                        // The keys are ignored; LinkedHashMap iteration keeps the order in which
                        // the entries were inserted.
                        for ((_, value) in data) {
                            value.level = 1
                            // A top-level reply gets a bottom divider only when it has no
                            // children; otherwise the divider goes after its last child. With
                            // three children, the parent has none, and the children get top
                            // dividers false, true, true and bottom dividers false, false, true.
                            value.isHasDivider = value.reply.isEmpty()
                            flattenedList.add(value)
                            if (value.reply.isNotEmpty()) {
                                for ((i, reply) in value.reply.withIndex()) {
                                    reply.isHasDivider = i == value.reply.size - 1
                                    reply.isHasTopDivider = i != 0
                                    reply.level = 2
                                    flattenedList.add(reply)
                                }
                            }
                        }
                        // Assigning replaces the whole list, so loading another page does not
                        // append to the previous one.
                        replies.value = flattenedList
                    } else {
                        emptyFlag.value = true
                    }
                }
            })
    }

    /**
     * 回复
     */
    fun postReply(content: String, onSucceed: (BookCommentReplyEntity) -> Unit) {
        val params = hashMapOf<String, Any>()
        params["book_scomment_id"] = bookCommentId
        params["cont"] = content
        // A null target is sent as an empty string, the same as a cleared target.
        params["reply_scomment_id"] = replyToId.value ?: ""
        PrefApiClient.apiService.submitCommentReply(params)
            .subscribeWithSchedulers(object : LoadingViewModel<BookCommentReplyEntity>(loadingState) {
                override fun onResult(data: Any) {
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "短评回复 failed:code:$code----msg:$msg")
                    ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(data: BookCommentReplyEntity?) {
                    LogUtil.debugWithTag("www", "短评回复:succeed")
                    ToastUtil.makeText(CommonApplication.application, "发送成功", Toast.LENGTH_SHORT).show()
                    // The target is reset only on success, so a failed post keeps it for a retry.
                    replyToId.value = ""
                    selectedReply.value = null
                    // The callback runs only when the server returns the new reply entity.
                    data?.run { onSucceed(this) }
                }
            })
    }


    companion object {
        const val TAG32 = "BookShortCommentDetailViewModel"
    }
}
