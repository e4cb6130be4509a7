/*
 * A stand-in for the novel websites the app scrapes (any site the user finds; here
 * https://books.example:32681/ through the run's host mapping, or https://localhost:32681/). A few
 * books, each with a book page (h1 title, the og:novel meta tags, a "章节目录" link), a catalogue
 * page paged by "下一页" links, and chapter pages whose text sits in one long div among navigation,
 * an ad div and a script. Book 1 is served in UTF-8, book 2 in GBK; books 3 and 4 are one book at two addresses; book 5 is
 * long (thirty chapters, generated, the first many pages long). Unknown books get a 200 page
 * saying "页面不存在"; /gone/ answers status 404 with an nginx-style body.
 * It is test input in the shapes the app's parsers read; the parsing is the app's.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.Charset
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class NovelSite {
    class Book(val id: String, val title: String, val author: String, val category: String,
               val charset: String, val chapters: MutableList<String>, val firstChapterParagraphs: Int = 4)

    val books = listOf(
        Book("1", "星河剑歌", "青山客", "玄幻", "UTF-8", mutableListOf("第一章 少年", "第二章 出山", "第三章 问剑", "第四章 星河", "第五章 归来")),
        Book("2", "城南旧巷", "林小舟", "都市", "GBK", mutableListOf("第一章 老街", "第二章 烟火", "第三章 四季")),
        // one book kept at two addresses (two sources of the server's book 5)
        Book("3", "长安驿马", "林小舟", "历史", "UTF-8", mutableListOf("第一章 驿站", "第二章 快马", "第三章 长安")),
        Book("4", "长安驿马", "林小舟", "历史", "UTF-8", mutableListOf("第一章 驿站", "第二章 快马", "第三章 长安")),
        // a long book (the server's book 2): thirty chapters, the first one many pages long
        Book("5", "云上灵山", "青山客", "玄幻", "UTF-8", MutableList(30) { "第${it + 1}章 云海${it + 1}" }, firstChapterParagraphs = 150)
    )
    /** Chapters per catalogue page. */
    val pageSize = 3
    /** Requests served, by path (tests read it to see whether a page was fetched). */
    val hits = ConcurrentHashMap<String, Int>()
    private var server: HttpServer? = null

    fun start(port: Int, https: Boolean = true): Int {
        server = serve(port, https) { handle(it) }
        return server!!.address.port
    }

    fun stop() { server?.stop(0); server = null }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        hits.merge(path, 1, Int::plus)
        if (path.startsWith("/gone")) return reply(ex, 404, "<html><head><title>404 Not Found</title></head><body><center><h1>404 Not Found</h1></center><hr><center>nginx</center></body></html>", "UTF-8")
        val m = Regex("/book/(\\d+)/(?:(list/)(?:(\\d+)/)?|(\\d+)\\.html)?").matchEntire(path)
        val book = m?.let { r -> books.firstOrNull { it.id == r.groupValues[1] } }
        if (m == null || book == null) return reply(ex, 200, page("页面不存在", "", "<div class=\"error\">抱歉，您访问的页面不存在或已删除。<a href=\"/\">返回首页</a></div>", "UTF-8"), "UTF-8")
        val (_, _, list, listPage, chapter) = m.groupValues
        val html = when {
            chapter.isNotEmpty() -> chapterPage(book, chapter.toInt())
            list.isNotEmpty() -> catalogPage(book, listPage.ifEmpty { "1" }.toInt())
            else -> bookPage(book)
        } ?: return reply(ex, 200, page("页面不存在", "", "<div class=\"error\">章节不存在</div>", "UTF-8"), "UTF-8")
        reply(ex, 200, html, book.charset)
    }

    private fun meta(b: Book) = """
        <meta property="og:novel:book_name" content="${b.title}"/>
        <meta property="og:novel:author" content="${b.author}"/>
        <meta property="og:novel:category" content="${b.category}"/>
        <meta property="og:novel:status" content="连载"/>
        <meta property="og:description" content="${b.title}的简介：一段好故事。"/>
        <meta property="og:image" content="/cover/${b.id}.jpg"/>"""

    private fun page(title: String, head: String, body: String, charset: String) =
        "<!DOCTYPE html>\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=${charset.lowercase()}\"/>" +
            "<title>$title</title>$head\n<link rel=\"stylesheet\" href=\"/css/style.css\"/></head>\n<body>\n$body\n</body></html>"

    private fun bookPage(b: Book) = page("${b.title}_${b.author}", meta(b), """
        <div class="nav"><a href="/">首页</a> &gt; <a href="/sort/">${b.category}</a></div>
        <div class="info"><h1>${b.title}</h1><p>作者：${b.author}</p>
        <p><a href="/book/${b.id}/list/">章节目录</a> <a href="javascript:addBookCase(${b.id})">加入书架</a></p></div>
        <ul class="latest"><li><a href="/book/${b.id}/${b.chapters.size}.html">${b.chapters.last()}</a></li></ul>""", b.charset)

    private fun catalogPage(b: Book, n: Int): String? {
        val pages = (b.chapters.size + pageSize - 1) / pageSize
        if (n < 1 || n > pages) return null
        val items = b.chapters.withIndex().drop((n - 1) * pageSize).take(pageSize)
            .joinToString("\n") { (i, t) -> "<dd><a href=\"/book/${b.id}/${i + 1}.html\">$t</a></dd>" }
        val prev = if (n > 1) "<a href=\"/book/${b.id}/list/${if (n == 2) "" else "${n - 1}/"}\">上一页</a>" else ""
        val next = if (n < pages) "<a href=\"/book/${b.id}/list/${n + 1}/\">下一页</a>" else ""
        return page("${b.title}最新章节列表", meta(b), """
        <div class="info"><h1>${b.title}</h1><p>作者：${b.author}</p></div>
        <dl class="chapters"><dt>《${b.title}》正文</dt>
        <dd><a href="javascript:void(0)" onclick="addBookmark()">加入书签</a></dd>
        $items
        </dl>
        <div class="page">$prev $next</div>""", b.charset)
    }

    /** The text of chapter n of book b, as the page shows it (paragraphs, no markup). */
    fun chapterText(b: Book, n: Int): List<String> = (1..if (n == 1) b.firstChapterParagraphs else 4).map { p ->
        "${b.chapters[n - 1].substringAfter(' ')}，第${p}段。" + if (p > 4) "灯火一盏一盏亮起。" else "风从山那边吹来，灯火一盏一盏亮起，他沿着石阶慢慢往上走，心里想着远方的人和未完的路。".repeat(2)
    }

    private fun chapterPage(b: Book, n: Int): String? {
        if (n < 1 || n > b.chapters.size) return null
        val next = if (n < b.chapters.size) "<a href=\"/book/${b.id}/${n + 1}.html\">下一章</a>" else ""
        return page("${b.chapters[n - 1]}_${b.title}", "", """
        <div class="bookname"><h1>${b.chapters[n - 1]}</h1>
        <a href="/book/${b.id}/list/">返回目录</a> $next</div>
        <div id="content">${chapterText(b, n).joinToString("<br/><br/>")}
        <div class="ad">请收藏本站，最新章节抢先看。</div><script>read2();</script></div>
        <div class="bottem2"><a href="/book/${b.id}/list/">返回目录</a> $next</div>""", b.charset)
    }

    private fun reply(ex: HttpExchange, code: Int, html: String, charset: String) {
        val bytes = html.toByteArray(Charset.forName(charset))
        ex.responseHeaders.add("Content-Type", "text/html")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** An http(s) server on the loopback address; https uses the stand-in keystore (property stubs.keystore). */
        fun serve(port: Int, https: Boolean, handler: (HttpExchange) -> Unit): HttpServer {
            val address = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
            val s = if (!https) HttpServer.create(address, 0) else HttpsServer.create(address, 0).apply {
                val password = System.getProperty("stubs.keystore.password", "changeit").toCharArray()
                val ks = KeyStore.getInstance("PKCS12")
                FileInputStream(System.getProperty("stubs.keystore", "target/stubs/server.p12")).use { ks.load(it, password) }
                val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, password) }
                httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) })
            }
            s.createContext("/") { ex -> try { handler(ex) } catch (e: Exception) { e.printStackTrace(); ex.close() } }
            s.start()
            return s
        }
    }
}
