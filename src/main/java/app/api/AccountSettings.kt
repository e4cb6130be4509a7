package app.api

import android.app.Application

import app.settings.SettingsViewModel

class AccountSettings(application: Application) : SettingsViewModel(application) {

    /**
     * firstUse reads and writes loggedIn, so the two always match.
     */
    override var firstUse: Boolean
        get() = loggedIn
        set(value) { loggedIn = value }

    @JvmField
    var loggedIn = false

    override val prefKey: String
        get() = "account_123456"
}
