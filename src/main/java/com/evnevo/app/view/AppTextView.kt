/*
 * A text view that reads the textFont integer from XML and swaps in the matching typeface from
 * FontCache. It is skipped in layout previews and when no attributes are given.
 */
package com.evnevo.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.FontCache
import com.evnevo.app.R

class AppTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        applyTypeface(attrs)
    }

    private fun applyTypeface(attrs: AttributeSet?) {
        if (isInEditMode || attrs == null) return

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.AppTextView)
        // If textFont is missing, -1 is still passed to FontCache; a null result keeps the default
        // typeface.
        val fontValue = styledAttrs.getInt(R.styleable.AppTextView_textFont, -1)

        styledAttrs.recycle()

        val customFont = FontCache.getTypeface(context, fontValue)

        if (customFont != null) {
            typeface = customFont
        }
    }
}
