/*
 * A toolbar whose background fades with a 0 to 1 progress value and which swaps a title for a
 * detail row as the progress reaches or leaves full opacity. Setting process clamps the value and
 * passes it to updateProcess, which always sets the background alpha but animates only when the
 * value crosses 1. bind fills the text, poster and background colour, and setClickListeners wires
 * the back and more icons.
 */
package com.evnevo.app.module.book.douban.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ToolbarDoubanBinding
import app.view.util.dp
import app.binding.BindingAdapters
import app.view.util.setRoundedCorners

class ToolbarView : ConstraintLayout {
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
			super(context, attrs, defStyleAttr)

	/** 进度，0 透明 ~ 1 不透明  */
	@FloatRange(from = 0.0, to = 1.0)
	var process: Float = 1f
		set(process) {
			// Out-of-range input is clamped, so -0.3 becomes 0 and 1.4 becomes 1.
			var process = process
			if (process < 0) process = 0f
			else if (process > 1) process = 1f

			// updateProcess runs before the field is assigned because it compares the old
			// this.process with the new value to detect a crossing of 1.
			updateProcess(process)
			field = process
		}

	private val binding = ToolbarDoubanBinding.inflate(LayoutInflater.from(context), this)

	init {
		binding.ivPoster.setRoundedCorners(4.dp)
	}

	fun setClickListeners(backListener: OnClickListener?, moreListener: OnClickListener?) {
		binding.ivBack.setOnClickListener(backListener)
		binding.ivMore.setOnClickListener(moreListener)
	}

	fun bind(title: CharSequence?, detail: CharSequence?, posterUrl: String, bgColor: Int) = this.apply {
		binding.tvTitle.text = title
		binding.tvDetail.text = detail

		binding.ivPoster.apply {
			// The poster is loaded only for a non-empty URL; an empty URL collapses the view to
			// GONE.
			visibility = if (posterUrl.isNotEmpty()) {
				BindingAdapters.loadImage(this, posterUrl)
				View.VISIBLE
			} else View.GONE
		}

		binding.bgView.setBackgroundColor(bgColor)
	}

	private fun updateProcess(process: Float) {
		binding.bgView.alpha = process

		// Both positions are assigned in each animating branch; a change that does not cross 1,
		// such as 0.4 to 0.7 or 1 to 1, returns after setting only the alpha.
		val titleY: Float
		val detailY: Float
		var titleAlpha = 1f
		var detailAlpha = 0f

		// 变为不透明时标题移出、详情显示；离开不透明时反之
		if (this.process != 1f && process == 1f) {
			// The title moves up by its own height, so a 40 px title ends at y = -40 while the
			// detail row slides to 0.
			titleY = -binding.tvTitle.height.toFloat()
			detailY = 0f
			detailAlpha = 1f
			titleAlpha = 0f
		} else if (this.process == 1f && process != 1f) {
			detailY = binding.detailLayout.height.toFloat()
			titleY = 0f
		} else return

		binding.tvTitle.animate()
			.y(titleY)
			.alpha(titleAlpha)
			.setDuration(100)
			.start()
		binding.detailLayout.animate()
			.y(detailY)
			.alpha(detailAlpha)
			.setDuration(100)
			.start()
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)
		// After every layout below full opacity the detail row is pushed down by its own height
		// again, matching where updateProcess leaves it when progress falls below 1.
		if (process < 1) binding.detailLayout.y = binding.detailLayout.height.toFloat()
	}
}
