/*
 * Checks that tapping a rank-list row shown from the server data starts BookDetailActivity and
 * passes that book's id as the "bookId" extra. HomeScreens.page waits until the row's title is on
 * screen, and row scrolls the list to it before the tap.
 */
package com.evnevo.app.module.home

import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.module.book.BookDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BookRankListFragmentTest {
    @Test
    fun rankListFromTheServerOpensABook() {
        HomeScreens.fresh()
        val page = HomeScreens.page(HomeScreens.homeTab(), "榜单", "深空回声")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        HomeScreens.tap(HomeScreens.row(list, "深空回声"))
        // Robolectric records a started intent instead of launching it, so the intent is read back
        // from the activity's shadow.
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, next.component!!.className)
        assertEquals("4", next.getStringExtra("bookId"))
    }
}
