/*
 * Hosts a WebView in a navigation fragment, configured from a Bundle that newArgsBundle builds and
 * handleArgs reads back into a WebFragmentArgs value. setupContent creates the WebView, adds it to
 * the binding's content frame with an optional uniform margin, and loads either inline HTML or a
 * URL with extra headers. Subclasses get page titles through onTitleReceived and can stop the
 * default page start and finish handling for chosen URLs. JavaScript is on only between onResume
 * and onPause, and navigateUp steps back through the WebView history before leaving the screen.
 */
package app.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.navigation.navOptions

import app.binding.FragmentWebBinding

import com.evnevo.android.booster.commons.R
import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.android.booster.commons.model.routerArgs.HeaderHolder

import kotlin.properties.Delegates

abstract class NavWebFragment : NavBindingFragment<FragmentWebBinding>() {

    companion object {
        const val ARG_URL = "url"
        const val ARG_HTML = "html"
        const val ARG_HEADERS = "headers"
        const val ARG_TITLE = "title"
        const val ARG_BACK2 = "back2"
        const val ARG_NAV2 = "nav2"
        const val ARG_NAV2_ARGS = "nav2args"

        /**
         * Packs the arguments under the ARG_ keys that handleArgs reads; null strings and
         * parcelables are stored as null, and the ints default to 0, which navigateUp treats as no
         * explicit destination.
         */
        fun newArgsBundle(
            url: String? = null,
            html: String? = null,
            headers: HeaderHolder? = null,
            title: String? = null,
            back2: Int = 0,
            nav2: Int = 0,
            nav2args: Bundle? = null
        ) = Bundle().apply {
            putString(ARG_URL, url)
            putString(ARG_HTML, html)
            putParcelable(ARG_HEADERS, headers)
            putString(ARG_TITLE, title)
            putInt(ARG_BACK2, back2)
            putInt(ARG_NAV2, nav2)
            putParcelable(ARG_NAV2_ARGS, nav2args)
        }
    }

    /**
     * Typed copy of the arguments bundle; html and url may both be set, in which case setupWebView
     * loads only html.
     */
    data class WebFragmentArgs(
        val url: String? = null,
        val html: String? = null,
        val headers: HeaderHolder? = null,
        val title: String? = null,
        val back2: Int = 0,
        val nav2: Int = 0,
        val nav2args: Bundle? = null
    )

    override fun getLayoutId() = R.layout.fragment_web

    /**
     * Assigned in setupWebView and null before that, so the lifecycle callbacks reach it only
     * through safe calls.
     */
    var webView: WebView? = null

    /**
     * Margin in pixels applied equally to all four sides of the WebView; 0 leaves a plain
     * match-parent layout.
     */
    private var contentMargin = 0

    open fun setContentMargin(margin: Int) {
        contentMargin = margin
    }

    /**
     * Open so a subclass can supply its own margin; setupWebView reads it only once, when the view
     * is added, so later changes do not move the current WebView.
     */
    open fun getContentMargin(): Int {
        return contentMargin
    }

    /**
     * Must be assigned by handleArgs before setupContent or navigateUp reads it; with no arguments
     * bundle it stays unset and any read throws IllegalStateException.
     */
    var args: WebFragmentArgs by Delegates.notNull()

    override fun handleArgs(bundle: Bundle?) {

        arguments?.run {
            args = WebFragmentArgs(
                getString(ARG_URL),
                getString(ARG_HTML),
                getParcelable(ARG_HEADERS),
                getString(ARG_TITLE),
                getInt(ARG_BACK2),
                getInt(ARG_NAV2),
                getParcelable(ARG_NAV2_ARGS)
            )
        }
    }

    override fun setupContent() {
        setupWebView()
    }

    abstract fun onTitleReceived(title: String?)


    /**
     * Returning true for a URL skips the base WebViewClient handling of the finished page;
     * shouldSkipPageStarted does the same for page start.
     */
    open fun shouldSkipPageFinished(url: String?): Boolean = false


