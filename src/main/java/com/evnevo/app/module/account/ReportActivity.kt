/*
 * Lets the user report a target: the category and target id come from the launching intent, report
 * reasons from a string array are shown as toggleable cells in a three-column grid, and the
 * selected reasons are sent through the view model. The list adapter is created in initData, but
 * initState fills it, so initData must run before initState.
 */
package com.evnevo.app.module.account

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.ReportEntity
import com.evnevo.app.module.account.adapter.ReportGridAdapter
import app.databinding.ActivityReportBinding
import app.ui.decor.ProportionalGridSpacingDecoration
import app.view.util.dpToPxInt
import app.view.util.getStringArrayById
import app.view.util.lastClickTime
import app.settings.LoadableViewModel
import app.viewmodel.OtherAccountViewModel

class ReportActivity : AppBaseActivity<ActivityReportBinding>(){
    var category = 0
    private val viewModel by viewModels<OtherAccountViewModel>()
    var targetId: String = ""
    private lateinit var listAdapter: ReportGridAdapter
    override fun getLayoutId(): Int = R.layout.activity_report

    override fun getAppBarData(): AppBarData? = null

    override fun isDataReady(): Boolean = true

    override fun getViewModel(): LoadableViewModel? = null

    override fun initViews() {
        super.initViews()
        // Missing extras leave category at 0 and targetId empty.
        category = intent.getIntExtra("cate", 0)
        targetId = intent.getStringExtra("targetId") ?: ""
    }

    override fun initState() {
        super.initState()
        // Each reason string becomes one unselected entry, in array order.
        getStringArrayById(R.array.report_user).forEach {
            listAdapter.data.add(ReportEntity(it, false))
        }
        listAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // Clicks within 500 ms of the previous accepted click are ignored
        binding.leftImage.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                this@ReportActivity.finish()
            }
        }

        binding.nextButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // Every selected name is followed by a comma, so "Spam" and "Abuse" give
                // "Spam,Abuse,".
                val reason = listAdapter.selectedReports.fold("") { acc, item ->
                    "$acc${item.name},"
                }
                // The screen closes only when the callback reports true; otherwise it stays open
                // with the selection kept.
                viewModel.sendReport(category, targetId, reason){
                    if (it){
                        finish()
                    }
                }
            }
        }

        listAdapter =  ReportGridAdapter()
        val mGridLayoutManager = GridLayoutManager(context2, 3)
        binding.recyclerView.layoutManager = mGridLayoutManager
        // Adding the decoration only when none exists keeps spacing from being applied twice if
        // this setup runs again.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val gridSpacingDecoration = ProportionalGridSpacingDecoration(
                16.dpToPxInt(),
                10.dpToPxInt()
            )
            gridSpacingDecoration.setCenterDividerWidth(12.dpToPxInt())
            gridSpacingDecoration.setHasHeader(false)
            gridSpacingDecoration.includeEdge = true
            binding.recyclerView.addItemDecoration(gridSpacingDecoration)
        }
        binding.recyclerView.adapter = listAdapter
        // Each tap flips one cell and then recomputes whether the button can be pressed.
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.toggleSelection(position)
            updateNextButton()
        }
        // No reason is selected yet, so this starts the button disabled.
        updateNextButton()
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    private fun updateNextButton() {
        // This gating means the button cannot send a report with no reasons selected.
        binding.nextButton.isEnabled = listAdapter.selectedReports.isNotEmpty()
    }
}
