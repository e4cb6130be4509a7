package com.ibq.reader.ui.widget.page

import com.ibq.reader.ui.widget.page.model.column.BaseColumn

/**
 * One laid-out line of a page: its text, its columns (one per character) and its vertical bounds.
 * [lineBase] is the text baseline.
 */
class TextLine(
    var text: String = "",
    val columns: ArrayList<BaseColumn> = arrayListOf(),
    var lineTop: Float = 0f,
    var lineBase: Float = 0f,
    var lineBottom: Float = 0f,
    var isTitle: Boolean = false
) {
    fun isTouch(y: Float): Boolean = y in lineTop..lineBottom

    /** The index of the column under x, or the nearest column at the line's ends, or -1 when empty. */
    fun columnAt(x: Float): Int {
        if (columns.isEmpty()) return -1
        columns.forEachIndexed { index, column -> if (column.isTouch(x)) return index }
        return if (x < columns.first().start) 0 else columns.size - 1
    }
}
