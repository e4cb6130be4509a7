/*
 * Fetches a page's HTML as text in four ways: through OkHttp straight to the URL, through OkHttp
 * via a proxy that is given the Base64-encoded target URL, through a plain HttpURLConnection GET,
 * and through a jsoup POST. Every route hands the response body to readTextWithCharset, which
 * buffers the whole stream and picks a decoding. The OkHttp routes build a new client on each
 * call, using SslConfig's socket factory, trust manager and hostname verifier plus one of the
 * retry interceptors below. Their failures become a LoadBookStatus message chosen by
 * getErrorMessage, while the direct and POST routes return an empty string instead. The proxy
 * address is read from preferences once and then cached in BookInfoParser.proxyAddress.
 */
package app.helpers

import app.html.HtmlConnector
import app.ssl.SslConfig
import app.util.CodecUtils
import com.evnevo.app.model.enumbean.LoadBookStatus
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import org.jsoup.Connection

/**
 * HTML获取
 * */

object HtmlFetcher {
    /**
     * Holds whatever html was last passed to setSourceHtml; only getSourceHtml reads it within
     * this object.
     */
    private var sourceHtml = ""
    fun getSourceHtml() = sourceHtml
    fun setSourceHtml(sourceHtml:String) {
        HtmlFetcher.sourceHtml = sourceHtml
    }

    /**
     * 请求失败时重试，最多3次，最后一次仍失败则抛出IOException
     * */
    private fun retryAppRequest(chain: Interceptor.Chain): Response? {
        var response:Response? = null
        val request = chain.request()

        // Attempts are counted from 0, so with maxTry 3 the attempts are numbered 0, 1 and 2.
        var tryCount = 0
        val maxTry = 3

        var isOk = false
        while (!isOk && tryCount < maxTry) {
            try {
                // Closes the previous unsuccessful response before trying again, so that at most
                // one response body is open at a time.
                response?.close()
                response = chain.proceed(request)
                isOk = response.isSuccessful
            } catch (e: Exception) {
                LogUtil.debug("getHtmlByApp Exception:" + e.message)
            } finally {
                // This runs after every attempt. For tryCount 0 and 1 a failure just loops again.
                // At tryCount 2, which is maxTry - 1, a failure throws a bare IOException. That
                // IOException replaces any exception from the proceed call, so the caller sees
                // neither the status code nor the cause.
                if (!isOk && tryCount >= maxTry - 1) {
                    throw IOException()
                }
            }
            LogUtil.debug("getHtmlByApp重复次数:$tryCount")
            tryCount++
        }
        return response
    }

