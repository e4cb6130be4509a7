/*
 * Extension helpers for views, text, RecyclerView paging, LiveData, Rx scheduling, navigation
 * results and device or app info. Hit-testing compares raw screen coordinates against each view's
 * on-screen bounds, and the finder functions walk child views in index order, returning the first
 * match. The resource, density and device helpers all read through CommonApplication.application
 * rather than a passed-in Context. Two pieces of state are shared across calls: the top-level
 * lastClickTime used by both debounce helpers, and a RecyclerView's isSelected flag, which doubles
 * as the load-more busy flag.
 */
@file:JvmName("ViewUtilsKt")
package app.view.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.android.booster.commons.view.scroll.behavior.BehavioralScrollView
import androidx.core.content.ContextCompat as ContextUtil
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import androidx.navigation.Navigation as NavigationLookup
import androidx.navigation.NavController as Navigator
import io.reactivex.Observable as ApiCall
import io.reactivex.ObservableSource as CallSource
import io.reactivex.Observer as ResponseObserver
import io.reactivex.schedulers.Schedulers as HostUtil
import androidx.core.view.ScrollingView as ScrollableView
import kotlin.math.max

/**
 * some common view related method in this file.
 */

//<editor-fold desc="View method">

fun Fragment.hideKeyboard() {
    view?.let { activity ->
        val imm = activity.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(activity.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * Checks direct children only (non-recursive), so a point over a grandchild returns its parent
 * child, or null if no direct child covers it.
 */
fun ViewGroup.findViewAt(x: Float, y: Float): View? {
    return findChildView(false) {
        it.isPointInView(x, y)
    }
}

// Helper function to check if a point is inside a view
fun View.isPointInView(rawX: Float, rawY: Float): Boolean {
    // getLocationOnScreen fills [x, y] of the top-left corner in screen coordinates, which is why
    // callers must pass raw (screen) touch coordinates.
    val location = IntArray(2)
    getLocationOnScreen(location)

    val left = location[0]
    val right = location[0] + width
    val top = location[1]
    val bottom = location[1] + height

    // Both ranges are inclusive, so a point exactly on the right or bottom edge counts as inside;
    // e.g. left 100, width 50 accepts x from 100 to 150.
    return (rawX.toInt() in left..right) && (rawY.toInt() in top..bottom)
}

fun ViewGroup.findChildView(
    recursive: Boolean,
    predict: (View) -> Boolean
): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        // The predicate is tested on a child before descending into it, so a matching ViewGroup
        // wins over any matching descendant.
        if (predict(child)) {
            return child
        }

        if (recursive && child is ViewGroup) {
            val result = child.findChildView(recursive, predict)
            if (result != null) {
                return result
            }
        }
    }

    return null
}

/**
 * Depth-first search that returns this view itself if it can scroll in the direction of dScrollY,
 * otherwise the first child under the point that can; returns null as soon as the point lies
 * outside this view.
 */
fun View.findScrollableAt(rawX: Float, rawY: Float, dScrollY: Int): View? {
    if (!isPointInView(rawX, rawY)) return null

    // canScrollVertically uses only the sign of dScrollY: negative asks about scrolling up,
    // positive about scrolling down.
    if (canScrollVertically(dScrollY)) {
        return this
    }

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val scrollable = child.findScrollableAt(rawX, rawY, dScrollY)
            if (scrollable != null) return scrollable
        }
    }

    return null
}

/**
 * Unlike findScrollableAt, this ignores direction and skips the root itself, returning the first
 * descendant under the point that can move either way vertically.
 */
fun ViewGroup.findVerticalScrollableAt(rawX: Float, rawY: Float): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        if (child.isPointInView(rawX, rawY)) {
            if (child.isVerticallyScrollable()) {
                return child
            }

            if (child is ViewGroup) {
                val scrollable = child.findVerticalScrollableAt(rawX, rawY)
                if (scrollable != null) {
                    return scrollable
                }
            }
        }
    }

    return null
}

fun ViewGroup.findHorizontalScrollableAt(rawX: Float, rawY: Float): View? {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        if (child.isPointInView(rawX, rawY)) {
            if (child.isHorizontallyScrollable()) {
                return child
            }

            if (child is ViewGroup) {
                val scrollable = child.findHorizontalScrollableAt(rawX, rawY)
                if (scrollable != null) {
                    return scrollable
                }
            }
        }
    }

    return null
}

