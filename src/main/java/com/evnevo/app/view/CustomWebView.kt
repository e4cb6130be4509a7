/*
 * A WebView that applies fixed settings on construction, registers itself as a JavaScript bridge,
 * and reports progress and page-finished events to a PageCallback. Each loader method first stores
 * the callback and then loads either wrapped HTML or a URL. The callback is shared state, so the
 * last loader call wins. loadUrlWithInterceptor replaces the page client with one that also
 * reports every resource request; that client stays for later loads and no longer redirects URL
 * loading. Page script can call resize, which adjusts the view height on the UI thread through the
 * stored activity.
 */
package com.evnevo.app.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

class CustomWebView : WebView {
    // name of the javascript interface
    var javascriptInterfaceName = "WebViewJavascriptBridge"
    /**
     * Shared by both web clients and replaced by every loader call; passing null silences page
     * events.
     */
    private var callback: PageCallback? = null
    private var requestCallback: RequestCallback? = null
    /**
     * Java callers see the setter as setContext.
     */
    @set:JvmName("setContext")
    var activity: Activity? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Returning before the Activity cast lets layout previews render without an Activity.
        if (isInEditMode) return
        //    set initial at 60%
        setInitialScale(60)
        // The context must be an Activity or this cast throws; resize later depends on this
        // reference.
        activity = context as Activity
        val webSettings = settings
        webSettings.textZoom = 100
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true //enable DOM storage
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = true
        webSettings.displayZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.loadsImagesAutomatically = true
        setWebContentsDebuggingEnabled(false)

        // The view registers itself, so its @JavascriptInterface methods, such as resize, are
        // callable from page script under javascriptInterfaceName.
        addJavascriptInterface(this, javascriptInterfaceName)
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                callback?.onProgressChanged2(newProgress)
                // Every progress report of 100 also triggers onLoadComplete, right after
                // onProgressChanged2 receives the same value.
                if (newProgress == 100) {
                    callback?.onLoadComplete()
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                callback?.onPageFinished2(view, url)
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loads each clicked URL into this same view so that navigation stays inside it.
                view.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any SSL error cancels the load, so pages with certificate problems do not
                // display.
                handler.cancel()
            }
        }
    }

    fun loadHtmlData(data: String, pageCallback: PageCallback?) {
        this.callback = pageCallback
        val html = wrapHtml(data)
        // A null base URL means the HTML has no origin to resolve relative links against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun loadUrl2(url: String?, pageCallback: PageCallback?) {
        this.callback = pageCallback
        // A null url throws here.
        loadUrl(url!!)
    }

    fun loadUrlWithInterceptor(url: String?, pageCallback: PageCallback?, requestCallback: RequestCallback?) {
        this.callback = pageCallback
        this.requestCallback = requestCallback
        // The client is swapped before loading, so the interceptor sees requests from the first
        // page onward.
        setupRequestClient()
        loadUrl(url!!)
    }


    fun loadHtmlWithBackground(data: String, pageCallback: PageCallback?, color: String) {
        this.callback = pageCallback
        val html = wrapHtmlWithStyle(data, color)
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    private fun wrapHtml(html: String?): String {
        // The viewport pins the width to the device, and images are scaled down to fit that width.
        return """<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>$html</body></html>"""
    }

    private fun wrapHtmlWithStyle(html: String?, color: String): String {
        // Adds a fixed dark background, white 17px text and a negative horizontal margin on divs.
        return """<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no"> <style>img{max-width: 100%; width:auto; height:auto;} body{background-color:%23231816;color:white;font-size:17px} div{margin: 0px -8px}</style></head><body>$html</body></html>"""
    }

    @SuppressLint("JavascriptInterface")
    fun addInterface(view: Any?, name: String?) {
        // Both arguments are asserted non-null and throw if null.
        addJavascriptInterface(view!!, name!!)
    }

    fun setupRequestClient() {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                callback?.onPageFinished2(view, url)
                super.onPageFinished(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Reports each resource request; super returns null, so the WebView still fetches
                // it normally.
                requestCallback?.onRequestIntercepted(view, request)
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel()
            }
        }
    }
    //your javascript call this func to resize webview

    @JavascriptInterface
    fun resize(height: Float) {
        // Bridge calls arrive off the UI thread, so the layout change is posted through the
        // activity, which must be set. For example, height 500 at density 2.0 gives 1000 pixels,
        // at full screen width.
        activity!!.runOnUiThread {
            //resize webview
            layoutParams = LinearLayout.LayoutParams(
                resources.displayMetrics.widthPixels,
                (height * resources.displayMetrics.density).toInt()
            )
        }
    }

    /**
     * onProgressChanged2 receives each progress value, onLoadComplete fires at 100, and
     * onPageFinished2 fires when the page client finishes a page.
     */
    interface PageCallback {
        fun onProgressChanged2(progress: Int)
        fun onLoadComplete()
        fun onPageFinished2(view: WebView?, url: String?)
    }

    /**
     * Receives each resource request, but only after loadUrlWithInterceptor has installed the
     * intercepting client.
     */
    interface RequestCallback {
        fun onRequestIntercepted(view: WebView?, request: WebResourceRequest?)
    }
}
