/*
 * Builds the NavDirections for moving from the login screen to the password login screen; the
 * class itself cannot be instantiated.
 */
package app.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evnevo.app.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun loginToPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_loginFragment_to_loginPasswordFragment)
        }
    }
}
