package com.ibq.reader.ui.widget.page

/**
 * Told by the page view when a page that carries an ad is shown.
 */
interface AdInterface {
    fun showAd()
}
