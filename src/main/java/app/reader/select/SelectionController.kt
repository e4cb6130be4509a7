/*
 * Manages long-press text selection on a PageView. It records the last touch point, asks the page
 * to select the character under it, stores the range in SelectionState, and shows two draggable
 * handle popups plus a copy/select-all action popup. isIdle marks whether a selection is active.
 * Scrolling hides the popups, sets isUpdatePending, and the next pre-draw schedules a redisplay
 * HIDE_DELAY_MS later. The page view's observers are registered at construction and removed by
 * release on detach, which also nulls the popups. Reattaching registers the observers again and
 * rebuilds the action popup.
 */
package app.reader.select

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver.OnPreDrawListener
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import app.helpers.LogUtil
import com.ibq.reader.ui.widget.page.TextLine
import com.ibq.reader.ui.widget.page.model.column.BaseColumn
import com.ibq.reader.ui.widget.page.model.column.TextColumn
import com.evnevo.app.R
import com.evnevo.app.view.page.PageView

/**
 * All configuration comes from a Builder. Construction replaces the page view's long-click, touch
 * and click listeners at once.
 */
class SelectionController(builder: Builder) {
    private val pageView: PageView
    private val context: Context
    private val selectionState: SelectionState
    /**
     * Handles are created lazily by startSelection. actionPopup is created in setupListeners and
     * on reattach, and release sets all three back to null.
     */
    private var leftHandle: SelectionHandle? = null
    private var rightHandle: SelectionHandle? = null
    private var actionPopup: ActionPopup? = null
    private var selectionListener: SelectionListener? = null
    private var selectedSpannable: Spannable? = null
    /**
     * A long-click callback gets no coordinates, so every touch event stores its position here for
     * onLongClick to use.
     */
    private var touchX = 0
    private var touchY = 0
    private var highlightSpan: BackgroundColorSpan? = null
    /**
     * True when no selection is shown. It stops delayed refreshes and scroll hiding from acting on
     * a dismissed selection.
     */
    private var isIdle = true
    private var isUpdatePending = false
    private var preDrawListener: OnPreDrawListener? = null
    private var scrollListener: OnScrollChangedListener? = null
    /**
     * This is the instance actually added to the ViewTreeObserver. scrollListener only backs
     * getScrollListener, and replacing it does not change what is registered.
     */
    private var registeredScrollListener: OnScrollChangedListener? = null
    private val handleSizePx: Int //游标大小
    private val selectedBgColor: Int //选中区域背景颜色
    private val cursorHandleColor: Int //游标颜色
    /**
     * A single Runnable instance lets postUpdate cancel a pending refresh before posting a new
     * one.
     */
    private val updateRunnable = Runnable { refreshPopupAndHandles() }

    init {
        pageView = builder.getPageView()
        context = pageView.context
        selectionState = SelectionState()
        handleSizePx = DefaultRules.dpToPx(context, builder.getHandleSize())
        selectedBgColor = builder.getSelectedBgColor()
        cursorHandleColor = builder.getCursorHandleColor()
        setupListeners()
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        touchX = event.x.toInt()
        touchY = event.y.toInt()
        // Returning false lets the same event go on to click and long-click detection.
        return false
    }

    private fun onClick(v: View) {
        clearHighlight()
        hideHandles()
    }

    /**
     * During a continuous scroll, each scroll followed by a draw reposts the refresh and cancels
     * the earlier one. The popups come back about 100 ms after the last scrolled frame. Returning
     * true lets the draw proceed.
     */
    private fun onPreDraw(): Boolean {
        if (isUpdatePending) {
            isUpdatePending = false
            postUpdate(HIDE_DELAY_MS)
        }
        return true
    }

    private fun onScrollChanged() {
        // The popups are hidden once per pending cycle and only while a selection is active.
        if (!isUpdatePending && !isIdle) {
            isUpdatePending = true
            if (actionPopup != null) {
                actionPopup!!.dismiss()
            }
            if (leftHandle != null) {
                leftHandle!!.hide()
            }
            if (rightHandle != null) {
                rightHandle!!.hide()
            }
        }
    }

    private fun onLongClick(v: View): Boolean {
        startSelection(touchX, touchY)
        return true
    }

    private fun refreshPopupAndHandles() {
        if (isIdle) {
            return
        }
        if (actionPopup != null) {
            actionPopup!!.show()
        }
        if (leftHandle != null) {
            updateHandle(leftHandle!!)
        }
        if (rightHandle != null) {
            updateHandle(rightHandle!!)
        }
    }

