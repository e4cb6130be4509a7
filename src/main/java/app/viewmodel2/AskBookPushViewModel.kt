/*
 * Loads the comments on an ask-book post and sends new comments or replies, exposing results
 * through LiveData. loadComments builds a request from the current page, the post id held in
 * messageData2, a type and an rid. On reply it sets commentResponse for code 200 or noMoreFlag for
 * code 233. sendComment posts the comment text with its reply details and reports the outcome in
 * sendResult: success for codes 200 and 203, failure plus a toast for other codes, and a
 * network-error failure when the body is null or the call errors.
 */
package app.viewmodel2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.AskBookCommentEntity
import com.evnevo.app.model.AskBookCommentResponse
import com.evnevo.app.model.CommentEntity
import com.evnevo.app.model.NetworkResult
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * 求书推送ViewModel
 * 负责评论加载、发送
 */
open class AskBookPushViewModel : AppBaseViewModel() {

    val askBookComment = MutableLiveData<AskBookCommentEntity>()
    var selectedComment: AskBookCommentEntity? = null
    /**
     * Holds the post id that loadComments reads as "webid" when the request is built. If it was
     * never set, the map carries null under that key.
     */
    val messageData2 = MutableLiveData<String>()
    val commentList = MutableLiveData<ArrayList<CommentEntity>>()
    val loadingFlag = MutableLiveData<Boolean>()
    val noMoreFlag = MutableLiveData<Boolean>()
    val commentResponse = MutableLiveData<AskBookCommentResponse>()
    val sendResult = MutableLiveData<NetworkResult>()
    /**
     * Page number sent by loadComments. This class only reads it.
     */
    var page = 1

    /**
     * 加载评论列表
     */
    fun loadComments(remarkId: Int, rid: String) {
        val params = hashMapOf<String, Any>()
        params["token"] = MemberPrefs.instance.accessToken
        // remarkId travels under "type", and rid is passed through unchanged, all nested under
        // "updata" beside the top-level token.
        val updata = mapOf(
            "page" to page,
            "webid" to messageData2.getValue(),
            "type" to remarkId,
            "rid" to rid
        )
        params["updata"] = updata
        val call = PrefApiClient.instance.apiService.getRemarkCrave(params)
        call.subscribeWithSchedulers(object : Observer<Response<AskBookCommentResponse>> {
            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onNext(it: Response<AskBookCommentResponse>) {
                LogUtil.debugWithTag("www", "求书评论列表：" + it.body())
                val body = it.body()
                // A null body, or a code other than 200 and 233, changes no LiveData.
                if (body != null) {
                    if (body.code == 200) {
                        commentResponse.setValue(body)
                    } else if (body.code == 233) {
                        noMoreFlag.setValue(true)
                    }
                }
            }
        })
    }

    /**
     * 发送评论
     */
    fun sendComment(
        articleId: String,
        remark: String,
        rid: String,
        replyId: String,
        replyRemarkId: String,
        replyRemark: String,
        bookSId: ArrayList<String>?
    ) {
        val params = hashMapOf<String, Any>()
        params["token"] = MemberPrefs.instance.accessToken
        // bookSId may be null, in which case the map holds null under "booksid".
        val updata = mapOf(
            "webid" to articleId,
            "remark" to remark,
            "rid" to rid,
            "replyid" to replyId,
            "replyremarkid" to replyRemarkId,
            "replyremark" to replyRemark,
            "booksid" to bookSId
        )
        params["updata"] = updata
        val call = PrefApiClient.instance.apiService.upRemarkCrave(params)
        call.subscribeWithSchedulers(object : Observer<Response<JSONObject>> {
            override fun onError(e: Throwable) {
                // A transport error reports failure with an empty code and a fixed network-error
                // message, the same result as a null body below.
                sendResult.setValue(NetworkResult(false, "", "网络错误"))
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onNext(it: Response<JSONObject>) {
                LogUtil.debugWithTag("www", "sendComment 成功：" + it.body())
                val body = it.body()
                if (body != null) {
                    // getIntValue yields 0 when "code" is absent. That falls to the else branch
                    // and reports failure with code "0".
                    val code = body.getIntValue("code")
                    val msg = body.getString("msg")
                    val id = body.getString("id")
                    when (code) {

                        200 -> {
                            sendResult.setValue(NetworkResult(true, code.toString(), msg))
                        }

                        // 203 counts as success just like 200, with its code and message passed
                        // on.
                        203 -> {
                            sendResult.setValue(NetworkResult(true, code.toString(), msg))
                        }

                        else -> {
                            LogUtil.debug("sendComment 失败 code：" + code + "----msg:" + msg)
                            sendResult.setValue(NetworkResult(false, code.toString(), msg))
                            // Besides the failure result, the server message is shown as a short
                            // toast through the application context, independent of any sendResult
                            // observer.
                            Toast.makeText(com.evnevo.android.booster.commons.base.CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
                        }

                    }
                } else {
                    sendResult.setValue(NetworkResult(false, "", "网络错误"))
                }
            }
        })
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }

    companion object {
        const val TAG = "AskBookPushViewModel"
    }
}
