/*
 * Abstract response observer that passes an optional loading LiveData up and returns true from
 * handleStatusCode for any code.
 */
package app.frame

import androidx.lifecycle.MutableLiveData
import app.network.LoadingResponseObserver

abstract class LoadingViewModel<T>(loadingLiveData: MutableLiveData<Boolean>? = null) :
    LoadingResponseObserver<T>(loadingLiveData) {

    override fun handleStatusCode(code: Int): Boolean {
        return true
    }


}
