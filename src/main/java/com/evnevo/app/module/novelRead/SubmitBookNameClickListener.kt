/*
 * Reads the trimmed book name from the input dialog. Empty input shows a short toast. Otherwise
 * the name goes to the view model's updateBookName and the dialog closes.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import android.widget.Toast
import app.databinding.DialogInputBinding
import app.helpers.DialogFactory.DialogBuilder
import android.widget.Toast as ToastUtil
import app.view.util.lastClickTime

class SubmitBookNameClickListener(private val binding: DialogInputBinding, private val activity: NovelReadActivity, private val dialog: DialogBuilder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            // Trimming first turns input that is only spaces into an empty string, which takes the
            // toast branch and leaves the dialog open.
            val inputText = binding.tvContent.text.trim().toString()
            if (inputText.isNullOrBlank()) {
                ToastUtil.makeText(activity, "请输入书名", Toast.LENGTH_SHORT).show()
            } else {
                activity.getViewModel().updateBookName(inputText)
                dialog.dismiss()
            }
        }
    }
}
