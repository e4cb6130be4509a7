/*
 * Loads typefaces from app assets for two font type codes. Each loaded typeface is cached by asset
 * path in a shared map, so repeated requests reuse one instance.
 */
package app.helpers

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils

object FontCache {
    val typefaceCache = HashMap<String, Typeface>()
    fun getTypeface(context: Context, fontType: Int): Typeface? {
        val path = getFontPath(fontType)
        // Type codes other than 0 and 1 map to an empty path and return null.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var tf = typefaceCache[path]
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.assets, path)
            } catch (e: Exception) {
            }
            // A failed load is not cached, so the next call tries the asset again.
            if (tf != null) {
                typefaceCache[path] = tf
            }
        }
        return tf
    }

    fun getFontPath(fontType: Int): String {
        val fontPath: String
        fontPath = if (fontType == 0) {
            "fonts/Speedee-Regular.ttf"
        } else if (fontType == 1) {
            "fonts/Speedee-Bold.ttf"
        } else {
            ""
        }
        return fontPath
    }
}
