package com.evnevo.app.module.recommend

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.module.book.BookScreens
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {
    private fun tabs(v: View) = v.findViewById<TabLayout>(R.id.tabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The shown list row showing [title] is tapped; the book detail it opens is returned. */
    private fun openBook(root: View, title: String, from: android.app.Activity): Intent {
        assertTrue(BookScreens.shows(root, title))
        BookScreens.tap(BookScreens.rowOf(root, title))
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun recommendListsFromTheServerOpenBooksAndTopLists() {
        BookScreens.fresh()
        // RecommendFragment as TAB4Fragment shows it: its own page in a host activity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val recommend = RecommendFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, recommend).commitNow()
        val root = recommend.requireView()
        // One tab per category list of pr2.json's "data"; the first list's books show in its page.
        assertTrue(Servers.idleUntil { tabs(root).size == 4 })
        assertEquals(listOf("玄幻", "都市", "科幻", "历史"), tabs(root))
        val detail = openBook(root, "云上灵山", host)
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra("bookId"))

        // "Top" hands the "data2" lists to TopPagerActivity, whose pages list their books.
        BookScreens.tap(root.findViewById(R.id.tvTop))
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(TopPagerActivity::class.java.name, opened.component!!.className)
        val top = BookScreens.start(TopPagerActivity::class.java, opened)
        val topRoot = top.window.decorView
        assertTrue(Servers.idleUntil { tabs(topRoot) == listOf("热门") })
        val page = BookScreens.find(topRoot, RecyclerView::class.java)!!
        val first = openBook(page, "星河剑歌", top)
        assertEquals(BookDetailActivity::class.java.name, first.component!!.className)
        assertEquals("1", first.getStringExtra("bookId"))
    }
}
