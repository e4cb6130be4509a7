/*
 * Tests the long-review editor reached from a book's detail page, checked against the test server.
 * When logged out, the send button leads to login. When logged in, it opens
 * BookSendCommentActivity, whose send button is enabled only once both fields hold more than
 * spaces, and a sent review turns up in the book's long-review list on the server. The second test
 * posts a review through the API first. It then reaches the editor through the detail page's
 * own-review view and checks that sending replaces that review under the same id. Both tests use
 * Servers.idleUntil to wait for asynchronous work.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.view.BookCommentMineView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookSendCommentActivityTest {
    /**
     * Starts the detail page the way the recommend path does (isFromRecommend = 1). It returns
     * only after the header name is filled, so later taps act on a loaded page.
     */
    private fun detail(id: String) = BookScreens.start(BookDetailActivity::class.java,
        Intent(BookScreens.app, BookDetailActivity::class.java).putExtra("isFromRecommend", 1).putExtra("bookId", id))
            .also { d -> assertTrue(Servers.idleUntil { d.headerBinding.tvName.text.isNotEmpty() }) }

    /**
     * Reads the book's long reviews straight from the server, so the assertions check what was
     * stored rather than what a screen shows.
     */
    private fun longReviews(bookId: String) =
        BookScreens.get("bookcomment/getlcomm?id=$bookId").getJSONArray("data").map { it as JSONObject }

    @Test
    fun titleAndTextAreSentFromTheDetailPage() {
        // Logged out, "write a review" asks for login first.
        BookScreens.fresh()
        val page = detail("5")
        BookScreens.tap(page.findViewById(R.id.btnSend))
        // The dialog's right button confirms going to login, and the detail page is the one
        // expected to start LoginActivity.
        BookScreens.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRight))
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        BookScreens.logIn()
        BookScreens.tap(page.findViewById(R.id.btnSend))
        // Takes the intent the detail page queued and runs the editor with exactly those extras,
        // so the editor knows which book it reviews.
        val opened = shadowOf(page).nextStartedActivity
        val send = BookScreens.start(BookSendCommentActivity::class.java, opened)
        // The header names the book whose id is 5 on the test server.
        assertEquals("评价：长安驿马", send.findViewById<TextView>(R.id.tv_detail).text.toString())
        // Sending stays off until both title and text hold more than spaces.
        val button = send.findViewById<TextView>(R.id.btnSend)
        assertEquals("发布", button.text.toString())
        send.findViewById<EditText>(R.id.etTitle).setText("驿路长歌")
        // A title alone is not enough, because content of only spaces must keep the button
        // disabled.
        send.findViewById<EditText>(R.id.etContent).setText("   ")
        assertFalse(button.isEnabled)
        // The nanoTime suffix makes the text unique on the shared server, so the lookup below
        // finds this run's review and not one from an earlier run.
        val text = "写尽了驿站的兴衰 " + System.nanoTime()
        send.findViewById<EditText>(R.id.etContent).setText(text)
        assertTrue(button.isEnabled)
        BookScreens.tap(button)
        assertTrue(Servers.idleUntil { send.isFinishing })
        // first throws if no stored review has this content, which fails the test.
        val mine = longReviews("5").first { it.getString("cont") == text.trim() }
        assertEquals("驿路长歌", mine.getString("title"))
    }

    @Test
    fun editingOwnReviewLoadsItFirst() {
        val token = BookScreens.logIn().getString("token")
        // Posts with the account's token and an empty id. The id the server returns is kept to
        // prove later that the edit changed this same review.
        val id = BookScreens.post("mybook/sublcomm", """{"books_id":"6","id":"","title":"旧题","cont":"旧的书评"}""", token)
            .getJSONObject("data").getString("id")
        val page = detail("6")
        // The detail's "mine" page lists it with an edit button, which opens the editor on it.
        val mineView = BookScreens.find(page.window.decorView, BookCommentMineView::class.java)!!
        assertTrue(BookScreens.shows(mineView, "旧的书评"))
        BookScreens.tap(mineView.findViewById(R.id.ivEdit))
        val send = BookScreens.start(BookSendCommentActivity::class.java, shadowOf(page).nextStartedActivity)
        val title = send.findViewById<EditText>(R.id.etTitle)
        // The editor fills its fields asynchronously, so the test waits for the stored title
        // before reading the content.
        assertTrue(Servers.idleUntil { title.text.toString() == "旧题" })
        assertEquals("旧的书评", send.findViewById<EditText>(R.id.etContent).text.toString())
        val button = send.findViewById<TextView>(R.id.btnSend)
        // In edit mode the button reads 更新, while a new review shows 发布 as in the first test.
        assertEquals("更新", button.text.toString())
        send.findViewById<EditText>(R.id.etContent).setText("改过的书评")
        BookScreens.tap(button)
        assertTrue(Servers.idleUntil { send.isFinishing })
        // single requires exactly one review with that id, so an edit that added a second entry
        // instead of updating fails here.
        val review = longReviews("6").single { it.getString("id") == id }
        assertEquals("改过的书评", review.getString("cont"))
    }
}
