/*
 * Fetches a paged comment list and posts new comments or replies through the API service from
 * PrefApiClient, then publishes the outcomes to observers through LiveData fields. loadComments
 * sends its request through a LoadingViewModel bound to loadingState, so the shared loading
 * indicator follows the request. Error code 233 raises needLoginLiveData, and a non-null list goes
 * to commentListLiveData. sendComment reads the result code from the JSON body. It chooses between
 * building a new comment and building a reply from whatever commentLiveData holds when the
 * response arrives, so callers must set or clear commentLiveData before sending.
 */
package app.comment

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.CommonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.subscribeWithSchedulers
import com.evnevo.android.booster.commons.base.CommonApplication
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.CommentEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response
import android.widget.Toast as ToastUtil

/**
 * 评论相关ViewModel
 */
open class CommentViewModel :AppBaseViewModel(){
    //当前评论
    var currentComment:CommentEntity?=null
    //当前回复的评论,为空时表示发表评论
    val commentLiveData=MutableLiveData<CommentEntity>()
    //提示信息
    val messageLiveData2=MutableLiveData<String>()
    //获取评论列表成功后返回的数据
    val commentListLiveData=MutableLiveData<ArrayList<CommentEntity>>()
    //评论需要登录时返回的提示
    val needLoginLiveData=MutableLiveData<Boolean>()
    //评论成功后将刷新后的评论信息返回给调用者
    val updatedCommentLiveData=MutableLiveData<CommentEntity>()
    //评论翻页
    var page=1
    /**
     * 获取评论列表
     */
    fun loadComments(articleId: String, type: Int, rid: String, pageNum: Int){
        // The request body nests the token, article id, type, rid and page under one "updata" key.
        // pageNum is sent exactly as given; the page field is neither read nor advanced here.
        val updateMap= HashMap<String,Any>()
        updateMap["token"] = MemberPrefs.getAccessToken()
        updateMap["webid"] = articleId
        updateMap["type"] = type
        updateMap["rid"] = rid
        updateMap["page"] = pageNum
        val map = HashMap<String, Any>()
        map["updata"] = updateMap
        val apiService = PrefApiClient.getApiService()
        val observable = apiService.getRemarks(map)
        val memberObservable = loadingState
        observable.subscribeWithSchedulers(object : LoadingViewModel<ArrayList<CommentEntity>>(memberObservable) {
            override fun showError(errorCode: Int, message: String) {
                LogUtil.debugWithTag("www", "bookDetail Failed:code:$errorCode----msg:$message")
                //需要登录的错误码
                if (errorCode==233){
                    // Only this code is published. Every other error is logged and gives observers
                    // no signal.
                    needLoginLiveData.value=true
                }
            }

            override fun onSuccess(commentList: ArrayList<CommentEntity>?) {
                LogUtil.debugWithTag("www", "bookDetail succeed")
                // A null list leaves commentListLiveData untouched, so observers keep the previous
                // list. An empty non-null list is still published.
                if (commentList!=null){
                    commentListLiveData.value=commentList
                }
            }
        })
    }
    /**
     * 发表评论及评论回复
     * commentLiveData为空时表示创建评论
     * commentLiveData不为空时表示创建回复
     */
    fun sendComment(articleId:String, remark:String, rid:String, replyId:String,replyRemarkId:String,
                    replyRemark:String){
        val updateMap=HashMap<String ,Any>()
        updateMap["token"] = MemberPrefs.getAccessToken()
        // Unlike loadComments, the token sits at the top level beside "updata" rather than inside
        // it.
        updateMap["updata"] = mapOf(
            "webid" to articleId,
            "remark" to remark,
            "rid" to rid,
            "replyid" to replyId,
            "replyremarkid" to replyRemarkId,
            "replyremark" to replyRemark
        )
        val apiService = PrefApiClient.getApiService()
        val observable = apiService.upRemark(updateMap)
        // A plain Observer is used instead of LoadingViewModel, so this request does not drive
        // loadingState. Success and failure come from the body's "code" field, not from the HTTP
        // status.
        val subscriber = object : Observer<Response<JSONObject>> {
            override fun onNext(jsonObjectResponse: Response<JSONObject>) {
                LogUtil.debugWithTag("www", "sendComment 成功：" + jsonObjectResponse.body()
                    .toString())
                val json = jsonObjectResponse.body()
                // Retrofit returns a null body for unsuccessful HTTP responses, and that case
                // produces no toast and no update.
                if (json!=null){
                    val code = json.getIntValue("code")
                    val msg = json.getString("msg")
                    val id=json.getString("id")
                    // commentLiveData is read when the response arrives, not when the request was
                    // sent. Changing it while the request is in flight therefore switches the
                    // result between a new comment and a reply.
                    val comment = commentLiveData.value
                    when (code) {
                        200 -> {
                            if (comment==null){//发表评论成功
                                // A local entity is built from the server-assigned id and the sent
                                // text, so the caller can insert it without reloading the list.
                                updatedCommentLiveData.value=CommonUtils.createComment(id,articleId,remark)
                            }else{//发表回复成功
                                updatedCommentLiveData.value=CommonUtils.createReplyComment(id,articleId,remark,comment)
                            }
                        }

                        // Code 203 is consumed silently, with no toast and no LiveData update.
                        203 -> {

                        }
                        else -> {
                            LogUtil.debug("sendComment 失败 code：$code----msg:$msg")
                            // The server's msg is shown with the application context, so the toast
                            // does not depend on a live Activity.
                            ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                LogUtil.debug("sendComment 失败：" + e.message)
                // Transport failures and exceptions thrown while parsing show a fixed message
                // instead of a server text.
                ToastUtil.makeText(CommonApplication.application, "评论发送失败", Toast.LENGTH_SHORT).show()
            }
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}
        }
        observable.subscribeWithSchedulers(subscriber)
    }

    override fun load() {

    }

    override fun reset() {
        super.reset()
    }

    companion object{
        //评论模块
        const val TAG="CommentViewModel"
    }
}
