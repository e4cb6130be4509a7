package app.network

import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.model.response.DataWrapper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * Callback for an enqueued API call (app.view.util.enqueue): the loading LiveData is true from creation until the reply,
 * onExtraData gets the reply's book id (an Int) when it carries one, else its code, then onSuccess gets the data of a code-200 reply and
 * onFailed any other code or a network failure. A reply declared as a plain value is read as the same envelope.
 */
abstract class ApiCallback<T>(private val loadingLiveData: MutableLiveData<Boolean>? = null) :
    Observer<Response<*>> {

    init {
        loadingLiveData?.postValue(true)
    }

    open fun onSuccess(data: T?) {}

    open fun onExtraData(data: Any) {}

    open fun onFailed(code: Int, msg: String) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: Response<*>) {
        loadingLiveData?.postValue(false)
        val body = response.body()
        val reply = body as? DataWrapper<*> ?: (body as? Map<*, *>)?.let {
            DataWrapper((it["code"] as? Number)?.toInt() ?: 0, it["msg"] as? String, it["data"], (it["bookid"] as? Number)?.toInt())
        }
        if (!response.isSuccessful || reply == null) {
            onFailed(response.code(), response.message())
            return
        }
        onExtraData(reply.bookid ?: reply.code)
        @Suppress("UNCHECKED_CAST")
        if (reply.code == 200) onSuccess(reply.data as T?) else onFailed(reply.code, reply.msg ?: "")
    }

    override fun onError(e: Throwable) {
        loadingLiveData?.postValue(false)
        onFailed(-1, e.message ?: e.toString())
    }

    override fun onComplete() {}
}
