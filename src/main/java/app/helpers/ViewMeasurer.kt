/*
 * Measures a view with specs built from its own layout params rather than from a parent;
 * measureHeight and measureWidth run that pass first, so the values they read are fresh.
 */
package app.helpers

import android.view.View
import android.view.ViewGroup

object ViewMeasurer {

    fun measureHeight(view: View): Int{
        measureView(view)
        return view.measuredHeight
    }
    fun measureWidth(view: View): Int{
        measureView(view)
        return view.measuredWidth
    }

    /**
     * 测量view
     * @param view 需要测量的view
     */
    fun measureView(view: View) {
        val p = view.layoutParams
        if (p == null) {
            // With no layout params, width gets MATCH_PARENT against an empty unspecified parent
            // spec and height is unspecified, so the view takes its own preferred size.
            val getChildMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, ViewGroup.LayoutParams.MATCH_PARENT)
            val tHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(getChildMeasureSpec, tHeightMeasureSpec)
        } else {
            val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width)
            // Only a positive height is forced exactly; MATCH_PARENT and WRAP_CONTENT fall back to
            // unspecified.
            val tHeightMeasureSpec = if (p.height > 0) {
                View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            view.measure(childWidthSpec, tHeightMeasureSpec)
        }
    }
}
