package app.frame

/**
 * The book and comment handed to a comment screen; the slots are those of StoragePaths.
 */
object PendingData {
    var pendingBook: Any?
        get() = StoragePaths.slotBook
        set(value) { StoragePaths.slotBook = value }
    var pendingComment: Any?
        get() = StoragePaths.slotComment
        set(value) { StoragePaths.slotComment = value }
}
