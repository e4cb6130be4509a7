/*
 * A stand-in for the app's scrape proxy (zz.php, the address in proxy.json and the pref
 * sp_proxy_address; here https://proxy.reader.example:28977/zz.php?data=). The app sends the page
 * URL as Base64 in "data". The proxy fetches that URL and answers 200 with the page's bytes
 * whatever the site's status. With cache=1 it keeps the page; a later request for it is answered
 * from the cache as "<seconds cached>$$$$<md5 of the page text>$$$$<page>". delete=1 drops the
 * cached page.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ScrapeProxy {
    class Entry(var seconds: Long, val md5: String, val bytes: ByteArray)

    val cache = ConcurrentHashMap<String, Entry>()
    /** One line per request: "fetch <url>", "cached <url>" or "delete <url>". */
    val log = CopyOnWriteArrayList<String>()
    private var server: HttpServer? = null

    fun start(port: Int, https: Boolean = true): Int {
        server = NovelSite.serve(port, https) { handle(it) }
        return server!!.address.port
    }

    fun stop() { server?.stop(0); server = null }

    private fun handle(ex: HttpExchange) {
        // '+' in the Base64 text is not a space; the app's Base64 text ends in a (percent-encoded) newline.
        val query = ex.requestURI.rawQuery.orEmpty().split("&").associate {
            URLDecoder.decode(it.substringBefore("=").replace("+", "%2B"), "UTF-8") to
                URLDecoder.decode(it.substringAfter("=", "").replace("+", "%2B"), "UTF-8")
        }
        val url = String(Base64.getMimeDecoder().decode(query["data"].orEmpty().trim()), Charsets.UTF_8)
        val body: ByteArray = when {
            query["delete"] == "1" -> { cache.remove(url); log.add("delete $url"); "ok".toByteArray() }
            query["cache"] == "1" && cache.containsKey(url) -> {
                log.add("cached $url")
                val e = cache.getValue(url)
                "${e.seconds}\$\$\$\$${e.md5}\$\$\$\$".toByteArray() + e.bytes
            }
            else -> {
                log.add("fetch $url")
                val bytes = fetch(url)
                if (query["cache"] == "1") cache[url] = Entry(System.currentTimeMillis() / 1000, md5(text(bytes)), bytes)
                bytes
            }
        }
        ex.responseHeaders.add("Content-Type", "text/html")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun fetch(url: String): ByteArray {
        val c = URL(url).openConnection() as HttpURLConnection
        c.connectTimeout = 10000
        c.readTimeout = 10000
        return (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
    }

    /** The page as text, decoded by the charset its meta tag names (as the app reads it). */
    private fun text(bytes: ByteArray): String {
        val charset = if (String(bytes, Charsets.ISO_8859_1).lowercase().contains("charset=gbk")) "GBK" else "UTF-8"
        return String(bytes, charset(charset))
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
