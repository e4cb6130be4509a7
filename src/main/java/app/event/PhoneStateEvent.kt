/*
 * The state property and readMessage both return the same private msg string.
 */
package app.event

data class PhoneStateEvent(private val msg:String) {
    val state: String get() = msg

    fun readMessage():String{
        return msg
    }
}
