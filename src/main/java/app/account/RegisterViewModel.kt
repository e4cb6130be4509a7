/*
 * Starts the sign-up and password-change requests for the account screens and moves to the
 * password-login screen. Both request methods put the phone, SMS code and password in a map nested
 * under the key "updata". They take an observable from PrefApiClient's API service and subscribe
 * the matching observer through subscribeWithSchedulers. That observer, not this class, saves the
 * session and calls onSucceed or onFailed.
 */
package app.account

import android.view.View
import androidx.navigation.Navigation
import app.frame.PrefApiClient
import app.view.util.subscribeWithSchedulers
import app.viewmodel.AccountViewModel
import com.evnevo.app.R

class RegisterViewModel : AccountViewModel() {

    companion object {
        const val TAG = "RegisterViewModel"
    }



    fun register(
        phone: String,
        pwd: String,
        msgCode : String,
        onSucceed: () -> Unit,
        onFailed: (msg: String) -> Unit
    ) {
        val upData = HashMap<String, Any>()
        val map = mapOf( "phone" to phone , "code" to msgCode , "password" to pwd)
        // The body sent is nested one level down, for example {"updata": {"phone": ..., "code":
        // ..., "password": ...}}.
        upData["updata"] = map
        val observable =  PrefApiClient.instance.apiService.signUp(upData)
        subscribeWithSchedulers(observable , RegisterObserver(onSucceed , onFailed))
    }


    fun changePassword(
        phone: String,
        pwd: String,
        msgCode : String,
        onSucceed: () -> Unit,
        onFailed: (msg: String) -> Unit
    ) {
        val upData = HashMap<String, Any>()
        val map = mapOf( "phone" to phone , "code" to msgCode , "password" to pwd)
        upData["updata"] = map
        val observable =  PrefApiClient.instance.apiService.changePassword(upData)
        subscribeWithSchedulers(observable , ChangePasswordObserver(onSucceed , onFailed))
    }
    /**
     * The view must sit inside a navigation host whose current destination has this action, or
     * findNavController or navigate throws.
     */
    fun navigateToLoginPassword(view: View) {
        Navigation.findNavController(view).navigate(R.id.action_loginFragment_to_loginPasswordFragment)
    }
    fun handleResult(success: () -> Unit, failed: () -> Unit) {
    }

    override fun load() {

    }

    /**
     * Only the parent's reset runs, because this class keeps no state of its own.
     */
    override fun reset() {
        super.reset()

    }
}
