package com.evnevo.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list view of the refreshable list pages. The pages configure it like any RecyclerView
 * (layout manager, shared view pool, decorations, cache size, adapter).
 */
class XRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
