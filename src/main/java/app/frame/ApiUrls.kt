/*
 * Holds the data host list and a proxy prefix; getUrlLinkedList copies urlList in order into a
 * fresh LinkedList on each call and prints it.
 */
package app.frame

import com.evnevo.app.model.LinkedList

object ApiUrls  {
    val instance: ApiUrls
        get() = this
    val retryCount = 3;
    val urlList = arrayListOf("https://data.reader.example/")
    const val proxyUrl = "https://proxy.reader.example:28977/zz.php?data="

    fun getUrlLinkedList(): LinkedList {
        val linkedList = LinkedList()
        for (url in urlList) {
            linkedList.append(url)
        }
        linkedList.printAll()
        return linkedList
    }

    fun getFirstUrl() = urlList[0]

}
