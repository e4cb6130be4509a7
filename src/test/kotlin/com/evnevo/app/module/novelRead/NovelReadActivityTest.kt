package com.evnevo.app.module.novelRead

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.reader.ReadSettingManager
import app.reader.ReaderFixture
import app.reader.page.PageLoader
import app.shelf.ShelfFragment
import app.util.CodecUtils
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.enumbean.CacheSize
import com.evnevo.app.module.novelRead.adapter.ChapterListAdapter
import com.evnevo.app.persistence.AppDataBase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Servers

/**
 * The reader screen opened as the shelf tab and the search screen open it, on books of the
 * stand-in novel site (chapters fetched through the app's parsers) or books whose chapters are cached.
 */
@RunWith(RobolectricTestRunner::class)
class NovelReadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db get() = AppDataBase.getInstance()
    private fun siteUrl(id: String) = "https://localhost:${Servers.SITE_PORT}/book/$id/"

    @Before
    fun setUp() {
        Servers.site
        db.clearAllTables()
        ReaderFixture.defaultSettings()
        ReadSettingManager.getInstance().cacheSize = CacheSize.LIMIT.code
        com.bumptech.glide.Glide.tearDown()
    }

    /** The shelves left stopped under the reader go down with the test (else they stay EventBus subscribers of the next). */
    private val shelves = ArrayList<ActivityController<ContainerActivity>>()

    @After
    fun tearDown() = shelves.forEach { it.destroy() }

    /** A book of the stand-in site as the app keeps a scraped one: its my_book row and catalogue file. */
    private fun siteBook(id: String = "1"): BookModel =
        BookInfoParser.loadBookInfo("localhost", siteUrl(id)) { _, _ -> }!!.toBookModel().also { store(it) }

    private fun store(book: BookModel) = runBlocking {
        db.bookDao.insertBook(book)
        book.saveChapterList()
    }

    private fun shelve(book: BookModel) = runBlocking { db.bookShelfDao.insertShelf(book.toBookShelfModel()) }

    private fun record(book: BookModel) = runBlocking { db.readRecordDao.findByBookMd5(CodecUtils.digestMd5(book.bookUrl)) }

    private fun cached(book: BookModel, i: Int) = book.chapterList[i].let { runBlocking { BookInfoParser.readCachedChapter(it.chapterUrl, it.title) } }

    private fun isCached(book: BookModel, i: Int) = !cached(book, i).isNullOrBlank()

    private fun popup() = shadowOf(app).latestPopupWindow

    /** Taps the (only) book on the shelf tab and starts the reader with the intent the shelf sends. */
    private fun openFromShelf(): ActivityController<NovelReadActivity> {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ContainerActivity.start(opener, ShelfFragment())
        val shelfController = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        val shelf = shelfController.get()
        val rv = shelf.findViewById<RecyclerView>(R.id.rv_shelf)
        assertTrue(Servers.idleUntil { rv.adapter!!.itemCount == 1 })
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: Intent? = null
        assertTrue(Servers.idleUntil { started = shadowOf(shelf).nextStartedActivity ?: shadowOf(app).nextStartedActivity; started != null })
        shelves.add(shelfController.pause().stop())
        return start(started!!)
    }

    /** The reader as the search screen opens a site book: handed over in the store, needRefresh set. */
    private fun openHandedOver(book: BookModel): ActivityController<NovelReadActivity> {
        StoragePaths.saveBook(book)
        return start(Intent(app, NovelReadActivity::class.java).putExtra("needRefresh", true))
    }

    private fun start(intent: Intent): ActivityController<NovelReadActivity> {
        val controller = Robolectric.buildActivity(NovelReadActivity::class.java, intent).setup()
        shown(controller.get())
        return controller
    }

    /** Waits until the current chapter's text is laid out, and returns the chapter and page shown. */
    private fun shown(r: NovelReadActivity): Pair<Int, Int> {
        assertTrue(Servers.idleUntil(15) { r.mPageLoader.pageStatus == PageLoader.STATUS_FINISH })
        Servers.idleUntil(1) { false }
        return r.mPageLoader.chapterPos to r.mPageLoader.curPage!!.position
    }

    private fun NovelReadActivity.text() = mPageLoader.curPage!!.lines.joinToString("")

    private fun NovelReadActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** A tap at the right (next page) or left (previous page) edge of the page, then a second of frames. */
    private fun NovelReadActivity.tap(next: Boolean) = tapAt(if (next) 0.97f else 0.03f)

    /** A tap in the middle of the page: shows the menu, or hides it when it shows. */
    private fun NovelReadActivity.menu() = tapAt(0.5f)

    private fun NovelReadActivity.tapAt(fraction: Float) {
        val page = findViewById<View>(R.id.read_pv_page)
        val x = page.width * fraction
        val y = page.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        val canvas = Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888))
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.decorView.draw(canvas)
        }
    }

    /** The chapter drawer's rows as its adapter binds them: (title, marked as current, cache mark shown). */
    private fun NovelReadActivity.drawer(): List<Triple<String, Boolean, Boolean>> {
        val rv = findViewById<RecyclerView>(R.id.chapterRecyclerView)
        val adapter = rv.adapter as ChapterListAdapter
        val current = getColor(R.color.main_color)
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            holder.dataBinding!!.executePendingBindings()
            val title = holder.itemView.findViewById<TextView>(R.id.category_tv_chapter1)
            Triple(title.text.toString(), title.currentTextColor == current, holder.itemView.findViewById<View>(R.id.tvCache).visibility == View.VISIBLE)
        }
    }

    @Test
    fun openFromTheShelfShowsTheRecordsChapterElseTheFirstFetchedFromTheSiteThenFromTheCache() {
        val book = siteBook("1")
        shelve(book)
        // no read record: the first chapter, fetched from the site through the parsers and cached
        var reader = openFromShelf()
        assertEquals(0 to 0, shown(reader.get()))
        assertTrue(reader.get().text(), reader.get().text().startsWith("第一章 少年"))
        assertTrue(reader.get().text().contains("少年，第1段。风从山那边吹来"))
        assertFalse(reader.get().text().contains("请收藏本站"))
        assertTrue(isCached(book, 0))
        reader.pause().stop().destroy()

        // a read record on the third chapter: that chapter opens
        runBlocking { db.readRecordDao.insert(record(book)!!.apply { chapterPos = 2; pagePos = 0 }) }
        reader = openFromShelf()
        assertEquals(2 to 0, shown(reader.get()))
        assertTrue(reader.get().text().contains("问剑，第1段。"))
        reader.pause().stop().destroy()

        // back on the first chapter: its text now comes from the cache, the site is not asked again
        runBlocking { db.readRecordDao.insert(record(book)!!.apply { chapterPos = 0; pagePos = 0 }) }
        val hits = Servers.site.hits["/book/1/1.html"]
        reader = openFromShelf()
        assertEquals(0 to 0, shown(reader.get()))
        assertTrue(reader.get().text().contains("少年，第1段。"))
        assertEquals(hits, Servers.site.hits["/book/1/1.html"])
    }

    @Test
    fun pagesChaptersDrawerAndSeekBarMoveThroughTheBookAndASecondOpeningResumes() {
        val book = ReaderFixture.book((1..3).map { ReaderFixture.paragraphs(60, 20, "卷$it") })
        store(book)
        shelve(book)
        val controller = openFromShelf()
        val r = controller.get()
        assertEquals(0 to 0, shown(r))
        // pages: next, next, previous
        r.tap(next = true)
        assertEquals(0 to 1, shown(r))
        r.tap(next = true)
        assertEquals(0 to 2, shown(r))
        r.tap(next = false)
        assertEquals(0 to 1, shown(r))
        // chapters from the menu: previous at the first chapter only says so
        r.menu()
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.read_ll_bottom_menu).visibility)
        r.click(R.id.read_pre)
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast())
        assertEquals(0 to 1, shown(r))
        r.click(R.id.read_next)
        assertEquals(1 to 0, shown(r))
        assertTrue(r.text().contains("卷21天地玄黄"))
        r.click(R.id.read_next)
        assertEquals(2 to 0, shown(r))
        r.click(R.id.read_next)
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast())
        r.click(R.id.read_pre)
        assertEquals(1 to 0, shown(r))

        // the drawer lists the chapters with the current one marked; a tap opens one
        r.click(R.id.readTvCategory)
        assertEquals(listOf("第1章 标题1" to false, "第2章 标题2" to true, "第3章 标题3" to false), r.drawer().map { it.first to it.second })
        r.findViewById<RecyclerView>(R.id.chapterRecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2 to 0, shown(r))
        assertEquals(listOf(false, false, true), r.drawer().map { it.second })

        // the seek bar jumps when the drag ends
        r.menu()
        val seek = r.findViewById<SeekBar>(R.id.read_setting_chapter_set)
        assertEquals(2, seek.max)
        assertEquals(2, seek.progress)
        seek.progress = 0
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertEquals(0 to 0, shown(r))
        r.menu() // hides the menu
        r.tap(next = true)
        r.tap(next = true)
        assertEquals(0 to 2, shown(r))

        // the read record follows, and a second opening resumes there
        controller.pause().stop().destroy()
        assertTrue(Servers.idleUntil { record(book)?.let { it.chapterPos to it.pagePos } == (0 to 2) })
        val again = openFromShelf().get()
        assertEquals(0 to 2, shown(again))
        again.click(R.id.read_next)
        assertEquals(1 to 0, shown(again))
        assertTrue(Servers.idleUntil { record(book)?.let { it.chapterPos to it.pagePos } == (1 to 0) })
    }

    @Test
    fun cachingTheNextChaptersOrAllFetchesAndStoresThemAndTheDrawerMarksThem() {
        val book = siteBook("5") // the site's long book (30 chapters)
        shelve(book)
        runBlocking { db.readRecordDao.insert(ReadRecordBean(bookUrl = book.bookUrl, bookMd5 = CodecUtils.digestMd5(book.bookUrl), chapterPos = 5)) }
        // the stored choice (next 20) runs as the book opens: chapters 6 to 25
        val r = openFromShelf().get()
        assertEquals(5 to 0, shown(r))
        assertTrue(Servers.idleUntil(20) { (5..24).all { isCached(book, it) } })
        r.click(R.id.readTvCategory)
        // (chapter 1 was cached when the book was first read from the site)
        assertTrue(Servers.idleUntil { r.drawer().map { it.third } == (0 until 30).map { it == 0 || it in 5..24 } })
        assertFalse(isCached(book, 25))

        // from the menu's cache button: all chapters
        r.menu()
        r.click(R.id.tvCache)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rb3).performClick()
        assertEquals(app.getString(R.string.start_cache), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals(CacheSize.ALL.code, ReadSettingManager.getInstance().cacheSize)
        assertTrue(Servers.idleUntil(20) { (0 until 30).all { isCached(book, it) } })
        assertTrue(Servers.idleUntil { r.drawer().all { it.third } })
        assertTrue(cached(book, 29)!!.contains("云海30，第1段。"))

        // the choice is kept: the dialog opens on it
        Thread.sleep(600)
        r.click(R.id.tvCache)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.widget.RadioButton>(R.id.rb3).isChecked)
    }

    /** The top bar's back arrow. */
    private fun NovelReadActivity.back() {
        val bar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
    }

    @Test
    fun afterFiveChapterLoadsThePopupOffersTheShelfAndYesAddsTheBook() {
        val book = siteBook("5") // the site's long book (30 chapters)
        // leaving a book that is not on the shelf asks first; "no" leaves without it
        val opened = openHandedOver(book)
        val first = opened.get()
        assertTrue(Servers.idleUntil { first.findViewById<View>(R.id.book_join).visibility == View.VISIBLE })
        assertFalse(first.findViewById<View>(R.id.join_shelf).isSelected)
        first.menu()
        first.back()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.join_cache).visibility)
        assertFalse(first.isFinishing)
        first.click(R.id.shelf_cancel)
        assertTrue(first.isFinishing)
        opened.pause().stop().destroy()
        assertNull(runBlocking { db.bookShelfDao.findByUrl(book.bookUrl) })

        // the opening cached the first 20 chapters; past them each chapter is loaded as it opens,
        // and the popup comes with the fifth load
        val r = openHandedOver(book).get()
        assertTrue(Servers.idleUntil { r.findViewById<View>(R.id.book_join).visibility == View.VISIBLE })
        val seek = r.findViewById<SeekBar>(R.id.read_setting_chapter_set)
        fun goTo(chapter: Int) {
            seek.progress = chapter
            shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
            assertEquals(chapter to 0, shown(r))
        }
        fun readOnUntilPopup(chapters: List<Int>): Int = chapters.indexOfFirst { goTo(it); popup()?.isShowing == true }
        assertTrue(Servers.idleUntil(20) { (0..19).all { isCached(book, it) } })
        assertEquals(4, readOnUntilPopup(listOf(22, 23, 24, 25, 26)))
        val popup = popup()

        // no: nothing stored, and five more loads ask again
        popup.contentView.findViewById<View>(R.id.shelf_cancel1).performClick()
        assertFalse(popup.isShowing)
        assertNull(runBlocking { db.bookShelfDao.findByUrl(book.bookUrl) })
        assertEquals(4, readOnUntilPopup(listOf(27, 28, 29, 21, 20)))
        val again = popup()
        assertTrue(again !== popup && again.isShowing)

        // yes: the book is on the shelf
        again.contentView.findViewById<View>(R.id.shelf_confire1).performClick()
        assertTrue(Servers.idleUntil { runBlocking { db.bookShelfDao.findByUrl(book.bookUrl) }?.favorite == 1 })
        assertEquals("云上灵山", runBlocking { db.bookShelfDao.getAllFavoriteShelves() }.single().name)
        assertTrue(r.findViewById<View>(R.id.join_shelf).isSelected)
    }
}
