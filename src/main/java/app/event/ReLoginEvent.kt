package app.event

/**
 * Asks the visible screen to sign the user in again.
 */
data class ReLoginEvent(val msg: String = "")
