package app.helpers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

/**
 * Keeps a window's content above the soft keyboard, also for windows laid out full screen, where
 * adjustResize alone does not shrink the content: while the keyboard is shown, the content view
 * gets a bottom padding of the keyboard's height.
 */
object SoftKeyboardWindowHelper {

    fun attach(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val decorView = window.decorView
        val content = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
        val basePadding = content.paddingBottom
        decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(decorView, content, basePadding))
    }

    private class KeyboardLayoutListener(
        private val decorView: View,
        private val content: View,
        private val basePadding: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private val visible = Rect()

        override fun onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(visible)
            val rootHeight = decorView.rootView.height
            val hidden = rootHeight - visible.bottom
            // Less than a sixth of the screen is a navigation bar, not a keyboard.
            val keyboardHeight = if (hidden > rootHeight / 6) hidden else 0
            val padding = basePadding + keyboardHeight
            if (content.paddingBottom != padding) {
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, padding)
            }
        }
    }
}
