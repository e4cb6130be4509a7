/*
 * Sets the status bar color and icon shade on activity and dialog windows. setStatusBarStyle first
 * tries two vendor-specific reflection hooks, which return false when their fields or methods are
 * absent, and then applies the platform light-status-bar flag and the color. The remaining
 * functions read the status bar height or set a status bar color, catching and printing any
 * exception.
 */
package app.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

object StatusBarUtils {

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        // Returns 0 when the framework has no status_bar_height resource.
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 设置状态栏颜色及字体图标深浅
     * 同时适配MIUI、Flyme
     */
    fun setStatusBarStyle(activity: AppCompatActivity, bgColorId: Int, iconDark: Boolean) {
        setMiuiDarkIcon(activity, iconDark)
        setMeizuDarkIcon(activity, iconDark)
        val decor = activity.window.decorView
        // Assigning systemUiVisibility replaces all existing decor flags, so layout or immersive
        // flags set earlier are dropped. Both branches apply the same background color resource.
        if (iconDark) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.statusBarColor = activity.resources.getColor(bgColorId)
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.statusBarColor = activity.resources.getColor(bgColorId)
        }
    }

    fun setMeizuDarkIcon(activity: AppCompatActivity, dark: Boolean): Boolean {
        var result = false
        if (activity.window != null) {
            try {
                val lp = activity.window.attributes
                // The dark-icon bit and the meizuFlags field are read from LayoutParams by
                // reflection. Where they are absent, getDeclaredField throws, the exception is
                // swallowed and false is returned.
                val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                // Setting or clearing only this bit keeps the other bits of meizuFlags, and
                // reassigning attributes makes the window apply them.
                if (dark) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                activity.window.attributes = lp
                result = true
            } catch (e: Exception) {
            }

        }
        return result
    }

    fun setMiuiDarkIcon(activity: AppCompatActivity, dark: Boolean): Boolean {
        var result = false
        val window = activity.window
        if (window != null) {
            val clazz = activity.window.javaClass
            try {
                val darkModeFlag: Int
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                // setExtraFlags takes a value and a mask. Passing the flag as both sets it, and
                // passing 0 with the flag as mask clears it.
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (dark) {
                    //状态栏亮色且黑色字体
                    extraFlagField.invoke(activity.window, darkModeFlag, darkModeFlag)
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(activity.window, 0, darkModeFlag)
                }
                result = true
            } catch (e: Exception) {

            }

        }
        return result
    }

    /**
     * Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window paints the bar color, sets that color
     * from a resource id, and replaces the decor flags with the light-status-bar flag alone.
     */
    fun setTranslucentStatusBar(activity: Activity, colorResId: Int) {
        try {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = activity.resources.getColor(colorResId)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setDialogStatusBarColor(dialog: Dialog, color: Int) {
        try {
            // color is a resource id. A null window throws here and is caught like any other
            // failure.
            val window = dialog.window!!
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = dialog.context.resources.getColor(color)
        } catch (e : Exception){
            e.printStackTrace()
        }

    }

}
