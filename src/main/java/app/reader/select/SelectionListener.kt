package app.reader.select

/**
 * Told when the selected text changes or is copied.
 */
fun interface SelectionListener {
    fun onSelectionChanged(text: String?)
}
