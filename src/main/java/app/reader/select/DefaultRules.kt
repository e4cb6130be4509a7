package app.reader.select

import android.content.Context

/**
 * Size helpers of the selection handles and popup.
 */
object DefaultRules {
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
