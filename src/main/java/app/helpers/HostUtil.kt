package app.helpers

import java.net.URI

/**
 * Host part of page urls, used to complete relative links.
 */
object HostUtil {
    /**
     * Scheme and host of [url] without a trailing slash, e.g. "https://m.example.com" for
     * "https://m.example.com/book/1/". A url without a scheme is read as http; an unparsable url
     * gives "".
     */
    fun getHost(url: String): String {
        val full = if (url.startsWith("//")) "http:$url" else if (!url.contains("://")) "http://$url" else url
        return try {
            val uri = URI(full.trim().replace(" ", "%20"))
            val port = if (uri.port != -1) ":" + uri.port else ""
            if (uri.host == null) "" else uri.scheme + "://" + uri.host + port
        } catch (e: Exception) {
            ""
        }
    }
}