fun View.isHorizontallyScrollable(): Boolean {
    // Only ScrollingView implementations qualify; any other view returns false even if it
    // overrides canScrollHorizontally.
    if (this !is ScrollableView) {
        return false
    }

    return canScrollHorizontally(1) || canScrollHorizontally(-1)
}

fun View.isVerticallyScrollable(): Boolean {
    if (this !is ScrollableView) {
        return false
    }

    return canScrollVertically(1) || canScrollVertically(-1)
}

/**
 * The loading flag is stored in the view's isSelected state, so anything else that sets isSelected
 * on this RecyclerView also changes it.
 */
var RecyclerView.isLoadingData: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

fun RecyclerView.resetSelected() {
    isSelected = false
}

fun <T : Number> T.clamp(min: T, max: T): T {
    if (toDouble() < min.toDouble()) {
        return min
    } else if (toDouble() > max.toDouble()) {
        return max
    }

    return this
}

fun View.setViewSize(width: Int, height: Int) {
    // With no layout params both assignments are skipped, but a layout pass is still requested.
    layoutParams?.width = width
    layoutParams?.height = height
    requestLayout()
}

fun BehavioralScrollView.hasScrolled(): Boolean {
    // Only a single-axis value matches a branch; any other axis value reports no scroll.
    return when (nestedScrollAxes) {
        ViewCompat.SCROLL_AXIS_HORIZONTAL -> {
            scrollX != 0
        }
        ViewCompat.SCROLL_AXIS_VERTICAL -> {
            scrollY != 0
        }
        else -> false
    }
}

fun BehavioralScrollView.isScrollAtEdge(): Boolean {
    when (nestedScrollAxes) {
        ViewCompat.SCROLL_AXIS_HORIZONTAL -> {
            val scrollX = scrollX
            // Zero counts as an edge as well as the two scroll limits, so a view resting at its
            // origin is reported as at an edge.
            return scrollX == 0 || scrollX == minScroll || scrollX == maxScroll
        }
        ViewCompat.SCROLL_AXIS_VERTICAL -> {
            val scrollY = scrollY
            return scrollY == 0 || scrollY == minScroll || scrollY == maxScroll
        }
        else -> return true
    }
}

