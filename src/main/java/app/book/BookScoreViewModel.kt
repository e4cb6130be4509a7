/*
 * Holds the state of a book score and short-comment form and sends it to the comment API. Callers
 * set bookId, commentId and isNew before calling submitComment. That method builds a parameter map
 * from these fields and its own arguments, then subscribes through subscribeWithSchedulers with a
 * LoadingViewModel tied to loadingState. An error shows the server message in a toast. A success
 * shows a toast and then runs the caller's callback.
 */
package app.book

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.evnevo.android.booster.commons.base.CommonApplication
import android.widget.Toast as ToastUtil

class BookScoreViewModel : SearchViewModel() {

    override fun reset() {
        super.reset()
    }

    override fun load() {
    }

    var busy = false
    var bookId = ""
    var commentId = ""
    var index2 = 0
    var actTag = MutableLiveData<Int>(1)
    var score = MutableLiveData(0f)
    var content = MutableLiveData("")
    var isNew = true


    /**
     * 发送短评，非新建时带上 commentId
     */
    fun submitComment(
        action: Int,
        content: String,
        score: Int?,
        onSucceed: () -> Unit,
    ) {
        val params = hashMapOf<String, Any>()
        params["books_id"] = bookId
        params["acttag"] = action
        // Only an edit (isNew false) sends "id", so commentId matters only then; a new comment
        // omits the key.
        if (!isNew) params["id"] = commentId
        params["cont"] = content
        // A null score leaves the "score" key out entirely, since the map's values cannot be null.
        if (score != null) params["score"] = score

        PrefApiClient.apiService.subscribeComments(params)
            .subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
                override fun onResult(data: Any) {
                }

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "bookShortComment failed:code:$code----msg:$msg")
                    ToastUtil.makeText(CommonApplication.application, msg, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(data: Any?) {
                    LogUtil.debugWithTag("www", "bookShortComment:succeed")
                    ToastUtil.makeText(CommonApplication.application, "发送成功", Toast.LENGTH_SHORT).show()
                    // Runs only on the success path, after the toast, so callers can close or
                    // refresh the form here.
                    onSucceed.invoke()
                }
            })
    }

    companion object {
        const val TAG31 = "BookScoreViewModel"
    }
}
