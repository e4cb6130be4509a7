/*
 * Shows AlertDialogs: a custom layout with title, message and two text buttons, or a single-choice
 * list with the first or a given item checked. Each method casts its Context to Activity and shows
 * nothing while that Activity is finishing, so a non-Activity context throws ClassCastException.
 * The custom dialog wires its text buttons to the nested listeners, which share lastClickTime to
 * drop taps within 500 ms of the last one and then forward to the caller's DialogInterface
 * listener.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.view.util.lastClickTime
import com.evnevo.app.R
import android.widget.TextView

object DialogUtils {
    // Not assigned by the show calls; each one keeps its builder local.
    lateinit var mAlertDialog: AlertDialog.Builder

    fun showCustomDialog(
        context: Context,
        title: String?,
        msg: String?,
        positiveText: String?,
        negativeText: String?,
        mPositiveListener: DialogInterface.OnClickListener?,
        mNegativeListener: DialogInterface.OnClickListener?,
        canCancelOutside: Boolean? = true,

        ) {
        // Inflated with no parent; the view is attached to the dialog later by setView.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val tvNeg = view.findViewById<TextView>(R.id.tv_neg)
        val tvPos = view.findViewById<TextView>(R.id.tv_pos)
        tvTitle.text = title
        tvMessage.text = msg
        tvNeg.text = negativeText
        tvPos.text = positiveText

        val builder = AlertDialog.Builder(context).setView(view)

        // The builder is made either way; only creating and showing the dialog is guarded.
        if (!(context as Activity).isFinishing) {
            val dialog = builder.create()
            // A null canCancelOutside is treated as true.
            dialog.setCanceledOnTouchOutside(canCancelOutside ?: true)
            // The listeners do not dismiss the dialog; closing it is left to the supplied
            // listener.
            tvNeg.setOnClickListener(NegativeClickListener(mNegativeListener, dialog))
            tvPos.setOnClickListener(PositiveClickListener(mPositiveListener, dialog))
            dialog.show()
        }
    }

    /**
     * @param context Context
     * @param strings Array<String>?
     * @param onClickListener OnClickListener?
     */
    fun showSingleChoiceDialog(
        context: Context,
        strings: Array<String>?,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        // Index 0 marks the first item as checked when the list opens.
        val builder =
            AlertDialog.Builder(context).setSingleChoiceItems(strings, 0, onClickListener)

        if (!(context as Activity).isFinishing) {
            builder.create()
            builder.show()
        }
    }


    /**
     * 选中checkedItemPosition
     * @param context Context
     * @param strings Array<String>?
     * @param onClickListener OnClickListener?
     */
    fun showSingleChoiceDialogChecked(
        context: Context,
        strings: Array<String>?, checkedItemPosition: Int,
        onClickListener: DialogInterface.OnClickListener?
    ) {
        // checkedItemPosition picks the preselected item instead of the fixed 0 used above.
        val builder = AlertDialog.Builder(context)
            .setSingleChoiceItems(strings, checkedItemPosition, onClickListener)

        if (!(context as Activity).isFinishing) {
            builder.create()
            builder.show()
        }
    }

    class PositiveClickListener(
        private val mPositiveListener: DialogInterface.OnClickListener?, private val dialog: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTime = System.currentTimeMillis()
            // lastClickTime is shared with the negative button, so a tap on either blocks both:
            // last = 1000, a tap at 1400 gives 400 and is dropped, while 1600 gives 600, is
            // forwarded and sets last = 1600.
            if (nowTime - lastClickTime > 500) {
                lastClickTime = nowTime
                // With a null listener the tap only updates the timestamp.
                mPositiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            }
        }

    }

    class NegativeClickListener(
        private val mNegativeListener: DialogInterface.OnClickListener?, private val dialog: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTime = System.currentTimeMillis()
            // Same 500 ms window and shared timestamp as PositiveClickListener.
            if (nowTime - lastClickTime > 500) {
                lastClickTime = nowTime
                mNegativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            }
        }

    }

}
