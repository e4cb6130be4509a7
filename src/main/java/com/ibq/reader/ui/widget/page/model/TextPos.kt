package com.ibq.reader.ui.widget.page.model

/**
 * A character position on a page: the page, the laid-out line and the column (character) in it.
 */
data class TextPos(
    var pageIndex: Int,
    var lineIndex: Int,
    var columnIndex: Int
) {
    /**
     * Negative when this position comes before [other] on the page, 0 when equal.
     */
    fun compare(other: TextPos): Int {
        if (lineIndex != other.lineIndex) return lineIndex - other.lineIndex
        return columnIndex - other.columnIndex
    }
}
