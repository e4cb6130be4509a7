/*
 * Hides the loading indicator, then either shows a long toast when no sources came back or passes
 * the list to showSourceList. It does not open the top menu or the drawer itself.
 */
package com.evnevo.app.module.novelRead

import android.widget.Toast
import com.evnevo.app.R
import com.evnevo.app.model.BookSource
import android.widget.Toast as ToastUtil

class OtherSourcesCallback(private val activity: NovelReadActivity) : (ArrayList<BookSource>) -> Unit {
    override fun invoke(bookSources: ArrayList<BookSource>) {
        activity.hideLoading()
        if (bookSources.isEmpty()) {
            ToastUtil.makeText(
                activity,
                activity.getString(R.string.no_other_book_source),
                Toast.LENGTH_LONG
            ).show()
        } else {
            activity.showSourceList(bookSources)
        }
    }
}
