/*
 * Builds navigation directions from the home screen: the default goes to the app web fragment, and
 * the others use fixed action ids.
 */
package app.home

import app.api.WebNavigation
import com.evnevo.app.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeNavigation {
    companion object Actions {
        fun getDefaultAction(): NavDirections {
            return WebNavigation.toAppWebFragment()
        }

        /**
         * These directions carry no arguments; the action id alone selects the destination.
         */
        fun toGraphListAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_graph_list)
        }

        fun toGraphNetAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_graph_net)
        }
    }
}
