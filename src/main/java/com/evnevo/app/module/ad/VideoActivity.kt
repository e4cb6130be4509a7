/*
 * Shows a 15-second reward countdown with no player and, when the countdown completes, unlocks the
 * reward. initData sets totalMillis and starts a VideoCountDownTimer. Its onTick writes the
 * two-digit seconds into tvCountdown, and both onTick and onFinish can call finishVideo. The
 * shared videoFinished flag makes sure the reward steps run only once, and it also decides whether
 * the close button leaves the screen. onDestroy cancels the timer so it cannot touch the binding
 * after the activity is gone.
 */
package com.evnevo.app.module.ad

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import app.ad.AdViewModel
import app.ad.AdViewFactory
import app.databinding.VideoBinding
import app.event.PureReadEvent
import app.helpers.LogUtil
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import org.greenrobot.eventbus.EventBus

class VideoActivity : AppBaseActivity<VideoBinding>() {

    /**
     * Assigned only in startTimer, so any use must check isInitialized first, as cancelTimer does.
     */
    private lateinit var mTimer: CountDownTimer
    var timerRunning = false
    var totalMillis: Long = 0L
    var remainingMillis: Long = 0L
    var videoFinished = false
    private val viewModel: AdViewModel by viewModels()

    var url = ""
    override fun initViews() {
        super.initViews()
        url = intent.getStringExtra("url") ?: ""
    }

    /**
     * Each call builds a fresh timer that ticks every 990 ms and flips timerRunning to true.
     * onFinish resets it to false.
     */
    fun startTimer(millis: Long) {
        LogUtil.warn("videoTime:$millis")
        mTimer = VideoCountDownTimer(millis, this, 990)
        mTimer.start()
        timerRunning = true
    }

    /**
     * Called from onTick or onFinish; callers check videoFinished first so the skip duration and
     * PureReadEvent are set or posted once.
     */
    private fun finishVideo(){
        videoFinished = true
        // 30 minutes
        AdViewFactory.setAdSkipDuration(1800000L)
        binding.tvNote.text = getString(R.string.video_note_finish)
        EventBus.getDefault().post(PureReadEvent(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    fun cancelTimer() {
        if (this::mTimer.isInitialized) {
            mTimer.cancel()
        }
    }

    override fun getAppBarData(): AppBarData? = null

    override fun initData() {
        setStatusBarColor(R.color.black)

        binding.ivClose.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is the shared value from app.view.util, so a tap within 500 ms of any
            // accepted tap there is dropped.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                // Until the countdown completes, a tap hands off to onCloseRequested instead of
                // closing the screen.
                if (!videoFinished) {
                    onCloseRequested()
                } else {
                    finish()
                }
            }
        }

        binding.viewCover.setOnClickListener(CoverClickListener())
        // The reward video (no player: its length only) plays 15 s, counted down by the timer.
        totalMillis = 15000L
        startTimer(totalMillis)
    }

    override fun getLayoutId(): Int = R.layout.activity_video

    override fun getViewModel(): LoadableViewModel? = viewModel

    private fun onCloseRequested() {
    }

    // Back presses are ignored.
    override fun onBackPressed() {
    }

    override fun isDataReady(): Boolean {
        return true
    }

    override fun setupListeners() {
        super.setupListeners()
    }


    private class VideoCountDownTimer(
        millisInFuture: Long,
        private val activity: VideoActivity,
        interval: Long
    ) :
        CountDownTimer(millisInFuture, interval) {

        override fun onFinish() {
            activity.timerRunning = false

            if (activity.videoFinished) return
            activity.finishVideo()
        }

        override fun onTick(millisUntilFinished: Long) {
            activity.remainingMillis = millisUntilFinished
            // Adding 15 before the integer division rounds near-whole values up, so 14985 ms left
            // shows 15 and 9990 shows 9.
            val seconds = ((millisUntilFinished + 15) / 1000).toInt()

            val minute = seconds / 60
            val second = seconds % 60
            // Only the seconds are shown, zero-padded to two digits, so 5 seconds becomes "05".
            val s = if (second < 10) "0$second" else "$second"
            activity.binding.tvCountdown.text = s

            val playedTime = activity.totalMillis - activity.remainingMillis
            // With totalMillis at 15000 this holds only when remainingMillis has reached 0, so
            // onFinish is the usual path to finishVideo.
            if (playedTime >= 15000L){
                if (activity.videoFinished) return
                activity.finishVideo()
            }
        }
    }


    private class CoverClickListener : View.OnClickListener {
        /**
         * Only records the tap time, which also delays the close button's next accepted tap by up
         * to 500 ms.
         */
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
            }
        }
    }
}
