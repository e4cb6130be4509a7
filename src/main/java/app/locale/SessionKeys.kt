/*
 * Holds string constants for a token key and two event names.
 */
package app.locale

object SessionKeys {
    const val KEY_TOKEN = "token"
    const val EVENT_LOGIN = "login"
    const val EVENT_FIRST_USE = "first_use"
}