    /**
     * Fetches the URL directly with 30-second timeouts and up to three attempts. Returns the
     * decoded body on success, or "" when the body stream is null. A non-2xx status or any
     * exception, including the retry interceptor's IOException, ends in getErrorMessage(flag).
     */
    fun fetchHtmlViaApp(flag: String, url: String): String{
        try {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(SslConfig.sslSocketFactory(), SslConfig.trustManager()!!)
                .hostnameVerifier(SslConfig.hostnameVerifier())
                .addInterceptor { chain ->
                    retryAppRequest(chain)
                }
                .build()

            val request: Request = Request.Builder()
                .url(url)
                .removeHeader("User-Agent") // 移除默认的 User-Agent
                .addHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36"
                ) // 添加自定义的 User-Agent
                .build()

            // A successful response can only get here after retryAppRequest saw isSuccessful. An
            // unsuccessful one cannot arrive, because the interceptor throws on the third failure
            // first.
            val response = okHttpClient.newCall(request).execute()

            val responseBody = response.body()

            if (response.isSuccessful) {
                val inputStream: InputStream? = responseBody?.byteStream()
                if (inputStream != null) {
                    return readTextWithCharset(inputStream)
                }
                return ""
            } else {
                LogUtil.warnWithTag("YUYU", "APP获取Html失败: ${response.code()}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.warnWithTag("YUYU", "APP获取Html异常: ${e.message}")
        }
        return getErrorMessage(flag)
    }


    /**
     * 请求失败时重试，最多2次，最后一次仍失败则抛出IOException
     * **/
    private fun retryClientRequest(chain: Interceptor.Chain): Response? {
        var response:Response? = null
        val request = chain.request()

        var tryCount = 0
        // Same loop as retryAppRequest, but with maxTry 2 it throws once attempt 1 fails, so there
        // are two attempts in total.
        val maxTry = 2

        var isOk = false
        while (!isOk && tryCount < maxTry) {
            try {
                response?.close()
                response =  chain.proceed(request)
                isOk = response.isSuccessful

            } catch (e: Exception) {
                LogUtil.debug("ClientContent Exception:" + e.message)
            } finally {
                if (!isOk && tryCount >= maxTry - 1) {
                    throw IOException()
                }
            }
            LogUtil.debug("ClientContent重复次数:$tryCount")
            tryCount++
        }
        return response
    }
    /**
     * Fetches through the proxy with 10-second timeouts and two attempts. Only IOException is
     * caught here, so any other exception reaches the caller instead of becoming the error
     * message.
     */
    fun fetchHtmlViaClient(flag: String, url: String): String{
        // The target URL is sent as Base64 text in the proxy's query string rather than as a
        // normal path.
        val urlEncode = CodecUtils.encodeBase64(url)

        try {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(SslConfig.sslSocketFactory(), SslConfig.trustManager()!!)
                .hostnameVerifier(SslConfig.hostnameVerifier())
                .addInterceptor { chain ->
                    retryClientRequest(chain)
                }
                .build()

            // Example: a proxy address ending in "data=" yields "...data=" + Base64(url) +
            // "&cache=1&pr=6666". This works only if the stored address already ends in an open
            // query parameter.
            val request: Request = Request.Builder()
                .url(getProxyAddress() + urlEncode + "&cache=1&pr=6666")
                .removeHeader("User-Agent") // 移除默认的 User-Agent
                .addHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36"
                ) // 添加自定义的 User-Agent
                .build()

            val response = okHttpClient.newCall(request).execute()

            val responseBody = response.body()

            if (response.isSuccessful) {
                val inputStream: InputStream? = responseBody?.byteStream()
                if (inputStream != null) {
                    return readTextWithCharset(inputStream)
                }
                return ""
            } else {
                LogUtil.warnWithTag(
                    "HttpUtil",
                    "Client获取Html失败: ${response.code()}"
                )
            }

        } catch (e: IOException) {
            return getErrorMessage(flag)
        }
        return getErrorMessage(flag)
    }

    fun getProxyAddress():String?{
        // Reads the preference only while the cached value is null or empty. After that, every
        // caller shares the same value stored on BookInfoParser.
        if(BookInfoParser.proxyAddress.isNullOrEmpty()){
            BookInfoParser.proxyAddress = MemberPrefs.getString("sp_proxy_address", "https://api1.proxy-host.example:28977/zz.php?data=")
        }
        return  BookInfoParser.proxyAddress
    }

    /**
     * 直接获取html（无重试）
     * */

