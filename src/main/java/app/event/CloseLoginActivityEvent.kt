/*
 * Wraps a single private string; data class equality compares that string.
 */
package app.event

data class CloseLoginActivityEvent(private val msg:String) {
    fun readMessage():String{
        return msg
    }
}
