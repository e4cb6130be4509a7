/*
 * Handles a debounced click in the note dialog: it records the checkbox state under the phone and
 * bluetooth state dialog preference key, then closes the dialog.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import app.databinding.ViewDialogNoteBinding
import app.helpers.DialogFactory.DialogBuilder
import app.helpers.MemberPrefs
import app.view.util.lastClickTime

class ReadPhoneStateClickListener(private val binding: ViewDialogNoteBinding, private val dialog: DialogBuilder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            // A checked box stores 2 and an unchecked box stores 0, and the dialog is dismissed in
            // both cases.
            if (binding.checkBox.isChecked) {
                MemberPrefs.putInt("sp_show_read_phone_and_bluetooth_state_dialog", 2)
            } else {
                MemberPrefs.putInt("sp_show_read_phone_and_bluetooth_state_dialog", 0)
            }
            dialog.dismiss()
        }
    }
}
