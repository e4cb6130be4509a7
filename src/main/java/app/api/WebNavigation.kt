/*
 * Builds the argument-free global navigation action to the app web fragment from a named companion
 * object.
 */
package app.api

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evnevo.app.R

class WebNavigation {

    companion object WebNavActions {

        fun toAppWebFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_appWebFragment)
        }

    }
}
