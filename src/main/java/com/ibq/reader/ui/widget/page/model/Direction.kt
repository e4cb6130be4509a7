package com.ibq.reader.ui.widget.page.model

/**
 * Direction of a page turn: NEXT turns forward, PRE turns back, NONE is no turn yet.
 */
enum class Direction {
    NONE, NEXT, PRE
}
