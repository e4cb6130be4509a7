/*
 * Checks the shelf tab as the app hosts it: rows are written straight into the Room tables, then
 * the shelf is opened inside a ContainerActivity and driven through its views. Each test clears
 * every table first, so the shelf shows only the rows that test inserted. Book lists come back on
 * background work, so the tests poll with Servers.idleUntil rather than reading the adapter at
 * once. The first test covers newest-first ordering, opening a book and deleting several books in
 * edit mode. The second covers the add dialog's two screens, and the third covers a
 * pull-to-refresh that reaches one live site and one unreachable one.
 */
package app.shelf

import android.app.Application
import app.home.SiteRules
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.module.passBook.PassBookActivity
import com.evnevo.app.module.passBook.PureReadingActivity
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

/** The shelf tab, hosted as BrowserActivity hosts it (ContainerActivity), over books stored in Room. */
@RunWith(RobolectricTestRunner::class)
class ShelfFragmentTest {

    /**
     * The application context, used at the open step as a second place to look for a started
     * activity.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * ContainerActivity.start only sends an intent, so a bare Activity sends it and the captured
     * intent builds the real ContainerActivity. The fragment then arrives the same way it does in
     * the app, and both activities are set up through resume.
     */
    private fun openShelf(): ContainerActivity {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ContainerActivity.start(opener, ShelfFragment())
        val intent = shadowOf(opener).nextStartedActivity
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the names in the adapter's current order. The cast throws ClassCastException if the
     * shelf ever uses a different adapter class.
     */
    private fun names(rv: RecyclerView): List<String> {
        val adapter = rv.adapter as com.evnevo.app.module.history.adapter.ShelfListAdapter
        return adapter.data.map { it.name }
    }

    @Test
    fun booksNewestFirstOpenAndMultiDelete() {
        // Both DAOs come from the one database instance, so the inserts below and the checks later
        // see the same tables.
        val db = AppDataBase.getInstance()
        db.clearAllTables()
        runBlocking {
            // Book 1 is the oldest (updateTime 1000) and the only one with isUpdate = 1. It is
            // also the only one given a row in the book table, and it is the book the test opens.
            db.bookShelfDao.insertShelf(BookShelfModel(bookId = "1", name = "旧书", bookUrl = "https://books.example:32681/book/1/", favorite = 1, isUpdate = 1, updateTime = 1000))
            db.bookShelfDao.insertShelf(BookShelfModel(bookId = "2", name = "新书", bookUrl = "https://books.example:32681/book/2/", favorite = 1, updateTime = 2000))
            db.bookShelfDao.insertShelf(BookShelfModel(bookId = "3", name = "中书", bookUrl = "https://books.example:32681/book/3/", favorite = 1, updateTime = 1500))
            db.bookDao.insertBook(BookModel(bookId = "1", name = "旧书", bookUrl = "https://books.example:32681/book/1/"))
        }
        val activity = openShelf()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_shelf)
        // The list fills after an asynchronous load, so this waits for all three rows.
        assertTrue(Servers.idleUntil { rv.adapter!!.itemCount == 3 })
        // updateTime descending: 2000, 1500, 1000.
        assertEquals(listOf("新书", "中书", "旧书"), names(rv))

        // Tapping the oldest book opens the reader.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Position 2 is the book with updateTime 1000. The view holder exists only after the
        // measure and layout just above; without them this would be null.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        var started: android.content.Intent? = null
        // The reader may be started from the activity or from the application context, so either
        // shadow's queue is accepted.
        assertTrue(Servers.idleUntil { started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; started != null })
        assertEquals(NovelReadActivity::class.java.name, started!!.component!!.className)
        // and stores its new chapters as seen, at the top of the shelf
        assertTrue(Servers.idleUntil { runBlocking { db.bookShelfDao.getAllFavoriteShelves().first().let { it.name == "旧书" && it.isUpdate == 0 } } })

        // Edit mode: select two books and delete them through the confirm dialog.
        activity.findViewById<View>(R.id.btnAdd).performClick()
        // Edit mode rebinds the rows, so the list is laid out again before view holders are looked
        // up.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Opening moved book 1 to the top, so the order is captured now. Positions 1 and 2 get
        // selected, and position 0 is the one that must survive.
        val remaining = names(rv)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.findViewById<View>(R.id.shelf_delete).performClick()
        Thread.sleep(600) // the shelf's controls share one 500 ms click guard
        // The confirm button lives in the dialog the delete button opened, found as the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shelf_confire).performClick()
        // The delete completes asynchronously; one favourite row left means two were removed.
        assertTrue(Servers.idleUntil { runBlocking { db.bookShelfDao.getAllFavoriteShelves().size == 1 } })
        // The adapter and the table must agree on the survivor.
        assertEquals(listOf(remaining[0]), names(rv))
        assertEquals(listOf(remaining[0]), runBlocking { db.bookShelfDao.getAllFavoriteShelves().map { it.name } })
    }

