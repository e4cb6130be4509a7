/*
 * Collects replace rules from the dialog and submits them. Each container child is looked up for
 * an EditText with id editContent, and its trimmed text is kept unless it is blank. A non-empty
 * list is uploaded and also saved through the view model. The save's callback then applies the
 * rules and closes the dialog.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import android.widget.EditText
import androidx.core.view.children
import app.databinding.ViewDialogReplaceBinding
import app.helpers.DialogFactory.DialogBuilder
import com.evnevo.app.R
import app.view.util.lastClickTime

class SubmitReplaceRulesClickListener(private val binding: ViewDialogReplaceBinding, private val activity: NovelReadActivity, private val dialog: DialogBuilder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            val originalEditList: MutableList<String> = arrayListOf()
            binding.container.children.forEach { child: View ->
                val originalEdit = child.findViewById<EditText>(R.id.editContent)
                val inputContent = originalEdit.text.toString().trim()
                if (!inputContent.isNullOrBlank()) {
                    originalEditList.add(inputContent)
                }
            }
            // When every field is blank, nothing is sent and the dialog stays open.
            if (originalEditList.isNotEmpty()) {
                activity.getViewModel().uploadReplaceRules(ArrayList(originalEditList))
                // Each call gets its own ArrayList copy of the collected texts.
                activity.getViewModel().saveReplaceRules(ArrayList(originalEditList), ReplaceRulesCallback(activity, dialog))
            }
        }
    }
}
