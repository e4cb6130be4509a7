/*
 * A Robolectric test of a long review's detail screen. Another reader's review and reply are first
 * created straight on the server with that reader's token. The default user then opens the review
 * through the book detail page, replies to the other reader's reply, and deletes that reply again.
 * Each step is checked both on screen and by reading the replies back from the server.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.module.book.view.BookLongCommentView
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
class BookCommentDetailActivityTest {
    /**
     * The values of data are the top-level replies, and each one is followed by its own nested
     * "reply" array, giving one flat list.
     */
    private fun replies(id: String) = BookScreens.get("bookcomment/getlcomm_reply?id=$id").getJSONObject("data")
        .values.flatMap { t -> listOf(t as JSONObject) + (t.getJSONArray("reply").map { it as JSONObject }) }

    @Test
    fun reviewRepliesReplyingAndDeletingOwn() {
        // Another reader's long review of book 8, with a reply of theirs.
        BookScreens.fresh()
        // The other reader's token comes from a direct pwlogin call, so the review and reply below
        // are posted as that user.
        val other = BookScreens.post("loginapi/pwlogin", """{"updata":{"phone":"13800000002","password":"654321"}}""").getString("token")
        // The nanoTime suffix makes the text unique per run, so lookups by text find only this
        // review.
        val text = "关中风物写得细 " + System.nanoTime()
        // An empty id asks for a new review; the id the server returns identifies it from here on.
        val id = BookScreens.post("mybook/sublcomm", """{"books_id":"8","id":"","title":"潼关一读","cont":"$text"}""", other)
            .getJSONObject("data").getString("id")
        BookScreens.post("mybook/sublcomm_reply", """{"book_lcomment_id":"$id","cont":"乙补一句","reply_lcomment_id":""}""", other)

        // The book detail page, its long-review tab, the review.
        BookScreens.logIn()
        val page = BookScreens.start(BookDetailActivity::class.java,
            Intent(BookScreens.app, BookDetailActivity::class.java).putExtra("isFromRecommend", 1).putExtra("bookId", "8"))
        val reviews = BookScreens.find(page.window.decorView, BookLongCommentView::class.java)!!
        assertTrue(BookScreens.shows(reviews, text))
        BookScreens.tap(BookScreens.rowOf(reviews, text))
        // The detail screen is built from the intent the review row's tap started.
        val detail = BookScreens.start(BookCommentDetailActivity::class.java, shadowOf(page).nextStartedActivity)
        val root = detail.window.decorView
        assertTrue(BookScreens.shows(root, "乙补一句"))
        assertTrue(listOf("潼关一读", text, "书友乙").all { it in BookScreens.texts(root) })

        // Replying to the other reader's reply: blank text cannot be sent.
        BookScreens.tap(BookScreens.rowOf(root, "乙补一句"))
        val input = ShadowDialog.getLatestDialog()
        val field = input.findViewById<EditText>(R.id.etContent)
        // A single space keeps send disabled.
        field.setText(" ")
        assertFalse(input.findViewById<View>(R.id.btnNext).isEnabled)
        field.setText("甲回乙")
        BookScreens.tap(input.findViewById(R.id.btnNext))
        assertTrue(Servers.idleUntil { replies(id).any { it.getString("cont") == "甲回乙" } })
        val sent = replies(id).first { it.getString("cont") == "甲回乙" }
        // The new reply's reply_lcomment_id must equal the id of the reply it answers.
        assertEquals(replies(id).first { it.getString("cont") == "乙补一句" }.getString("id"), sent.getString("reply_lcomment_id"))
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The list must reach three items before the last one, at position 2, is scrolled to, so
        // that its row is bound and its text can be found.
        assertTrue(Servers.idleUntil { list.adapter!!.itemCount == 3 })
        list.scrollToPosition(2)
        // It shows under the reply it answers, naming that reply's author.
        assertTrue(BookScreens.shows(root, "回复@书友乙：甲回乙"))

        // The other reader's reply offers no delete; one's own is deleted.
        BookScreens.tap(BookScreens.rowOf(root, "乙补一句").findViewById(R.id.ivMenu))
        // On another reader's reply, the menu hides delete (GONE); cancel closes the menu before
        // one's own reply is opened.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).visibility)
        BookScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel))
        BookScreens.tap(BookScreens.rowOf(root, "回复@书友乙：甲回乙").findViewById(R.id.ivMenu))
        BookScreens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete))
        // Deleting must remove the text from the screen and the reply from the server.
        assertTrue(Servers.idleUntil { BookScreens.texts(root).none { "甲回乙" in it } })
        assertTrue(replies(id).none { it.getString("cont") == "甲回乙" })
    }
}
