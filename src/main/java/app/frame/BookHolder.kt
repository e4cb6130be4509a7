package app.frame

/**
 * The book being opened, in the StoragePaths hand-off.
 */
object BookHolder {
    var book: Any?
        get() = StoragePaths.slotBook
        set(value) { StoragePaths.slotBook = value }
}
