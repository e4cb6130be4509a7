/*
 * Converts between dp, sp and pixels and reads screen, window and system bar sizes from
 * system-wide resources, so no Context is passed in. The conversions and getScreenSize share the
 * displayMetrics getter, which reads Resources.getSystem() on every call. windowSize instead asks
 * the application's WindowManager. hasNavigationBar combines a framework config value with a
 * system property, and navigationBarHeight depends on it.
 */
package app.helpers

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.evnevo.android.booster.commons.base.CommonApplication
import extensions.systemService

/**
 *  此類別提供取得畫面相關資訊的函式
 *  沒有依賴Context，可以在任何地方使用
 */
object DisplayUtils {
    /**
     *  依設定的螢幕密度轉換dp為px
     */
    fun dp2px(dp: Int): Int {
        // The float result is truncated, so 3 dp at density 2.75 gives 8.25, returned as 8.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
    }

    /**
     * 依設定的螢幕密度轉換px為dp
     */
    fun px2dp(px: Int): Int {
        // The integer px is divided by the float density and truncated, so 10 px at density 2.75
        // gives 3.63, returned as 3.
        return (px / displayMetrics.density).toInt()
    }

    /**
     *  依設定的螢幕密度轉換sp為px
     */
    fun sp2px(sp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), displayMetrics).toInt()
    }

    /**
     * 依設定的螢幕密度轉換px為sp
     */
    fun px2sp(px: Int): Int {
        // Uses scaledDensity, which includes the user's font scale, where px2dp uses plain
        // density.
        return (px / displayMetrics.scaledDensity).toInt()
    }

    /**
     * 取得螢幕尺寸
     */
    fun getScreenSize(): IntArray {
        val size = IntArray(2)
        val metrics = displayMetrics
        size[0] = metrics.widthPixels
        size[1] = metrics.heightPixels
        return size
    }

    /**
     * 取得Window畫面尺寸
     */
    val windowSize: IntArray
        get() {
            val size = IntArray(2)
            val metrics = DisplayMetrics()
            // systemService!! throws if no WindowManager is returned.
            val wm = CommonApplication.application.systemService<WindowManager>()!!
            wm.defaultDisplay.getMetrics(metrics)
            size[0] = metrics.widthPixels
            size[1] = metrics.heightPixels
            return size
        }

    /**
     * 取得螢幕顯示資訊
     */
    val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    /**
     * 取得狀態列高度資訊
     */
    val statusBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resId)
        }

    /**
     * 取得navigation bar高度資訊
     */
    val navigationBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // Returns 0 when the framework has no navigation_bar_height resource or when
            // hasNavigationBar reports no bar.
            return if (resId > 0 && hasNavigationBar()) resources.getDimensionPixelSize(resId) else 0
        }

    /**
     * 判斷是否有navigation bar，系統屬性qemu.hw.mainkeys優先於系統設定
     */
    fun hasNavigationBar(): Boolean {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // The framework's config_showNavigationBar value is the default, and it is false when that
        // resource is missing.
        var hasNavigationBar = if (id > 0)
            resources.getBoolean(id)
        else
            false

        // SystemProperties is read by reflection. A qemu.hw.mainkeys value of "1" forces false,
        // "0" forces true, and any other value keeps the config result. Any reflection failure is
        // swallowed and also leaves the config result.
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val value = systemPropertiesClass.getMethod("get", String::class.java)
                    .invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            if ("1" == value) {
                hasNavigationBar = false
            } else if ("0" == value) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {

        }

        return hasNavigationBar
    }
}
