/*
 * Abstract view model with loading and result flags, both false initially.
 */
package app.settings

import androidx.lifecycle.MutableLiveData

abstract class LoadableViewModel : BaseViewModel() {

    open val loadingState = MutableLiveData<Boolean>(false)
    val resultState = MutableLiveData<Boolean>(false)

    abstract fun load()
}
