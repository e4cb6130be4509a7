/*
 * Covers the book-list article screen, BookPushActivity. The first test publishes an article and
 * finds it in the server's article list for users_id=1. It then opens the article from the home
 * tab's 推书 page edit button and renames it. The server must still hold one article with that text,
 * under the same id and with the new title. The second test drives BookPushListAdapter directly.
 * One view holder, bound first to one book and then to another, must show each book's own reason
 * and write edits to the book it currently shows.
 */
package com.evnevo.app.module.home

import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.ItemAddBookBinding
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.home.adapter.BookPushListAdapter
import org.junit.Assert.assertEquals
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
class BookPushActivityTest {
    /**
     * Lists the server's articles for users_id=1 as JSON objects.
     */
    private fun myArticles() = HomeScreens.post("article/apilist?users_id=1", "{}").getJSONObject("data").getJSONArray("article")
        .map { it as com.alibaba.fastjson.JSONObject }

    @Test
    fun articleIsPublishedListedAndEditedUnderItsId() {
        HomeScreens.logIn()
        val text = "这周读完的好书 " + System.nanoTime()
        val push = HomeScreens.start(BookPushActivity::class.java)     // the main screen's publish menu
        push.findViewById<EditText>(R.id.etTitle).setText("周末书单")
        push.findViewById<EditText>(R.id.etContent).setText(text)
        HomeScreens.tap(HomeScreens.withText(push.window.decorView, "发送")!!)
        assertTrue(Servers.idleUntil { push.isFinishing })
        // first fails the test if no article holds this run's unique text. The saved id is kept
        // for the edit check.
        val saved = myArticles().first { it.toJSONString().contains(text) }
        assertEquals("周末书单", saved.getString("title"))

        // Listed on the pushed-articles page; its edit button opens the editor filled in.
        val page = HomeScreens.page(HomeScreens.homeTab(), "推书", text)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        HomeScreens.tap(HomeScreens.row(list, text).findViewById(R.id.btnEdit))
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BookPushActivity::class.java.name, next.component!!.className)
        // Builds the editor from the queued intent, which carries the article to load.
        val edit = Robolectric.buildActivity(BookPushActivity::class.java, next).setup().get()
        val title = edit.findViewById<EditText>(R.id.etTitle)
        assertEquals("周末书单", title.text.toString())
        title.setText("周末书单（改）")
        HomeScreens.tap(HomeScreens.withText(edit.window.decorView, "发送")!!)
        assertTrue(Servers.idleUntil { edit.isFinishing })
        // Filtering by the unique text must leave exactly one article with the original id, so the
        // edit did not create a second article.
        val after = myArticles().filter { it.toJSONString().contains(text) }
        assertEquals(listOf(saved.getString("id")), after.map { it.getString("id") })
        assertEquals("周末书单（改）", after[0].getString("title"))
    }

    @Test
    fun aBookRowReusedForAnotherBookShowsAndTakesThatBooksReason() {
        val push = HomeScreens.start(BookPushActivity::class.java)
        val list = push.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as BookPushListAdapter
        fun book(id: String) = BookEntity(id, "书$id", "作者", "", "", false, arrayListOf(), "0", hashMapOf(), "", null, arrayListOf(), 0)
        val (first, second) = book("1") to book("2")
        adapter.setList(listOf(first, second))
        // Data rows come after any header rows. With one header, the two books sit at positions 1
        // and 2.
        val at = adapter.headerLayoutCount
        // One holder is bound twice, as a recycled row would be.
        val row = adapter.createViewHolder(list, 0)
        val reason = DataBindingUtil.getBinding<ItemAddBookBinding>(row.itemView)!!.editContent
        adapter.bindViewHolder(row, at)
        reason.setText("好看")
        adapter.bindViewHolder(row, at + 1) // scrolled: the row now shows the second book
        // After rebinding, the field shows the second book's empty reason instead of the leftover
        // 好看.
        assertEquals("", reason.text.toString())
        reason.setText("也好看")
        // Each reason stays on its own book. If typing still wrote to the first book, 也好看 would
        // have replaced 好看.
        assertEquals("好看" to "也好看", first.recommendedReason to second.recommendedReason)
    }
}