fun View.setRoundedCorners(radius: Float) {
    clipToOutline = true
    // The outline is rebuilt from the view's current size each time it is asked for, so the
    // corners follow later size changes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

fun BehavioralScrollView.isNestedChildFullyVisible(): Boolean {
    // With no nested child there is nothing to hide, so it is treated as fully visible.
    val payloadView = nestedScrollChild ?: return true

    return when (nestedScrollAxes) {
        ViewCompat.SCROLL_AXIS_HORIZONTAL -> {
            payloadView.x.minus(scrollX).let {
                it >= 0f && payloadView.x.plus(payloadView.width).minus(scrollX) <= width
            }
        }
        ViewCompat.SCROLL_AXIS_VERTICAL -> {
            // The child's top and bottom are shifted by the scroll offset and must fit inside
            // 0..height; e.g. y 100, child height 300, scrollY 50, container height 400 gives 50
            // and 350, so it is fully visible.
            payloadView.y.minus(scrollY).let {
                it >= 0f && payloadView.y.plus(payloadView.height).minus(scrollY) <= height
            }
        }
        else -> true
    }
}

/**
 * Progress is the scroll offset divided by the limit on its side: scrollY 50 with maxScroll 200
 * gives 0.25, scrollY -30 with minScroll -60 gives 0.5. A zero limit returns 0 to avoid dividing
 * by zero.
 */
fun BehavioralScrollView.getScrollProgress(): Float {
    return when (nestedScrollAxes) {
        ViewCompat.SCROLL_AXIS_HORIZONTAL -> {
            if (scrollX > 0) {
                if (maxScroll == 0) return 0f
                scrollX.toFloat() / maxScroll
            } else {
                if (minScroll == 0) return 0f
                scrollX.toFloat() / minScroll
            }
        }
        ViewCompat.SCROLL_AXIS_VERTICAL -> {
            if (scrollY > 0) {
                if (maxScroll == 0) return 0f
                scrollY.toFloat() / maxScroll
            } else {
                if (minScroll == 0) return 0f
                scrollY.toFloat() / minScroll
            }
        }
        else -> 0f
    }
}

/**
 * requireAll = false lets the attribute be used alone; false maps to GONE, which releases the
 * layout space, unlike bindHide.
 */
@BindingAdapter(requireAll = false, value = ["visible"])
fun bindVisible(v: View, visible: Boolean) {
    if (visible) {
        v.setVisible()
    } else {
        v.setGone()
    }
}

@BindingAdapter(requireAll = false, value = ["hide"])
fun bindHide(v: View, hide: Boolean) {
    // INVISIBLE keeps the view's space in the layout while hiding it.
    if (hide) {
        v.setInvisible()
    } else {
        v.setVisible()
    }
}

@BindingAdapter(requireAll = false, value = ["isSelected"])
fun bindIsSelected(v: View, isSelected: Boolean) {
    v.isSelected = isSelected
}

@BindingAdapter(requireAll = false, value = ["isActivity"])
fun bindIsActivity(v: View, isActivityRunning: Boolean) {
    // Maps to the activated state, so a state-list drawable can style the view with
    // state_activated.
    v.isActivated = isActivityRunning
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Dispatches a DOWN then a CANCEL built from the same event object, centered on the view's
 * left/right/top/bottom box, and recycles the event afterwards, so it must not be used after this
 * call.
 */
fun View.simulateClick() {
    val action = MotionEvent.ACTION_DOWN
    val centerX = (left + right) / 2f
    val centerY = (top + bottom) / 2f
    val catchTouch = MotionEvent.obtain(
        android.os.SystemClock.uptimeMillis(),
        android.os.SystemClock.uptimeMillis(),
        action,
        centerX,
        centerY,
        0
    )

    dispatchTouchEvent(catchTouch)
    catchTouch.action = MotionEvent.ACTION_CANCEL
    dispatchTouchEvent(catchTouch)
    catchTouch.recycle()
}

const val DEBOUNCE_INTERVAL_MS = 500L
/**
 * Shared by runDebounced and every setDebouncedClickListener view, so an action in one place
 * suppresses any other within the interval.
 */
var lastClickTime : Long = 0

fun runDebounced(callback: () -> Unit) {
    val currentTime = System.currentTimeMillis()
    // Strictly greater than 500 ms: with lastClickTime 1000, a call at 1400 is dropped and one at
    // 1501 runs and becomes the new reference time.
    if (currentTime - lastClickTime > DEBOUNCE_INTERVAL_MS) {
        lastClickTime = currentTime
        callback()
    }
}

fun View.setDebouncedClickListener(block: () -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL_MS) {
            lastClickTime = currentTime
            block()
        }
    }
}

fun <T> ApiCall<T>.subscribeWithSchedulers(observer: ResponseObserver<T>) {
    // compose routes the upstream through applySchedulers before subscribing, so work starts on
    // the io scheduler and the observer is called on the main thread.
    compose(::applySchedulers).subscribe(observer)
}

@JvmName("subscribeWithSchedulersOf")
fun <T> subscribeWithSchedulers(call: ApiCall<T>, observer: ResponseObserver<T>) {
    call.subscribeWithSchedulers(observer)
}

/** Sends this call in the background and hands its reply to [callback] on the main thread. */
fun <T> ApiCall<out retrofit2.Response<*>>.enqueue(callback: app.network.ApiCallback<T>) {
    // Each item is widened to Response<*> so one callback type can take any Retrofit response
    // before the schedulers are applied.
    applySchedulers(map<retrofit2.Response<*>> { it }).subscribe(callback)
}

// subscribe in the background, deliver on the main thread
fun <T> applySchedulers(upstream: ApiCall<T>): CallSource<T> {
    // subscribeOn picks the thread where subscription and upstream work start; observeOn moves
    // every later emission, error and completion to the Android main thread.
    return upstream.subscribeOn(HostUtil.io()).observeOn(UiSchedulers.mainThread())
}

/**
 * set underline to text view
 */
fun TextView.setUnderline() {
    // The underline flag is OR-ed into the existing paint flags, so other flags such as
    // strike-through are kept.
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
}

fun View.setNavigateUpOnClick(): View {
    // The NavController is looked up from the clicked view each time, so the view must sit inside
    // a navigation host when tapped.
    setOnClickListener { NavigationLookup.findNavController(it).navigateUp() }
    return this
}

