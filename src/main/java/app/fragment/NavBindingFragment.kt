/*
 * Navigation-component fragment that keeps its saved args in a BundleViewModel. saveArgs fills a
 * fresh Bundle through putArgs and stores it there. getArgs returns the stored bundle, and
 * BaseFragment passes it to initWithArgs.
 */
package app.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.navigation.findNavControllerSafely
import app.settings.BundleViewModel

abstract class NavBindingFragment<T: ViewDataBinding>: BindingFragment<T>() {
    override fun navigateUp() {
        // No-op if no NavController is found for this fragment.
        findNavControllerSafely()?.navigateUp()
    }

    open fun getBundleViewModel(): BundleViewModel? {
        // With the default null, saveArgs drops the bundle and getArgs returns null.
        return null
    }

    override fun getArgs(): Bundle? {
        return getBundleViewModel()?.savedBundle
    }

    override fun saveArgs() {
        // Each save replaces the stored bundle entirely, so keys not written by putArgs this time
        // are lost.
        Bundle().also {
            putArgs(it)
            getBundleViewModel()?.savedBundle = it
        }
    }

}
