/*
 * Runs the 推书 page against the server after logging in and posting an article that ends in a
 * unique nanoTime suffix. Another user's article shows no delete button. On the user's own
 * article, a like sets its count to 1, a collect sets its count to 1, and a second like brings the
 * like count back to 0. Delete removes the row. Tapping the seeded article starts
 * ArticleDetailActivity and leaves its key in StoragePaths.pendingData rather than in the intent.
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.Servers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeListFragmentTest {
    @Test
    fun pushedArticlesAreLikedCollectedDeletedAndOpened() {
        HomeScreens.logIn()
        val mineText = "今天的书单 " + System.nanoTime()
        HomeScreens.post("poster/savearticle", """{"title":"书单","content":[{"tag":"text","cont":"$mineText"},{"tag":"bookid_4","cont":"好看"}]}""")
        val home = HomeScreens.homeTab()
        val page = HomeScreens.page(home, "推书", mineText) as HomeListFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // This is a var because the row is looked up again after each reply, and a rebound row may
        // be a different view.
        var mine = HomeScreens.row(list, mineText)
        val other = HomeScreens.row(list, "烟火气十足的小说，适合周末。")
        // isShown is false when the button or any of its ancestors is not visible.
        assertFalse("no delete on another's article", other.findViewById<android.view.View>(R.id.btnDelete).isShown)

        HomeScreens.tap(mine.findViewById(R.id.btnZan))
        // The result of the wait is not asserted. The assertEquals that follows fails and reports
        // the count actually shown.
        Servers.idleUntil { HomeScreens.row(list, mineText).findViewById<TextView>(R.id.tvZan).text == "1" }
        mine = HomeScreens.row(list, mineText)
        assertEquals("1", mine.findViewById<TextView>(R.id.tvZan).text.toString())
        HomeScreens.tap(mine.findViewById(R.id.btnCollect))
        Servers.idleUntil { HomeScreens.row(list, mineText).findViewById<TextView>(R.id.tvCollect).text == "1" }
        assertEquals("1", HomeScreens.row(list, mineText).findViewById<TextView>(R.id.tvCollect).text.toString())
        HomeScreens.tap(HomeScreens.row(list, mineText).findViewById(R.id.btnZan))
        Servers.idleUntil { HomeScreens.row(list, mineText).findViewById<TextView>(R.id.tvZan).text == "0" }
        assertEquals("0", HomeScreens.row(list, mineText).findViewById<TextView>(R.id.tvZan).text.toString())

        HomeScreens.tap(HomeScreens.row(list, mineText).findViewById(R.id.btnDelete))
        // The row is gone once findRow has scrolled through every position without finding the
        // text.
        Servers.idleUntil { !HomeScreens.shows(list, mineText) }
        assertFalse(HomeScreens.shows(list, mineText))

        HomeScreens.tap(HomeScreens.row(list, "烟火气十足的小说，适合周末。"))
        val next = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component!!.className)
        assertEquals("102", StoragePaths.pendingData)
    }
}
