package app.helpers

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.DialogPhotoOptionBinding
import app.view.util.lastClickTime
import app.view.util.getStringById
import app.view.util.setGone
import app.view.util.setTextColorResource
import app.view.util.setVisible
import com.evnevo.app.R

/**
 * Factory for creating various types of dialogs used within the application.
 *
 * Dialog layouts:
 * - `view_dialog`: content text with a left and a right button.
 * - `view_dialog_with_title`: title, content text and a left and a right button.
 * - `view_dialog2`: content text with an OK button.
 */
object DialogFactory {

    /**
     * A class that builds dialogs with flexible styling and interaction options.
     *
     * @constructor Create empty Dialog builder
     */
    class DialogBuilder(private val context: Context) {
        lateinit var dialog: Dialog
        lateinit var mView: View
        var binding: ViewDataBinding? = null

        /**
         * Unlike setCancelable, this does not create the dialog on demand, so it throws if called
         * before inflateLayout, useView or a create method.
         */
        fun setCanceledOnTouchOutside(touchOutside: Boolean): DialogBuilder {
            dialog.setCanceledOnTouchOutside(touchOutside)
            return this
        }

        /**
         * Shows the dialog with its window set up by [applyRightInDialog].
         * @return this
         */
        fun showKeyboardAware(): DialogBuilder {
            // mView must already be set: createFloatDialog passes it to setContentView, and a
            // lateinit read before assignment throws.
            if(!::dialog.isInitialized) createFloatDialog()
            // Dialog creates its window when it is constructed, so the non-null assertion holds
            // for a dialog built here.
            val window = dialog.window!!
            applyRightInDialog(dialog, window)
            dialog.show()
            return this
        }

        /**
         * Shows the dialog with its window set up by [applyCenterDialog].
         *
         * @return The shown dialog.
         */
        fun showWindowDefault(): Dialog {
            if(!::dialog.isInitialized) createFloatDialog()
            val window = dialog.window!!
            applyCenterDialog(window)
            dialog.show()
            return dialog
        }

        /**
         * Dismisses the currently displayed dialog.
         *
         * This function simply calls the `dismiss()` method on the current dialog object.
         * It is typically used to close the dialog after user interaction or some other event.
         */
        fun dismiss() {
            dialog.dismiss()
        }



        fun setVisible(viewId: Int, isVisible: Boolean) : DialogBuilder {
            if(isVisible) mView.findViewById<View>(viewId).setVisible() else mView.findViewById<View>(viewId).setGone();
            return this
        }

        fun setText(viewId: Int, content: String) : DialogBuilder {
            mView.findViewById<TextView>(viewId).text = content
            return this
        }


