package com.ibq.reader.ui.widget.page.model.column

/**
 * One character of a text line with its horizontal bounds.
 */
data class TextColumn(
    override var start: Float,
    override var end: Float,
    val charData: String,
    var selected: Boolean = false
) : BaseColumn
