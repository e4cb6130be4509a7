package app.browser

import com.evnevo.app.persistence.AppDataBase

class ServiceLocator {

    companion object {
        /**
         * The browser's data repository is the app database; each call asks it again.
         */
        fun getRepository() = AppDataBase.getInstance()

    }


}
