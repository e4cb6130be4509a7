/*
 * Immutable pair of a message and a WebsitePage; the message property and readMessage both return
 * the private msg.
 */
package app.event

import com.evnevo.app.model.WebsitePage

data class ChooseWebsitePageEvent(private val msg:String, val page: WebsitePage) {
    val message: String get() = msg

    fun readMessage():String{
        return msg
    }
    fun readPage():WebsitePage{
        return page
    }
}