    /**
     * A delay of zero or less runs the refresh synchronously on the calling thread.
     */
    private fun postUpdate(delayMillis: Int) {
        pageView.removeCallbacks(updateRunnable)
        if (delayMillis <= 0) {
            updateRunnable.run()
        } else {
            pageView.postDelayed(updateRunnable, delayMillis.toLong())
        }
    }

    private fun setSelectionRange(start: Int, end: Int, startLine: Int, endLine: Int, selectedText: String?) {
        // Passing -1 for start or end keeps the previous value. Lines and text are always
        // replaced, and the listener is notified on every call.
        if (start != -1) {
            selectionState.start = start
        }
        if (end != -1) {
            selectionState.end = end
        }
        selectionState.startLine = startLine
        selectionState.endLine = endLine
        selectionState.text = selectedText
        if (selectionListener != null) {
            selectionListener!!.onSelectionChanged(selectedText)
        }
    }

    /**
     * 清除高亮
     */
    private fun clearHighlight() {
        selectionState.text = null
        if (selectedSpannable != null && highlightSpan != null) {
            selectedSpannable!!.removeSpan(highlightSpan)
            highlightSpan = null
        }
    }

    /**
     * The left handle follows the selection start and the right handle the selection end. The
     * handle's y is the bottom of that text line, so it hangs just below the text. lineIndex must
     * be a valid index into currentPage.textLines.
     */
    private fun updateHandle(handle: SelectionHandle?) {
        val point = if (handle!!.isLeftSide) pageView.selectStart else pageView.selectEnd
        val lineIndex = if (handle.isLeftSide) pageView.selectStartLine else pageView.selectEndLine
        handle.showAt(point.x, (pageView.currentPage.textLines[lineIndex] as TextLine).lineBottom.toInt())
    }

    /**
     * 开始文本选择
     */
    fun startSelection(x: Int, y: Int) {
        // hideHandles sets isIdle to true, so isIdle must be set to false after it, or refreshes
        // would be skipped.
        hideHandles()
        clearHighlight()
        isIdle = false
        if (leftHandle == null) {
            leftHandle = SelectionHandle(true)
        }
        if (rightHandle == null) {
            rightHandle = SelectionHandle(false)
        }
        // The callback selects exactly one column, so start and end share one line. start and end
        // are that column's bounds, truncated to Int.
        pageView.selectChar(x, y) {
            val infoBeforePage = pageView.currentPage
            val infoBeforeLine = infoBeforePage.textLines[it.lineIndex] as TextLine
            val strartx = (infoBeforeLine.columns[it.columnIndex] as BaseColumn).start
            val endx = (infoBeforeLine.columns[it.columnIndex] as BaseColumn).end
            setSelectionRange(strartx.toInt(), endx.toInt(), it.lineIndex, it.lineIndex, (infoBeforeLine.columns[it.columnIndex] as TextColumn).charData)
            updateHandle(leftHandle)
            updateHandle(rightHandle)
            // actionPopup is created in setupListeners (again when the view re-attaches) and
            // nulled by release, so this must run before release.
            actionPopup!!.show()
            pageView.setCopyMode(true)
        }
    }

    /**
     * The observers are removed with the same listener instances that were added. The handles are
     * rebuilt by the next startSelection.
     */
    fun release() {
        pageView.viewTreeObserver.removeOnScrollChangedListener(registeredScrollListener)
        pageView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        clearHighlight()
        hideHandles()
        leftHandle = null
        rightHandle = null
        actionPopup = null
    }

    fun getHandle(isLeft: Boolean): SelectionHandle? {
        // This compares the side of leftHandle, because toggleSide can flip a handle's role.
        // leftHandle must already exist.
        return if (leftHandle!!.isLeftSide == isLeft) {
            leftHandle
        } else {
            rightHandle
        }
    }

    private fun hideHandles() {
        // isIdle is set first so that a refresh already posted returns early instead of showing
        // the popups again.
        isIdle = true
        if(leftHandle!=null){
            leftHandle!!.hide()
        }
        if(rightHandle!=null){
            rightHandle!!.hide()
        }

        if (actionPopup != null) {
            actionPopup!!.dismiss()
        }
        pageView.setCopyMode(false)
    }

