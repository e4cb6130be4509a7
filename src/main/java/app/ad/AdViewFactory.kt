package app.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.binding.loadImage
import app.frame.PrefApiClient
import app.helpers.DataCache
import app.network.LoadingResponseObserver
import app.view.util.subscribeWithSchedulers
import com.evnevo.app.model.ADModel
import java.lang.ref.WeakReference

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

    /** The reader's in-page ad takes a page every this many pages when the ad's viewtime gives no count. */
    const val PAGE_INTERVAL = 5

    private var adView: WeakReference<ImageView>? = null

    /**
     * Fetches the ads from the server (ad/adInfor) and caches them; when that fails the cached ads
     * are used. Then calls onLoaded on the main thread.
     */
    fun loadAds(onLoaded: () -> Unit) {
        PrefApiClient.apiService.getAdInfo().subscribeWithSchedulers(object : LoadingResponseObserver<ArrayList<ADModel>>() {
            override fun onSuccess(data: ArrayList<ADModel>?) {
                if (data != null) DataCache.saveAdData(data)
                loaded(data ?: DataCache.loadAdData())
            }

            override fun showError(code: Int, msg: String) {
                loaded(DataCache.loadAdData())
            }

            private fun loaded(list: List<ADModel>) {
                ads.clear()
                ads.addAll(list)
                onLoaded()
                refreshCallback?.invoke()
            }
        })
    }

    /**
     * The ad shown by the splash-ad screen (the "splash" one, else the first), or null when splash
     * ads are off or none is loaded.
     */
    fun getSplashAd(): ADModel? = if (splashEnabled) ads.firstOrNull { it.type == "splash" } ?: ads.firstOrNull() else null

    /** The reader's in-page ad: the first loaded ad that is not the splash ad. */
    fun getPageAd(): ADModel? = ads.firstOrNull { it.type != "splash" }

    /** Whether the page at [position] of a chapter carries [ad]: every viewtime-th page (1-based). */
    fun isAdPage(ad: ADModel?, position: Int): Boolean {
        if (ad == null) return false
        val interval = ad.viewtime.toIntOrNull()?.takeIf { it > 0 } ?: PAGE_INTERVAL
        return (position + 1) % interval == 0
    }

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
     * The image view showing the reader's in-page ad: one view per context, reused on each ad page
     * (the caller takes it out of its old parent). It takes no touch, so turns and the menu still
     * work on the ad page; the ad's tap is the reader's banner (AdInterface.showAd).
     */
    fun create(context: Context, onClick: (ADModel?) -> Unit): View {
        val ad = getPageAd()
        val view = adView?.get()?.takeIf { it.context === context } ?: ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            adView = WeakReference(it)
        }
        view.loadImage(ad?.imgurl)
        return view
    }
}
