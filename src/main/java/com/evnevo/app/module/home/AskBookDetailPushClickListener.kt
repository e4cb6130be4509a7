/*
 * Ignores clicks within 500 ms of the shared lastClickTime, and otherwise only records the current
 * time.
 */
package com.evnevo.app.module.home

import android.view.View
import app.view.util.lastClickTime
import app.view.util.lastClickTime

class AskBookDetailPushClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
        }
    }
}
