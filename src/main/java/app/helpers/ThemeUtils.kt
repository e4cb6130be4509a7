package app.helpers

import android.app.Activity
import android.graphics.drawable.Drawable
import java.io.File

/** Background of the reading screen's window. */
object ThemeUtils {

    /** Name of the user's background image in the app's files folder. */
    const val CUSTOM_BACKGROUND_FILE = "read_bg.png"

    /** A plain colour (ARGB) behind the pages. */
    fun setReadBackground(activity: Activity, color: Int) {
        activity.window.decorView.setBackgroundColor(color)
    }

    /** The user's background image behind the pages; the background is left alone without one. */
    fun setCustomBackground(activity: Activity) {
        val file = File(activity.filesDir, CUSTOM_BACKGROUND_FILE)
        if (!file.isFile) return
        val drawable = Drawable.createFromPath(file.absolutePath) ?: return
        activity.window.setBackgroundDrawable(drawable)
    }
}
