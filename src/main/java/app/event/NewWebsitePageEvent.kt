/*
 * Holds a message and a boolean flag; readNeedCreate returns isNeedCreate unchanged.
 */
package app.event

data class NewWebsitePageEvent(private val msg:String,val isNeedCreate:Boolean) {
    fun readMessage():String{
        return msg
    }
    fun readNeedCreate():Boolean{
        return isNeedCreate
    }
}