    fun fetchHtmlDirect(url: String, charsets: Charset? = null): String {
        // Makes one attempt with 30-second timeouts and no retry interceptor. Every failure yields
        // "", not a LoadBookStatus message.
        LogUtil.debug("url:$url")
        try {
            val url1: URL = URL(url)
            val urlPath = url1.openConnection() as HttpURLConnection

            // Only URLs whose text starts with "https" are cast to HttpsURLConnection and get the
            // SslConfig verifier and factory. Other URLs use the default socket setup.
            if (url.startsWith("https")) {
                val httpsConnection: HttpsURLConnection = urlPath as HttpsURLConnection
                httpsConnection.setHostnameVerifier(SslConfig.hostnameVerifier())
                httpsConnection.setSSLSocketFactory(SslConfig.sslSocketFactory())
            }

            urlPath.setRequestMethod("GET")
            urlPath.setConnectTimeout(30 * 1000)
            urlPath.setReadTimeout(30 * 1000)
            // HttpURLConnection follows redirects only within the same protocol, so a redirect
            // from http to https is returned as a 3xx code and ends up as "".
            urlPath.setInstanceFollowRedirects(true)
            urlPath.connect()

            val responseCode: Int = urlPath.getResponseCode()

            // Only exactly 200 is accepted. Other 2xx codes such as 204 are logged and treated as
            // failure.
            if (responseCode == 200) {
                // 读取数据
                val inputStream: InputStream = urlPath.getInputStream()
                return readTextWithCharset(inputStream, charsets)
            } else {
                LogUtil.infoWithTag("YUYU", "获取Html失败: $responseCode")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Posts to the URL with no body parameters. The timeout is 600000 ms, which is ten minutes.
     * maxBodySize(0) lifts jsoup's body size limit, and ignoreContentType lets non-HTML responses
     * through. Any failure returns "".
     */
    fun fetchHtmlByPost(url:String):String {
        LogUtil.debugWithTag("YUYU", "url:$url")
        try {
            val request: Connection =  HtmlConnector.connect(url)
                .timeout(600000)
                .method(Connection.Method.POST)
                .maxBodySize(0)
                .ignoreContentType(true)
                .header(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36"
                )
            // execute() throws for error statuses under jsoup's default settings, so error pages
            // land in the catch block rather than being decoded.
            return readTextWithCharset(request.execute().bodyStream())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.infoWithTag("YUYU", "获取HtmlException222: ${e.message}")
        }
        return ""
    }

    /**
     * 读取输入流，含gbk/gb2312字样时按gbk解码，否则按utf-8解码
     * */
    fun readTextUtf8OrGbk(inputStream: InputStream): String {
        // Reads the whole stream into memory before choosing a charset, since a declaration can
        // appear anywhere in the body.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length = 0
        while (inputStream.read(buffer).also { length = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, length)
        }
        inputStream.close()

        //解决乱码
        val string = byteArrayOutputStream.toString()
        // The search is case-sensitive, so only these four spellings count. "Gbk" would fall
        // through to utf-8. A match anywhere in the body, even in page text, selects gbk.
        val charsetName: String =
            if (string.contains("gbk", false) ||
                string.contains("gb2312", false) ||
                string.contains("GBK", false) ||
                string.contains("GB2312", false)
            ) {
                "gbk"
            } else {
                "utf-8"
            }
        // The bytes are decoded again with the chosen charset. The first toString used the
        // platform default and served only to search for the marker.
        val text = String(byteArrayOutputStream.toByteArray(), Charset.forName(charsetName))

        byteArrayOutputStream.close()
        return text
    }

    /**
     * 读取输入流，未指定编码时按页面声明的charset解码，默认GBK
     **/
    fun readTextWithCharset(inputStream: InputStream, charsets: Charset? = null): String {
        // Buffers the entire response in 1 KB reads, so memory use grows with the page size.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length = 0
        while (inputStream.read(buffer).also { length = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, length)
        }
        inputStream.close()

        //解决乱码
        val html = byteArrayOutputStream.toString()
        var text: String
        // An explicit charset from the caller skips all detection, including the garbled-text
        // fallback.
        if(charsets != null){
            text = String(byteArrayOutputStream.toByteArray(), charsets)
        } else {
            val charsetName: String
            // The body is lowercased before each search, so passing false for ignoreCase does not
            // matter here. Patterns are tested in order, so a page containing both "charset=utf-8"
            // and "charset=gbk" decodes as UTF-8. Spaced forms such as "charset = utf-8" or
            // single-quoted values match none of them.
            if(html.lowercase(locale = Locale.ROOT).indexOf("charset=utf-8",0, false)!=-1){
                charsetName = "UTF-8"
            } else if(html.lowercase(Locale.ROOT).indexOf("charset=utf8",0, false)!=-1){
                charsetName = "UTF-8"
            } else if(html.lowercase(Locale.ROOT).indexOf("charset=\"utf-8\"",0, false)!=-1){
                charsetName = "UTF-8"
            } else if(html.lowercase(Locale.ROOT).indexOf("charset=\"utf8\"",0, false)!=-1){
                charsetName = "UTF-8"
            } else if(html.lowercase(Locale.ROOT).indexOf("charset=gbk",0, false)!=-1){
                charsetName = "GBK"
            } else if(html.lowercase(Locale.ROOT).indexOf("charset=\"gbk\"",0, false)!=-1){
                charsetName = "GBK"
            }  else {
                // With no recognised declaration the default is GBK. For example, a page that
                // declares "charset=big5" is decoded as GBK.
                charsetName = "GBK"
            }

            text = String(byteArrayOutputStream.toByteArray(), Charset.forName(charsetName))
            // Only a detected UTF-8 decode is re-checked. If UrlValidator.isGarbled reports the
            // text, it is re-decoded as GBK and returned without a further check.
            if (charsetName == "UTF-8" && UrlValidator.isGarbled(text)) {
                //尝试GBK解码，如果还不行，就算了
                text = String(byteArrayOutputStream.toByteArray(), Charset.forName("GBK"))
            }
        }
        byteArrayOutputStream.close()
        return text
    }

    //通知代理更新缓存
    fun deleteProxyCache (url: String) {
        // Asks the proxy to drop its cached copy of the URL by sending the same Base64 key with
        // "&delete=1". The result is only logged, and nothing is returned to the caller.
        val urlEncode = CodecUtils.encodeBase64(url)
        try {
            val okHttpClient =  OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .sslSocketFactory(SslConfig.sslSocketFactory(), SslConfig.trustManager()!!)
                .hostnameVerifier(SslConfig.hostnameVerifier())
                .addInterceptor { chain ->
                    retryCacheRequest(chain)
                }
                .build()

            val request: Request = Request.Builder()
                .url(getProxyAddress() + urlEncode + "&delete=1")
                .removeHeader("User-Agent") // 移除默认的 User-Agent
                .addHeader(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/116.0.0.0 Safari/537.36"
                ) // 添加自定义的 User-Agent
                .build()

            // The response is closed right after its code is logged; its body is never read.
            val response = okHttpClient.newCall(request).execute()
            if (response != null) {
                LogUtil.warnWithTag("aaa", "通知代理更新缓存结果:" + response.code())
            }
            response.close()
        } catch (e: IOException) {
            LogUtil.warnWithTag("aaa", "通知代理更新缓存异常:" + e.message)
        }

    }

    /**
     * 请求失败时重试，最多3次
     * */
    private fun retryCacheRequest(chain: Interceptor.Chain): Response? {
        var response: Response? = null
        val request = chain.request()

        var tryCount = 0
        val maxTry = 3

        var isOk = false
        // Unlike the other two retry loops, this one never throws mid-loop. After three failed
        // attempts it returns the last response it got, even an unsuccessful one.
        while (!isOk && tryCount < maxTry) {
            try {
                response?.close()
                response = chain.proceed(request)
                isOk = response.isSuccessful
            } catch (e: Exception) {
                LogUtil.debug("ClientContent Exception:" + e.message)
            }
            tryCount++
            LogUtil.debug("ClientContent重复次数:$tryCount")
        }
        // An IOException is raised only when no attempt produced any response at all.
        return response ?: throw IOException()
    }

    fun getErrorMessage(flag:String):String{
        // An exact match on the catalogue-list flag gives the catalogue message. Any other flag,
        // including an empty string or a misspelling, gives the chapter message.
        return if(flag.equals("获取章节列表html")){
            LoadBookStatus.GET_CATALOG_HTML_EXCEPTION.msg
        } else {
            LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION.msg
        }
    }

}
