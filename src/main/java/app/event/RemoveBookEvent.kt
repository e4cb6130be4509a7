/*
 * An event carrying a BookModel; bookValue returns that same book.
 */
package app.event

import com.evnevo.app.model.BookModel

data class RemoveBookEvent (
    val book: BookModel
) {
    val bookValue: BookModel get() = book
}
