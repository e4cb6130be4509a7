/*
 * Tests asking for a book, from draft to answer, in one ordered test. Text typed into
 * AskBookActivity and left is saved in MemberPrefs under sp_ask_cache and restored on the next
 * open. Sending finishes the screen, removes the draft and stores the ask on the server. The ask
 * then shows on the home tab's 求书 page, opens AskBookDetailActivity, and an answer sent there
 * appears in the detail's list.
 */
package com.evnevo.app.module.home

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.helpers.MemberPrefs
import com.evnevo.app.R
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
class AskBookActivityTest {
    @Test
    fun askKeepsItsDraftIsListedOpensAndTakesAnAnswer() {
        HomeScreens.logIn()
        // Emptying the draft key keeps an earlier run's draft from prefilling the screen.
        MemberPrefs.putString("sp_ask_cache", "")
        val title = "求一本驿站题材的历史小说 " + System.nanoTime()
        // The user starts an ask from the main screen's publish menu, types, and leaves: the draft stays.
        val first = Robolectric.buildActivity(AskBookActivity::class.java).setup()
        first.get().findViewById<EditText>(R.id.etTitle).setText(title)
        first.get().findViewById<EditText>(R.id.etContent).setText("要完结的")
        // Drives the activity through pause, stop and destroy, after which the draft must already
        // hold the title.
        first.pause().stop().destroy()
        assertTrue(MemberPrefs.getString("sp_ask_cache").contains(title))

        val askScreen = Robolectric.buildActivity(AskBookActivity::class.java).setup()
        val ask = askScreen.get()
        assertEquals(title, ask.findViewById<EditText>(R.id.etTitle).text.toString())
        assertEquals("要完结的", ask.findViewById<EditText>(R.id.etContent).text.toString())
        // The send control is found by its text 发送; the !! fails if no view shows it.
        HomeScreens.tap(HomeScreens.withText(ask.window.decorView, "发送")!!)
        assertTrue(Servers.idleUntil { ask.isFinishing })
        askScreen.pause().stop().destroy()
        // Destroying after a send must not save the sent ask as a draft again.
        assertTrue("the sent ask leaves no draft", !MemberPrefs.getString("sp_ask_cache").contains(title))
        val listed = HomeScreens.post("remark/getcrave", """{"page":1}""")
        // The first page of asks must contain the title somewhere in its JSON.
        assertTrue(listed.toJSONString().contains(title))

        // The ask is listed on the home tab's ask page and opens its detail.
        val page = HomeScreens.page(HomeScreens.homeTab(), "求书", title)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        HomeScreens.tap(HomeScreens.row(list, title))
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(AskBookDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(AskBookDetailActivity::class.java, next).setup().get()
        assertTrue(title in HomeScreens.texts(detail.window.decorView))

        val answer = "试试《长安驿马》 " + System.nanoTime()
        detail.findViewById<EditText>(R.id.etContent).setText(answer)
        HomeScreens.tap(detail.findViewById(R.id.btnNext))
        val answers = detail.findViewById<RecyclerView>(R.id.recyclerView)
        val shown = Servers.idleUntil { HomeScreens.shows(answers, answer) }
        // On failure, prints the adapter's item count and the screen's texts before the assertion
        // fails.
        if (!shown) println("ANSWERS n=${answers.adapter?.itemCount} ${HomeScreens.texts(detail.window.decorView)}")
        assertTrue(shown)
    }
}