    private fun setupListeners() {
        pageView.setOnLongClickListener { v -> onLongClick(v) }
        pageView.setOnTouchListener { v, event -> onTouch(v, event) }
        pageView.setOnClickListener { v -> onClick(v) }
        pageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // On the first attach after construction, actionPopup is already set, so the observers
            // are not registered a second time.
            override fun onViewAttachedToWindow(v: View) {
                // Reattaching after a detach restores the listeners and popup that release tore down.
                if (actionPopup == null) {
                    pageView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    pageView.viewTreeObserver.addOnScrollChangedListener(registeredScrollListener)
                    actionPopup = ActionPopup()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                release()
            }
        })
        // The lambdas are kept in fields so the exact instances can later be removed from the
        // ViewTreeObserver.
        preDrawListener = OnPreDrawListener { onPreDraw() }
        pageView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        registeredScrollListener = OnScrollChangedListener { onScrollChanged() }
        scrollListener = registeredScrollListener
        pageView.viewTreeObserver.addOnScrollChangedListener(registeredScrollListener)
        actionPopup = ActionPopup()
    }

    fun setScrollListener(scrollListener: OnScrollChangedListener?) {
        this.scrollListener = scrollListener
    }

    fun setListener(selectionListener: SelectionListener?) {
        this.selectionListener = selectionListener
    }

    fun getScrollListener(): OnScrollChangedListener? {
        return scrollListener
    }

    /**
     * Each handle is a View hosted in its own PopupWindow, so it can be drawn outside the page
     * view's bounds.
     */
    inner class SelectionHandle(var isLeftSide: Boolean) : View(context) {
        private var downX = 0
        private var downY = 0
        private var lastStart = 0
        private var lastEnd = 0
        private val radius: Int = handleSizePx / 2
        /**
         * Integer halving can drop a pixel. For example, handleSizePx 63 gives radius 31 and
         * diameter 62.
         */
        private val diameter: Int = radius * 2
        private val popupSize: Int = radius * 2
        private val offsetX: Int = 25 // 偏移量为25像素
        private val popupWindow: PopupWindow = PopupWindow(this)
        private val windowLocation = IntArray(2)
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun toggleSide() {
            isLeftSide = !isLeftSide
            invalidate()
        }

        /**
         * Take x 200, window x 0, no padding and diameter 62. horizontalOffset is -25, so the
         * popup's left edge is 200-62-25=113. The drawn square then spans 169..200, putting the
         * handle's corner exactly on the selection start.
         */
        fun showAt(x: Int, y: Int) {
            pageView.getLocationInWindow(windowLocation)
            var adjustedX = x
            if (isLeftSide) {
                adjustedX -= diameter
            }
            popupWindow.showAtLocation(pageView, Gravity.NO_GRAVITY, adjustedX + horizontalOffset, y + verticalOffset)
        }

        /**
         * The left handle moves through selectByPoint and the right through selectRange. Either
         * call reports the snapped point back, which repositions this popup.
         */
        fun dragTo(x: Int, y: Int) {
            if (isLeftSide) {
                pageView.selectByPoint(x, y) { newX: Float, newY: Float -> updatePosition(newX.toInt(), newY.toInt()) }
            } else {
                pageView.selectRange(x, y) { newX: Float, newY: Float -> updatePosition(newX.toInt(), newY.toInt()) }
            }
        }

        fun updatePosition(x: Int, y: Int) {
            if (isLeftSide) {
                // Width and height of -1 tell PopupWindow.update to keep the current size.
                popupWindow.update(x - diameter + horizontalOffset, y, -1, -1)
            } else {
                popupWindow.update(x + horizontalOffset, y, -1, -1)
            }
        }

        override fun onDraw(canvas: Canvas) {
            // A circle plus a square over the quadrant nearest the selected text gives a teardrop
            // pointing up-right for the left handle and up-left for the right.
            canvas.drawCircle((radius + offsetX).toFloat(), radius.toFloat(), radius.toFloat(), paint)
            if (isLeftSide) {
                canvas.drawRect((radius + offsetX).toFloat(), 0f, (radius * 2 + offsetX).toFloat(), radius.toFloat(), paint)
            } else {
                canvas.drawRect(offsetX.toFloat(), 0f, (radius + offsetX).toFloat(), radius.toFloat(), paint)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastStart = selectionState.start
                    lastEnd = selectionState.end
                    // This stores where inside the handle the finger landed, so dragging keeps the
                    // same grip point.
                    downX = event.x.toInt()
                    downY = event.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    // The action popup stays hidden while dragging and returns on UP or CANCEL.
                    // Returning true keeps the move events coming to this view.
                    actionPopup!!.dismiss()
                    val rawX = event.rawX.toInt()
                    val rawY = event.rawY.toInt()
                    dragTo(rawX + downX - diameter, rawY + downY - popupSize)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> actionPopup!!.show()
            }
            return true
        }

        fun hide() {
            popupWindow.dismiss()
        }

        val horizontalOffset: Int
            get() = windowLocation[0] - offsetX + pageView.paddingLeft

        val verticalOffset: Int
            get() = windowLocation[1] + pageView.paddingTop

        init {
            paint.color = cursorHandleColor
            // With clipping off, a handle near a screen edge is not pushed back inside. The height
            // adds offsetX/2, which is 12 with integer division.
            popupWindow.isClippingEnabled = false
            popupWindow.width = diameter + 2 * offsetX
            popupWindow.height = popupSize + offsetX / 2
            invalidate()
        }
    }

    private inner class ActionPopup {
        private val popupWindow: PopupWindow
        private val height: Int
        private val width: Int
        private val windowLocation = IntArray(2)

        private fun onCopyClick(v: View) {
            val copyText = pageView.copyText
            LogUtil.debugWithTag("aaa", "copy text:$copyText")
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text also serves as the clip label.
            val data = ClipData.newPlainText(copyText, copyText)
            clipboardManager.setPrimaryClip(data)
            if (selectionListener != null) {
                selectionListener!!.onSelectionChanged(copyText)
            }
            clearHighlight()
            hideHandles()
        }

        private fun onSelectAllClick(v: View) {
            // hideHandles turns copy mode off and sets isIdle to true. Copy mode and isIdle must
            // be restored after it, or the handles and popup would not show.
            hideHandles()
            pageView.setCopyMode(true)
            pageView.refreshPage()
            isIdle = false
            updateHandle(leftHandle)
            updateHandle(rightHandle)
            actionPopup!!.show()
        }

        fun show() {
            val start = pageView.selectStart
            pageView.getLocationInWindow(windowLocation)
            var x = start.x + windowLocation[0]
            // The popup is placed 16 px above the selection start. For example, start.y 30, window
            // y 50 and height 120 give -56, which is clamped to 16.
            var y = start.y + windowLocation[1] - height - 16
            if (x <= 0) {
                x = 16
            }
            if (y < 0) {
                y = 16
            }

            //弹出框超过屏幕框
            if (x + width > DefaultRules.getScreenWidth(context)) {
                x = DefaultRules.getScreenWidth(context) - width - 16
            }
            popupWindow.elevation = 8f
            popupWindow.showAtLocation(pageView, Gravity.NO_GRAVITY, x, y)
        }

        fun dismiss() {
            popupWindow.dismiss()
        }

        val isShowing: Boolean
            get() = popupWindow.isShowing

        init {
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_operate_windows2, null)
            // Measuring with UNSPECIFIED gives the content's natural size, which show needs before
            // the popup has been laid out.
            val widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) // apply any width
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) // apply any height
            contentView.measure(widthSpec, heightSpec)
            width = contentView.measuredWidth
            height = contentView.measuredHeight
            // A non-focusable popup leaves key and touch focus with the page.
            popupWindow = PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false)
            popupWindow.isClippingEnabled = false
            contentView.findViewById<View>(R.id.tv_copy).setOnClickListener { v: View -> onCopyClick(v) }
            contentView.findViewById<View>(R.id.tv_select_all).setOnClickListener { v: View -> onSelectAllClick(v) }
        }
    }

    class Builder(private val pageView: PageView) {
        /**
         * The colour defaults are stored as signed ARGB ints. The handle size is in dp and
         * converted to px by the controller.
         */
        private var handleSizeDp = 24f
        private var cursorHandleColor = -15500842
        private var selectedBgColor = -5250572
        fun getPageView(): PageView {
            return pageView
        }

        fun getCursorHandleColor(): Int {
            return cursorHandleColor
        }

        fun getHandleSize(): Float {
            return handleSizeDp
        }

        fun getSelectedBgColor(): Int {
            return selectedBgColor
        }

        fun setCursorHandleColor(cursorHandleColor: Int) {
            this.cursorHandleColor = cursorHandleColor
        }

        /**
         * The with* variants return the Builder for chaining, while the set* variants return
         * nothing.
         */
        fun withCursorHandleColor(@ColorInt colorRes: Int): Builder {
            cursorHandleColor = colorRes
            return this
        }

        fun setHandleSize(handleSize: Float) {
            handleSizeDp = handleSize
        }

        fun withHandleSize(cursorHandleSizeInDp: Float): Builder {
            handleSizeDp = cursorHandleSizeInDp
            return this
        }

        fun setSelectedBgColor(selectedBgColor: Int) {
            this.selectedBgColor = selectedBgColor
        }

        fun withSelectedBgColor(@ColorInt colorRes: Int): Builder {
            selectedBgColor = colorRes
            return this
        }

        fun build(): SelectionController {
            return SelectionController(this)
        }
    }

    companion object {
        /**
         * This is the delay before the handles and action popup reappear after scrolling.
         */
        private const val HIDE_DELAY_MS = 100
        const val MODE_DEFAULT = 1
    }
}
