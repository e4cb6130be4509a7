/*
 * Checks the message list screen. It loads nothing until its empty view is tapped, then shows the
 * first 20 category books. Calling the refresh layout's private load-more listener fetches the
 * rest, and tapping the first row starts book details for book 1.
 */
package com.evnevo.app.module.account

import android.view.View
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.evnevo.app.module.book.BookDetailActivity
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageListActivityTest {

    @Test
    fun listsTheCategoryBooksWhenAsked() {
        AccountScreens.loggedOut()
        val a = AccountScreens.start(MessageListActivity::class.java)
        val list = a.binding.recyclerView
        assertEquals(View.VISIBLE, a.binding.emptyView.visibility) // nothing loads until asked
        tap(a.binding.emptyView)
        assertTrue(Servers.idleUntil { list.adapter!!.itemCount > 0 })
        assertEquals(View.GONE, a.binding.emptyView.visibility)
        // The first page holds 20 rows, and the next page adds 6, for 26.
        assertEquals(20, list.adapter!!.itemCount)

        // pulled up at the end: the next page (the seed's last 6 books)
        val refresh = a.binding.refreshLayout
        // The private listener is read by reflection so it can be called as a pull-up would call
        // it, without a drag gesture.
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (loadMore.get(refresh) as OnLoadMoreListener).onLoadMore(refresh) // the pull-up the layout reports
        assertTrue(Servers.idleUntil { list.adapter!!.itemCount == 26 })
        // A layout pass so the first row's view holder exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component?.className)
        assertEquals("1", detail.getStringExtra("bookId"))
    }
}
