package com.evnevo.app.module.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ActivityWebviewBaseBinding
import app.settings.BaseViewModel
import app.settings.LoadableViewModel
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import org.json.JSONTokener

/**
 * Base of the in-app browser screens (BrowserActivity, SearchBookBrowserActivity): a WebView in
 * activity_webview_base with back/forward/close/read buttons, and the state of the shown page
 * (URL, title, HTML).
 *
 * The two subclasses name the same hooks differently; both names are offered:
 * getWebPresenter/provideViewModel, readIntentExtras (after initViews), bindListeners (in
 * initData), observeViewModel (in setupListeners), onResumeData (in onResume),
 * exitBrowser/onExit (close button), onStartLoad/onPageStarted (read button: read the shown page
 * as a book), onPageFinished and saveReadProgress (when a page has finished loading, its HTML read).
 * The title bar shows the page's title, the search box its URL.
 */
abstract class BaseWebActivity : AppBaseActivity<ActivityWebviewBaseBinding>() {

    @get:JvmName("webViewOrNull")
    var webView: WebView? = null

    /** URL stored by loadUrl/loadPage; loaded into the WebView by initState. */
    var pageUrl = ""

    /** URL of the page the WebView shows. */
    var originUrl = ""

    var pageTitle = ""

    @get:JvmName("pageHtmlText")
    var pageHtml = ""

    val pageName: String
        get() = pageTitle

    override fun getLayoutId() = R.layout.activity_webview_base

    override fun getViewModel(): LoadableViewModel? = getWebPresenter() ?: provideViewModel() as? LoadableViewModel

    open fun getWebPresenter(): LoadableViewModel? = null

    open fun provideViewModel(): BaseViewModel? = null

    override fun isDataReady() = true

    override fun onReLogin() {}

    override fun initViews() {
        super.initViews()
        if (webView == null) {
            webView = createWebView()
            binding!!.webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        readIntentExtras()
    }

    override fun initData() {
        super.initData()
        binding!!.btnGoBack.setOnClickListener { webView?.let { if (it.canGoBack()) it.goBack() } }
        binding!!.btnGoForward.setOnClickListener { webView?.let { if (it.canGoForward()) it.goForward() } }
        binding!!.btnClose.setOnClickListener {
            exitBrowser()
            onExit()
        }
        binding!!.btnPureRead.setOnClickListener {
            onStartLoad()
            onPageStarted()
        }
        bindListeners()
    }

    override fun initState() {
        super.initState()
        if (pageUrl.isNotBlank()) {
            webView?.loadUrl(pageUrl)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        onResumeData()
    }

    override fun onBackPressed() {
        when {
            binding?.layoutSearch?.visibility == View.VISIBLE -> binding!!.layoutSearch.visibility = View.GONE
            webView?.canGoBack() == true -> webView!!.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView {
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.settings.loadWithOverviewMode = true
        view.settings.useWideViewPort = true
        view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                originUrl = url
                pageTitle = ""
                binding?.searchBar?.etContent?.text = url
                binding?.searchLayout?.etContent?.setText(url)
                binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                originUrl = url
                // The title received while loading, else the WebView's own.
                if (pageTitle.isEmpty()) pageTitle = view.title ?: ""
                binding?.searchBar?.etContent?.text = pageTitle
                binding?.progressBar?.visibility = View.GONE
                view.evaluateJavascript("document.documentElement.outerHTML") { value ->
                    pageHtml = (JSONTokener(value).nextValue() as? String) ?: ""
                    this@BaseWebActivity.onPageFinished()
                    saveReadProgress()
                }
            }
        }
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding?.progressBar?.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                pageTitle = title ?: ""
                binding?.searchBar?.etContent?.text = pageTitle
            }
        }
        return view
    }

    fun getWebView(): WebView? = webView

    fun getUrl(): String = pageUrl

    fun getCurrentUrl(): String = originUrl

    fun getCurrentTitle(): String = pageTitle

    fun getPageHtml(): String = pageHtml

    /** Stores the URL to load; the caller or initState loads it into the WebView. */
    fun loadUrl(url: String) {
        pageUrl = url
    }

    fun loadPage(url: String) = loadUrl(url)

    open fun readIntentExtras() {}

    open fun bindListeners() {}

    open fun observeViewModel() {}

    open fun onResumeData() {}

    open fun exitBrowser() {}

    open fun onExit() {}

    open fun onStartLoad() {}

    open fun onPageStarted() {}

    open fun onPageFinished() {}

    open fun saveReadProgress() {}
}