    open fun shouldSkipPageStarted(url: String?): Boolean = false

    /**
     * For example, with nav2 set to destination A and back2 to destination B, once history is
     * exhausted it navigates to A with nav2args and pops the back stack down to B while keeping B;
     * with nav2 = 0 it does a normal navigateUp.
     */
    override fun navigateUp() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            if (args.nav2 != 0) {
                findNavController(this).navigate(args.nav2, args.nav2args, navOptions {
                    popUpTo(args.back2) { inclusive = false }
                })
            } else {
                findNavController(this).navigateUp()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // JavaScript stays enabled only while the fragment is resumed; onPause turns it back off.
        webView?.settings?.setJavaScriptEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        webView?.settings?.setJavaScriptEnabled(false)
    }

    private fun setupWebView() {
        val contentFrame = binding.contentFrame

        val view = WebView(requireContext()).also { webView = it }

        // This call is static, so the debug flag applies to every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(CommonApplication.getViewModelDelegate().isDebugEnabled())

        view.apply {
            isVerticalScrollBarEnabled = false

            val webSettings = settings

            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            // Pages loaded from file URLs may not read other file URLs or content from any other
            // origin.
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
            // Wide viewport plus zoom support lets pages follow their viewport meta tag and be
            // pinch-zoomed, while the on-screen zoom buttons stay hidden.
            webSettings.useWideViewPort = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.loadsImagesAutomatically = true
            webSettings.defaultTextEncodingName = "utf-8"

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    if (shouldSkipPageFinished(url)) return

                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    if (shouldSkipPageStarted(url)) return

                    super.onPageStarted(view, url, favicon)
                }

                // Returning true tells the WebView the host has handled the link; because loadUrl
                // is called without a header map, these follow-up loads do not carry args.headers,
                // which go only with the first load.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?
                ): Boolean {
                    // Keep every navigation inside the fragment's own WebView
                    webView?.loadUrl(url ?: "")
                    return true
                }
            }

            webChromeClient = object : WebChromeClient() {
                // The alert, confirm and prompt callbacks keep the default WebChromeClient
                // behaviour.
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    return super.onJsAlert(view, url, message, result)
                }

                override fun onJsConfirm(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    return super.onJsConfirm(view, url, message, result)
                }

                override fun onJsPrompt(
                    view: WebView,
                    url: String,
                    message: String,
                    defaultValue: String,
                    result: JsPromptResult
                ): Boolean {
                    return super.onJsPrompt(view, url, message, defaultValue, result)
                }

                // Forwards each title the page reports to the subclass hook.
                override fun onReceivedTitle(view: WebView, title: String) {
                    this@NavWebFragment.onTitleReceived(title)
                }
            }
        }

        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // For example, a margin of 16 sets the left, top, right and bottom margins to 16 pixels,
        // so the WebView sits inset inside the match-parent frame.
        if (getContentMargin() != 0) {
            layoutParams.run {
                leftMargin = getContentMargin()
                rightMargin = getContentMargin()
                bottomMargin = getContentMargin()
                topMargin = getContentMargin()
            }
        }

        contentFrame.addView(
            view,
            layoutParams
        )

        // Inline HTML takes priority over a URL; with neither set nothing is loaded and the
        // WebView stays blank. A null base URL means relative links in the HTML have no page
        // address to resolve against.
        when {
            args.html != null -> {
                webView?.loadDataWithBaseURL(null, args.html!!, "text/html", "utf-8", null)
            }
            args.url != null -> {
                // Copies the header pairs into the map that loadUrl expects; a repeated key keeps
                // its last value, and with no headers the map stays empty.
                val headerMap = mutableMapOf<String, String>()
                args.headers?.headerPairs()
                    ?.forEach { (key, value) ->
                        headerMap[key] = value
                    }

                webView?.loadUrl(args.url!!, headerMap)
            }
        }
    }
}
