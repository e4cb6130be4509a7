/*
 * Shows a splash ad image for five seconds while a skip label counts down. When launched with
 * isFromSplash true, it then opens MainActivity. Otherwise it just finishes. The ad loads in
 * initState, and taps on the image open the ad link. Each RxJava timer is kept in one
 * CompositeDisposable, which onDestroy disposes along with the CountDownTimer so that no
 * navigation fires after the activity is gone.
 */
package com.evnevo.app.module

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import app.ad.AdViewFactory
import app.binding.BindingAdapters
import app.databinding.ActivitySplashAdBinding
import app.helpers.CommonUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.reader.ReadSettingManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.ADModel
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.welcome.WelcomeActivity
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class SplashADActivity : AppBaseActivity<ActivitySplashAdBinding>() {

    private val adRepo: ReadSettingManager = ReadSettingManager.getInstance()
    /**
     * Set only in startCountDown, which is why onDestroy checks isInitialized before cancelling
     * it.
     */
    private lateinit var mTimer: CountDownTimer
    /**
     * Read from the intent in initViews. It decides in initData whether the timer leads to
     * MainActivity or just closes the screen.
     */
    private var fromSplash = false
    /**
     * Stays null until the ad load callback fills it. Until then, taps on the ad do nothing.
     */
    private var adModel: ADModel? = null
    /**
     * Holds every pending timer subscription, so that disposing it in onDestroy stops the delayed
     * startActivity and finish calls.
     */
    private val timers = CompositeDisposable()
    override fun getViewModel(): LoadableViewModel?
        = null

    override fun initViews() {
        super.initViews()
        // Defaults to false when the extra is missing, which makes the screen simply finish after
        // the timeout.
        fromSplash = intent.getBooleanExtra("isFromSplash", false)
    }

    override fun initState() {
        super.initState()
        loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        timers.dispose()
        // Needed because the activity can be destroyed before initData has created the timer.
        if (::mTimer.isInitialized) {
            mTimer.cancel()
        }
    }

    override fun initData() {
        applyTransparentBar()
        setStatusBarColor(R.color.transparent)
        // Records the current time in AdViewFactory as the moment an ad was last shown.
        AdViewFactory.setLastShownTime(System.currentTimeMillis())


        binding.showButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore clicks within 500 ms of the previous one
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                adModel?.let {
                    CommonUtils.openLink(context2, it.url)
                }
            }
        }
        // The countdown and the navigation timer both last 5000 ms, so the label reaches its end
        // at about the moment the screen moves on.
        startCountDown()
        if (fromSplash) {
            startTimerToMain()
        } else {
            startTimerToFinish()
        }
    }

    private fun startCountDown() {
        // The total is 5 × 1000 = 5000 ms, and the tick interval is 1000 − 10 = 990 ms.
        mTimer = object : CountDownTimer(
            SECONDS_DURATION * MILLIS_PER_SECOND,
            MILLIS_PER_SECOND - 10.toLong()
        ) {


            override fun onTick(l: Long) {
                // The label stays unclickable while ticking and becomes clickable only in
                // onFinish.
                binding.countDownText.isClickable = false
                // Adding 15 ms before dividing rounds values just under a whole second upward. For
                // example, (3990 + 15) / 1000 = 4, not 3.
                var second = ((l + 15) / MILLIS_PER_SECOND).toInt()
                // With at most 5 seconds, second / 60 is 0 and second % 60 equals second. The
                // label therefore reads the Chinese skip text followed by 05, 04 and so on.
                val s = second / 60
                val m = second % 60
                binding.countDownText.text = "跳过 " + "0" + m
            }

            override fun onFinish() {
                binding.countDownText.isClickable = true
            }
        }.also { it.start() }
    }

    /**
     * Used when the screen was not opened from the splash. After 5000 ms, on the main thread, it
     * only closes this activity.
     */
    private fun startTimerToFinish() {
        Observable.timer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { finish() }.also { timers.add(it) }
    }

    /**
     * Instead of acting at once, it waits the same 5000 ms, then opens LoginActivity and finishes
     * this screen.
     */
    public override fun onReLogin() {
        Observable.timer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }.also { timers.add(it) }
    }

    private fun startTimerToWelcome() {
        Observable.timer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(this, WelcomeActivity::class.java))
                finish()
            }.also { timers.add(it) }
    }

    /**
     * Used when the screen was opened from the splash. After 5000 ms it opens MainActivity and
     * finishes, so back navigation does not return here.
     */
    private fun startTimerToMain() {

        Observable.timer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }.also { timers.add(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash_ad
    }

    /**
     * When AdViewFactory finishes loading, this takes the splash ad and loads its imgurl into
     * coverImage, showing default_image as the placeholder. If no splash ad is returned, the image
     * is left as is.
     */
    private fun loadAd() {
        AdViewFactory.loadAds {
            adModel = AdViewFactory.getSplashAd()
            adModel?.let {
                BindingAdapters.loadImage(
                    binding.coverImage,
                    it!!.imgurl,
                    R.drawable.default_image, skipMemoryCache = false
                )
            }

        }


    }

    companion object {
        /**
         * Public, unlike the other two constants. It times the visible countdown, while
         * TIMEOUT_MILLIS times the navigation.
         */
        const val SECONDS_DURATION: Long = 5
        private const val MILLIS_PER_SECOND = 1000
        private const val TIMEOUT_MILLIS = 5000L
    }


}
