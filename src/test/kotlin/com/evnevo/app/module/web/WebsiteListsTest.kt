package com.evnevo.app.module.web

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.ItemDragCallback
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Servers

/** The browser's tab switcher, history and bookmarks, opened from the start page (WebHomeFragment). */
@RunWith(RobolectricTestRunner::class)
class WebsiteListsTest {
    private val db = AppDataBase.getInstance()
    private lateinit var start: org.robolectric.android.controller.ActivityController<ContainerActivity>
    private val home get() = start.get()

    @Before
    fun startPage() {
        db.clearAllTables()
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContainerActivity.start(opener, WebHomeFragment())
        start = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        Servers.idleUntil(2) { false }
    }

    /** The start page leaves EventBus, so the next test's start page is the only one that answers. */
    @After
    fun leave() { start.destroy() }

    private fun tap(v: View) { lastClickTime = 0; v.performClick(); Servers.idleUntil(1) { false } }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun list(a: Activity): RecyclerView = a.findViewById<RecyclerView>(R.id.recyclerView).also {
        Servers.idleUntil(2) { false }
        it.measure(0, 0); it.layout(0, 0, 1080, 4000)
    }

    private fun titles(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    private fun row(rv: RecyclerView, title: String) = (0 until rv.childCount).map { rv.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }

    @Test
    fun tabsOpenAddReorderDelete() {
        runBlocking {
            listOf("甲" to "https://books.example:32681/", "乙" to "https://books.example:32681/book/1/", "丙" to "")
                .forEachIndexed { i, (t, u) -> db.websitePageDao.insertPage(WebsitePage(sort = i + 2, url = u, title = t)) }
        }
        // The start page opened its own new tab first.
        tap(home.findViewById(R.id.btnFrame))
        var tabs = next(home, WebsitePageActivity::class.java)
        var rv = list(tabs)
        assertEquals(listOf("打开新的标签页", "甲", "乙", "丙"), titles(rv))

        // A tab with a URL opens in the browser.
        tap(row(rv, "乙").findViewById(R.id.itemClick))
        assertEquals("https://books.example:32681/book/1/", shadowOf(tabs).nextStartedActivity.getStringExtra("url"))

        // Dragging 甲 onto 乙 swaps their order in the table.
        ItemDragCallback().onMove(rv, rv.getChildViewHolder(rv.getChildAt(1)), rv.getChildViewHolder(rv.getChildAt(2)))
        val order = listOf("打开新的标签页", "乙", "甲", "丙")
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websitePageDao.getAll() }.map { it.title } == order })

        // "+" asks the start page for a new tab.
        tap(tabs.findViewById(R.id.btnAdd))
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websitePageDao.countPages() } == 5 })

        // Deleting a tab removes it for good: a new tab switcher does not list it.
        tabs = Robolectric.buildActivity(WebsitePageActivity::class.java).setup().get()
        rv = list(tabs)
        tap(row(rv, "甲").findViewById(R.id.btnDelete))
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websitePageDao.getAll() }.none { it.title == "甲" } })
        rv = list(Robolectric.buildActivity(WebsitePageActivity::class.java).setup().get())
        assertEquals(listOf("打开新的标签页", "乙", "丙", "打开新的标签页"), titles(rv))
    }

    @Test
    fun historyByDayOpenAndDelete() {
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        runBlocking {
            db.websiteHistoryDao.insertHistory(WebsiteHistory(name = "今天一", url = "https://books.example:32681/a", updateTime = now))
            db.websiteHistoryDao.insertHistory(WebsiteHistory(name = "今天二", url = "https://books.example:32681/b", updateTime = now - 1000))
            db.websiteHistoryDao.insertHistory(WebsiteHistory(name = "前天", url = "https://books.example:32681/c", updateTime = now - 2 * day))
        }
        tap(home.findViewById(R.id.btnHistory))
        val history = next(home, WebsiteHistoryActivity::class.java)
        val rv = list(history)
        assertEquals(listOf("今天一", "今天二", "前天"), titles(rv))
        // A day header opens each day: the first row and the day before yesterday's.
        assertEquals(listOf(true, false, true), (0 until 3).map { rv.getChildAt(it).findViewById<View>(R.id.tvTime) != null })

        // Deleting a row removes it from the table too.
        tap(row(rv, "今天二").findViewById(R.id.ivDelete))
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websiteHistoryDao.getNonGroupHistory() }.map { it.name } == listOf("今天一", "前天") })

        // Tapping a row opens it in the browser through the start page.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        tap(row(rv, "前天"))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals("https://books.example:32681/c", intent.getStringExtra("url"))
    }

    @Test
    fun bookmarksFoldersMoveAndDelete() {
        runBlocking {
            db.websiteHistoryDao.insertHistory(WebsiteHistory.createGroup("小说", 1, -1L, 0))
            db.websiteHistoryDao.insertHistory(WebsiteHistory.createGroup("杂项", 2, -1L, 0))
            db.websiteHistoryDao.insertHistory(WebsiteHistory(name = "书站", url = "https://books.example:32681/", isFavorites = 1, parentId = -1L, sort = 3))
        }
        tap(home.findViewById(R.id.btnFavorites))
        val marks = next(home, WebsiteFavoritesActivity::class.java)
        var rv = list(marks)
        assertEquals(listOf("小说", "杂项", "书站"), titles(rv))

        // Move the bookmark up: it swaps places with the folder above it.
        fun menu(title: String, item: Int) {
            tap(row(rv, title).findViewById(R.id.ivDelete))
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            tap(popup.contentView.findViewById(item))
            rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        }
        menu("书站", R.id.tvUp)
        assertEquals(listOf("小说", "书站", "杂项"), titles(rv))
        // a folder row shows no address, also in a row that showed the bookmark's before
        assertEquals(listOf("", ""), listOf("小说", "杂项").map { row(rv, it).findViewById<TextView>(R.id.tvUrl).text.toString() })
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websiteHistoryDao.getFavoritesByParent(-1L) }.map { it.name } == listOf("小说", "书站", "杂项") })

        // New folder through the dialog, then move the bookmark into the "小说" folder.
        tap(marks.findViewById(R.id.btnMenu))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etContent).text = "新建"
        tap(dialog.findViewById(R.id.btnConfirm))
        assertTrue(Servers.idleUntil(30) { titles(list(marks)).contains("新建") })
        rv = list(marks)
        menu("书站", R.id.tvMove)
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val folders = chooser.findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 2000) }
        val novels = (0 until folders.childCount).map { folders.getChildAt(it) }.first { v -> texts(v).contains("小说") }
        tap(novels)
        val novelId = runBlocking { db.websiteHistoryDao.getGroups() }.first { it.name == "小说" }.id
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websiteHistoryDao.getFavoritesByParent(novelId) }.map { it.name } == listOf("书站") })

        // Opening the folder lists the bookmark; opening the bookmark opens the browser via the start page.
        rv = list(marks)
        tap(row(rv, "小说"))
        val folder = next(marks, WebsiteFavoritesActivity::class.java)
        val inFolder = list(folder)
        assertEquals(listOf("书站"), titles(inFolder))
        tap(row(inFolder, "书站"))
        assertEquals("https://books.example:32681/", shadowOf(home).nextStartedActivity.getStringExtra("url"))

        // Select two folders and delete them: only they go, the bookmark inside "小说" is not touched
        // by a url match, and the other folder stays.
        rv = list(marks)
        row(rv, "新建").performLongClick(); Servers.idleUntil(1) { false }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        tap(row(rv, "杂项"))
        tap(marks.findViewById(R.id.btnDelete))
        assertTrue(Servers.idleUntil(30) { runBlocking { db.websiteHistoryDao.getGroups() }.map { it.name } == listOf("小说") })
        assertEquals(listOf("书站"), runBlocking { db.websiteHistoryDao.getFavoritesByParent(novelId) }.map { it.name })

        // Out of edit mode, a touch on a row's menu icon opens its menu again instead of a drag.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val before = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val icon = row(rv, "小说").findViewById<View>(R.id.ivDelete)
        lastClickTime = 0
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        Servers.idleUntil(1) { false }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow !== before)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
