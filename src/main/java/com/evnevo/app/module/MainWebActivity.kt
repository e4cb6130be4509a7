/*
 * Main screen activity. Rule downloading starts in initState. initData then loads the URL list,
 * makes the bar transparent and checks for an app update. Baidu statistics start only when the
 * member is in agent status. A GetJsRuleEvent posted on EventBus makes the shared HomeViewModel
 * fetch rules again. The same view model is exposed through getViewModel to the base activity.
 */
package com.evnevo.app.module

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.ActivityMainWebBinding
import app.event.GetJsRuleEvent
import app.frame.ApiUrls
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.home.AppUpdater
import app.home.HomeViewModel
import app.settings.LoadableViewModel
import com.baidu.mobstat.StatService
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import org.greenrobot.eventbus.Subscribe

class MainWebActivity: AppBaseActivity<ActivityMainWebBinding>() {

    /**
     * Builds the view_dialog2 layout with the title, message and button texts taken from string
     * resources. Cancel runs an empty handler, and OK calls loadContent.
     */
    private fun showReadPermissionDialog() {
        LogUtil.debugWithTag("aaa", "showNoteDialog:================")
        DialogFactory.DialogBuilder(this).inflateLayout(R.layout.view_dialog2)
            .setText(R.id.tvTitle, getString(R.string.dialog_title))
            .setText(R.id.tvContent, getString(R.string.dialog_content_read_file_permission))
            .setText(R.id.tvCancel, getString(R.string.dialog_content_read_file_permission_btn_cancel))
            .setText(R.id.tvOk, getString(R.string.dialog_content_read_file_permission_btn_ok))
            .setOnClick(R.id.tvCancel, {})
            .setOnClick(R.id.tvOk, { loadContent() })
            .showWindowDefault()
    }


    private fun loadContent() {

    }

    override fun initState() {
        super.initState()
        // Starts the web client rule download as soon as the state is set up, before initData
        // runs.
        webViewModel.downloadWebClientRules(context2)
    }

    /**
     * Always reports the data as ready, so readiness never depends on the view model.
     */
    override fun isDataReady(): Boolean {
        return true
    }

    override fun initData() {
        ApiUrls.instance.getUrlLinkedList()
        applyTransparentBar()
        val appUpdater = AppUpdater(context2, this)
        appUpdater.checkVersion()

        // Statistics collection starts only when MemberPrefs reports agent status. Otherwise
        // StatService is never started from here.
        if (MemberPrefs.instance.isAgentStatus()){
            StatService.start(this);
        }
        loadContent()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_web
    }

    /**
     * Created lazily on first access and scoped to this activity, so initState, getViewModel and
     * the event handler all share one instance.
     */
    private val webViewModel: HomeViewModel by viewModels()

    public override fun getViewModel(): LoadableViewModel?
        = webViewModel

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Called for each GetJsRuleEvent posted on EventBus. It fetches the rules again with the flag
     * set to true.
     */
    @Subscribe
    fun onEvent(event: GetJsRuleEvent) {
        webViewModel.fetchRules(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
}
