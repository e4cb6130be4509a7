/*
 * Tests answering an ask with books. From the ask's detail, 推书 opens BookPush2Activity, whose add
 * button opens BookSearchListActivity. A hit for 深空 is checked there, and the search's result is
 * handed back to the push screen. Sending must store an answer whose booksid lists only that
 * book's id, show the answer with its book in the detail list, and open a thread that takes a
 * reply. next ties the steps together: it takes the intent the previous screen queued, checks the
 * class and builds the new activity from it.
 */
package com.evnevo.app.module.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.module.book.BookSearchListActivity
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
class AskBookDetailActivityTest {
    /**
     * Searches depth-first and returns the first CheckBox in v or its descendants, or null if
     * there is none.
     */
    private fun checkBox(v: View): CheckBox? = v as? CheckBox
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { checkBox(g.getChildAt(it)) } }

    private fun <T : Activity> next(from: Activity, type: Class<T>): Pair<Intent, T> {
        val intent = shadowOf(from).nextStartedActivity
        // A null intent fails here with a null class name before anything is built.
        assertEquals(type.name, intent?.component?.className)
        return intent to Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun answerWithBooksChosenInSearchIsListedAndItsThreadTakesAReply() {
        HomeScreens.logIn()
        val page = HomeScreens.page(HomeScreens.homeTab(), "求书", "求一本太空基地题材的小说")
        HomeScreens.tap(HomeScreens.row(page.requireView().findViewById(R.id.recyclerView), "求一本太空基地题材的小说"))
        val detail = next(page.requireActivity(), AskBookDetailActivity::class.java).second

        HomeScreens.tap(HomeScreens.withText(detail.window.decorView, "推书")!!)
        val push = next(detail, BookPush2Activity::class.java).second
        HomeScreens.tap(push.findViewById(R.id.tvAddBook))
        val (searchIntent, search) = next(push, BookSearchListActivity::class.java)
        search.findViewById<EditText>(R.id.etContent).setText("深空")
        val hits = search.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Servers.idleUntil { HomeScreens.shows(hits, "深空回声") })
        // Sets the row's box directly instead of tapping it.
        checkBox(HomeScreens.row(hits, "深空回声"))!!.isChecked = true
        HomeScreens.tap(search.binding.btnNext)
        // The search finishes as soon as btnNext is tapped, so no wait is needed.
        assertTrue(search.isFinishing)
        // Hands the search's result code and intent to the push screen, matched to the intent that
        // started the search, so the push screen handles them as its activity result.
        shadowOf(push).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertTrue(Servers.idleUntil { HomeScreens.shows(push.findViewById(R.id.recyclerView), "深空回声") })

        val reason = "基地题材正合适 " + System.nanoTime()
        push.findViewById<EditText>(R.id.etContent).setText(reason)
        HomeScreens.tap(HomeScreens.withText(push.window.decorView, "发送")!!)
        assertTrue(Servers.idleUntil { push.isFinishing })
        // Reads the answers stored under webid 201 from the server.
        val stored = HomeScreens.post("remark/getRemarkCrave", """{"webid":"201","rid":"0","page":1}""")
        val answer = stored.getJSONArray("data").map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("remark") == reason }
        // booksid must hold only "4", the checked book's id on the test server.
        assertEquals(listOf("4"), answer.getJSONArray("booksid").map { it.toString() })

        val answers = detail.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Servers.idleUntil { HomeScreens.shows(answers, reason) })
        val row = HomeScreens.row(answers, reason)
        // First waits up to 3 for the book name in the row found above. If that fails, it looks
        // the row up again with findRow in case the first view was rebound.
        assertTrue("the answer shows its book", Servers.idleUntil(3) { "深空回声" in HomeScreens.texts(row) } || HomeScreens.findRow(answers, reason)?.let { "深空回声" in HomeScreens.texts(it) } == true)
        HomeScreens.tap(HomeScreens.row(answers, reason))
        val thread = next(detail, AskBookCommentActivity::class.java).second
        val reply = "谢谢推荐 " + System.nanoTime()
        thread.findViewById<EditText>(R.id.etContent).setText(reply)
        HomeScreens.tap(thread.findViewById(R.id.btnNext))
        assertTrue(Servers.idleUntil { HomeScreens.shows(thread.findViewById(R.id.recyclerView), reply) })
    }
}
