/*
 * Turns touch input on a page view into page-turn state for subclasses that draw the frames.
 * onTouchEvent picks the direction on the first real move or on a tap, asks the listener whether
 * that page exists, watches later moves for a cancel and starts the animation on release. draw
 * uses drawAnimFrame while running and drawStaticFrame otherwise. computeScroll moves the touch
 * point along the scroller so that animated frames follow it to the end.
 */
package app.reader.anim

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.helpers.MemberPrefs
import com.ibq.reader.ui.widget.page.BasePageView
import com.ibq.reader.ui.widget.page.PageAnimCallback
import com.ibq.reader.ui.widget.page.model.Direction

abstract class PageAnimation(
    w: Int, h: Int, marginWidth: Int, marginHeight: Int,
    view: View, listener: PageAnimCallback
) : BasePageView(w, h, marginWidth, marginHeight, view, listener) {

    constructor(w: Int, h: Int, view: View, listener: PageAnimCallback) :
            this(w, h, 0, 0, view, listener)

    // 是否move了
    protected var isMoved = false

    // 是否下一页
    protected var isTouchNext = false

    // 是否没有可翻的页
    private var isNoNext = false

    // 上次触碰点的座标
    protected var lastTouchX = 0
    /**
     * When both values are zero, no move step has been recorded since ACTION_DOWN; the move
     * handler uses this to spot the first move.
     */
    protected var lastTouchY = 0

    // 是否取消翻页
    var directionChanged = false

    // 视图内容位图
    var curBitmap: Bitmap =
        Bitmap.createBitmap(getViewWidth(), getViewHeight(), Bitmap.Config.RGB_565)

    var nextBitmap: Bitmap =
        Bitmap.createBitmap(getViewWidth(), getViewHeight(), Bitmap.Config.RGB_565)

    //触碰监听
    // x坐标的方向是从左到右边增加。
    // y坐标的方向是从上到下边增加。
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()

        setTouchPoint(touchX.toFloat(), touchY.toFloat())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 设置起始位置
                lastTouchY = 0
                lastTouchX = lastTouchY
                isMoved = false
                isNoNext = false
                isTouchNext = false
                setRunning(false)
                directionChanged = false
                setStartPoint(
                    touchX.toFloat(),
                    touchY.toFloat()
                )

                // A turn that is still scrolling is stopped and snapped to its end before the new
                // gesture takes over.
                abortAnim()
            }

            MotionEvent.ACTION_MOVE -> {
                // 判断是否大于最小滑动值。
                val slop = ViewConfiguration.get(
                    getView().getContext()

                ).scaledTouchSlop

                // isMoved latches: once either axis passes the system touch slop, later small
                // moves still count.
                if (!isMoved) {
                    isMoved =
                        (Math.abs(getStartX() - touchX.toFloat())
                                > slop || Math.abs(getStartY() - touchY.toFloat()) > slop)
                }

                // 如果移动了,则进行操作
                if (isMoved) {
                    // 若上一次点击的位置仍为初始位置，说明是第一次移动
                    if (lastTouchX == 0 && lastTouchY == 0) {
                        // The first move fixes the direction: a move right of the start means
                        // previous, left or equal means next. If that page is missing, the handler
                        // returns before lastTouch is set, so every later move repeats this check
                        // and nothing animates.
                        isNoNext = false
                        // 判断移动的角度，从而判断，是否需要显示下一页，还是显示上一页
                        if (touchX.toFloat() - getStartX() > 0) {
                            // 手指向右滑动，显示前一页
                            isTouchNext = false
                            val hasPrev = getListener().hasPrev()
                            setDirection(Direction.PRE)

                            if (!hasPrev) {
                                isNoNext = true
                                return true
                            }
                        } else {
                            // 手指向左滑动，显示后一页
                            isTouchNext = true
                            val hasNext = getListener().hasNext()
                            setDirection(Direction.NEXT)
                            if (!hasNext) {
                                isNoNext = true
                                return true
                            }

                        }

                    } else {
                        // 判断滑动方向，是否取消
                        if (isTouchNext) {
                            // 展示下一页的时候，角度小于90，则是取消
                            directionChanged = touchX - lastTouchX > 0
                        } else {
                            // 展示上一页的时候，角度大与90度，则是取消
                            directionChanged = touchX - lastTouchX < 0
                        }

                    }

                    // The cancel check above compares against this point, so only the latest step
                    // counts: when turning next, a step from 500 to 520 sets directionChanged and
                    // a step back to 490 clears it.
                    lastTouchX = touchX
                    lastTouchY = touchY

                    setRunning(true)

                    getView().invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap turns by position: with screen width 1080, x at 360 or more goes next, and
                // x left of that also goes next when single_turn_page is set, or previous
                // otherwise. If the page is missing, the gesture ends without animating.
                if (!isMoved) {
                    // 设置touchNext的方向
                    isTouchNext = (touchX >= (getScreenWidth()
                            / 3))

                    val singleTurnPage = MemberPrefs.getBoolean("single_turn_page")
                    // 如果不是移动
                    if (isTouchNext) {
                        // 显示下一页
                        val hasNext = getListener().hasNext()
                        setDirection(Direction.NEXT)

                        if (!hasNext) return true
                    } else if (singleTurnPage) {
                        val hasNext = getListener().hasNext()
                        setDirection(Direction.NEXT)
                        if (!hasNext) return true
                    } else {
                        // 显示上一页
                        val hasPrev = getListener().hasPrev()
                        setDirection(Direction.PRE)
                        if (!hasPrev) {
                            return true
                        }
                    }
                }

                // After a drag, isNoNext stays set if the first move found no page, so no
                // animation starts; a cancelled drag tells the listener before animating back.
                if (directionChanged) {
                    getListener().onCancelPage()
                }
                if (!isNoNext) {
                    startAnim()
                    getView().invalidate()
                }
            }
        }
        return true
    }

    override fun draw(canvas: Canvas) {
        if (isRunning())
            drawAnimFrame(canvas)
        else {
            // 是否是取消状态
            if (directionChanged) {
                // When idle after a cancel, the current page is copied into nextBitmap, so a
                // static frame showing either bitmap shows the page that was kept.
                nextBitmap = curBitmap.copy(Bitmap.Config.RGB_565, true)
            }
            drawStaticFrame(canvas)
        }
    }

    /**
     * 绘制动画帧
     */
    abstract fun drawAnimFrame(canvas: Canvas)

    /**
     * 绘制静态帧
     */
    abstract fun drawStaticFrame(canvas: Canvas)

    /**
     * 停止翻页动画
     */
    override fun abortAnim() {
        // Jumping the touch point to the scroller's final position makes the next draw show where
        // the turn would have ended.
        if (!getScroller().isFinished()) {
            getScroller().abortAnimation()
            setRunning(false)
            setTouchPoint(
                getScroller().getFinalX().toFloat(),
                getScroller().getFinalY().toFloat()
            )
            getView().postInvalidate()
        }
    }

    /**
     * 交换前后页
     */
    fun swapBitmaps() {
        // Only the references are exchanged; neither bitmap is copied.
        val temp = curBitmap
        curBitmap = nextBitmap
        nextBitmap = temp
    }

    /**
     * Both getters hand out nextBitmap, so anything a caller draws through either one lands in the
     * bitmap shown at rest when no cancel is pending.
     */
    override fun getBgBitmap(): Bitmap {
        return nextBitmap
    }

    override fun getContentBitmap(): Bitmap {
        return nextBitmap
    }

    /**
     * Each call advances the scroller and moves the touch point with it, so drawAnimFrame follows
     * the scroll; reaching the final x and y ends the running state.
     */
    override fun computeScroll() {
        if (getScroller().computeScrollOffset()) {
            val x = getScroller().getCurrX()
            val y = getScroller().getCurrY()

            setTouchPoint(x.toFloat(), y.toFloat())

            if ((getScroller().getFinalX() == x) && (getScroller().getFinalY() == y)) setRunning(false)

            getView().postInvalidate()
        }
    }
}
