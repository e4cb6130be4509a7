/*
 * Provides a debug screen with three input fields, each paired with a button that passes the
 * field's trimmed text as a URL to a different WebBookParser loading call. Each call runs in
 * lifecycleScope on Dispatchers.IO, so the work is kept off the main thread and is cancelled when
 * the activity's lifecycle is destroyed. The buttons share one lastClickTime value with each other
 * and with other screens that import it. A press within 500 ms of any earlier accepted press is
 * ignored. The ivAssist icon finishes the activity.
 */
package com.evnevo.app.module.account

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityTestBinding
import app.helpers.WebBookParser
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import app.viewmodel.AccountViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestActivity : AppBaseActivity<ActivityTestBinding>() {
    val viewModelDelegate by viewModels<AccountViewModel>()

    /**
     * Returning null supplies no app bar data; the ivAssist icon is the screen's own way to close
     * it.
     */
    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.activity_test

    override fun getViewModel(): LoadableViewModel? = viewModelDelegate

    override fun isDataReady(): Boolean = false

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        binding.ivAssist.setOnClickListener {
            finish()
        }
        // 两次点击间隔不超过 500ms 时忽略
        binding.btnOne.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // The text is read on the main thread before the coroutine starts. Trimming
                // removes surrounding whitespace from the entered URL, and an empty field still
                // starts the call with an empty string.
                val url = binding.etOne.text.toString().trim()
                lifecycleScope.launch(Dispatchers.IO) {
                    WebBookParser.loadBookSource(url, "")
                }
            }
        }
        binding.btnTwo.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                val url = binding.etTwo.text.toString().trim()
                lifecycleScope.launch(Dispatchers.IO) {
                    WebBookParser.loadBook(url) { status, data ->

                    }
                }
            }
        }
        binding.btnThree.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                val url = binding.etThree.text.toString().trim()
                lifecycleScope.launch(Dispatchers.IO) {
                    // The second argument to loadAllChapters is passed as null.
                    WebBookParser.loadAllChapters(url, null) { list, s, flag -> }
                }
            }
        }
    }


    override fun setupListeners() {
        super.setupListeners()
    }
}
