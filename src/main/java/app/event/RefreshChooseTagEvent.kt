/*
 * Immutable holder of one private string, readable only through readMessage.
 */
package app.event

data class RefreshChooseTagEvent(private val msg:String) {
    fun readMessage():String{
        return msg
    }
}
