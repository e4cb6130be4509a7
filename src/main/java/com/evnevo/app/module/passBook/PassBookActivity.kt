/*
 * Sets up the pass book screen with a white status bar, no view model and no app bar. The back
 * button finishes the activity. The scan text opens FileActivity, debounced by the shared
 * lastClickTime so that clicks within 500 ms of the last accepted click anywhere are ignored.
 */
package com.evnevo.app.module.passBook

import android.content.Intent
import app.databinding.PassBookBinding
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity

class PassBookActivity :AppBaseActivity<PassBookBinding>() {

    override fun getLayoutId()= R.layout.activity_pass_book

    /**
     * Returns null because this screen has no view model.
     */
    override fun getViewModel(): LoadableViewModel? {
        return null
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun initViews() {
        super.initViews()
    }
    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)
        binding.back.setOnClickListener {
            finish()
        }
        // Example: after an accepted click at 2000 ms, a click at 2400 ms starts nothing and
        // leaves lastClickTime unchanged.
        binding.scanText.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastClickTime) > 500) {
                    lastClickTime = currentTime
                    startActivity(Intent(this, FileActivity::class.java))
                }
            }
    }

    override fun observeExtraData() {
        super.observeExtraData()
    }
}