        /**
         * Sets the OnClickListener for a view with a safeguard against rapid successive clicks.
         *
         * The original [onClick] logic is only executed if more than 500 ms have passed
         * since the last click.
         *
         * @param viewId The ID of the view to attach the listener to.
         * @param onClick The function to execute on click, protected by debounce logic.
         * @param closeDialog Whether the dialog is dismissed after [onClick] runs.
         */
        fun setOnClick(viewId: Int, onClick: () -> Unit, closeDialog : Boolean? = true): DialogBuilder {
            // Clicks are debounced against the shared last-click time lastClickTime, not
            // per view. With the last click at 1000 ms, a click at 1400 is dropped (400 is not
            // over 500), and one at 1501 runs and records 1501. A gap of exactly 500 ms is also
            // dropped.
            val target = mView.findViewById<View>(viewId)
            target.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val now = System.currentTimeMillis()
                    val lastTime = lastClickTime
                    if (now - lastTime > (500L)) {
                        lastClickTime = now
                        onClick()
                        // A null or false closeDialog leaves the dialog open after onClick, so the
                        // caller must dismiss it.
                        if(closeDialog == true){
                            dialog.dismiss()
                        }
                        (onDismiss())
                    }
                }
            })
            return this
        }

        fun onDismiss() {

        }


        /**
         * Sets whether the dialog is cancelable.
         * If the underlying dialog has not been initialized, it will be created first.
         *
         * @return This [DialogBuilder] instance for chaining.
         */
        fun setCancelable(cancelable: Boolean): DialogBuilder {
            // Creating here needs mView to be set. A later inflateLayout or useView replaces this
            // dialog, and the cancelable flag does not carry over.
            if(!::dialog.isInitialized) createFloatDialog()
            dialog.setCancelable(cancelable)
            return this
        }



        /**
         * Inflates the given layout resource and assigns it as this dialog's content.
         * Also optionally configures whether this layout should be shown as a "float"
         * style dialog or as a normal dialog.
         *
         * @param layoutId The layout resource ID to inflate.
         * @param isFloat Controls whether to create a float dialog (`true`) or a normal dialog (`false`).
         * @return This [DialogBuilder] instance for chaining other configuration calls.
         */
        fun inflateLayout(layoutId: Int, isFloat: Boolean? = true): DialogBuilder {
            val v = View.inflate(context, layoutId, null)
            mView = v
            // A null isFloat counts as false and builds a normal dialog. Each call builds a fresh
            // Dialog and replaces the previous one without dismissing it.
            if (isFloat == true) createFloatDialog() else createDialog()
            return this
        }


        /** Shows the dialog with its window set up by [setupFloatingDialog]. */
        fun showWindowDefaultInput(): DialogBuilder {
            if(!::dialog.isInitialized) createFloatDialog()
            val window = dialog.window!!
            setupFloatingDialog(window)
            dialog.show()
            return this
        }

        /**
         * Sets the text of a [TextView] within this builder’s content layout.
         *
         * @param viewId The ID of the [TextView] in the inflated layout.
         * @param content The text to display.
         * @return This [DialogBuilder] instance for chaining.
         */
        fun setContentText(viewId: Int, content: String): DialogBuilder {
            mView.findViewById<TextView>(viewId).text = content
            return this
        }

        fun setTextValue(viewId: Int, content: String): DialogBuilder {
            mView.findViewById<TextView>(viewId).text = content
            return this
        }

        /**
         * Associates an already inflated [View] with this dialog, optionally configuring
         * it as a "float" style dialog or a normal dialog.
         *
         * @param v The [View] to be used as dialog content.
         * @param isFloat Controls whether to create a float dialog (`true`) or a normal dialog (`false`).
         * @return This [DialogBuilder] instance for chaining.
         */
        fun useView(v: View, isFloat: Boolean? = true): DialogBuilder {
            mView = v
            // Same rule as inflateLayout: null means a normal dialog, and any earlier dialog is
            // replaced, not dismissed.
            if (isFloat == true) createFloatDialog() else createDialog()
            return this
        }

        /**
         * Displays a titled dialog whose left button and divider are hidden.
         *
         * @param title The dialog title.
         * @param content A secondary message or subtitle.
         * @param onCancel Action to perform on cancel.
         * @param onOk Action to perform on OK.
         * @return This [DialogBuilder] instance for chaining.
         */
        fun showTitledSimple(
            title: String,
            content: String,
            onCancel: () -> Unit,
            onOk: () -> Unit
        ) : DialogBuilder {
            // inflateLayout returns this, so .mView reads the view that was just inflated.
            inflateLayout(R.layout.view_dialog_with_title)
                // Hide the "Cancel" button and the divider
                .mView.findViewById<View>(R.id.btnLeft).setGone()
            mView.findViewById<View>(R.id.divider).setGone()
            // Set title and content, and handle cancel and OK actions
            setTextValue(R.id.tvTitle, title)
                .setContentText(R.id.tvContent, content)
                // Cancel button action
                .setOnClick(R.id.btnLeft, { onCancel() }, closeDialog = true)
                // OK button action
                .setOnClick(R.id.btnRight, { onOk() }, closeDialog = true)
                .showWindowDefault()
            return this
        }

        /**
         * Displays a generic dialog with only OK button of custom content.
         *
         * @param content The message content.
         * @param onOk Action on OK.
         * @return The shown dialog.
         */
        fun showOkDialog(
            content: String,
            onOk: () -> Unit
        ) : Dialog {
            inflateLayout(R.layout.view_dialog2)
                .mView.findViewById<View>(R.id.tvTitle).setGone()
            mView.findViewById<View>(R.id.tvCancel).setGone()
            mView.findViewById<View>(R.id.divider).setGone()
            return setContentText(R.id.tvContent, content)
                .setOnClick(R.id.tvOk, { onOk() })
                .showWindowDefault()
        }

        /**
         * Displays a confirmation dialog whose cancel action also dismisses the dialog.
         *
         * @param content The message content.
         * @param onCancel Action on cancel.
         * @param onOk Action on OK.
         * @return This [DialogBuilder] instance for chaining.
         */
        fun showConfirmDismiss(
            content: String,
            onCancel: () -> Unit,
            onOk: () -> Unit
        ) : DialogBuilder {
            inflateLayout(R.layout.view_dialog)
                .setContentText(R.id.tvContent, content)
                .setOnClick(R.id.btnLeft, {
                    onCancel()
                    dismiss()
                })
                .setOnClick(R.id.btnRight, { onOk() })
                .showWindowDefault()
            return this
        }

        /**
         * Displays the maintenance dialog with a two-line message.
         *
         * @param title Dialog title.
         * @param content First line of message.
         * @param content2 Second line of message.
         * @param onOk Action to execute when "OK" button is clicked.
         * @return This [DialogBuilder] instance for chaining.
         */
        fun showMaintenance(
            title: String,
            content: String,
            content2: String,
            onOk: () -> Unit
        ) : DialogBuilder {
            inflateLayout(R.layout.view_dialog_sys_mantain)
            setContentText(R.id.tvTitle, title)
                .setContentText(R.id.tvContent, content)
                .setContentText(R.id.tvContent2, content2)
                // OK button action
                .setOnClick(R.id.btnOK, { onOk() }, closeDialog = true)
                .setCancelable(false)
                .showWindowDefault()
            return this
        }

        /**
         * Shows a standard "Retry" dialog with a custom message.
         * The user may decide to retry or cancel the action.
         *
         * @param content The message shown in the dialog.
         * @param onCancel Action when the user selects "Cancel".
         * @param onOk Action when the user selects "Retry".
         * @return This [DialogBuilder] instance for chaining.
         */
        fun showRetry(content: String, onCancel: () -> Unit, onOk: () -> Unit) : DialogBuilder {
            inflateLayout(R.layout.view_dialog)
            // Relabels the right button after inflating and before showWindowDefault, so it reads as
            // retry instead of the layout's default text.
            mView.findViewById<TextView>(R.id.btnRight).setText(getStringById(R.string.common_btn_retry))
            setContentText(R.id.tvContent, content)
                // Cancel button action
                .setOnClick(R.id.btnLeft, onCancel, closeDialog = true)
                // Retry button action
                .setOnClick(R.id.btnRight, onOk, closeDialog = true)
                .showWindowDefault()

            return this
        }


        /**
         * Displays a dialog for profile update with ignore/save actions.
         *
         * @param ignore Action when the user chooses to ignore the changes.
         * @param save Action when the user chooses to save the changes.
         * @return This [DialogBuilder] instance for chaining.
         */
        fun showProfileChange(ignore: () -> Unit, save: () -> Unit): DialogBuilder {
            // Both buttons dismiss the dialog after their action runs.
            inflateLayout(R.layout.dialog_profile_change)
                .setOnClick(R.id.btnLeft, onClick = ignore, true)
                .setOnClick(R.id.btnRight, onClick = save, true)
                .showWindowDefault()
            return this
        }


        /**
         * Show photo options dialog with camera and gallery options.
         *
         * @param onTakePhoto Action to take photo with camera
         * @param onChoosePhoto Action to choose photo from gallery
         */
        @SuppressLint("SetTextI18n")
        fun showPhotoOptions(
            onTakePhoto: () -> Unit,
            onChoosePhoto: () -> Unit
        ): DialogBuilder {
            inflateLayout(R.layout.dialog_photo_option)
                .showAdjustResize()
            // bind returns null when the layout is not a data-binding layout. In that case none of
            // the three listeners are attached and the buttons do nothing.
            val b = DataBindingUtil.bind<DialogPhotoOptionBinding>(mView)
            b?.apply {
                // These listeners use the same 500 ms shared debounce as setOnClick, written
                // inline because they also must run onDismiss.
                cancelView.setOnClickListener {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        onDismiss()
                        dismiss()
                    }
                }
                choosePhotoView.setOnClickListener {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        onDismiss()
                        // The dialog is dismissed before onChoosePhoto runs, so the callback runs
                        // with the dialog already closed.
                        dismiss()
                        onChoosePhoto()
                    }
                }
                takePhotoView.setOnClickListener {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        onDismiss()
                        // As with choose photo, the dialog is dismissed before onTakePhoto is
                        // invoked.
                        dismiss()
                        onTakePhoto()
                    }
                }
            }
            return this
        }


        /** Asks the user to allow notifications */
        fun showNotificationPermission(pl: () -> Unit) {
            inflateLayout(R.layout.view_dialog_with_title)
            mView.findViewById<TextView>(R.id.btnLeft).setTextColorResource(R.color.blue)
            mView.findViewById<TextView>(R.id.btnRight).setTextColorResource(R.color.blue)
            setTextValue(R.id.tvTitle, getStringById(R.string.dialog_title_allow_notification))
                .setContentText(R.id.tvContent, getStringById(R.string.dialog_content_allow_notification))
                .setTextValue(R.id.btnLeft, getStringById(R.string.dialog_btn_negative_allow_notification))
                .setTextValue(R.id.btnRight, getStringById(R.string.dialog_btn_positive_allow_notification))
                .setOnClick(R.id.btnLeft, {})
                .setOnClick(R.id.btnRight, pl)
                .showWindowDefault()
        }

        /**
         * Shows a confirmation dialog with a custom message, cancel, and confirm actions.
         *
         * @param content The message displayed in the dialog.
         * @param onCancel The action to be performed when the cancel button is clicked.
         * @param onOk The action to be performed when the confirm button is clicked.
         * @return The same instance of [DialogBuilder] to allow method chaining.
         */
        fun showConfirm(content: String, onCancel: () -> Unit, onOk: () -> Unit): DialogBuilder {
            inflateLayout(R.layout.view_dialog)
                .setContentText(R.id.tvContent, content)
                .setOnClick(R.id.btnLeft, { onCancel() }, closeDialog = true)
                .setOnClick(R.id.btnRight, { onOk() }, closeDialog = true)
                .showWindowDefault()
            return this
        }

        /**
         * Shows a confirmation dialog with a title, message, cancel, and confirm actions.
         *
         * @param title The title of the dialog.
         * @param content The content message to be displayed.
         * @param onCancel The action to be performed when the cancel button is pressed.
         * @param onOk The action to be performed when the confirm button is pressed.
         * @return The same instance of [DialogBuilder] to allow method chaining.
         */
        fun showTitledConfirm(title: String, content: String, onCancel: () -> Unit, onOk: () -> Unit): DialogBuilder {
            inflateLayout(R.layout.view_dialog_with_title)
                .setTextValue(R.id.tvTitle, title)
                .setContentText(R.id.tvContent, content)
                .setOnClick(R.id.btnLeft, { onCancel() }, closeDialog = true)
                .setOnClick(R.id.btnRight, { onOk() }, closeDialog = true)
                .showWindowDefault()
            return this
        }

        /**
         * Shows the dialog with its window set up by [applyFloatingDialog].
         *
         * @param enableSoftInputAdjustResize Whether the window resizes with the soft keyboard.
         * @return The same instance of `DialogBuilder` to allow method chaining.
         */
        fun showAdjustResize(enableSoftInputAdjustResize: Boolean? = false): DialogBuilder {
            if(!::dialog.isInitialized) createFloatDialog()
            val window = dialog.window!!
            // A null enableSoftInputAdjustResize is passed through unchanged to
            // applyFloatingDialog.
            applyFloatingDialog(window, enableSoftInputAdjustResize)
            dialog.show()
            return this
        }

        /**
         * Shows the dialog with its window set up by [applyCenterDialog].
         *
         * @return The shown dialog.
         */
        fun showWindow() : Dialog {
            if(!::dialog.isInitialized) createFloatDialog()
            val window = dialog.window!!
            applyCenterDialog(window)
            dialog.show()
            return dialog
        }

        fun showCenteredWithAnimation(): Dialog {
            if (!::dialog.isInitialized) createFloatDialog()
            val window = dialog.window!!
            window.setWindowAnimations(R.style.AnimCenter)
            // A dim amount of 0 leaves the content behind the dialog undarkened.
            window.setDimAmount(0f)
            // The attributes object is edited in place before show(). Width fills the screen and
            // height wraps the content.
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            dialog.show()
            return dialog
        }

        /**
         * Creates a new [ViewDataBinding] from the already-inflated [mView],
         * or returns the existing binding if one was previously assigned.
         *
         * @return The data binding instance, or null if the [mView] is not data-bound.
         */
        fun getOrBindBinding(): ViewDataBinding? {
            // The binding is cached once found. If bind returns null, every later call tries to
            // bind again.
            if (binding == null) binding = DataBindingUtil.bind(mView)
            return binding
        }

        /**
         * Initializes this builder to use a float-style dialog.
         * If any views or bindings were previously set, they remain unchanged.
         *
         * @return This [DialogBuilder] instance for chaining.
         */
        fun createFloatDialog(): DialogBuilder {
            // Any earlier dialog is replaced, not dismissed. mView must be set, or the lateinit
            // read throws.
            dialog = Dialog(context, R.style.CustomDialogFloat)
            dialog.setContentView(mView)
            // Touch-outside cancel is off by default for every dialog built here.
            // setCanceledOnTouchOutside can turn it back on afterwards.
            dialog.setCanceledOnTouchOutside(false)
            return this
        }

        /**
         * Initializes this builder to use a normal dialog style (non-float).
         * If any views or bindings were previously set, they remain unchanged.
         *
         * @return This [DialogBuilder] instance for chaining.
         */
        fun createDialog(): DialogBuilder {
            // Same setup as createFloatDialog with the CustomDialog style, including the
            // touch-outside default.
            dialog = Dialog(context, R.style.CustomDialog)
            dialog.setContentView(mView)
            dialog.setCanceledOnTouchOutside(false)
            return this
        }
    }
}
