/*
 * Adds, clears, toggles and tests system UI visibility flags on an activity's decor view, with
 * preset flag combinations. Every add is a bitwise OR and every clear an AND with the inverse, so
 * bits outside the given mask keep their state. Each named wrapper applies one preset. For
 * instance, addImmersiveFlags applies FLAGS_IMMERSIVE_STICKY, which hides the navigation bar,
 * while addImmersiveStickyFlags applies FLAGS_FULL_IMMERSIVE, which hides the status bar.
 */
package app.helpers

import android.app.Activity
import android.view.View

object SystemUiUtils {

    const val FLAGS_FULL_IMMERSIVE = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

    const val FLAGS_IMMERSIVE_STICKY = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

    /**
     * Lets content lay out behind the status bar while keeping the insets stable.
     */
    const val FLAGS_LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    /**
     * Lets content lay out behind the navigation bar while keeping the insets stable.
     */
    const val FLAGS_LIGHT_LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    const val FLAG_FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN

    const val FLAG_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    fun setTransparentStatusBar(activity: Activity) {
        addLayoutFullscreenFlags(activity)
        // The layout flags let content draw under the status bar, and the transparent color keeps
        // that content visible.
        activity.window.statusBarColor = activity.resources.getColor(android.R.color.transparent)
    }

    fun setTransparentNavigationBar(activity: Activity) {
        addStableLayoutFlags(activity)
        activity.window.navigationBarColor = activity.resources.getColor(android.R.color.transparent)
    }

    fun addStableLayoutFlags(activity: Activity) {
        addSystemUiFlags(activity, FLAGS_LIGHT_LAYOUT)
    }

    fun addLayoutFullscreenFlags(activity: Activity) {
        addSystemUiFlags(activity, FLAGS_LAYOUT_FULLSCREEN)
    }

    fun addImmersiveFlags(activity: Activity) {
        addSystemUiFlags(activity, FLAGS_IMMERSIVE_STICKY)
    }

    fun addImmersiveStickyFlags(activity: Activity) {
        addSystemUiFlags(activity, FLAGS_FULL_IMMERSIVE)
    }

    fun clearImmersiveFlags(activity: Activity) {
        clearSystemUiFlags(activity, FLAGS_IMMERSIVE_STICKY)
    }

    fun clearImmersiveStickyFlags(activity: Activity) {
        clearSystemUiFlags(activity, FLAGS_FULL_IMMERSIVE)
    }

    fun setImmersiveStatusBar(activity: Activity, isImmersive: Boolean) {
        // FLAGS_FULL_IMMERSIVE is added regardless of isImmersive. A true value also adds
        // FLAGS_IMMERSIVE_STICKY, hiding both the status and navigation bars.
        addImmersiveStickyFlags(activity)
        if (isImmersive) {
            addImmersiveFlags(activity)
        }
    }

    fun addHideNavigationFlag(activity: Activity) {
        addSystemUiFlags(activity, FLAG_HIDE_NAVIGATION)
    }

    fun clearHideNavigationFlag(activity: Activity) {
        clearSystemUiFlags(activity, FLAG_HIDE_NAVIGATION)
    }

    fun addFullscreenFlag(activity: Activity) {
        addSystemUiFlags(activity, FLAG_FULLSCREEN)
    }

    fun clearFullscreenFlag(activity: Activity) {
        clearSystemUiFlags(activity, FLAG_FULLSCREEN)
    }

    fun setImmersiveNavigationBar(activity: Activity, isImmersive: Boolean) {
        // The fullscreen flag is always cleared, and the hide-navigation flag is cleared only when
        // isImmersive is true.
        clearFullscreenFlag(activity)
        if (isImmersive) {
            clearHideNavigationFlag(activity)
        }
    }

    fun hasSystemUiFlag(activity: Activity, flag: Int): Boolean {
        // Kotlin evaluates and before ==, so this is true only when every bit of flag is set.
        return activity.window.decorView.systemUiVisibility and flag == flag
    }

    fun addSystemUiFlags(activity: Activity, flags: Int) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or flags
    }

    fun toggleSystemUiFlags(activity: Activity, flags: Int) {
        // Toggling is all or nothing. If only some bits of flags are present, the rest are added.
        // If all are present, all are cleared.
        if (hasSystemUiFlag(activity, flags)) {
            clearSystemUiFlags(activity, flags)
        } else {
            addSystemUiFlags(activity, flags)
        }
    }

    fun clearSystemUiFlags(activity: Activity, flags: Int) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and flags.inv()
    }


}
