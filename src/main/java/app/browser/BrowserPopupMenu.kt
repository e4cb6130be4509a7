/*
 * Builds and shows a dropdown menu under a given view, inflated from BrowserMenuBinding2, 200 dp
 * wide on a transparent background. Each click handler first checks the shared lastClickTime and
 * ignores taps within 500 ms of the last accepted one. It then dismisses the window and either
 * calls the caller's PopupActions or starts a screen itself. Every show call builds a new
 * PopupWindow and binding, so nothing carries over between menus.
 */
package app.browser

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.view.util.dpToPxInt
import app.view.util.getColorById
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import app.databinding.BrowserMenuBinding2
import com.evnevo.app.module.account.AccountFragment
import com.evnevo.app.module.web.WebsiteFavoritesActivity
import com.evnevo.app.module.web.WebsiteHistoryActivity

class BrowserPopupMenu {

    /**
     * Callbacks for the three items whose work the caller owns; each runs only after the window
     * has been dismissed.
     */
    interface PopupActions {
        fun onStar()
        fun onShelf()
        fun onImport()
    }

    var context: Context? = null

    /**
     * The listeners below capture this call's context, window and action parameters, not the
     * context field.
     */
    fun show(context: Context, view: View, action: PopupActions) {
        val window = PopupWindow(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popBinding = BrowserMenuBinding2.inflate(inflater)
        // Focusable plus outside-touchable lets a tap outside the menu dismiss it.
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.contentView = popBinding.root
        window.width = 200.dpToPxInt()
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(getColorById(R.color.transparent)))

        popBinding.btnClose.setOnClickListener {
            val current = System.currentTimeMillis()
            // lastClickTime is a top-level value also used by FolderChooserDialog, so any tap
            // within 500 ms of an earlier accepted tap is dropped. For example, a tap at 1300 ms
            // after one accepted at 1000 ms is ignored.
            if (current - lastClickTime > 500) {
                lastClickTime = current
                window.dismiss()
            }
        }

        popBinding.btnStar.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                window.dismiss()
                action.onStar()
            }
        }

        popBinding.btnMe.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                // The navigation items start their screen before dismissing, while the callback
                // items dismiss first.
                ContainerActivity.start(context, AccountFragment())
                window.dismiss()
            }
        }

        popBinding.tvShelf.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                window.dismiss()
                action.onShelf()
            }
        }

        popBinding.tvImport.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                window.dismiss()
                action.onImport()
            }
        }

        popBinding.tvWebsiteHistory.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                context.startActivity(Intent(context, WebsiteHistoryActivity::class.java))
                window.dismiss()
            }
        }

        popBinding.tvWebsiteFavorites.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                // Passes parentId -1L and an empty title as extras.
                context.startActivity(
                    Intent(context, WebsiteFavoritesActivity::class.java)
                        .putExtra("parentId", -1L)
                        .putExtra("title", "")
                )
                window.dismiss()
            }
        }
        // Anchors the menu below the view's bottom-left corner with no offset.
        window.showAsDropDown(view)
    }
}
