package app.frame

/**
 * Hands the shown book to the next screen; the slot is that of StoragePaths.
 */
object BookCache {
    fun setCurrentBook(value: Any?) { StoragePaths.slotBook = value }
}
