/*
 * A placeholder view for empty data that inflates an icon-and-text layout into itself and keeps it
 * in step with three properties. Each constructor creates a fresh PublishSubject for
 * inputValueCallback and then calls loadAttributes. That method reads XML attributes when an
 * AttributeSet is given, inflates and binds the layout, and draws the current values. Setting text
 * redraws at once, while iconRes and textColor take effect only at the next refresh.
 */
package com.evnevo.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnevo.app.R
import app.databinding.EmptyViewBinding
import io.reactivex.subjects.PublishSubject as ValueRelay
import app.view.util.setTextColorResource

/**
 *  description : 无数据占位布局
 */
class EmptyView : ConstraintLayout {

    lateinit var binding: EmptyViewBinding
    var inputValueCallback: ValueRelay<String>
    var view: View? = null


    @DrawableRes
    var iconRes: Int =  R.drawable.ic_no_data
    /**
     * Assignments made before the binding exists are skipped by refreshViews and picked up by the
     * explicit refresh after inflation.
     */
    var text: String = ""
        set(value) {
            field = value
            refreshViews()
        }

    @ColorRes
    var textColor = R.color.text_color_666

    constructor(context: Context) : super(context) {
        inputValueCallback =  ValueRelay.create()
        loadAttributes()
    }

    constructor(context: Context, attributeSet: AttributeSet) :
            super(context, attributeSet) {
        inputValueCallback =  ValueRelay.create()
        loadAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        inputValueCallback =  ValueRelay.create()
        loadAttributes(attributeSet)
    }


    /**
     * With no AttributeSet the field defaults stay; otherwise the icon and colour are read from
     * positions 2 and 0, and missing text falls back to a default prompt.
     */
    private fun loadAttributes(set: AttributeSet? = null) {
        set?.let {
            val typeArray = context.theme.obtainStyledAttributes(it, R.styleable.emptyView, 0, 0)
            try {
                iconRes = typeArray.getResourceId(2, R.drawable.ic_no_data)
                text = typeArray.getString(R.styleable.emptyView_android_text) ?: "暂无数据，点击刷新"
                textColor = typeArray.getResourceId(0, R.color.text_color_666)
            } finally {
                // Recycling in finally releases the TypedArray even if reading throws.
                typeArray.recycle()
            }
        }

        // Inflating with this as root attaches the children directly to this layout, and the view
        // returned is this EmptyView itself.
        val view = View.inflate(this.context, R.layout.view_empty, this) ?: return
        this.view = view
        binding = EmptyViewBinding.bind(view)
        refreshViews()
    }


    /**
     *  刷新视图
     */
    private fun refreshViews() {
        // Guards calls that come from the text setter before the binding is set.
        if (!this::binding.isInitialized) {
            return
        }
        setBackgroundResource(R.color.white)
        binding.image.setImageResource(iconRes)
        binding.content.text=text
        binding.content.setTextColorResource(textColor)

    }

}
