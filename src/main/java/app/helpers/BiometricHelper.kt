/*
 * Shows the system biometric prompt, either for login or for payment, through androidx
 * BiometricPrompt. authenticate and authenticateForPay create a prompt bound to the given activity
 * and store it in the shared prompt field. They then post a task that shows that prompt with the
 * matching PromptInfo text. The prompt's callback runs through an executor that forwards every
 * callback to mainHandler. isBiometricAvailable lets callers check the device before either
 * authenticate call.
 */
package app.helpers

import android.content.Context
import android.os.Handler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import com.evnevo.app.R
import java.util.concurrent.Executor

@Suppress("unused")
object BiometricHelper {
    /**
     * Holds only the most recent prompt, and each authenticate call overwrites it; the show
     * methods read it when their posted task runs, not when it was created.
     */
    @JvmField
    var prompt: BiometricPrompt? = null
    /**
     * Handler() binds to the looper of the thread that first initializes this object, so callback
     * runnables run on that thread.
     */
    @JvmField
    val mainHandler = Handler()

    fun buildLoginPromptInfo(fragmentActivity: FragmentActivity): PromptInfo {
        return PromptInfo.Builder()
            .setTitle(fragmentActivity.getString(R.string.biometric_title))
            .setDescription(fragmentActivity.getString(R.string.biometric_des))
            .setNegativeButtonText(fragmentActivity.getString(R.string.biometric_ngv_button))
            .setConfirmationRequired(false)
            .build()
    }

    fun buildPayPromptInfo(fragmentActivity: FragmentActivity): PromptInfo {
        return PromptInfo.Builder()
            .setTitle(fragmentActivity.getString(R.string.biometric_title))
            .setDescription(fragmentActivity.getString(R.string.biometric_des_for_pay))
            .setNegativeButtonText(fragmentActivity.getString(R.string.biometric_ngv_button))
            .setConfirmationRequired(false)
            .build()
    }

    fun isBiometricAvailable(mContext: Context): Boolean {
        val biometricManager = BiometricManager.from(mContext)
        // Only BIOMETRIC_SUCCESS gives true; hardware unavailable, none enrolled and any other
        // code all give false.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> false
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> false
            else -> false
        }
    }

    fun authenticate(
        fragmentActivity: FragmentActivity,
        callback: AuthenticationCallback
    ) {
        // Each AuthenticationCallback method the prompt invokes is posted to mainHandler rather
        // than run on the calling thread.
        val executor = Executor { command -> postToMainThread(command) }
        prompt = BiometricPrompt(fragmentActivity, executor, callback)
        // Showing is deferred to the current thread's looper, so it runs after this method
        // returns; if a second authenticate call happens first, the newer prompt is shown.
        Handler().post { showLoginPrompt(fragmentActivity) }
    }

    fun authenticateForPay(
        fragmentActivity: FragmentActivity,
        callback: AuthenticationCallback
    ) {
        val executor = Executor { command -> postToMainThreadForPay(command) }
        prompt = BiometricPrompt(fragmentActivity, executor, callback)
        Handler().post { showPayPrompt(fragmentActivity) }
    }

    private fun postToMainThread(command: Runnable) {
        mainHandler.post(command)
    }

    private fun showLoginPrompt(fragmentActivity: FragmentActivity) {
        prompt?.authenticate(buildLoginPromptInfo(fragmentActivity))
    }

    private fun postToMainThreadForPay(command: Runnable) {
        mainHandler.post(command)
    }

    private fun showPayPrompt(fragmentActivity: FragmentActivity) {
        prompt?.authenticate(buildPayPromptInfo(fragmentActivity))
    }
}
