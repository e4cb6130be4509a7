package app.locale

import android.content.Context
import android.content.res.Configuration
import com.evnevo.android.booster.commons.base.CommonApplication
import java.util.Locale

/**
 * Gives screens a context whose locale follows the region saved in the settings view model
 * (RegionResolver codes): mainland gets Simplified Chinese, HK/TW/MO Traditional Chinese, and any
 * other region keeps the system locale.
 */
object LocaleWrapper {
    fun wrap(context: Context): Context {
        val region = try {
            CommonApplication.commonApplicationViewModel.getFontSize()
        } catch (e: IllegalStateException) {
            RegionResolver.detectRegion()
        }
        val locale = when (region) {
            RegionResolver.REGION_MAINLAND -> Locale.SIMPLIFIED_CHINESE
            RegionResolver.REGION_SPECIAL -> Locale.TRADITIONAL_CHINESE
            else -> return context
        }
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
