package com.evnevo.app.module.web

import android.content.Intent
import android.view.View
import app.frame.StoragePaths
import app.helpers.DataCache
import com.evnevo.app.model.BookModel
import app.home.SiteRules
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.module.book.BookScreens
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testing.Servers

/** The browser tab, opened as the start page opens it (an address and the current tab). */
@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    private val db get() = AppDataBase.getInstance()
    private val book1 = "https://books.example:${Servers.SITE_PORT}/book/1/"
    private lateinit var controller: ActivityController<BrowserActivity>

    /** A fresh store with one blank tab, and the browser opened on [url] in it. */
    private fun open(url: String): BrowserActivity {
        BookScreens.fresh()
        Servers.site
        db.clearAllTables()
        runBlocking { db.websitePageDao.insertPage(WebsitePage(sort = 1, title = "打开新的标签页")) }
        val tab = runBlocking { db.websitePageDao.getAll() }.single()
        val intent = Intent(BookScreens.app, BrowserActivity::class.java).putExtra("url", url).putExtra("page", tab)
        controller = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        return controller.get()
    }

    @Test
    fun pageShownBookmarkedAndKeptOnLeaving() {
        val a = open(book1)
        val webView = a.getWebView()!!
        assertEquals(book1, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, a.binding.layoutSearch.visibility)
        val html = WebPages.load(webView, book1)
        // the title in the title bar, the address in the search box
        assertEquals("星河剑歌_青山客", a.binding.searchBar.etContent.text.toString())
        assertEquals(book1, a.binding.searchLayout.etContent.text.toString())
        // today's history row
        assertTrue(Servers.idleUntil { runBlocking { db.websiteHistoryDao.getNonGroupHistory() }.map { it.url to it.name } == listOf(book1 to "星河剑歌_青山客") })
        // the same page again today: the row's time moves on, no second row
        val first = runBlocking { db.websiteHistoryDao.getNonGroupHistory() }.single().updateTime
        Thread.sleep(5)
        WebPages.load(webView, book1)
        assertTrue(Servers.idleUntil { runBlocking { db.websiteHistoryDao.getNonGroupHistory() }.single().updateTime > first })

        // the menu's star bookmarks the page
        BookScreens.tap(a.binding.searchBar.btnMenu)
        val menu = shadowOf(BookScreens.app).latestPopupWindow
        BookScreens.tap(menu.contentView.findViewById(R.id.btnStar))
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "已收藏" })
        assertEquals(listOf(book1), runBlocking { db.websiteHistoryDao.getFavorites() }.map { it.url })

        // leaving: the tab keeps the page, its HTML is cached
        a.onBackPressed()
        assertTrue(a.isFinishing)
        controller.pause()
        assertTrue(Servers.idleUntil { runBlocking { db.websitePageDao.getAll() }.single().url == book1 })
        controller.stop().destroy()
        val tab = runBlocking { db.websitePageDao.getAll() }.single()
        assertEquals("星河剑歌_青山客", tab.title)
        assertEquals(html, DataCache.loadWebPage(tab.id, book1))
    }

    @Test
    fun readThisNovelBySiteRuleSavesBookAndOpensReader() {
        SiteRules.ensure()
        val a = open(book1)
        WebPages.load(a.getWebView()!!, book1)
        BookScreens.tap(a.binding.btnPureRead)
        assertTrue(Servers.idleUntil(20) { shadowOf(a).peekNextStartedActivity() != null })
        val reader = shadowOf(a).nextStartedActivity
        assertEquals(NovelReadActivity::class.java.name, reader.component!!.className)
        assertEquals(true, reader.getBooleanExtra("needRefresh", false))
        val book = runBlocking { db.bookDao.getAllBooks() }.single()
        assertEquals("星河剑歌" to "青山客", book.name to book.author)
        assertEquals(book.bookUrl, (StoragePaths.pendingBook as BookModel).bookUrl)
        // the rule reads the first catalogue page (the reader pages on)
        assertEquals(listOf("第一章", "第二章", "第三章"), book.getCacheChapterList().map { it.title.substringBefore(' ') })
        // the page's address went to the server
        assertTrue(Servers.idleUntil { Servers.api.received["links"].orEmpty().any { (it as JSONObject).getString("url") == book1 } })
    }

    @Test
    fun readOnSiteWithoutRuleOpensTheServersSourceInTheReader() {
        SiteRules.ensure()
        val plain = "https://localhost:${Servers.SITE_PORT}/book/1/"
        val a = open(plain)
        WebPages.load(a.getWebView()!!, plain)
        BookScreens.tap(a.binding.btnPureRead)
        // the server's first source for 星河剑歌 / 青山客 is the site under its rule's host (the rule's rewrite)
        assertTrue(Servers.idleUntil(20) { shadowOf(a).peekNextStartedActivity() != null })
        assertEquals(NovelReadActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("${book1}list/", (StoragePaths.pendingBook as BookModel).bookUrl)
    }
}
