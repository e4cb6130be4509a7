/*
 * Holds a message and two nullable positions that default to 0 when omitted, though callers may
 * still pass null.
 */
package app.event

data class RefreshCategoryEvent(private val msg:String, val beginPosition:Int? = 0, val endPosition:Int? = 0) {
    fun readBeginPosition(): Int? {
        return beginPosition
    }

    fun readEndPosition(): Int? {
        return endPosition
    }

    fun readMessage():String{
        return msg
    }
}
