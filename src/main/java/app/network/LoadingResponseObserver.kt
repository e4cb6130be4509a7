package app.network

import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.model.response.DataWrapper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * Observes one API call: sets the loading LiveData while it runs, hands the book id or code to onResult and
 * the data of a code-200 reply to onSuccess; other codes go to showError when handleStatusCode
 * lets them through. Runs on the main thread (see subscribeWithSchedulers).
 */
abstract class LoadingResponseObserver<T>(private val loadingLiveData: MutableLiveData<Boolean>? = null) :
    Observer<Response<DataWrapper<T>>> {

    abstract fun onSuccess(data: T?)

    abstract fun showError(code: Int, msg: String)

    /**
     * Receives the reply's book id (an Int) when it carries one, else its code, for every reply
     * body, before onSuccess or showError.
     */
    open fun onResult(data: Any) {}

    /**
     * Returns true when showError should get this code.
     */
    open fun handleStatusCode(code: Int): Boolean = true

    override fun onSubscribe(d: Disposable) {
        loadingLiveData?.value = true
    }

    override fun onNext(response: Response<DataWrapper<T>>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            if (handleStatusCode(response.code())) showError(response.code(), response.message())
            return
        }
        onResult(body.bookid ?: body.code)
        if (body.code == 200) {
            onSuccess(body.data)
        } else if (handleStatusCode(body.code)) {
            showError(body.code, body.msg ?: "")
        }
    }

    override fun onError(e: Throwable) {
        loadingLiveData?.value = false
        showError(-1, e.message ?: e.toString())
    }

    override fun onComplete() {
        loadingLiveData?.value = false
    }
}
