package com.ibq.reader.ui.widget.page

import com.evnevo.app.model.ChapterModel

/**
 * Callbacks of the page loader to its screen.
 */
interface OnPageChangeListener {
    /** The chapter changed to [pos]. */
    fun onChapterChange(pos: Int)

    /** These chapters have no cached text and should be fetched. */
    fun requestChapters(requestChapters: List<ChapterModel>)

    /** The chapter list is loaded. */
    fun onCategoryFinish(chapters: List<ChapterModel>)

    /** The current chapter now has [count] pages. */
    fun onPageCountChange(count: Int)

    /** The page changed to [pos] within the chapter. */
    fun onPageChange(pos: Int)
}
