package com.evnevo.app.view.adv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of the reader's ad view: the screen puts the ad view made by the ad factory into it
 * and shows or hides it.
 */
open class ADViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
