/*
 * Holds user settings for the Android app. The login and first-use flags are read from PrefsCache
 * into LiveData only when first requested. Font size and first use are plain in-memory fields, and
 * isDebugEnabled checks the application flags.
 */
package app.settings

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.locale.RegionResolver
import app.prefs.PrefsCache

open class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    val ignoreMsisdn = MutableLiveData<Boolean>(false)

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application's flags.
     */
    fun isDebugEnabled(): Boolean =
        (getApplication<Application>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    open fun getPrefKey(): String {
        return ""
    }

    /**
     * Preferences are read once, on the first getLoginState call.
     */
    private val loginState = lazy { MutableLiveData<Boolean>(PrefsCache.prefs.getBoolean("login", false)) }
    private val firstUseState = lazy { MutableLiveData<Boolean>(PrefsCache.prefs.getBoolean("first_use", false)) }

    open fun isFirstUse(): Boolean {
        return isFirstUse
    }

    open fun setFirstUse(v: Boolean) {
        isFirstUse = v
    }

    fun getFontSize(): Int {
        return fontSize
    }

    fun setFontSize(v: Int) {
        fontSize = v
    }

    /**
     * This field is separate from firstUseState, and setFirstUse changes neither the preferences
     * nor that LiveData.
     */
    private var isFirstUse = false
    /**
     * Read at construction, using getPrefKey for the key, with detectRegion giving the default
     * when nothing is stored.
     */
    private var fontSize = PrefsCache.prefs.getInt(getPrefKey(), RegionResolver.detectRegion())

    fun getLoginState(): MutableLiveData<Boolean> = loginState.value
    fun getFirstUseState(): MutableLiveData<Boolean> = firstUseState.value

}
