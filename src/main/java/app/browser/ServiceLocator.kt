package app.browser

import app.api.WebNavigation

class ServiceLocator {

    companion object {
        /**
         * Each call asks WebNavigation.actions again; nothing is cached here.
         */
        fun getRepository() = WebNavigation.actions.getRepository()

    }


}
