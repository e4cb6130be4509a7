package app.helpers

import android.app.Activity

/** Keeps an activity's content above the soft keyboard (see SoftKeyboardWindowHelper). */
object SoftKeyboardActivityHelper {

    fun attach(activity: Activity) {
        SoftKeyboardWindowHelper.attach(activity.window)
    }
}
