package com.evnevo.app.module.book.douban.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A Douban-style detail page: a scrolling top list under a toolbar, and a bottom sheet that is
 * dragged up over it. The toolbar turns opaque as the sheet rises. Callers fill topRecyclerView
 * and put their content into bottomLayout.
 */
class DoubanDetailView : CoordinatorLayout {
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
			super(context, attrs, defStyleAttr)

	val topRecyclerView = RecyclerView(context)

	val toolBar = ToolbarView(context)

	val bottomSheetLayout = BottomSheetLayout(context)

	/** Holds the bottom content; it fills the sheet. */
	val bottomLayout = FrameLayout(context)

	val hasBottomSheet: Boolean = true

	private var bottomScrollViewProvider: (() -> View)? = null
	private var lastScrollView: View? = null

	init {
		addView(topRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		bottomSheetLayout.addView(bottomLayout, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		addView(bottomSheetLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
			behavior = bottomSheetLayout.behavior
		})
		addView(toolBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
		toolBar.process = 0f
		bottomSheetLayout.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
			override fun onStateChanged(bottomSheet: View, newState: Int) {}

			override fun onSlide(bottomSheet: View, slideOffset: Float) {
				toolBar.process = slideOffset
			}
		})
	}

	/** Gives the view that scrolls inside the sheet (e.g. the current page of a pager). */
	fun setBottomScrollViewProvider(provider: () -> View) {
		bottomScrollViewProvider = provider
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)
		// The collapsed sheet shows a third of the space below the toolbar, and the expanded sheet
		// stops under the toolbar.
		bottomSheetLayout.behavior.peekHeight = (height - toolBar.height) / 3
		val lp = bottomSheetLayout.layoutParams
		if (lp.height != height - toolBar.height && toolBar.height > 0) {
			lp.height = height - toolBar.height
			bottomSheetLayout.layoutParams = lp
		}
	}

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
			// The sheet drags with the first nested-scrolling child it finds at layout, so only
			// the provided view keeps nested scrolling, and the sheet is laid out again when it
			// changes.
			val view = bottomScrollViewProvider?.invoke()
			if (view != null && view !== lastScrollView) {
				lastScrollView?.let { ViewCompat.setNestedScrollingEnabled(findScrollingChild(it) ?: it, false) }
				ViewCompat.setNestedScrollingEnabled(findScrollingChild(view) ?: view, true)
				lastScrollView = view
				bottomSheetLayout.requestLayout()
			}
		}
		return super.onInterceptTouchEvent(ev)
	}

	private fun findScrollingChild(view: View): View? {
		if (view is RecyclerView || view is androidx.core.widget.NestedScrollView) return view
		if (view is ViewGroup) {
			for (i in 0 until view.childCount) {
				findScrollingChild(view.getChildAt(i))?.let { return it }
			}
		}
		return null
	}

	/**
	 * The sheet; state holds BottomSheetBehavior's state (3 = expanded).
	 */
	class BottomSheetLayout(context: Context) : FrameLayout(context) {
		val behavior = BottomSheetBehavior<FrameLayout>()

		val state: Int
			get() = behavior.state

		/**
		 * Opens the sheet fully when process is 1, else to that fraction of the height. The
		 * behaviour always animates, whatever smooth says.
		 */
		fun expand(process: Float, smooth: Boolean) {
			if (process >= 1f) {
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
			} else {
				behavior.isFitToContents = false
				behavior.halfExpandedRatio = process.coerceIn(0.01f, 0.99f)
				behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
			}
		}
	}
}
