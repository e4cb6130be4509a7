package permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions: checks, requests through a headless fragment, and the app's settings page.
 */
object PermissionUtils {

    /** True when every given permission is held. */
    fun isGranted(context: Context, vararg permissions: String): Boolean {
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** Opens the app's system settings page, where the given permissions can be granted by hand. */
    fun goToSettings(context: Context, permissions: List<String>) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun with(activity: FragmentActivity): Request = Request(activity)

    class Request(private val activity: FragmentActivity) {
        private val permissions = ArrayList<String>()

        fun permission(vararg permissions: String): Request {
            this.permissions.addAll(permissions)
            return this
        }

        /** Asks for the permissions not yet held and reports the outcome to callback. */
        fun callback(callback: PermissionCallback) {
            val missing = permissions.filter { !isGranted(activity, it) }
            if (missing.isEmpty()) {
                callback.onGranted(permissions, true)
                return
            }
            val fragment = PermissionFragment()
            fragment.permissions = missing.toTypedArray()
            fragment.callback = callback
            fragment.requested = permissions
            activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
        }
    }

    /** Headless fragment that makes one request and removes itself when the answer comes. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = arrayOf()
        var requested: List<String> = listOf()
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // After a process restart the callback is gone, so the fragment just leaves.
            if (callback == null || permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            requestPermissions(permissions, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            val context = requireContext()
            val granted = requested.filter { isGranted(context, it) }
            val denied = requested.filter { !isGranted(context, it) }
            if (granted.isNotEmpty()) {
                callback?.onGranted(granted, denied.isEmpty())
            }
            if (denied.isNotEmpty()) {
                // A refused permission with no rationale to show will not be asked for again.
                val doNotAskAgain = denied.any { !shouldShowRequestPermissionRationale(it) }
                callback?.onDenied(denied, doNotAskAgain)
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "permission.PermissionFragment"
            const val REQUEST_CODE = 1024
        }
    }
}
