package app.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding.loadImage
import app.helpers.DataCache
import com.evnevo.app.model.ADModel

/**
 * The app's own ads: the ADModel list cached by DataCache, the splash ad, the reader's in-page ad
 * view, and the ad-free ("pure read") time bought by watching a reward video or clicking an ad.
 */
object AdViewFactory {

    val instance: AdViewFactory
        get() = this

    private val ads = ArrayList<ADModel>()
    private var lastShownTime = 0L
    private var splashEnabled = true
    private var pureReadUntil = 0L
    private var refreshCallback: (() -> Unit)? = null

    /**
     * Loads the cached ads, then calls onLoaded (on the calling thread).
     */
    fun loadAds(onLoaded: () -> Unit) {
        ads.clear()
        ads.addAll(DataCache.loadAdData())
        onLoaded()
        refreshCallback?.invoke()
    }

    /**
     * The ad shown by the splash-ad screen, or null when splash ads are off or none is loaded.
     */
    fun getSplashAd(): ADModel? = if (splashEnabled) ads.firstOrNull() else null

    fun setSplashEnabled(enabled: Boolean) {
        splashEnabled = enabled
    }

    fun getLastShownTime(): Long = lastShownTime

    fun setLastShownTime(time: Long) {
        lastShownTime = time
    }

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    /**
     * No ads are shown for the next durationMillis.
     */
    fun setAdSkipDuration(durationMillis: Long) {
        pureReadUntil = System.currentTimeMillis() + durationMillis
    }

    /**
     * Remaining ad-free time, counted down by the reader's timer.
     */
    fun setCountdownMillis(millis: Long) {
        setAdSkipDuration(millis)
    }

    fun isPureReadOpen(): Boolean = pureReadTime() > 0

    fun pureReadTime(): Long = (pureReadUntil - System.currentTimeMillis()).coerceAtLeast(0L)

    /**
     * An image view showing the first loaded ad; onClick runs when it is tapped.
     */
    fun create(context: Context, onClick: (ADModel?) -> Unit): View {
        val ad = ads.firstOrNull()
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.loadImage(ad?.imgurl)
        view.setOnClickListener { onClick(ad) }
        return view
    }
}
