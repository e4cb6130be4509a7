/*
 * Immutable holder of one private string, readable only through readMessage.
 */
package app.event

data class CloseBrowserEvent(private val msg:String) {
    fun readMessage():String{
        return msg
    }
}
