package app.network

import androidx.lifecycle.MutableLiveData
import com.evnevo.android.booster.commons.model.response.DataWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for an enqueued API call: the loading LiveData is true from creation until the reply,
 * onExtraData gets the reply's book id (an Int) when it carries one, else its code, then onSuccess gets the data of a code-200 reply and
 * onFailed any other code or a network failure.
 */
abstract class ApiCallback<T>(private val loadingLiveData: MutableLiveData<Boolean>? = null) :
    Callback<DataWrapper<T>> {

    init {
        loadingLiveData?.postValue(true)
    }

    open fun onSuccess(data: T?) {}

    open fun onExtraData(data: Any) {}

    open fun onFailed(code: Int, msg: String) {}

    override fun onResponse(call: Call<DataWrapper<T>>, response: Response<DataWrapper<T>>) {
        loadingLiveData?.postValue(false)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            onFailed(response.code(), response.message())
            return
        }
        onExtraData(body.bookid ?: body.code)
        if (body.code == 200) onSuccess(body.data) else onFailed(body.code, body.msg ?: "")
    }

    override fun onFailure(call: Call<DataWrapper<T>>, t: Throwable) {
        loadingLiveData?.postValue(false)
        onFailed(-1, t.message ?: t.toString())
    }
}
