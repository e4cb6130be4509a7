/*
 * Shows a web page whose address comes from the urlname intent extra. The address is echoed into
 * homeSearchText and loaded into the WebView, which has a plain WebViewClient so that links open
 * inside the view. The image button steps back through the WebView history and finishes the
 * activity once no history remains, while homeTextView closes the activity at once.
 */
package com.evnevo.app.module.novelRead

import android.view.View
import android.webkit.WebViewClient
import app.databinding.WebViewBinding2
import app.settings.LoadableViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity

class WebActivityNovel : AppBaseActivity<WebViewBinding2>() {
    public override fun initData() {
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        // The urlname extra is required; when it is absent, the non-null assertion below throws.
        val strUrl = intent.getStringExtra("urlname")
        binding.homeSearchText.setText(strUrl)
        binding.webView.webViewClient = WebViewClient()
        val webSettings = binding.webView.settings
        // Overview mode with a wide viewport lays pages out at their declared width and zooms out
        // to fit the screen.
        webSettings.setLoadWithOverviewMode(true)
        webSettings.useWideViewPort = true
        binding.webView.loadUrl(strUrl!!)
        binding.webImageButton.setOnClickListener { view: View -> goBackOrFinish(view) }
        binding.homeTextView.setOnClickListener { view: View -> closeWebPage(view) }
    }

    private fun closeWebPage(view: View) {
        finish()
    }


    private fun goBackOrFinish(view: View) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    public override fun getAppBarData(): AppBarData? {
        return null
    }


    override fun getLayoutId(): Int {
        return R.layout.web_view
    }

    override fun getViewModel(): LoadableViewModel? {
        return null
    }

    override fun isDataReady(): Boolean {
        return false
    }


}
