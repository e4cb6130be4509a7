/*
 * Shows a search screen with a transparent, fitted status bar, and its only wiring is a back view
 * that finishes the activity. No view model or app bar data is supplied.
 */
package com.evnevo.app.module.home

import android.view.View
import app.databinding.ActivitySearchHomeBinding
import app.settings.LoadableViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity

class SearchHomeActivity : AppBaseActivity<ActivitySearchHomeBinding>() {

    private var statusFlag: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_search_home
    }

    override fun getViewModel(): LoadableViewModel? = null

    override fun getAppBarData(): AppBarData? = null

    override fun isDataReady(): Boolean = false

    override fun initViews() {
        super.initViews()
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun initData() {
        // The status bar settings are applied in initData, before the back listener is attached.
        setStatusBarColor(R.color.transparent);
        setStatusBarFitting(true)
        // The method reference routes back-view clicks to onBackClicked, which closes the
        // activity.
        binding.aboutBack.setOnClickListener(this::onBackClicked)
    }

    fun onBackClicked(view: View) {
        finish()
    }

}
