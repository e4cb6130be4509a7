/*
 * Guides the user through three battery-related steps, each a tappable row that opens a system
 * page or a dialog, and shows a status label for the first two steps. All three rows share one
 * lastClickTime value from app.view.util, so a tap on any row is dropped if it comes within 500 ms
 * of the last accepted tap on any row, or on any other screen that writes the same value. The rows
 * only launch other screens. The status labels are recomputed in onResume, so they reflect
 * whatever the user changed in system settings after returning here.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.viewModels
import app.databinding.ActivitySettingBatteryBinding
import app.helpers.LogUtil
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.viewmodel.AccountViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.utils.PowerManagerCompat

class SettingBatteryActivity : AppBaseActivity<ActivitySettingBatteryBinding>() {
    val viewModelDelegate by viewModels<AccountViewModel>()

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.ic_back, getString(R.string.account_setting_battery_title))
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_battery

    override fun getViewModel(): LoadableViewModel? = viewModelDelegate

    override fun isDataReady(): Boolean = false

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        // 两次点击间隔不超过 500ms 时忽略
        binding.layoutStep1.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap at 1,400 ms after one accepted at 1,000 ms gives 400, which is not over 500,
            // so it is dropped. One at 1,600 ms gives 600, so it is accepted and becomes the new
            // reference time.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                openPowerUsage()
            }
        }
        binding.layoutStep2.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // Above Android 10 (API 29), the optimization intent is always started. On API 29
                // and below, an app that already ignores optimizations is sent to its app details
                // page instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    startActivity(createBatteryOptimizationIntent())
                } else {
                    if (isIgnoringBatteryOptimizations()) {
                        openAppSettings()
                    } else {
                        startActivity(createBatteryOptimizationIntent())
                    }
                }
            }
        }
        binding.layoutStep3.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                showChooseTagDialog(true)
            }
        }
    }

    /**
     * Step 1's label is hidden in low power mode and shown otherwise. Step 2's label is shown only
     * when battery optimizations are ignored for this app.
     */
    fun refreshStepStates() {
        val lowMode = PowerManagerCompat.isLowPowerMode(context)
        if (lowMode) {
            LogUtil.debugWithTag("aaa", "低电量模式*****************")
            binding.tvStateStep1.setGone()
        } else {
            LogUtil.debugWithTag("aaa", "不是低电量模式*****************")
            binding.tvStateStep1.setVisible()
        }
        val isIgnore = isIgnoringBatteryOptimizations()
        if (isIgnore) {
            LogUtil.debugWithTag("aaa", "已忽略电池优化*****************")
            binding.tvStateStep2.setVisible()
        } else {
            LogUtil.debugWithTag("aaa", "没有忽略电池优化*****************")
            binding.tvStateStep2.setGone()
        }
    }

    /**
     * 打开应用详情设置页
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package:" scheme plus this app's package name makes the details page open for this
        // app.
        intent.data = Uri.parse("package:$packageName")
        context.startActivity(intent)
    }

    /**
     * 打开电量使用情况页
     */
    fun openPowerUsage() {
        val intent = Intent()
        intent.action = Intent.ACTION_POWER_USAGE_SUMMARY
        context.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including from the settings pages the rows open, so
        // both labels follow the current system state.
        refreshStepStates()
    }

    override fun setupListeners() {
        super.setupListeners()
    }
}
