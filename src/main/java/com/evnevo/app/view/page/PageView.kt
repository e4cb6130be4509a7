/*
 * Hosts one reading page: a page loader supplies page content and bitmaps, while a page animation
 * picked by the page mode draws them and performs page turns. Size comes first: onSizeChanged
 * stores the size and passes it to the loader, setPageMode builds an animation only once the size
 * is nonzero, and the bitmap update methods return early until sizeReady is set. The animation
 * asks through animCallback whether a next or previous page exists, and each such check also
 * notifies the touch listener. Touches are sorted into long press, center tap, bottom-area tap and
 * drags, and only drags and other taps are passed on to the animation.
 */
package com.evnevo.app.view.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdViewFactory
import app.reader.anim.CoverPageAnim
import app.reader.anim.PageAnimation
import app.reader.anim.NonePageAnim
import app.reader.anim.ScrollPageAnim
import app.reader.anim.SimulationPageAnim
import app.reader.anim.SlidePageAnim
import com.ibq.reader.ui.widget.page.AdInterface
import com.ibq.reader.ui.widget.page.BasePageView
import com.ibq.reader.ui.widget.page.PageAnimCallback
import com.ibq.reader.ui.widget.page.TouchListener
import app.reader.page.ChapterPageLoader
import app.reader.page.PageLoader
import app.helpers.LogUtil
import com.ibq.reader.ui.widget.page.TextLine
import com.ibq.reader.ui.widget.page.model.Direction
import com.ibq.reader.ui.widget.page.model.TextPos
import com.ibq.reader.ui.widget.page.model.TxtPage
import com.ibq.reader.ui.widget.page.model.column.BaseColumn
import com.evnevo.app.model.BookModel
import com.evnevo.app.view.page.model.PageMode
import java.text.BreakIterator
import java.util.Locale

class PageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Set by longPressRunnable; an ACTION_UP without movement then returns early, so the release
	 * after a long press is not also treated as a tap.
	 */
	private var longPressed = false
	private var viewWidth = 0
	private var viewHeight = 0
	private var downX = 0
	private var downY = 0
	/**
	 * Reset on each ACTION_DOWN and latched true once the finger passes the touch slop, so a drag
	 * cannot turn back into a tap.
	 */
	private var moved = false
	/**
	 * Both touch regions are built on first touch from the size at that time and are not rebuilt
	 * when the size changes later.
	 */
	private var centerRect: RectF? = null
	private var bottomRect: RectF? = null
	/**
	 * Set by the first onSizeChanged and never cleared in this class.
	 */
	private var sizeReady = false
	private var pageAnim: BasePageView? = null
	private var touchListener: TouchListener? = null
	private var pageLoader: PageLoader? = null
	private var adInterface: AdInterface? = null
	private var bgColor = -0x313d64
	private var pageMode: PageMode = PageMode.SIMULATION
	/**
	 * Holds the listener's onTouch answer from ACTION_DOWN (false when there is no listener);
	 * while false, the gesture's other events are consumed without effect.
	 */
	private var canTouch = true
	private val tempPos = TextPos(0, 0, 0)
	private val boundaryLazy = lazy { BreakIterator.getWordInstance(Locale.getDefault()) }
	private val boundary: BreakIterator get() = boundaryLazy.value
	private val longPressDelay = 600L
	/**
	 * Fires 600 ms after ACTION_DOWN unless ACTION_UP or a move past the slop removes it first.
	 */
	private val longPressRunnable = Runnable {
		longPressed = true
		touchListener?.onLongPress()
	}

	private val animCallback: PageAnimCallback

	var mBitmap: Bitmap? = null
	private var enabled = true

	var isTextSelected = false
	private var touchable = false

	init {
		setWillNotDraw(false)
		setLayerType(LAYER_TYPE_HARDWARE, null)
		// Page checks made by the animation go through hasNextPage and hasPrevPage, so they also
		// call the listener's nextPage or prePage; cancelling a page routes to cancelPending.
		animCallback = object : PageAnimCallback {
			override fun hasNext(): Boolean = hasNextPage()
			override fun hasPrev(): Boolean = hasPrevPage()
			override fun onAnimStart() { /* No-op. */ }
			override fun onCancelPage() = cancelPending()
		}
	}


	val isInited get() = sizeReady
	val isAnimRunning: Boolean get() = pageAnim?.isRunning() == true
	val bgBitmap get() = pageAnim?.getBgBitmap()
	val nextBitmap get() = pageAnim?.getContentBitmap()
	val copyText: String get() = pageLoader!!.copyText()

	val currentPage: TxtPage get() = pageLoader!!.currentPage()!!
	val selectEndLine get() = pageLoader!!.endPos().lineIndex
	val selectStartLine get() = pageLoader!!.startPos().lineIndex
	/**
	 * Selection handle points: the end handle uses the right edge of the end column and its line
	 * bottom, and selectStart uses the left edge and line top. Both need a loader and a current
	 * page, since the !! throws otherwise.
	 */
	val selectEnd: Point
		get() {
			val page: TxtPage = currentPage
			val pos: TextPos = pageLoader!!.endPos()
			val column = page.textLines[pos.lineIndex].columns[pos.columnIndex] as BaseColumn
			val line: TextLine = page.textLines[pos.lineIndex]
			return Point(column.end.toInt(), line.lineBottom.toInt())
		}
	val selectStart: Point
		get() {
			val page: TxtPage = currentPage
			val pos: TextPos = pageLoader!!.startPos()
			val column = page.textLines[pos.lineIndex].columns[pos.columnIndex] as BaseColumn
			val line: TextLine = page.textLines[pos.lineIndex]
			return Point(column.start.toInt(), line.lineTop.toInt())
		}

	fun setPageMode(mode: PageMode) {
		this.pageMode = mode
		// With no size yet, only the mode is stored; onSizeChanged does not build the animation,
		// so a later call is needed.
		if (viewWidth == 0 || viewHeight == 0) return
		// 初始化动画
		when (mode) {
			PageMode.SIMULATION -> pageAnim = SimulationPageAnim(viewWidth, viewHeight, this, animCallback)
			PageMode.COVER -> pageAnim = CoverPageAnim(viewWidth, viewHeight, this, animCallback)
			PageMode.SLIDE -> pageAnim = SlidePageAnim(viewWidth, viewHeight, this, animCallback)
			PageMode.NONE -> pageAnim = NonePageAnim(viewWidth, viewHeight, this, animCallback)
			PageMode.SCROLL -> pageAnim = ScrollPageAnim(
				viewWidth,
				viewHeight,
				this,
				animCallback
			)
		}
	}

	/**
	 * Fakes a touch at a bottom corner: for NEXT on a 1080x1920 view, start and touch are (1080,
	 * 1920), and for PRE they are (0, 1920). The animation starts only if the page exists.
	 */
	fun turnPage(direction: Direction) {
		if (touchListener == null) return
		// Aborting first ends any running turn before the start points are moved.
		cancelAnim()
		if (direction === Direction.NEXT) {
			val x: Int = viewWidth
			val y: Int = viewHeight
			pageAnim?.setStartPoint(x.toFloat(), y.toFloat())
			pageAnim?.setTouchPoint(x.toFloat(), y.toFloat())
			val isNext = hasNextPage()
			pageAnim?.setDirection(direction)
			if (!isNext) return
		} else {
			val y: Int = viewHeight
			pageAnim?.setStartPoint(0f, y.toFloat())
			pageAnim?.setTouchPoint(0f, y.toFloat())
			pageAnim?.setDirection(direction)
			val isPrv = hasPrevPage()
			if (!isPrv) return
		}
		pageAnim?.startAnim()
		// The redraw starts the draw loop, in which computeScroll moves the animation forward.
		postInvalidate() // 刷新动画
	}

	override fun computeScroll() {
		pageAnim?.computeScroll()
		super.computeScroll()
	}

	/**
	 * 绘制界面
	 */
	override fun dispatchDraw(canvas: Canvas) {
		try {
			// Child views are drawn into the page bitmap, not onto the given canvas
			val pageBitmap = mBitmap ?: return
			val bitmapCanvas = Canvas(pageBitmap)
			// Children are drawn only while the loader has a current page.
			val curPage: TxtPage? = pageLoader?.currentPage()
			if (curPage != null) {
				super.dispatchDraw(bitmapCanvas)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun addAdView() {
		if (pageLoader != null && pageLoader!!.currentPage() != null) {
			val curPage = pageLoader!!.currentPage()!!
			// The ad is added only when the current page reports that it has one; each call
			// creates a new ad view.
			if (curPage.hasAd()) {
				adInterface?.showAd()
				val adView = AdViewFactory.create(context) { }
				removeViewFromParent(adView)
				this.addView(adView)
			}
		}
	}

	fun setBgColor(color: Int) {
		bgColor = color
	}

	fun setAdListener(adInterface: AdInterface) {
		this.adInterface = adInterface
	}

	fun setTouchListener(listener: TouchListener?) {
		touchListener = listener
	}

	/**
	 * Returns false in scroll mode and true otherwise, even when turnPage finds no next page.
	 */
	fun goNext(): Boolean {
		if (pageAnim is ScrollPageAnim) return false
		turnPage(Direction.NEXT)
		return true
	}

	fun goPrev(): Boolean {
		if (pageAnim is ScrollPageAnim) return false
		turnPage(Direction.PRE)
		return true
	}

	fun onBitmapLoaded(bitmap: Bitmap) {
		if (!sizeReady) return
		mBitmap = bitmap
		addAdView()
	}

	fun updateNextBitmap(scrollAnim: Boolean) {
		if (!sizeReady) return
		// Scroll position is reset only for a non-scroll update while a ScrollPageAnim is active.
		if (!scrollAnim) (pageAnim as? ScrollPageAnim)?.resetScroll()
		nextBitmap?.let { pageLoader?.updateBitmap(it, scrollAnim) }
	}

	fun updateHorizonBitmap() {
		if (!sizeReady) return
		(pageAnim as? PageAnimation)?.swapBitmaps()
		nextBitmap?.let { pageLoader?.updateBitmap(it, false) }
	}

	/**
	 * An existing loader is returned as is and collBook is then ignored; otherwise a new one is
	 * cached and given the size if either side is nonzero.
	 */
	fun getPageLoader(collBook: BookModel): PageLoader = pageLoader ?: ChapterPageLoader(this, collBook).also {
		pageLoader = it
		if (viewWidth != 0 || viewHeight != 0) it.setViewSize(viewWidth, viewHeight)
	}

	fun hasNextPage(): Boolean {
		// The listener is notified before the loader is asked, so each check, including each one
		// from the animation, calls nextPage.
		touchListener?.nextPage()
		val b = pageLoader != null && pageLoader!!.hasNext()
		LogUtil.debug("hasNextPage：=========$b===================================================")
		return b
	}

	fun hasPrevPage(): Boolean {
		touchListener?.prePage()
		val b = pageLoader != null && pageLoader!!.hasPrev()
		LogUtil.debug("hasPrevPage：=========$b===================================================")
		return b
	}



	/**
	 * Both the loader and the animation are dropped here, so after reattaching, getPageLoader
	 * makes a new loader and setPageMode must run again.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		pageAnim?.abortAnim()
		pageAnim?.release()
		pageLoader = null
		pageAnim = null
	}

	override fun onDraw(canvas: Canvas) {
		// The background is painted first and the animation draws its bitmaps over it.
		canvas.drawColor(bgColor)
		pageAnim?.draw(canvas)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		viewWidth = w
		viewHeight = h
		sizeReady = true
		pageLoader?.setViewSize(w, h)
	}

	/**
	 * 触摸事件处理
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		super.onTouchEvent(event)
		// ACTION_DOWN always gets through so each new gesture can reset canTouch.
		if (!canTouch && event.action != MotionEvent.ACTION_DOWN) return true
		val x = event.x.toInt().toFloat()
		val y = event.y.toInt().toFloat()
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				downX = x.toInt(); downY = y.toInt(); moved = false
				canTouch = touchListener?.onTouch() ?: false
				pageAnim?.onTouchEvent(event)
				if (bottomRect == null) {
					val f1 = (viewWidth / 5).toFloat()
					// For a 1080x1920 view at density 3 the bottom region is left 216, top
					// 1536+180=1716, right 864, bottom 1920.
					val f2 = (viewHeight * 8 / 10 + (60 * context.resources.displayMetrics.density).toInt()).toFloat()
					val f3 = (viewWidth * 4 / 5).toFloat()
					val f4 = viewHeight.toFloat()
					bottomRect = RectF(f1, f2, f3, f4)
				}
				longPressed = false
				// A long press still pending from an earlier touch must not fire during this one.
				removeCallbacks(longPressRunnable)
				postDelayed(longPressRunnable, longPressDelay)
			}
			MotionEvent.ACTION_MOVE -> {
				val slop = ViewConfiguration.get(context).scaledTouchSlop
				if (!moved) {
					// The slop is measured from the down position truncated to whole pixels.
					moved = Math.abs(downX - event.x) > slop || Math.abs(downY - event.y) > slop
				}
				if (moved) removeCallbacks(longPressRunnable)
				// Every move event inside the bottom region fires onBottomClick again and is not
				// passed to the animation.
				if (bottomRect?.contains(x, y) == true) { touchListener?.onBottomClick(); return true }
				if (moved) pageAnim?.onTouchEvent(event)
			}
			MotionEvent.ACTION_UP -> {
				removeCallbacks(longPressRunnable)
				if (!moved) {
					if (longPressed) return true
					if (centerRect == null) {
						// For a 1080x1920 view the center region is 216, 640, 864, 1280, the
						// middle three fifths in width and third in height.
						val f1 = (viewWidth / 5).toFloat()
						val f2 = (viewHeight / 3).toFloat()
						val f3 = (viewWidth * 4 / 5).toFloat()
						val f4 = (viewHeight * 2 / 3).toFloat()
						centerRect = RectF(f1, f2, f3, f4)
					}
					// The center region is checked before the bottom one, so an overlap goes to
					// center.
					if (centerRect?.contains(x, y) == true) { touchListener?.center(); return true }
					if (bottomRect?.contains(x, y) == true) { touchListener?.onBottomClick(); return true }
				} else {
					if (bottomRect?.contains(x, y) == true) { touchListener?.onBottomClick(); return true }
				}
				// Drags and taps outside both regions reach the animation, which decides whether
				// to turn.
				pageAnim?.onTouchEvent(event)
			}
		}
		return true
	}

	fun cancelAnim() {
		this.pageAnim?.abortAnim()
	}

	/**
	 * Cancels on both the listener and the loader.
	 */
	fun cancelPending() {
		touchListener?.cancel()
		pageLoader?.cancelPending()
	}

	/**
	 * The selection methods need a loader and throw through !! when there is none.
	 */
	fun selectByPoint(x: Int, y: Int, updateStatus: (Float, Float) -> Unit) = pageLoader!!.selectByPoint(x, y, updateStatus)

	fun selectChar(x: Int, y: Int, updateStatus: (TextPos) -> Unit) = pageLoader!!.selectChar(x, y, updateStatus)
	fun selectRange(x: Int, y: Int, updateStatus: (Float, Float) -> Unit) = pageLoader!!.selectRange(x, y, updateStatus)

	fun clearSelection() { pageLoader?.clearSelection() }

	fun clearViews() {
		this.removeAllViews()
	}

	fun refreshPage() {
		pageLoader?.refresh()
	}


	fun setBook(collBook: BookModel) {
		pageLoader?.setBook(collBook)
	}

	fun setCopyMode(isCopy: Boolean) {
		pageLoader?.setCopyMode(isCopy)
	}


	fun removeViewFromParent(view: View) {
		try {
			// With no parent the cast throws; the exception is caught and printed, and nothing
			// else happens.
			val parent = view.parent as ViewGroup
			parent.removeView(view)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

}
