/*
 * Plays a GIF decoded with android.graphics.Movie, scaled down to fit the measure specs and
 * centred in the view. The init block and setGifResource decode the resource, onMeasure works out
 * one uniform scale and onLayout the offset. onDraw picks the frame from elapsed uptime and draws
 * it through a scaled canvas. While the view is not paused and is visible, each draw posts the
 * next invalidate, so the animation runs as a redraw loop; the visibility and screen callbacks
 * update the visible flag that ends or restarts that loop.
 */
package com.evnevo.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.evnevo.app.R
import kotlin.math.max

class GifView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : View(
    context, attrs, defStyle
) {
    /**
     * Uptime in ms treated as frame zero; 0 means playback has not started and is set on the first
     * unpaused draw.
     */
    private var startTime = 0L
    /**
     * Position in ms within the GIF's loop, kept while paused so that resume continues from it.
     */
    private var currentTime = 0

    private var movieX = 0f
    private var movieY = 0f

    /**
     * One factor for both axes, never above 1, set only in onMeasure.
     */
    private var scale = 0f
    private var scaledWidth = 0
    private var scaledHeight = 0

    private var movie: Movie? = null

    /**
     * Volatile so that a write from another thread is seen by onDraw.
     */
    @Volatile
    private var paused = false
    private var visible = true

    /**
     * GIF图片资源的id
     */
    private var resourceId = 0

    /**
     * Renders on a software layer. Attribute position 0 gives the resource id and position 1 the
     * starting paused state, with Widget_GifView supplying defaults.
     */
    init {

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.GifView,
            defStyle,
            R.style.Widget_GifView)

        resourceId = a.getResourceId(0, -1)
        paused = a.getBoolean(1, false)
        a.recycle()
        // -1 means no resource was given; movie stays null, so measuring falls back to the minimum
        // size and drawing does nothing.
        if (resourceId != -1) {
            movie = resources.openRawResource(resourceId).use { Movie.decodeStream(it) }
        }
    }


    /**
     * gifResource
     */
    fun getGifResource(): Int {
        return resourceId
    }

    /**
     * Sets the resource id of the gif to play.
     */
    fun setGifResource(movieResourceId: Int) {
        resourceId = movieResourceId
        // Decoding happens at once and layout is requested so the size is recomputed; startTime is
        // not reset, so the frame is the elapsed time modulo the new duration.
        movie = resources.openRawResource(resourceId).use { Movie.decodeStream(it) }
        requestLayout()
    }

    /**
     * Sets the paused state without redrawing.
     */
    fun setPaused(paused: Boolean) {
        // Does not invalidate, and unlike resume it does not shift startTime, so unpausing this
        // way jumps to the frame for the total elapsed time once something redraws.
        this.paused = paused
    }

    /**
     * is playing gifResource
     */
    fun isPlaying(): Boolean {
        return !paused
    }

    /**
     * is paused gifResource
     */
    fun isPaused(): Boolean {
        return paused
    }

    /**
     * Here, we compute the size of the view from the size of the gifResource.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a 400x200 GIF in a 300x300 AT_MOST spec gives scaleW 1.333, scaleH 1 and
        // scale 0.75, so it measures 300x150. UNSPECIFIED axes never force shrinking, and the GIF
        // is never enlarged.
        val localMovie = movie
        if (localMovie != null) {
            val movieWidth = localMovie.width()
            val movieHeight = localMovie.height()

            /*
             * Calculate horizontal scaling
             */
            var scaleW = 1f
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                val maximumWidth = MeasureSpec.getSize(widthMeasureSpec)
                if (movieWidth > maximumWidth) {
                    scaleW = movieWidth.toFloat() / maximumWidth.toFloat()
                }
            }

            /*
             * Calculate vertical scaling
             */
            var scaleH = 1f
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            if (heightMode != MeasureSpec.UNSPECIFIED) {
                val maximumHeight = MeasureSpec.getSize(heightMeasureSpec)
                if (movieHeight > maximumHeight) {
                    scaleH = movieHeight.toFloat() / maximumHeight.toFloat()
                }
            }

            /*
             * Calculate overall scaling
             */
            scale = 1f / max(scaleW, scaleH)

            /*
             * Calculate final size
             */
            scaledWidth = (movieWidth * scale).toInt()
            scaledHeight = (movieHeight * scale).toInt()
            setMeasuredDimension(scaledWidth, scaledHeight)
        } else {
            setMeasuredDimension(suggestedMinimumWidth, suggestedMinimumHeight)
        }
    }

    /**
     * The gifResource is centered in the view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centres the scaled GIF in the laid-out size; a width of 500 with scaledWidth 300 gives
        // movieX 100.
        movieX = (width - scaledWidth) / 2f
        movieY = (height - scaledHeight) / 2f
        visible = visibility == VISIBLE
    }

    public override fun onDraw(canvas: Canvas) {
        val localMovie = movie
        if (localMovie != null) {
            // A paused view redraws the frame at currentTime without scheduling another, which
            // stops the loop.
            if (!paused) {
                updateFrameTime()
                drawFrame(canvas)
                scheduleNextFrame()
            } else {
                drawFrame(canvas)
            }
        }
    }

    private fun updateFrameTime() {
        val now = SystemClock.uptimeMillis()
        if (startTime == 0L) {
            startTime = now
        }
        val duration = movie!!.duration()
        // Elapsed time wraps at the GIF duration, or at 1000 ms when the GIF reports 0; 2500 ms
        // elapsed with a duration of 1000 gives frame 500.
        val relTime = ((now - startTime) % (if (duration == 0) DEFAULT_DURATION else duration)).toInt()
        currentTime = relTime
    }

    private fun drawFrame(canvas: Canvas) {
        movie!!.setTime(currentTime)
        canvas.save()
        // The canvas is scaled, so the view-pixel offset is divided by scale to land in the same
        // place; save and restore keep the scale from affecting later drawing.
        canvas.scale(scale, scale)
        movie!!.draw(canvas, movieX / scale, movieY / scale)
        canvas.restore()
    }

    /**
     * 使用[View.postInvalidateOnAnimation]启动下一帧,
     * 如动画已暂停或者gifResource不再可见，动画将停止
     */
    @SuppressLint("NewApi")
    private fun scheduleNextFrame() {
        // Posting only while visible ends the loop when the view is hidden, and the visibility
        // callbacks call this again to restart it.
        if (visible) {
            postInvalidateOnAnimation()
        }
    }

    /**
     * 停止动画
     */
    fun pause() {
        if (!paused) {
            paused = true
            invalidate()
        }
    }

    /**
     * 恢复动画，在紧接着动画暂停的动画节点进行
     */
    fun resume() {
        if (paused) {
            paused = false
            // Moves startTime back by currentTime so the next frame continues from the pause
            // point, for example from 400 ms when paused at 400 ms.
            startTime = SystemClock.uptimeMillis() - currentTime
            invalidate()
        }
    }

    @SuppressLint("NewApi")
    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        // Turning the screen off clears visible, so the next draw does not post another frame.
        visible = screenState == SCREEN_STATE_ON
        scheduleNextFrame()
    }

    @SuppressLint("NewApi")
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visible = visibility == VISIBLE
        scheduleNextFrame()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visible = visibility == VISIBLE
        scheduleNextFrame()
    }

    companion object {
        // 默认GIF动画的时长
        private const val DEFAULT_DURATION = 1000
    }
}
