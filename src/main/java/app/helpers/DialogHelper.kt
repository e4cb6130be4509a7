/*
 * Configures Android dialog windows and shows confirmation dialogs. createDialog builds a dialog
 * around a view and passes its window to setupFloatingDialog, which pins the window to the bottom
 * at full width. setupCenterDialog and setupRightInDialog apply other animations and sizes, and
 * the apply functions forward to these three. showConfirmDialog builds and shows a MaterialDialog
 * whose buttons do not close it on their own. Each setup function edits the LayoutParams object
 * returned by getAttributes, so it needs a dialog that already has a window.
 */
package app.helpers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import app.view.util.getColorById
import com.afollestad.materialdialogs.MaterialDialog
import com.evnevo.app.R

/**
 * Tapping outside the content dismisses the dialog, and window!! throws if the dialog has no
 * window.
 */
fun createDialog(context: Context, view: View): Dialog {
    val dialog = Dialog(context, R.style.CustomDialog)
    dialog.setContentView(view)
    dialog.setCanceledOnTouchOutside(true)
    setupFloatingDialog(dialog.window!!)
    return dialog
}

/**
 * A null enableSoftInputAdjustResize is treated like false, because only == true selects the
 * full-height branch.
 */
fun setupFloatingDialog(window: Window, enableSoftInputAdjustResize: Boolean? = false) {
    window.setWindowAnimations(R.style.CustomDialogFloat)
    val params: WindowManager.LayoutParams = window.getAttributes()
    params.width = WindowManager.LayoutParams.MATCH_PARENT
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    params.gravity = Gravity.BOTTOM
    window.setNavigationBarColor(getColorById(R.color.white))
    window.attributes.run {
        gravity = Gravity.BOTTOM
        width = WindowManager.LayoutParams.MATCH_PARENT
        if (enableSoftInputAdjustResize == true) {
            SoftKeyboardWindowHelper.attach(window)
            // -1 equals MATCH_PARENT, so in this branch the window fills the height instead of
            // wrapping its content.
            height = -1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Clearing the two bits and then OR-ing them back leaves both set whatever flags held
            // before, so the window draws system bar backgrounds and lays out in screen
            // coordinates.
            flags = flags and (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN).inv() or (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }else{
            SoftKeyboardWindowHelper.attach(window)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Repeating the cutout setting here means the wrap-content branch also extends into
        // short-edge cutouts on API 28 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        flags = flags and (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN).inv() or (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // fitInsetsTypes only exists from API 30. This removes the status-bar bits from it.
            fitInsetsTypes = fitInsetsTypes and WindowInsetsCompat.Type.statusBars().inv()
        }
    }
    // Reassigning the edited params makes the window apply the bottom gravity and full width.
    window.attributes = params
}

fun setupCenterDialog(window: Window) {
    window.setWindowAnimations(R.style.AnimCenter)
    val params: WindowManager.LayoutParams = window.getAttributes()
    params.width = WindowManager.LayoutParams.MATCH_PARENT
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    // Centers the window at full width with wrapped height, using the center animation style.
    params.gravity = Gravity.CENTER
}

fun setupRightInDialog(dialog: Dialog, window: Window) {
    window.setWindowAnimations(R.style.AnimRightIn)
    val params: WindowManager.LayoutParams = window.getAttributes()
    params.width = WindowManager.LayoutParams.MATCH_PARENT
    params.height = WindowManager.LayoutParams.MATCH_PARENT
    params.gravity = Gravity.CENTER

    // On API 30 and up the content is laid out behind a transparent status bar with dark status
    // icons and reaches into short-edge cutouts. Below API 30 the status bar is made translucent
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val decorView = window.getDecorView()
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = Color.TRANSPARENT // 透明
        val attrs = window.attributes
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Reassigning attributes makes the window apply the cutout mode.
        window.attributes = attrs
    }else {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

fun showConfirmDialog(
    context: Context?,
    title: String,
    message: String?,
    hideCancel: Boolean,
    okListener: MaterialDialog.SingleButtonCallback,
    cancelListener: MaterialDialog.SingleButtonCallback
) {
    // context!! and message!! throw on null input. With autoDismiss off, tapping a button does not
    // close the dialog, so the listeners must dismiss it. Back presses and outside taps are also
    // ignored.
    MaterialDialog.Builder(context!!)
        .content(message!!)
        .positiveText(android.R.string.ok)
        .onPositive(okListener)
        .autoDismiss(false)
        .canceledOnTouchOutside(false)
        .cancelable(false)
        .also {
            // An empty title leaves the dialog without a title.
            if (!TextUtils.isEmpty(title)) {
                it.title(title)
            }
            // The cancel button appears only when hideCancel is false.
            if (!hideCancel) {
                it.negativeText(android.R.string.cancel)
                    .onNegative(cancelListener)
            }
        }
        .show()
}

/**
 * isOpenSoftFirst is passed on as enableSoftInputAdjustResize, so only true gives the full-height
 * window.
 */
fun applyFloatingDialog( window: Window,isOpenSoftFirst :Boolean?){
    setupFloatingDialog(window,isOpenSoftFirst)
}

fun applyCenterDialog( window: Window){
    setupCenterDialog(window)
}

fun applyRightInDialog( dialog: Dialog, window: Window){
    setupRightInDialog(dialog,window)
}
