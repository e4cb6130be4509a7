/*
 * An immutable event carrying only a message string, with data-class equality.
 */
package app.event

data class RefreshWatchUserListEvent (
    val msg: String
)
