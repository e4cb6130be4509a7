package com.ibq.reader.ui.widget.page.model

import com.ibq.reader.ui.widget.page.TextLine

/**
 * One page of a chapter. [lines] holds the text of each line; a line that ends a paragraph ends with
 * "\n". The first [titleLines] lines are the chapter title. [textLines] holds the same lines laid
 * out with their columns, used for drawing and text selection.
 */
class TxtPage(
    var position: Int = 0,
    var title: String = "",
    var titleLines: Int = 0,
    var lines: MutableList<String> = arrayListOf(),
    var textLines: MutableList<TextLine> = arrayListOf(),
    private var withAd: Boolean = false
) {
    fun hasAd(): Boolean = withAd

    fun setAd(ad: Boolean) {
        withAd = ad
    }
}
