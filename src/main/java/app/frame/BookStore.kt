package app.frame

/**
 * Book and list hand-off between screens; the slots are those of StoragePaths.
 */
object BookStore {
    fun setBook(value: Any?) { StoragePaths.slotBook = value }
    fun saveBook(value: Any?) { StoragePaths.slotBook = value }
    fun setCurrentBook(value: Any?) { StoragePaths.slotBook = value }

    var pendingValue: Any?
        get() = StoragePaths.slotData
        set(value) { StoragePaths.slotData = value }
    fun getPendingData(): Any? = StoragePaths.slotData
    fun setPendingData(value: Any?) { StoragePaths.slotData = value }
}
