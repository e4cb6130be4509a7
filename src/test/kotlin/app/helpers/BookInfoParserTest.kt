package app.helpers

import app.home.HomeViewModel
import app.home.SiteRules
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookInfoParserTest {
    private val site = "https://books.example:${Servers.SITE_PORT}"
    /** The same site under a host that has no site rule, so the rule-less parser reads it. */
    private val plain = "https://localhost:${Servers.SITE_PORT}"

    private fun load(client: String, url: String): Pair<LoadBookStatus?, WebBookData?> {
        var status: LoadBookStatus? = null
        val book = BookInfoParser.loadBookInfo(client, url) { s, _ -> status = s }
        return status to book
    }

    private fun chapter(book: WebBookData, i: Int) =
        BookInfoParser.loadChapterContent(book.chapterFullUrlList[i], book.rule, book.replaceRule2)

    @Test
    fun bookUrlGivesTitleAuthorCatalogueAndChapterText() {
        Servers.site
        val (status, book) = load("localhost", "$plain/book/1/")
        assertEquals(LoadBookStatus.STATUS_SUCCEED, status)
        assertEquals("星河剑歌", book!!.bookName)
        assertEquals("青山客", book.author)
        // both catalogue pages ("下一页"), host-relative links completed, the javascript link dropped
        assertEquals((1..5).map { "$plain/book/1/$it.html" }, book.chapterFullUrlList)
        assertEquals("第五章 归来", book.chapterTitleList.last())

        val text = chapter(book, 1)
        assertTrue(text, text.startsWith("出山，第1段。风从山那边吹来"))
        assertEquals(4, text.trim().lines().size)
        listOf("请收藏本站", "read2", "<", "返回目录", "下一章").forEach { assertFalse(it, text.contains(it)) }

        // a GBK site decodes right
        val (status2, gbk) = load("localhost", "$plain/book/2/")
        assertEquals(LoadBookStatus.STATUS_SUCCEED, status2)
        assertEquals("城南旧巷" to "林小舟", gbk!!.bookName to gbk.author)
        assertEquals(listOf("第一章 老街", "第二章 烟火", "第三章 四季"), gbk.chapterTitleList)
        assertTrue(chapter(gbk, 0).startsWith("老街，第1段。"))
    }

    @Test
    fun missingPageCountsAsClosedSite() {
        Servers.site
        val (status, book) = load("localhost", "$plain/book/99/")
        assertEquals(LoadBookStatus.WEB_CLIENT_CLOSE, status)
        assertEquals(null, book)
    }

    @Test
    fun catalogueThroughScrapeProxyWithCacheAndDelete() {
        SiteRules.ensure()
        val proxy = Servers.proxy
        // the proxy address as the app gets it (proxy.json from the server stand-in)
        Servers.api
        BookInfoParser.proxyAddress = ""
        HomeViewModel().fetchProxy()
        assertTrue(Servers.idleUntil { BookInfoParser.proxyAddress.startsWith("https://proxy.reader.example:28977/zz.php") })

        val url = BookInfoParser.resolveRealUrl("books.example", "$site/book/2/")
        proxy.cache.remove(url)
        val (status, first) = load("books.example", url)
        assertEquals(LoadBookStatus.STATUS_SUCCEED, status)
        assertEquals("城南旧巷" to "林小舟", first!!.bookName to first.author)
        assertEquals((1..3).map { "$site/book/2/$it.html" }, first.chapterFullUrlList)
        assertEquals("fetch $url", proxy.log.last())

        // again: answered from the proxy's cache, the site is not asked
        val siteHits = Servers.site.hits["/book/2/list/"]
        assertEquals(first.chapterTitleList, load("books.example", url).second!!.chapterTitleList)
        assertEquals("cached $url", proxy.log.last())
        assertEquals(siteHits, Servers.site.hits["/book/2/list/"])

        // a cached copy older than a day whose page changed: the app reads the site and has the proxy drop its copy
        val book = Servers.site.books[1]
        val old = book.chapters[2]
        try {
            book.chapters[2] = "第三章 四季（修订）"
            proxy.cache.getValue(url).seconds -= 2 * 86400
            assertEquals("第三章 四季（修订）", load("books.example", url).second!!.chapterTitleList[2])
            assertEquals("delete $url", proxy.log.last())
            assertFalse(proxy.cache.containsKey(url))
        } finally {
            book.chapters[2] = old
        }

        // a 404 page through the proxy counts as a closed site
        assertEquals(LoadBookStatus.WEB_CLIENT_CLOSE, load("books.example", "$site/gone/").first)
    }
}
