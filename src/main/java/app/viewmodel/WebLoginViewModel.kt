package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evnevo.app.base.AppBaseViewModel

/**
 * View model of WebLoginActivity: the activity loads each URL set on urlLiveData into its WebView.
 */
class WebLoginViewModel : AppBaseViewModel() {

    val urlLiveData = MutableLiveData<String>()

    override fun load() {
    }
}
