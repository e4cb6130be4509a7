/*
 * Discards the incoming error string and always shows the no_other_book_source message as a long
 * toast.
 */
package com.evnevo.app.module.novelRead

import android.widget.Toast
import com.evnevo.app.R
import android.widget.Toast as ToastUtil

class NoSourceToastCallback(private val activity: NovelReadActivity) : (String) -> Unit {
    override fun invoke(error: String) {
        ToastUtil.makeText(
            activity,
            activity.getString(R.string.no_other_book_source),
            Toast.LENGTH_LONG
        ).show()
    }
}
