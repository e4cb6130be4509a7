package com.ibq.reader.ui.widget.page

/**
 * Touch callbacks of the page view to its screen.
 */
interface TouchListener {
    /** Whether the touch may go on; false consumes the touch without effect. */
    fun onTouch(): Boolean

    /** A tap in the centre zone. */
    fun center()

    /** Called before a turn back. */
    fun prePage()

    /** Called before a turn forward. */
    fun nextPage()

    /** A turn was taken back. */
    fun cancel()

    fun onSlideStart()

    fun onSlideEnd()

    fun onLongPress() {}

    /** A tap or move in the bottom zone. */
    fun onBottomClick() {}
}
