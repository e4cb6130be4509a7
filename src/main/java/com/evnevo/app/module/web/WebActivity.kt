/*
 * Shows one web page in a WebView, using the "url" and "title" extras from the launching Intent.
 * initData first wires the left app-bar icon, then reads the extras and stops if the address is
 * blank. Otherwise it sets the title, configures the WebView settings, clears the cache and loads
 * the address. The other overrides give the base activity a layout and an app bar with only a left
 * icon, and they report no view model and data not ready.
 */
package com.evnevo.app.module.web

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.RequiresApi
import app.databinding.ActivityWebViewBinding
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity

class WebActivity : AppBaseActivity<ActivityWebViewBinding>() {
    private var url = ""
    private var title = ""

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        setStatusBarFitting(true)
        setStatusBarColor(R.color.white)

        // Closes the screen at most once per 500 ms. lastClickTime is a shared value, so a recent
        // tap on any other listener that uses it also blocks this one.
        binding.appBar.leftIcon.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis

                this.finish()
            }
        }
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: ""

        // With a blank address nothing is loaded and the title stays empty. The left icon still
        // closes the screen because it was wired before this check.
        if (url.isBlank()) {
            return
        }

        // The title is posted to the view's queue and applied 200 ms later rather than at once.
        binding.appBar.titleView.postDelayed({
            binding.appBar.titleView.text = title
        }, 200)

        val webView = binding.webView
        webView.settings.apply {
            // Fixed at 100 percent so page text is not scaled up or down.
            textZoom = 100
            allowContentAccess = true
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false //若为true 则会出现缩放工具
            // Together with loadWithOverviewMode, this honours the page's viewport and zooms out
            // to fit the content width.
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true // 开启 DOM storage API 功能
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        webView.webChromeClient = WebChromeHandler()

        // Passing true also drops disk-cached files, so each open fetches the page again.
        webView.clearCache(true)
        webView.loadUrl(url)
    }

    override fun onReLogin() {

    }

    override fun getAppBarData(): AppBarData? {
        return AppBarData(
            R.drawable.ic_arrow_left3x, "", ""
        )
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun getViewModel(): LoadableViewModel? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun isDataReady(): Boolean {
        return false
    }

    /**
     * Progress is passed to the default handler and title events are ignored, so the page's own
     * title never replaces the one from the Intent.
     */
    class WebChromeHandler : WebChromeClient() {

        override fun onProgressChanged(view: WebView, progress: Int) {
            super.onProgressChanged(view, progress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
        }
    }
}
