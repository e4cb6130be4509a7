/*
 * Sets up a news detail screen with a white back icon, an empty title and a close button that
 * finishes the activity. Closing is debounced by the lastClickTime value imported from the view
 * util, the same value PassBookActivity uses, so a click on either screen within 500 ms blocks the
 * other. isDataReady always reports false.
 */
package com.evnevo.app.module.passBook

import app.viewmodel.NewsDetailViewModel
import androidx.activity.viewModels
import app.databinding.ActivityNewsDetailBinding
import app.view.util.lastClickTime
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity

class NewsDetailActivity : AppBaseActivity<ActivityNewsDetailBinding>() {

    /**
     * The JvmName keeps this property's generated getter from clashing with the getViewModel()
     * override.
     */
    @get:JvmName("newsDetailViewModel") private val viewModel: NewsDetailViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_news_detail
    override fun getViewModel()= viewModel
    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        setStatusBarColor(R.color.bg)
        setStatusBarFitting(false)
        setDarkStatusBar(true)
        binding.closeButton.setOnClickListener {
            // Example: a first click at 1000 ms finishes the screen. A click at 1300 ms is ignored
            // because 300 is not over 500.
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > 500) {
                lastClickTime = currentTime
                finish()
            }
        }
        // The delayed clear runs one second after initData, so it runs after the subtitle text set
        // below.
        appBarBinding?.apply {
            subtitleView.postDelayed({
                subtitleView.text = ""
            }, 1000)
        }
        binding.appBar.subtitleView.text = "fffffff"
    }

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.ic_back_white, "")
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun observeExtraData() {
        super.observeExtraData()
    }
}
