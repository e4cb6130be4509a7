/*
 * Maps a book's publication state to a code: serializing is 1, completed is 2.
 */
package com.evnevo.app.model.enumbean

enum class BookState(val code: Int) {
    Serializing(1),
    Completed(2);
}
