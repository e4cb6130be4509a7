/*
 * Lets the user pick reading tags without a view model or app bar. The screen closes when skip is
 * tapped or when the tag view reports its confirm click.
 */
package com.evnevo.app.module.book

import app.databinding.ActivityChooseTagBinding
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity

/**
 * 选择阅读标签
 */
class ChooseTagActivity : AppBaseActivity<ActivityChooseTagBinding>() {
    override fun getLayoutId(): Int
        = R.layout.activity_choose_tagt
    override fun getViewModel(): LoadableViewModel?
        = null
    override fun getAppBarData(): AppBarData?
        = null

    override fun isDataReady(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()

    }

    override fun initData() {
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this)
            .statusBarColor("#f7f7f7")
            .init();

        binding.tvSkip.setOnClickListener {
            val currTime = System.currentTimeMillis()
            // The same 500 ms guard on the shared lastClickTime as other screens, so a double tap
            // on skip calls finish only once.
            if ((currTime - lastClickTime) > 500) {
                lastClickTime = currTime
               finish()
            }
        }
        // Every emission from the tag view's okClickCallback closes the screen.
        binding.tagView.okClickCallback.subscribe {

            finish()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
    }


}
