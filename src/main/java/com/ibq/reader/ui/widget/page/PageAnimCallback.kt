package com.ibq.reader.ui.widget.page

/**
 * Callbacks from a page animation to the page view.
 */
interface PageAnimCallback {
    /** Whether there is a page before the current one; moves the loader to it. */
    fun hasPrev(): Boolean

    /** Whether there is a page after the current one; moves the loader to it. */
    fun hasNext(): Boolean

    fun onAnimStart()

    /** The turn was taken back: the loader returns to the page it left. */
    fun onCancelPage()
}
