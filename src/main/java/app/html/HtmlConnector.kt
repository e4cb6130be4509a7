package app.html

import app.ssl.SslConfig
import org.jsoup.Connection
import org.jsoup.Jsoup

/**
 * Opens jsoup connections with the fetchers' TLS settings.
 */
object HtmlConnector {
    fun connect(url: String): Connection = Jsoup.connect(url).sslSocketFactory(SslConfig.sslSocketFactory())
}
