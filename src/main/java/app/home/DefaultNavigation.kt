/*
 * Supplies the app web fragment direction as the default navigation target.
 */
package app.home

import app.api.WebNavigation
import androidx.navigation.NavDirections

class DefaultNavigation {
    companion object Factory {
        fun getDefaultAction(): NavDirections {
            return WebNavigation.toAppWebFragment()
        }
    }
}
