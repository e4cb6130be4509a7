/*
 * Robolectric tests of BookDetailActivity opened as from the store grid. They check book 3's
 * header texts, its two "open in" rows and the browser-search intent, and that a logged-out tap on
 * a status button asks for login. They also check that, when logged in, each status button opens
 * BookScoreActivity with its action, and that a score sent from the editor appears among the
 * detail's short reviews.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evnevo.app.R
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.adapter.BookCommentListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookDetailActivityTest {
    /** As HotBookView2 opens a book of the store's grid. */
    private fun open(id: String) = BookScreens.start(BookDetailActivity::class.java,
        Intent(BookScreens.app, BookDetailActivity::class.java).putExtra("isFromRecommend", 1).putExtra("bookId", id))

    @Test
    fun detailShowsHeaderOpenRowsAndAsksLoginForScore() {
        BookScreens.fresh()
        val detail = open("3")
        // The header fills in asynchronously, so the title is awaited before the other header
        // fields are read.
        assertTrue(Servers.idleUntil { detail.headerBinding.tvName.text.toString() == "城南旧巷" })
        assertEquals("都市 | 日常 | 45万字", detail.headerBinding.tvType.text.toString())
        assertEquals("林小舟 | 完结", detail.headerBinding.tvAuthor.text.toString()) // the server's status "2"
        // The book's fanqie source and the browser search are the "open in" rows.
        val rows = detail.headerBinding.layoutOpenApp
        // Exactly two rows: the fanqie source first, the browser search second.
        assertEquals(2, rows.childCount)
        assertTrue("打开番茄阅读" in BookScreens.texts(rows.getChildAt(0)))
        assertTrue("搜索更多信息" in BookScreens.texts(rows.getChildAt(1)))
        // The browser row opens the in-app site search for the title.
        BookScreens.tap(rows.getChildAt(1))
        // The browser row passes the title as the keyword extra.
        val browser = shadowOf(detail).nextStartedActivity
        assertEquals(SearchBookBrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("城南旧巷", browser.getStringExtra("keyword"))

        // Logged out, "want to read" asks for login first.
        BookScreens.tap(detail.headerBinding.tvWantRead)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        BookScreens.tap(ask.findViewById<View>(R.id.btnRight))
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInStatusButtonsOpenTheScoreEditor() {
        BookScreens.logIn()
        val detail = open("3")
        assertTrue(Servers.idleUntil { detail.headerBinding.tvName.text.toString() == "城南旧巷" })
        // Each pair is a button and the action it must send: want-read 1, reading 2, read 3;
        // nextStartedActivity takes each intent off the queue, so every pass sees the one its own
        // tap started.
        listOf(R.id.tvWantRead to 1, R.id.tvReading to 2, R.id.tvReaded to 3).forEach { (id, action) ->
            BookScreens.tap(detail.headerBinding.root.findViewById(id))
            val score = shadowOf(detail).nextStartedActivity
            assertEquals(BookScoreActivity::class.java.name, score.component!!.className)
            assertEquals("3", score.getStringExtra("bookId"))
            assertEquals(action, score.getIntExtra("action", 0))
        }
        // A score sent from the editor shows at once in the detail's short reviews.
        val editor = BookScreens.start(BookScoreActivity::class.java, Intent(BookScreens.app, BookScoreActivity::class.java).putExtra("bookId", "3").putExtra("action", 3))
        val text = "一口气读完 " + System.nanoTime()
        editor.findViewById<EditText>(R.id.etContent).setText(text)
        BookScreens.tap(BookScreens.findText(editor.window.decorView, "发布")!!)
        // The nanoTime text identifies this score, so it matches only once the detail's adapter
        // holds this exact entry.
        assertTrue(Servers.idleUntil { (detail.commentView!!.adapter as BookCommentListAdapter).data.any { it.content == text } })
    }
}
