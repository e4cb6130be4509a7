/*
 * Adds a Navigation host on top of the binding activity. After the base onCreate has set the
 * content view, it finds or creates a NavHostFragment under a fixed tag and exposes that
 * fragment's NavController.
 */
package com.evnevo.android.booster.commons.base.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evnevo.android.booster.commons.R
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

abstract class NavBindingActivity<T : ViewDataBinding> : BindingActivity<T>() {

    companion object {
        const val NAV_HOST_TAG = "nav_host"
    }

    /**
     * Assigned at the end of onCreate, so hooks called from super.onCreate, such as initViews or
     * initData, run before it is set.
     */
    lateinit var navController: NavController

    abstract fun getNavGraphId(): Int

    open fun getNavHostId(): Int = R.id.nav_host_fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the host under NAV_HOST_TAG, and this lookup
        // stops a second host being added.
        var navHostFragment = supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) as? NavHostFragment
        if (navHostFragment == null) {
            navHostFragment = NavHostFragment.create(getNavGraphId())
            // commitNow attaches the fragment synchronously, so its navController can be read
            // right after.
            supportFragmentManager.beginTransaction()
                .add(getNavHostId(), navHostFragment, NAV_HOST_TAG)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
        }
        navController = navHostFragment.navController
    }
}
