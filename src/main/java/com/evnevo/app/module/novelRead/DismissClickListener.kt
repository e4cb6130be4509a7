/*
 * Closes the given dialog when clicked, unless the click comes within 500 ms of the last accepted
 * one in lastClickTime.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import app.helpers.DialogFactory.DialogBuilder
import app.view.util.lastClickTime

class DismissClickListener(private val dialog: DialogBuilder) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            dialog.dismiss()
        }
    }
}