fun TextView.setTextColorResource(@ColorRes resId: Int) {
    // Zero is treated as "no color" and leaves the current text color unchanged.
    if (resId == 0) return
    setTextColor(ContextUtil.getColor(context, resId))
}

fun TextView.setFontResource(@FontRes font: Int) {
    // Skipped in the layout editor preview, where isInEditMode is true, and for a zero resource
    // id.
    if (font != 0 && !isInEditMode) {
        typeface = ResourcesCompat.getFont(context, font)
    }
}

fun TextView.setNormalFont() {
    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
}

fun TextView.setBoldFont() {
    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
}

val Int.clampDp: Int
    get() = (this * CommonApplication.application.resources.displayMetrics.density).toInt()

val Float.clampDp: Int
    get() = (this * CommonApplication.application.resources.displayMetrics.density).toInt()

val Int.spToPx: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), CommonApplication.application.resources.displayMetrics).toInt()

fun dpToPxInt(dp: Int): Int = dp.clampDp

@JvmName("intDpToPxInt")
fun Int.dpToPxInt(): Int = clampDp

fun dp(value: Int): Int = value.clampDp

/**
 * Same density scaling as clampDp but kept as a Float without truncation.
 */
fun dpToPx(dp: Int): Float = dp * CommonApplication.application.resources.displayMetrics.density

val Int.dp: Float
    get() = dpToPx(this)
//</editor-fold>

//<editor-fold desc="view enhance method">
/**
 * Extension function to set OnKeyListener on a View to handle ACTION_DOWN
 * only on click [KeyEvent.ACTION_DOWN]. release [KeyEvent.ACTION_UP] will be ignored
 */
fun View.setOnKeyCallback(
    returnCallback: (KeyEvent) -> Boolean,
    callback: (KeyEvent) -> Unit,
) {
    // Only ACTION_DOWN reaches the callback; the listener always returns false, so the key event
    // is never consumed and still reaches other handlers.
    setOnKeyListener { _, _, event ->
        if (event.action == KeyEvent.ACTION_DOWN) {
            callback(event)
        }
        false
    }
}
//</editor-fold>

//<editor-fold desc="TextView method">
/**
 * use to add text changed listen provide callback function
 */
fun TextView.addTextChangedCallback(callback: TextView.() -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // The callback runs on each text change, with the TextView as its receiver, before
        // afterTextChanged.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback()
        }

    })
}

fun EditText.addEditTextChangedCallback(callback: EditText.() -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback()
        }

    })
}

