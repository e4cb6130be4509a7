/*
 * Holds a message and an integer code, both private, read through readMessage and readCode.
 */
package app.event

data class RefreshBookCommentListEvent(private val msg:String,private val code:Int) {
    fun readCode():Int{
        return code
    }
    fun readMessage():String{
        return msg
    }
}
