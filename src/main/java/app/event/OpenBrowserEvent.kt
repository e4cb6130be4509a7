package app.event

/**
 * Equality and hashCode come from msg, which readMessage alone returns.
 */
data class OpenBrowserEvent(private val msg:String) {
    fun readMessage():String{
        return msg
    }
}
