/*
 * Hides and shows the soft keyboard and tests whether a touch falls outside an EditText. The hide
 * methods do nothing when the context is null.
 */
package app.helpers

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View, context: Context?) {
        context?.let {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * 隐藏键盘
     */
    fun hideKeyboardForEditText(mEditText: EditText, context: Context?) {
        context?.let {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
    }

    /**
     * 判断触点是否在当前界面EditText外
     */
    fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        if (v == null || v !is EditText) {
            return false
        }

        // Bounds come from the EditText's window position; left 100 with width 200 counts x=300 as
        // outside and x=299 as inside, with edges counting as outside. A null view or any view
        // that is not an EditText returns false.
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val editLeft = location[0]
        val editTop = location[1]
        val editRight = editLeft + v.width
        val editBottom = editTop + v.height
        return event.x <= editLeft || event.x >= editRight ||
                event.y <= editTop || event.y >= editBottom
    }

    /** 显示输入法. */
    fun showKeyboardDelayed(mEditText: EditText, mContext: Context) {
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus and the toggle run 50 ms after posting to the view's queue, not at once.
        mEditText.postDelayed({
            mEditText.requestFocus()
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
        }, 50)
    }
}
