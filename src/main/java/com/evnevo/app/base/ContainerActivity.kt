/*
 * Host activity that shows one fragment handed over through a static slot. start stores the
 * fragment and launches the activity, and initData takes the fragment out, clears the slot and
 * adds it to the container.
 */
package com.evnevo.app.base

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import app.databinding.ContainerActivityBinding
import app.settings.LoadableViewModel

class ContainerActivity : AppBaseActivity<ContainerActivityBinding>() {
    var fragmentIndex = 0

    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int = R.layout.activity_container

    override fun initViews() {
        super.initViews()
    }

    override fun getViewModel(): LoadableViewModel? = null

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun isDataReady(): Boolean = false

    override fun initData() {
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        // The slot is cleared before the restore check, so a fragment already present after
        // recreation causes the pending one to be dropped rather than kept.
        val fragment = pendingFragment
        pendingFragment = null
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        // With no pending fragment and none restored in the container, the activity closes itself.
        if (fragment == null) finish()
        else supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }

    companion object {
        /**
         * Holds only the latest fragment, so two start calls before initData leave only the second
         * one.
         */
        private var pendingFragment: Fragment? = null

        fun start(context: Context, fragment: Fragment) {
            pendingFragment = fragment
            val i = Intent(context, ContainerActivity::class.java)
            context.startActivity(i)
        }
    }
}
