/*
 * Receives the looked-up book sources and hides the loading indicator. An empty list only shows a
 * long toast. Otherwise it shows the top menu, opens the end-side drawer and fills it with the
 * sources.
 */
package com.evnevo.app.module.novelRead

import android.view.Gravity
import android.widget.Toast
import com.evnevo.app.R
import com.evnevo.app.model.BookSource
import android.widget.Toast as ToastUtil

class BookSourcesCallback(private val activity: NovelReadActivity) : (ArrayList<BookSource>) -> Unit {
    override fun invoke(bookSources: ArrayList<BookSource>) {
        activity.hideLoading()
        if (bookSources.isEmpty()) {
            ToastUtil.makeText(
                activity,
                activity.getString(R.string.no_other_book_source),
                Toast.LENGTH_LONG
            ).show()
        } else {
            activity.showTopMenu(true)
            activity.binding.readDlSlide.openDrawer(Gravity.END)
            activity.showSourceList(bookSources)
        }
    }
}
