package app.helpers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

/**
 * Keeps a window's content above the soft keyboard, also for windows laid out full screen, where
 * adjustResize alone does not shrink the content: while the keyboard covers the content view, it
 * gets a bottom padding of the covered height.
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
        private val location = IntArray(2)

        override fun onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(visible)
            content.getLocationOnScreen(location)
            // How far the content reaches below the visible part of the window. Where the system
            // already resized the window for the keyboard this is 0, so no space is added twice.
            val hidden = location[1] + content.height - visible.bottom
            // Less than a sixth of the screen is a navigation bar, not a keyboard.
            val keyboardHeight = if (hidden > decorView.rootView.height / 6) hidden else 0
            val padding = basePadding + keyboardHeight
            if (content.paddingBottom != padding) {
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, padding)
            }
        }
    }
}
