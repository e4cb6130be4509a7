/*
 * An event carrying a message string, which message also returns.
 */
package app.event

data class SaveKeywordEvent(
    val msg: String
) {
    val message: String get() = msg
}
