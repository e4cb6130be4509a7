/*
 * Wraps a single private string; data class equality compares that string.
 */
package app.event

data class PureReadEvent(private val msg:String) {
    fun readMessage():String{
        return msg
    }
}
