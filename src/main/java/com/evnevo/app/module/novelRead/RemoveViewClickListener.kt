/*
 * Removes the given view from the replace dialog's container when clicked, with the shared 500 ms
 * debounce. A removed row is no longer read when the rules are submitted.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import app.databinding.ViewDialogReplaceBinding
import app.view.util.lastClickTime

class RemoveViewClickListener(private val binding: ViewDialogReplaceBinding, private val view: View) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500L) {
            lastClickTime = now
            binding.container.removeView(view)
        }
    }
}