fun TextView.setClickableSpansFromResource(
    @StringRes contentId: Int,
    strList: Array<String>,
    line: Boolean = false,
    @ColorRes colorSet: Int = android.R.color.holo_blue_dark,
    action: (String) -> Unit = { }
) {
    // With no terms to mark, the text is left untouched rather than replaced.
    if(strList.isEmpty()) return

    val content = getStringById(contentId)

    val sp = SpannableString(content)
    var start = 0
    var end: Int

    //Apply the span to text content and add click event
    var start_offset = 0
    var end_offset = 0
    strList.forEachIndexed { i, it ->
        start = sp.toString().indexOf(it)
        if (start < 0) return@forEachIndexed
        end = start + it.length
        // Overriding updateDrawState without calling super drops ClickableSpan's default link
        // color and underline, so color and underline come only from the separate spans added
        // below.
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action(it)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if(start > 0 && start >= start_offset) {
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action("")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                }
            }, start_offset, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start_offset = start-1 //skip between
            if(i== strList.size - 1) { //Make the first and last line remain clickable
                end_offset = start_offset + 1
            }
        }

        if ( end_offset > 0 ) {
            //Make the last line remain clickable
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action("")
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                }
            }, end_offset, content.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The underline is added only when line is false.
        if (!line) {
            //Add underline to span
            sp.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        sp.setSpan(
            ForegroundColorSpan(getColorById(colorSet)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = sp
    // LinkMovementMethod is what routes taps to ClickableSpan.onClick; without it the spans are
    // inert. A transparent highlight hides the selection tint shown while a span is pressed.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

fun TextView.setClickableSpans(
    content: String,
    strList: Array<String>,
    line: Boolean = false,
    @ColorRes colorSet: Int = android.R.color.holo_blue_dark,
    action: (String) -> Unit = { }
) {
    // Same span building as setClickableSpansFromResource, applied to a literal string instead of
    // a string resource.
    if(strList.isEmpty()) return

    val sp = SpannableString(content)
    var start = 0
    var end: Int

    //Apply the span to text content and add click event
    var start_offset = 0
    var end_offset = 0
    strList.forEachIndexed { i, it ->
        start = sp.toString().indexOf(it)
        if (start < 0) return@forEachIndexed
        end = start + it.length
        // updateDrawState is overridden without super, so the link look comes only from the color
        // and underline spans added later.
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action(it)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if(start > 0 && start >= start_offset) {
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action("")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                }
            }, start_offset, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start_offset = start-1 //skip between
            if(i== strList.size - 1) { //Make the first and last line remain clickable
                end_offset = start_offset + 1
            }
        }

        if ( end_offset > 0 ) {
            //Make the last line remain clickable
            sp.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action("")
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = Color.TRANSPARENT
                }
            }, end_offset, content.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (!line) {
            //Add underline to span
            sp.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        sp.setSpan(
            ForegroundColorSpan(getColorById(colorSet)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = sp
    // Required for the ClickableSpans to receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
//</editor-fold>

//<editor-fold desc="RecyclerView enhance method">
fun RecyclerView.getLastVisiblePosition(): Int {
    // GridLayoutManager is a LinearLayoutManager subclass, so both branches call the same method.
    return when(layoutManager) {
        is GridLayoutManager -> {
            (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        }
        is LinearLayoutManager -> {
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Stagger layout
            val layoutManager = (layoutManager as StaggeredGridLayoutManager)
            // Staggered layouts report one last position per span column into an array sized to
            // spanCount.
            val lastVisibleItems = IntArray(layoutManager.spanCount)

            // take the largest of the spans' last visible positions
            getMaxValue(layoutManager.findLastVisibleItemPositions(lastVisibleItems))
        }
        else -> {
            // For other layout managers every item is treated as visible; a missing layout manager
            // throws here.
            layoutManager!!.itemCount - 1
        }
    }
}

/**
 * An empty array returns Int.MIN_VALUE.
 */
fun getMaxValue(positions: IntArray): Int {
    var maxValue = Int.MIN_VALUE

    for (number in positions) {
        maxValue = max(maxValue, number)
    }

    return maxValue
}

fun RecyclerView.addLoadMoreListener(threshold: Int, onLoadMore: () -> Unit) {
    var isReachedEnd: Boolean

    // Resets the shared busy flag, stored in isSelected, each time a listener is added.
    isLoadingData = false

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls are checked, so upward scrolls and layout passes with dy 0
            // never trigger loading.
            if (dy > 0) {
                // e.g. last visible position 17 with threshold 2 gives 20; with 20 items in the
                // adapter the end is reached and loading starts.
                val nextPosition = this@addLoadMoreListener.getLastVisiblePosition() + 1 + threshold
                isReachedEnd = nextPosition >= adapter!!.getItemCount()
                if(isReachedEnd && !this@addLoadMoreListener.isLoadingData) {
                    // The flag is set before onLoadMore and nothing here clears it, so the caller
                    // must reset isLoadingData or call resetSelected after loading, or no further
                    // loads fire.
                    this@addLoadMoreListener.isLoadingData = true
                    onLoadMore()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    })
}
//</editor-fold>

//<editor-fold desc="Fragment method">
fun <T> Fragment.observeForeverInFragment(data: LiveData<T>, observer: Observer<T>) {
    // observeForever is not tied to any lifecycle, so the observer stays registered until the
    // caller removes it.
    data.observeForever(observer)
}

fun <T> Fragment.observeLiveDataInFragment(data: LiveData<T>, observer: Observer<T>) {
    // Binds to the fragment's view lifecycle, so the observer is removed when the view is
    // destroyed; getViewLifecycleOwner throws if the fragment has no view yet.
    data.observe(viewLifecycleOwner, observer)
}

@JvmName("observeLiveDataInFragmentOf")
fun <T> observeLiveDataInFragment(fragment: Fragment, data: LiveData<T>, observer: Observer<T>) {
    fragment.observeLiveDataInFragment(data, observer)
}

fun <T> LiveData<T>.observeLiveDataInFragment(fragment: Fragment, observer: Observer<T>) {
    fragment.observeLiveDataInFragment(this, observer)
}
//</editor-fold>

//<editor-fold desc="app general method">
fun getStringById(@StringRes resId: Int) = CommonApplication.application.resources.getString(resId)
/**
 * All these lookups resolve through the application context, so values come from application
 * resources and not from any Activity theme.
 */
fun getStringArrayById(@ArrayRes resId: Int) = CommonApplication.application.resources.getStringArray(resId)
fun getColorById(@ColorRes colorResId: Int) = ContextUtil.getColor(CommonApplication.application, colorResId)
/**
 * Throws if the drawable cannot be loaded instead of returning null.
 */
fun getDrawableById(@DrawableRes resId: Int) : Drawable = ContextUtil.getDrawable(CommonApplication.application, resId)!!
fun getColor(@ColorRes colorResId: Int) = ContextUtil.getColor(CommonApplication.application, colorResId)

val deviceName: String
    get() = Build.DEVICE

val deviceModel: String
    get() = Build.MODEL

@get:SuppressLint("HardwareIds")
val androidId: String
    get() {
        val aid = Settings.Secure.getString(CommonApplication.application.contentResolver, Settings.Secure.ANDROID_ID)
        // One specific ID value and a null result both map to an empty string; any other value is
        // returned as is.
        return if("9774d56d682e549c" == aid) "" else aid ?: ""
    }

val appVersionName: String
    get() {
        return try {
            val packageInfo = CommonApplication.application.packageManager.getPackageInfo(
                CommonApplication.application.packageName,
                0
            )
            // The flags argument of 0 asks only for basic package info, which includes the version
            // name.
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls back to a fixed version string if the package lookup fails.
            e.printStackTrace()
            "1.0.0"
        }
    }

val appLabel: String
    get() {
        return try {
            val application = CommonApplication.application
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName,
                0
            )
            // The label is read as a string resource, through labelRes.
            application.getString(packageInfo.applicationInfo.labelRes)
        } catch (e: PackageManager.NameNotFoundException) {
            // Falls back to a fixed label if the package lookup fails.
            e.printStackTrace()
            "无名"
        }
    }

val languageCode: String
    get() = CommonApplication.application.resources.configuration.locale.language

val screenWidth: Int
    get() {
        // Recomputed on every read; getRealMetrics reports the full display size, including areas
        // such as system bars.
        val windowManager =
            CommonApplication.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Same real-size measurement as screenWidth, reading the height instead.
        windowManager.defaultDisplay.getRealMetrics(dm)
        return dm.widthPixels
    }

val screenHeight: Int
    get() {
        val windowManager =
            CommonApplication.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(dm)
        return dm.heightPixels
    }

//</editor-fold>

//<editor-fold desc="LiveData method">
fun <T> AppCompatActivity.observeForever(data: LiveData<T>, observer: Observer<T>) {
    // Registered without a lifecycle, so it keeps receiving updates until removed, even after the
    // activity is destroyed.
    data.observeForever(observer)
}

fun <T> AppCompatActivity.observe(data: LiveData<T>, observer: Observer<T>) {
    // Tied to the activity's lifecycle: updates are delivered only while it is at least started,
    // and the observer is dropped when it is destroyed.
    data.observe(this, observer)
}

fun <T> LifecycleOwner.observeLiveData(data: LiveData<T>, observer: Observer<T>) {
    data.observe(this, observer)
}

@JvmName("observeLiveDataOf")
fun <T> observeLiveData(owner: LifecycleOwner, data: LiveData<T>, observer: Observer<T>) {
    data.observe(owner, observer)
}
//</editor-fold>

//<editor-fold desc="SavedState Method">
fun <T> Navigator.setSavedValue(k: String, v: T?) {
    // Writes into the previous back-stack entry's SavedStateHandle so the screen below can read it
    // after navigating back; with no previous entry nothing happens.
    previousBackStackEntry?.savedStateHandle?.getLiveData<T>(k)?.setValue(v)
}

fun <T> Navigator.consumeSavedValue(k: String, v: T?): T? {
    // getLiveData creates the entry with v as its initial value only if the key is missing; an
    // existing value wins.
    val liveData = currentBackStackEntry?.savedStateHandle?.getLiveData(k, v)
    return liveData?.value.also {
        // The stored value is cleared after being read, so a second call returns null until
        // setSavedValue runs again.
        liveData?.setValue(null)
    }
}
//</editor-fold>
