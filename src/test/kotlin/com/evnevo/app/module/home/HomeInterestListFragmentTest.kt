/*
 * Logs in and posts a new article whose text ends in nanoTime, so the text differs on every run.
 * It then checks the 兴趣 page. The head row shows at least one title from the server's interest
 * books. The article's like count goes to 1 and then back to 0 on two taps. Delete removes the
 * article from the list and from the server's article list. Tapping a seeded article starts
 * ArticleDetailActivity and leaves its key in StoragePaths.pendingData.
 */
package com.evnevo.app.module.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.frame.StoragePaths
import com.evnevo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Servers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeInterestListFragmentTest {
    @Test
    fun interestShowsBooksAndArticlesThatAreLikedDeletedAndOpened() {
        HomeScreens.logIn()
        val mine = "兴趣里的书单 " + System.nanoTime()
        HomeScreens.post("poster/savearticle", """{"title":"书单","content":[{"tag":"text","cont":"$mine"},{"tag":"bookid_1","cont":"好看"}]}""")
        val home = HomeScreens.homeTab()
        val page = HomeScreens.page(home, "兴趣", mine) as HomeInterestListFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is brought back to its first row. The condition never holds, so the idle runs
        // for its full span and lets the layout settle.
        list.scrollToPosition(0); Servers.idleUntil(1) { false }
        val head = HomeScreens.texts(list.getChildAt(0))
        // These are the titles of the books the server lists for this user. The head row passes if
        // it shows any one of them.
        val served = HomeScreens.post("bookapi/interest", "{}").getJSONObject("books").values.map { (it as Map<*, *>)["title"] }
        assertTrue("the interest books head the list", served.any { it in head })
        // The row is looked up again on each read, because a rebind after a reply can put the row
        // in a different view.
        fun zan() = HomeScreens.row(list, mine).findViewById<TextView>(R.id.tvZan).text.toString()

        HomeScreens.tap(HomeScreens.row(list, mine).findViewById(R.id.btnZan))
        assertTrue(Servers.idleUntil { zan() == "1" })
        HomeScreens.tap(HomeScreens.row(list, mine).findViewById(R.id.btnZan))
        assertTrue(Servers.idleUntil { zan() == "0" })

        HomeScreens.tap(HomeScreens.row(list, mine).findViewById(R.id.btnDelete))
        assertTrue(Servers.idleUntil { !HomeScreens.shows(list, mine) })
        // The server is asked directly, so the delete is checked beyond what the list shows.
        assertFalse(HomeScreens.post("article/apilist", "{}").toJSONString().contains(mine))

        HomeScreens.tap(HomeScreens.row(list, "烟火气十足的小说，适合周末。"))
        val next = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component!!.className)
        assertEquals("102", StoragePaths.pendingData)
    }
}
