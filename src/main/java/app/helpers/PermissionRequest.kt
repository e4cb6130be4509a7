/*
 * Builder for a one-shot request against an activity's ActivityResultRegistry. from wraps the
 * activity, the setters store settings and return the same object, and start reads them; an intent
 * factory, if set, takes precedence and the permissions are then ignored. Each launch registers
 * under a fresh key, and its callback unregisters that registration.
 */
package app.helpers

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions, or opens a settings screen, and reports back:
 * `PermissionRequest.from(activity).permissions(...).onGranted { }.start()` calls onGranted once
 * every permission is granted; `.intent { intentOrNull }.onResult { }.start()` opens the intent
 * and calls onResult when the user comes back (at once when the intent is null).
 */
class PermissionRequest private constructor(private val activity: ComponentActivity) {
    private var permissions: Array<out String> = emptyArray()
    private var onGranted: (() -> Unit)? = null
    private var intentFactory: (() -> Intent?)? = null
    private var onResult: (() -> Unit)? = null

    fun permissions(vararg permissions: String): PermissionRequest {
        this.permissions = permissions
        return this
    }

    fun onGranted(block: () -> Unit): PermissionRequest {
        onGranted = block
        return this
    }

    fun intent(factory: () -> Intent?): PermissionRequest {
        intentFactory = factory
        return this
    }

    fun onResult(block: () -> Unit): PermissionRequest {
        onResult = block
        return this
    }

    fun start() {
        val factory = intentFactory
        if (factory != null) {
            val intent = factory()
            if (intent == null) {
                onResult?.invoke()
                return
            }
            // Keys come from a shared counter, e.g. "app.helpers.PermissionRequest#0" then "#1",
            // so requests in flight at the same time do not share a registration.
            val key = KEY_PREFIX + nextKey.getAndIncrement()
            // register is called directly instead of through a lifecycle-bound launcher, so start
            // can run at any time; the var lets the callback unregister its own launcher.
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                // onResult runs whatever result code the opened screen returned.
                onResult?.invoke()
            }
            launcher.launch(intent)
            return
        }
        // Only permissions not yet granted are asked for; with none set or all already granted,
        // onGranted runs at once without a dialog.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted?.invoke()
            return
        }
        val key = KEY_PREFIX + nextKey.getAndIncrement()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // onGranted needs every requested permission granted; a single denial ends the request
            // with no callback.
            if (result.values.all { it }) onGranted?.invoke()
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private const val KEY_PREFIX = "app.helpers.PermissionRequest#"
        private val nextKey = AtomicInteger()

        fun from(activity: ComponentActivity): PermissionRequest = PermissionRequest(activity)
    }
}
