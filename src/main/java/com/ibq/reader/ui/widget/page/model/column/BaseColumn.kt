package com.ibq.reader.ui.widget.page.model.column

/**
 * One laid-out cell of a text line, from x [start] to x [end].
 */
interface BaseColumn {
    var start: Float
    var end: Float

    fun isTouch(x: Float): Boolean = x in start..end
}
