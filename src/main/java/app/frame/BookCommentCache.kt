package app.frame

/**
 * Hands a book and one of its comments to the comment screen; the slots are those of StoragePaths.
 */
object BookCommentCache {
    fun saveBookEntity(value: Any?) { StoragePaths.slotBook = value }
    fun saveComment(value: Any?) { StoragePaths.slotComment = value }
}
