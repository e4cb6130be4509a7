/*
 * Tests an article detail page opened with its id placed in StoragePaths.pendingData. The body and
 * linked book must appear, and tapping the book opens BookDetailActivity for id 3. A blank comment
 * must not be stored, while a real one is listed, stored and clears the input. Tapping the comment
 * opens CommentListMoreActivity for webId 102, where a reply is listed without joining the
 * article's own remarks. remarks reads the first page of an article's remarks from the server, and
 * the tall screen qualifier lets the list lay out more rows at once.
 */
package com.evnevo.app.module.home

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.frame.StoragePaths
import com.evnevo.app.R
import com.evnevo.app.module.comment.CommentListMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Servers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ArticleDetailActivityTest {
    /**
     * Maps each entry on the first page to its remark text only.
     */
    private fun remarks(webid: String) =
        HomeScreens.post("remark/getremark", """{"webid":"$webid","rid":"0","page":1}""").getJSONArray("data").map { (it as Map<*, *>)["remark"] }

    @Test
    fun articleShowsBodyTakesCommentsRefusesEmptyOneAndOpensThread() {
        HomeScreens.logIn()
        // The id must be set before the activity starts, since the activity reads it from
        // StoragePaths.
        StoragePaths.pendingData = "102"          // as the pushed-articles list hands it over
        val a = HomeScreens.start(ArticleDetailActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Servers.idleUntil { HomeScreens.shows(list, "烟火气十足的小说，适合周末。") })
        assertTrue("the article's book is shown", HomeScreens.shows(list, "城南旧巷"))
        var book: android.view.View = HomeScreens.withText(HomeScreens.row(list, "城南旧巷"), "城南旧巷")!!
        // Climbs from the title view to the first ancestor with a click listener. If no view up
        // the tree has one, the cast to View fails at the root.
        while (!book.hasOnClickListeners()) book = book.parent as android.view.View
        HomeScreens.tap(book)
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(com.evnevo.app.module.book.BookDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("3", opened.getStringExtra("bookId"))

        val input = a.findViewById<EditText>(R.id.etContent)
        input.setText("   ")
        HomeScreens.tap(a.findViewById(R.id.btnNext))
        // The condition is never true, so this just waits out the limit of 2, giving any send time
        // to reach the server.
        Servers.idleUntil(2) { false }
        // Passes when the article has no remarks, or when none equals the three-space text.
        assertTrue("a blank comment is not sent", remarks("102").isEmpty() || "   " !in remarks("102"))

        val mine = "好书，周末就读 " + System.nanoTime()
        input.setText(mine)
        HomeScreens.tap(a.findViewById(R.id.btnNext))
        assertTrue(Servers.idleUntil { HomeScreens.shows(list, mine) })
        assertTrue(mine in remarks("102"))
        // A successful send clears the input field.
        assertEquals("", input.text.toString())

        HomeScreens.tap(HomeScreens.row(list, mine))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CommentListMoreActivity::class.java.name, next.component!!.className)
        // The thread receives the article's id as webId.
        assertEquals("102", next.getStringExtra("webId"))
        val thread = Robolectric.buildActivity(CommentListMoreActivity::class.java, next).setup().get()
        assertTrue(mine in HomeScreens.texts(thread.window.decorView))
        val reply = "同感 " + System.nanoTime()
        thread.findViewById<EditText>(R.id.etContent).setText(reply)
        HomeScreens.tap(thread.findViewById(R.id.btnNext))
        assertTrue(Servers.idleUntil { HomeScreens.shows(thread.findViewById(R.id.recyclerView), reply) })
        assertFalse(reply in remarks("102"))   // a reply is listed under its comment, not on the article
    }
}
