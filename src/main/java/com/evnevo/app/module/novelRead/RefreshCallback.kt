/*
 * Hides the loading indicator and asks the page loader to refresh the chapter only when the result
 * is true.
 */
package com.evnevo.app.module.novelRead

import app.helpers.LogUtil

class RefreshCallback(private val activity: NovelReadActivity) : (Boolean) -> Unit {
    override fun invoke(refreshed: Boolean) {
        activity.hideLoading()
        if (refreshed) {
            LogUtil.debugWithTag("aaa", "刷新后重新打开书本================")
            activity.mPageLoader.refreshChapter()
        }
    }
}
