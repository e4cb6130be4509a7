package app.home

import app.api.WebNavigation
import l1.b0_2

class DefaultNavigation {
    companion object Factory {
        fun getDefaultAction(): b0_2 {
            return WebNavigation.getDefaultAction()
        }
    }
}
