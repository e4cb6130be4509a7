/*
 * The message property and readMessage both return the same private msg string.
 */
package app.event

data class OpenBrowserEvent(private val msg:String) {
    val message: String get() = msg

    fun readMessage():String{
        return msg
    }
}
