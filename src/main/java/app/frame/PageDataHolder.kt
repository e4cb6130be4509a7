package app.frame

/**
 * Hands a page's main object (a user goes to the user slot) and its extra user to the next
 * screen; the slots are those of StoragePaths.
 */
object PageDataHolder {
    fun setData(value: Any?) = StoragePaths.put(value)
    fun setExtraData(value: Any?) { StoragePaths.slotUser = value }
}
