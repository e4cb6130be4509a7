/*
 * When run is called, passes the view model's replace rule list straight to the callback.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.ReplaceBean

class ReplaceRulesAction(
    private val callback: (ArrayList<ReplaceBean>) -> Unit,
    private val viewModel: NovelReadViewModel
) {
    fun run() {
        callback(viewModel.replaceRules)
    }
}
