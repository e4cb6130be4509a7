/*
 * Backs the inherited first-use flag with the public loggedIn field and gives the settings base
 * class a fixed preference key.
 */
package app.api

import android.app.Application

import app.settings.SettingsViewModel

class AccountSettings(application: Application) : SettingsViewModel(application) {

    override fun isFirstUse(): Boolean = loggedIn
    override fun setFirstUse(v: Boolean) { loggedIn = v }

    @JvmField
    var loggedIn = false

    override fun getPrefKey(): String =
        "account_123456"
}
