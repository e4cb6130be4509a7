/*
 * A WebView subclass that sets itself up when it is constructed and then loads either a wrapped
 * HTML fragment or a URL, reporting progress to a caller-supplied PageListener. Each constructor
 * runs setupWebView, which applies settings, registers the view itself as a JavaScript object and
 * installs a chrome client and a page client. Each load method stores its listener before loading,
 * so callbacks go to the listener passed last. loadPageIntercepted swaps in a second page client
 * that also hands each resource request to a RequestInterceptor, and page script can call resize
 * to set the view's height.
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

/**
 * Can be created in code or inflated from XML, and every constructor ends in setupWebView.
 */
class DetailWebView : WebView {

    //页面监听,调用
    private var pageListener: PageListener? = null

    //请求拦截,调用
    private var requestInterceptor: RequestInterceptor? = null

    //JavaScriptInterface名称
    var javascriptInterfaceName = "WebViewJavascriptBridge"

    constructor(context: Context) : super(context) {
        setupWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupWebView(context)
    }

    //承载WebView的Activity
    var context: Activity? = null

    //WebView配置
    private fun setupWebView(context: Context) {
        // Returns early in the layout editor preview, so the Activity cast and the settings below
        // are not applied there.
        if (isInEditMode) {
            return
        }
        setInitialScale(60)
        // The cast throws ClassCastException for a context that is not an Activity; resize later
        // uses this Activity to reach the UI thread.
        this.context = context as Activity
        // 准备设置
        val settings = settings
        settings.textZoom = 100
        // Text autosizing works together with the wide viewport and overview mode set next, which
        // fit wide pages to the screen width.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //支持javascript
        settings.javaScriptEnabled = true
        // 开启本地DOM存储
        settings.domStorageEnabled = true
        // 设置出现缩放工具
        settings.builtInZoomControls = true
        // 设置可以支持缩放
        settings.setSupportZoom(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        //使用宽视口
        settings.useWideViewPort = true
        //是否阻塞加载网络图片
        settings.blockNetworkImage = false
        //是否允许webview使用File协议
        settings.allowFileAccess = true
        //是否显示缩放按钮,仅在setBuiltInZoomControls(true)时才有效
        settings.displayZoomControls = false
        //是否支持通过JS打开新的窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        //不允许混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.loadsImagesAutomatically = true
        //关闭WebView调试
        WebView.setWebContentsDebuggingEnabled(false)
        //设置本地调用对象及其接口
        addJavascriptInterface(this, javascriptInterfaceName)
        //WebChromeClient
        webChromeClient = object : WebChromeClient() {
            // Passes on each progress value, and reaching 100 also triggers onLoadComplete,
            // separate from onPageLoaded in the page client; nothing is reported while
            // pageListener is null.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                pageListener?.let {
                    it.onProgress(newProgress)
                    if (newProgress == 100) {
                        it.onLoadComplete()
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        //WebViewClient
        webViewClient = object : WebViewClient() {
            // Belongs to the default client only, so it stops firing once setInterceptingClient
            // replaces this client.
            override fun onPageFinished(view: WebView, url: String) {
                pageListener?.let {
                    it.onPageLoaded(view, url)
                }
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, url)
            }


            // Any certificate error cancels the load instead of proceeding, and the listener is
            // not told.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel() //证书错误时取消加载
            }
        }
    }

    /**
     * The listener is stored first so that this load's progress and finish callbacks reach it; the
     * fragment is wrapped into a full page and loaded with a null base URL.
     */
    fun loadHtmlData(data: String, listener: PageListener?) {
        this.pageListener = listener
        this.loadDataWithBaseURL(
            null, wrapBodyHtml(data),
            "text/html", "utf-8", null
        )
    }

    /**
     * Same flow as loadHtmlData, but the fragment is wrapped by wrapBodyHtmlWithBackground, which
     * adds body and div styling.
     */
    fun loadHtmlDataWithBackground(data: String, listener: PageListener?, backgroundColor: String) {
        this.pageListener = listener
        this.loadDataWithBaseURL(
            null, wrapBodyHtmlWithBackground(data, backgroundColor),
            "text/html", "utf-8", null
        )
    }

    fun loadPage(url: String?, listener: PageListener?) {
        this.pageListener = listener
        // A null url throws NullPointerException here, after the listener has already been
        // replaced.
        this.loadUrl(url!!)
    }

    /**
     * The intercepting client installed here stays in place for later loads through any method of
     * this view.
     */
    fun loadPageIntercepted(url: String?, listener: PageListener?, interceptor: RequestInterceptor?) {
        this.pageListener = listener
        this.requestInterceptor = interceptor
        this.setInterceptingClient()
        this.loadUrl(url!!)
    }

    /**
     * Keeps the finish and SSL handling of the default client, has no URL override so the WebView
     * follows links itself, and adds a hook on each resource request.
     */
    private fun setInterceptingClient() {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                pageListener?.let {
                    it.onPageLoaded(view, url)
                }
                super.onPageFinished(view, url)
            }

            // The interceptor only observes the request, since its method returns nothing; the
            // base class result is returned, so the WebView fetches the resource normally. This
            // callback runs on a WebView background thread.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                requestInterceptor?.let {
                    it.onInterceptRequest(view, request)
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                handler.cancel() //证书错误时取消加载
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    fun bindJavascriptObject(obj: Any?, name: String?) {
        // Both arguments must be non-null or !! throws; on API 17 and later, page script can call
        // only the methods annotated with JavascriptInterface.
        this.addJavascriptInterface(obj!!, name!!)
    }

    /**
     * The viewport matches the device width with user zoom off, and images shrink to fit the width
     * while keeping their aspect ratio.
     */
    private fun wrapBodyHtml(bodyHTML: String): String {
        return ("<html>" + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>" + "<body>" + bodyHTML + "</body></html>")
    }

    /**
     * Same page shell, plus body styles for a fixed background, white 17px text, and negative div
     * margins that widen each div by 8px on each side.
     */
    private fun wrapBodyHtmlWithBackground(bodyHTML: String, backgroundColor: String): String {
        return ("<html>" + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} "
                + "body{" +
                "background-color:%23231816;" +
                "color:white;font-size:17px} " +
                "div{margin: 0px -8px}" +
                "</style>"
                + "</head>" + "<body>" + bodyHTML + "</body></html>")
    }

    /**
     * onProgress receives values from 0 to 100.
     */
    interface PageListener {
        fun onPageLoaded(view: WebView?, url: String?)

        fun onLoadComplete()

        fun onProgress(progress: Int)
    }

    interface RequestInterceptor {
        fun onInterceptRequest(view: WebView?, request: WebResourceRequest?)
    }

    /**
     * Called from page script. Height is multiplied by screen density, so 300 at density 2.5 gives
     * 750 px, and the width becomes the full screen width.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        // JavaScript interface calls arrive off the UI thread, so the layout change is posted to
        // the UI thread through the Activity.
        context!!.runOnUiThread {
            layoutParams = LinearLayout.LayoutParams(
                resources.displayMetrics.widthPixels, (height * resources.displayMetrics.density).toInt()
            )
        }
    }

}
