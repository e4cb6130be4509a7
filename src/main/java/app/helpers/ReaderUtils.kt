package app.helpers

import android.app.Activity
import android.view.WindowManager

/** Screen brightness of the reading screen, on the 0..255 scale of the brightness settings. */
object ReaderUtils {

    /** Sets this window's brightness; 0 is the darkest the screen allows. */
    fun updateScreenBrightness(activity: Activity, brightness: Int) {
        val params = activity.window.attributes
        params.screenBrightness = brightness.coerceIn(1, 255) / 255f
        activity.window.attributes = params
    }

    /** Lets the window follow the system brightness again. */
    fun enableSystemBrightness(activity: Activity) {
        val params = activity.window.attributes
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = params
    }
}
