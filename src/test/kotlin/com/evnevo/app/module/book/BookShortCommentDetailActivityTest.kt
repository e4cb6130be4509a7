/*
 * Tests the short-review detail screen for book 7. othersReview uses the server API with a second
 * account's token to post a short review and one reply under it. openReview opens book 7's detail
 * page and taps the review's row to reach BookShortCommentDetailActivity. The first test is logged
 * in as the usual account: it sends a reply through the input dialog, checks that the other
 * reader's reply hides delete, and deletes its own reply from both the list and the server. The
 * second test checks that a logged-out reply shows a toast and is not stored. replies flattens the
 * server's reply tree for these checks.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.module.book.view.BookCommentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookShortCommentDetailActivityTest {
    /** Another reader's short review of book 7 with one reply of theirs; returns the review's id. */
    private fun othersReview(text: String): String {
        // The review and reply below are posted with this second account's token, so to the
        // account logged in later they are another reader's.
        BookScreens.fresh()
        val token = BookScreens.post("loginapi/pwlogin", """{"updata":{"phone":"13800000002","password":"654321"}}""").getString("token")
        // text is spliced into the JSON unescaped, so callers must pass text without quotes or
        // backslashes.
        val id = BookScreens.post("mybook/subscomm", """{"books_id":"7","id":"","acttag":3,"cont":"$text","score":6}""", token)
            .getJSONObject("data").getString("id")
        BookScreens.post("mybook/subscomm_reply", """{"book_scomment_id":"$id","cont":"乙的回复","reply_scomment_id":""}""", token)
        return id
    }

    /** The book detail page as the app opens it, then the short review showing [text] in its first tab. */
    private fun openReview(text: String): BookShortCommentDetailActivity {
        val page = BookScreens.start(BookDetailActivity::class.java,
            Intent(BookScreens.app, BookDetailActivity::class.java).putExtra("isFromRecommend", 1).putExtra("bookId", "7"))
        // The !! fails the test if the detail page has no BookCommentView.
        val list = BookScreens.find(page.window.decorView, BookCommentView::class.java)!!
        assertTrue(BookScreens.shows(list, text))
        BookScreens.tap(BookScreens.rowOf(list, text))
        // Runs the detail screen from the intent queued by the row tap, so it gets the review id
        // the list passed.
        return BookScreens.start(BookShortCommentDetailActivity::class.java, shadowOf(page).nextStartedActivity)
    }

    /**
     * The data object's values are top-level replies, each with a nested "reply" array. flatMap
     * lists each top-level reply followed by its nested ones, so searches cover both levels. For
     * example, two top-level replies with one and two nested replies yield five objects.
     */
    private fun replies(id: String) = BookScreens.get("bookcomment/getscomm_reply?id=$id").getJSONObject("data")
        .values.flatMap { t -> listOf(t as JSONObject) + (t.getJSONArray("reply").map { it as JSONObject }) }

    @Test
    fun repliesAreListedSentAndOwnOnesDeleted() {
        val text = "节奏稍慢 " + System.nanoTime()
        val id = othersReview(text)
        BookScreens.logIn()
        val detail = openReview(text)
        val root = detail.window.decorView
        assertTrue(BookScreens.shows(root, "乙的回复"))
        // The review's text must appear as one whole string among the screen's texts.
        assertTrue(BookScreens.texts(root).contains(text))

        // Reply to the review: blank text cannot be sent.
        BookScreens.tap(detail.findViewById(R.id.tvReply))
        val input = ShadowDialog.getLatestDialog()
        val field = input.findViewById<EditText>(R.id.etContent)
        field.setText("  ")
        // Two spaces alone leave the dialog's send button disabled.
        assertFalse(input.findViewById<View>(R.id.btnNext).isEnabled)
        field.setText("甲的回复")
        BookScreens.tap(input.findViewById(R.id.btnNext))
        // Waits on the server first, then checks that the new reply also appears on screen.
        assertTrue(Servers.idleUntil { replies(id).any { it.getString("cont") == "甲的回复" } })
        assertTrue(BookScreens.shows(root, "甲的回复"))

        // Another reader's reply offers report, not delete.
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the last item so rows further down are bound before rowOf searches for 乙的回复.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(BookScreens.shows(root, "乙的回复"))
        BookScreens.tap(BookScreens.rowOf(root, "乙的回复").findViewById(R.id.ivMenu))
        var menu = ShadowDialog.getLatestDialog()
        // The menu for another reader's reply keeps its delete entry hidden.
        assertEquals(View.GONE, menu.findViewById<View>(R.id.tvDelete).visibility)
        BookScreens.tap(menu.findViewById(R.id.tvCancel))

        // One's own reply is deleted on the server and from the list.
        BookScreens.tap(BookScreens.rowOf(root, "甲的回复").findViewById(R.id.ivMenu))
        menu = ShadowDialog.getLatestDialog()
        BookScreens.tap(menu.findViewById(R.id.tvDelete))
        // Waits for the row to leave the screen, then confirms that the server no longer has the
        // reply either.
        assertTrue(Servers.idleUntil { BookScreens.findText(root, "甲的回复") == null })
        assertTrue(replies(id).none { it.getString("cont") == "甲的回复" })
    }

    @Test
    fun loggedOutReplyIsRefused() {
        val text = "人物立得住 " + System.nanoTime()
        val id = othersReview(text)
        // Called again after othersReview so that the screen is opened with no one logged in.
        BookScreens.fresh()
        val detail = openReview(text)
        BookScreens.tap(detail.findViewById(R.id.tvReply))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.etContent).setText("路过")
        BookScreens.tap(input.findViewById(R.id.btnNext))
        // The refusal shows only as a toast, so the test waits for its text.
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" })
        // The attempted reply must not reach the server.
        assertNull(replies(id).firstOrNull { it.getString("cont") == "路过" })
    }
}
