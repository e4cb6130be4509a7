/*
 * A settings-style menu row: it reads the icon, arrow, title, divider, icon visibility and text
 * color from XML attributes, inflates its layout into itself and pushes those values into the
 * bound child views through updateViews. Only the constructors that receive an AttributeSet
 * inflate anything. With the context-only constructor, binding stays uninitialized and the row has
 * no children. After inflation, only setting title re-renders the row; changes to the other
 * properties show up on the next title assignment.
 */
package com.evnevo.app.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import app.databinding.ViewAccountMenuItemBinding
import app.view.util.setGone
import app.view.util.setInvisible
import app.view.util.setTextColorResource
import app.view.util.setVisible
import com.evnevo.app.R
import io.reactivex.subjects.PublishSubject

class AccountMenuItem : RelativeLayout {
    /**
     * Assigned only at the end of applyAttributes, so it is uninitialized when no attributes were
     * given; reading it then throws.
     */
    lateinit var binding: ViewAccountMenuItemBinding
    var view: View? = null
    @DrawableRes
    var iconRes = R.drawable.icon_empty
    @DrawableRes
    var icArrowRes = R.drawable.ic_right_white
    var title: String = ""
        set(value) {
            field = value

            // applyAttributes assigns title before inflating, so without this check the setter
            // would touch the uninitialized binding and throw.
            if (this::binding.isInitialized) {
                updateViews()
            }
        }

    private var showDivider = true
    var showIcon = true
    @ColorRes
    var textColor = R.color.black
    var inputValueCallback: PublishSubject<String> = PublishSubject.create()

    constructor(context: Context) : super(context) {
        // The attributes argument is null here, so applyAttributes returns at once and no layout
        // is inflated.
        applyAttributes()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defRes: Int) : super(
        context,
        attrs,
        defStyle,
        defRes
    ) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet? = null) {
        attributeSet ?: return

        // Passing 0 for the default style attribute and resource means any attribute missing from
        // the XML falls back to the default given to its getter below.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.accountMenuItem,
            0,
            0
        )

        try {
            iconRes = styledAttributes.getResourceId(
                R.styleable.accountMenuItem_iconAccountMenu,
                0
            )

            icArrowRes = styledAttributes.getResourceId(R.styleable.accountMenuItem_icArrow,
                R.drawable.ic_right_white
            )
            title = styledAttributes.getString(R.styleable.accountMenuItem_title) ?: ""
            showDivider = styledAttributes.getBoolean(R.styleable.accountMenuItem_showDivider, true)
            showIcon = styledAttributes.getBoolean(R.styleable.accountMenuItem_showIcon, true)
            textColor = styledAttributes.getResourceId(R.styleable.accountMenuItem_textColor, R.color.black)

        } finally {
            // Recycling in finally returns the TypedArray to its pool even if a getter throws.
            styledAttributes.recycle()
        }

        // With this as root, inflate attaches the layout and returns this row, so the binding is
        // bound to the row itself.
        view = View.inflate(context, R.layout.view_account_menu_item, this) ?: return
        binding = ViewAccountMenuItemBinding.bind(view!!)
        updateViews()

    }

    private fun updateViews() {
        binding.apply {
            menuArrow.setImageResource(icArrowRes)
            menuTitle.text = title
            menuTitle.setTextColorResource(textColor)
            // A hidden divider stays invisible and keeps its space, while a hidden icon is gone
            // and frees its space.
            if (showDivider) divider.setVisible() else divider.setInvisible()
            if (showIcon) menuIcon.setVisible() else menuIcon.setGone()
            // This runs after the showIcon check and wins over it: showIcon true with iconRes 0
            // still leaves the icon gone.
            if (iconRes == 0) menuIcon.setGone() else menuIcon.setImageResource(iconRes)
        }

    }
}
