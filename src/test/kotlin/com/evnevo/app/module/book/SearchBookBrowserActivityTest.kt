/*
 * Follows the path from a book detail's "search more info" row, through SearchBookBrowserActivity,
 * to the reader. With site rules ensured and Room cleared, it opens book 1's detail and taps the
 * single row holding the label. It checks that the browser first loads the search engine's query
 * for the title. It then loads the book's page on the test novel site and waits until Room's
 * website history records it. Tapping pure-read must start NovelReadActivity, store the book with
 * its title, author and three cached chapters, and hand the same book over in
 * StoragePaths.pendingBook.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.view.ViewGroup
import app.frame.StoragePaths
import app.home.SiteRules
import com.evnevo.app.model.BookModel
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.module.web.WebPages
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers

/** The site search for a book, from the book detail's browser row. */
@RunWith(RobolectricTestRunner::class)
class SearchBookBrowserActivityTest {

    @Test
    fun searchPageThenReadOnBookPageOpensReader() {
        SiteRules.ensure()
        BookScreens.fresh()
        val db = AppDataBase.getInstance()
        // Clearing all tables lets single() below see only the book saved by this run.
        db.clearAllTables()
        val detail = BookScreens.start(BookDetailActivity::class.java,
            Intent(BookScreens.app, BookDetailActivity::class.java).putExtra("isFromRecommend", 1).putExtra("bookId", "1"))
        assertTrue(Servers.idleUntil { detail.headerBinding.tvName.text.toString() == "星河剑歌" })
        val rows = detail.headerBinding.layoutOpenApp as ViewGroup
        // single fails if no row, or more than one row, in layoutOpenApp contains the label.
        BookScreens.tap((0 until rows.childCount).map { rows.getChildAt(it) }.single { "搜索更多信息" in BookScreens.texts(it) })
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(SearchBookBrowserActivity::class.java.name, intent.component!!.className)

        // Builds the browser from the intent the detail page queued, so it receives the title to
        // search for.
        val a = Robolectric.buildActivity(SearchBookBrowserActivity::class.java, intent).setup().get()
        val webView = a.getWebView()!!
        // the search engine's page for the title
        assertEquals("https://m.baidu.com/s?wd=星河剑歌小说&pn=0", shadowOf(webView).lastLoadedUrl)
        // a result leads to the book's page on the novel site; "read" there reads it by the site's rule
        val book1 = "https://books.example:${Servers.SITE_PORT}/book/1/"
        WebPages.load(webView, book1)
        // Seeing the URL in history shows the page was handled before pure-read is tapped. The
        // suspend DAO call runs inside runBlocking.
        assertTrue(Servers.idleUntil { runBlocking { db.websiteHistoryDao.getNonGroupHistory() }.any { it.url == book1 } })
        BookScreens.tap(a.binding.btnPureRead)
        // Uses a longer limit than the default, because reading has to fetch and parse the site's
        // pages before the reader is started.
        assertTrue(Servers.idleUntil(20) { shadowOf(a).peekNextStartedActivity() != null })
        assertEquals(NovelReadActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val book = runBlocking { db.bookDao.getAllBooks() }.single()
        assertEquals("星河剑歌" to "青山客", book.name to book.author)
        // The reader takes its book from StoragePaths.pendingBook, which must be the same one
        // saved in Room.
        assertEquals(book.bookUrl, (StoragePaths.pendingBook as BookModel).bookUrl)
        assertEquals(listOf("第一章 少年", "第二章 出山", "第三章 问剑"), book.getCacheChapterList().map { it.title })
    }
}
