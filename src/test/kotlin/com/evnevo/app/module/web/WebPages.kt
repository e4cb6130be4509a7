package com.evnevo.app.module.web

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Robolectric's WebView loads nothing: these are the page events a WebView gives while it loads a
 * page of the stand-in site, sent to the screen's own WebViewClient / WebChromeClient.
 */
object WebPages {
    /** The page's text in the charset its head declares (a GBK page), else UTF-8, as a browser reads it. */
    fun fetch(url: String): String = URL(url).readBytes().let { b ->
        String(b, charset(Regex("charset=\"?([\\w-]+)").find(String(b, Charsets.ISO_8859_1))?.groupValues?.get(1) ?: "UTF-8"))
    }

    /** Start, title, finish, then the page's HTML as evaluateJavascript hands it back (a JSON string), to the clients
     *  and callback the page has (the start command's web engine feeds every shown WebView this way). */
    fun load(webView: WebView, url: String): String {
        val html = fetch(url)
        val s = shadowOf(webView)
        s.webViewClient?.onPageStarted(webView, url, null)
        Regex("<title>(.*?)</title>").find(html)?.let { s.webChromeClient?.onReceivedTitle(webView, it.groupValues[1]) }
        s.webViewClient?.onPageFinished(webView, url)
        s.lastEvaluatedJavascriptCallback?.onReceiveValue(JSON.toJSONString(html))
        return html
    }
}
