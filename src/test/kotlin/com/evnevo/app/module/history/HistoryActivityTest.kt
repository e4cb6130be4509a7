/*
 * Tests the reading-history screen over two books inserted straight into Room. The list must order
 * them by updateTime, newest first. A row's open button starts NovelReadActivity, and its join
 * button adds the book to a shelf with favorite = 1. In edit mode, a row's delete goes through a
 * confirm dialog and removes the book from Room and from the adapter. The steps share one activity
 * and run in this order, with sleeps between clicks that would otherwise fall inside the click
 * guard.
 */
package com.evnevo.app.module.history

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import com.evnevo.app.module.history.adapter.HistoryAdapter
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

/** Reading history (opened from the "me" page with a plain intent), over books stored in Room. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @Test
    fun historyNewestFirstOpenAddToShelfDelete() {
        val db = AppDataBase.getInstance()
        // Cleared so the adapter holds exactly the two books inserted below.
        db.clearAllTables()
        runBlocking {
            // updateTime 1000 against 2000 decides the order. 新读 at 2000 must come first, as
            // asserted below.
            db.bookDao.insertBook(BookModel(bookId = "1", name = "旧读", bookUrl = "https://books.example:32681/book/1/", updateTime = 1000))
            db.bookDao.insertBook(BookModel(bookId = "2", name = "新读", bookUrl = "https://books.example:32681/book/2/", updateTime = 2000))
        }
        val activity = Robolectric.buildActivity(HistoryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HistoryActivity::class.java)).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rv.adapter as HistoryAdapter
        // The screen loads from Room asynchronously, so the test waits for both rows.
        assertTrue(Servers.idleUntil { adapter.itemCount == 2 })
        assertEquals(listOf("新读", "旧读"), adapter.data.map { it.name })
        // Measures and lays out at 1080x1920 before each lookup so the RecyclerView binds view
        // holders. Without this, findViewHolderForAdapterPosition returns null and the !! fails.
        // The layout is repeated on every call so positions stay current.
        fun row(i: Int): View { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); return rv.findViewHolderForAdapterPosition(i)!!.itemView }

        // Open the newest: the reader starts.
        row(0).findViewById<View>(R.id.read_his_open).performClick()
        assertEquals(NovelReadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Add the older one to the shelf.
        row(1).findViewById<View>(R.id.read_his_join).performClick()
        // Joining must leave a favorite shelf entry (favorite == 1) named 旧读.
        assertTrue(Servers.idleUntil { runBlocking { db.bookShelfDao.getAllFavoriteShelves().any { it.name == "旧读" && it.favorite == 1 } } })

        // Edit, delete the newest through the confirm dialog.
        Thread.sleep(600) // the screen's controls share one 500 ms click guard
        activity.findViewById<View>(R.id.edit).performClick()
        // Edit has to be clicked first. The delete on row 0 targets the newest book, 新读.
        row(0).findViewById<View>(R.id.delete).performClick()
        Thread.sleep(600)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.read_history_confire).performClick()
        // After confirming, only 旧读 is left in Room, and the adapter shows the same.
        assertTrue(Servers.idleUntil { runBlocking { db.bookDao.getAllBooks().map { it.name } == listOf("旧读") } })
        assertEquals(listOf("旧读"), adapter.data.map { it.name })
    }
}
