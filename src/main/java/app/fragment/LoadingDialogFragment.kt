/*
 * Shows loading as one AlertDialog, created on first use and kept for later calls.
 */
package app.fragment

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

abstract class LoadingDialogFragment<T: ViewDataBinding>: NavBindingFragment<T>() {

    private var dialog: Dialog? = null

    override fun showLoading() {
        val loading = dialog ?: run {
            val builder = AlertDialog.Builder(requireContext()).setMessage("框架 demo 版本 loading...")
            dialog = builder.create()
            dialog!!
        }
        // Guards against calling show() again on a dialog that is already visible.
        if (!loading.isShowing) loading.show()
    }

    override fun hideLoading() {
        // Does nothing if loading was never shown, because the dialog is created only in
        // showLoading.
        this.dialog?.dismiss()
    }
}