    @Test
    fun addDialogOpensReadLinkAndImport() {
        // No books are needed; only the add dialog's buttons are exercised.
        AppDataBase.getInstance().clearAllTables()
        val activity = openShelf()
        // Each pair is a dialog button and the screen it must start; the dialog is reopened on
        // every pass.
        for ((id, screen) in listOf(R.id.square_reading to PureReadingActivity::class.java, R.id.square_passbook to PassBookActivity::class.java)) {
            Thread.sleep(600) // the shelf's controls share one 500 ms click guard
            activity.findViewById<View>(R.id.btnMessage).performClick()
            // Same guard: without this pause, the tap on the dialog's button could fall inside the
            // 500 ms the btnMessage click just started.
            Thread.sleep(600)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(id).performClick()
            // nextStartedActivity also removes the intent from the queue, so the next pass sees
            // only its own start.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Picking an option must also close the dialog.
            assertTrue(!dialog.isShowing)
        }
    }

    /** Pulling the shelf down re-reads each site book's catalogue; a book whose site is down stays as it was. */
    @Test
    fun refreshCountsNewChaptersAndKeepsBooksOfADownSite() {
        SiteRules.ensure()
        val db = AppDataBase.getInstance()
        db.clearAllTables()
        // Both books use the same host. The live one is on SITE_PORT; the unreachable one is on
        // the next port, which stands for a site that is down.
        val live = "https://books.example:${Servers.SITE_PORT}/book/1/list/"
        val down = "https://books.example:${Servers.SITE_PORT + 1}/book/2/list/"
        runBlocking {
            // Both books start at one chapter with a known latest chapter, so any change made by
            // the refresh shows in these fields.
            db.bookShelfDao.insertShelf(BookShelfModel(bookId = "1", name = "星河剑歌", bookUrl = live, clientUrl = "books.example",
                favorite = 1, chapterCount = 1, latestChapter = "第一章 少年", updateTime = 2000))
            db.bookShelfDao.insertShelf(BookShelfModel(bookId = "2", name = "城南旧巷", bookUrl = down, clientUrl = "books.example",
                favorite = 1, chapterCount = 1, latestChapter = "第一章 老街", updateTime = 1000))
        }
        val activity = openShelf()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_shelf)
        // Waits for both rows so the refresh runs against a loaded shelf.
        assertTrue(Servers.idleUntil { rv.adapter!!.itemCount == 2 })
        // a finished pull calls the layout's refresh listener (the gesture itself is the library's)
        val layout = activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        // mRefreshListener is a private field of the library. Reading it by reflection depends on
        // that name, and a rename would throw NoSuchFieldException here.
        val listener = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .apply { isAccessible = true }.get(layout) as com.scwang.smart.refresh.layout.listener.OnRefreshListener
        listener.onRefresh(layout)
        // The !! fails the test at once if the refresh removed a row instead of keeping it.
        fun stored(url: String) = runBlocking { db.bookShelfDao.findByUrl(url)!! }
        // Passes 30 as the wait bound because the refresh fetches catalogues over the network. The
        // count going from 1 to 3 shows the new chapters were counted.
        assertTrue(Servers.idleUntil(30) { stored(live).chapterCount == 3 })
        // The live book takes the new latest chapter and is flagged as updated (isUpdate 1).
        assertEquals("第三章 问剑" to 1, stored(live).latestChapter to stored(live).isUpdate)
        // The book on the unreachable port keeps all three fields exactly as inserted.
        assertEquals(Triple(1, "第一章 老街", 0), stored(down).let { Triple(it.chapterCount, it.latestChapter, it.isUpdate) })
    }
}
