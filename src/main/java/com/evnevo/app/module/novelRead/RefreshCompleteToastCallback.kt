/*
 * Takes no arguments, clears the loading indicator and then shows the refresh_book_complete string
 * in a long toast.
 */
package com.evnevo.app.module.novelRead

import android.widget.Toast
import com.evnevo.app.R
import android.widget.Toast as ToastUtil

class RefreshCompleteToastCallback(private val activity: NovelReadActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
        ToastUtil.makeText(
            activity,
            activity.getString(R.string.refresh_book_complete),
            Toast.LENGTH_LONG
        ).show()
    }
}
