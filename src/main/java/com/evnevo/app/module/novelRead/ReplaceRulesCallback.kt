/*
 * Applies the saved replace rules: it empties the page loader's replaceList and refills it with
 * the new list. It then shows a short toast, closes the dialog and refreshes the chapter.
 */
package com.evnevo.app.module.novelRead

import android.widget.Toast
import app.helpers.DialogFactory.DialogBuilder
import com.evnevo.app.model.ReplaceBean
import android.widget.Toast as ToastUtil

class ReplaceRulesCallback(private val activity: NovelReadActivity, private val dialog: DialogBuilder) : (ArrayList<ReplaceBean>) -> Unit {
    override fun invoke(validReplaceRules: ArrayList<ReplaceBean>) {
        // Clearing first stops earlier rules from staying in the list alongside the new ones.
        activity.mPageLoader.replaceList.clear()
        activity.mPageLoader.replaceList.addAll(validReplaceRules)
        ToastUtil.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show()
        dialog.dismiss()
        activity.mPageLoader.refreshChapter()
    }
}
