/*
 * Checks the list of the user's own book-push articles after a new account saves one article
 * through the API. The screen must show the article and keep one row after a pull-to-refresh. Like
 * and collect must become activated, edit must start BookPushActivity in edit mode, and delete
 * must drop the row. Server queries confirm the collection and the deletion.
 */
package com.evnevo.app.module.account

import android.view.View
import com.evnevo.app.R
import androidx.databinding.DataBindingUtil
import app.databinding.ItemHomeListBinding
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.module.home.HomeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class MyPushBookListActivityTest {

    @Test
    fun likesCollectsEditsAndDeletesMyArticles() {
        AccountScreens.logInNew()
        HomeScreens.post("poster/savearticle", """{"title":"我的推书","content":[{"tag":"text","cont":"一本好科幻"},{"tag":"bookid_4","cont":"深空"}]}""")
        val a = AccountScreens.start(MyPushBookListActivity::class.java) // as the drawer's "my pushes" entry opens it
        val list = a.binding.recyclerView
        fun row(): View? {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // Null until the first row exists and shows the article's text, so the waits can poll
            // it.
            return list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "一本好科幻" in HomeScreens.texts(it) }
        }
        assertTrue(Servers.idleUntil { row() != null })
        // pull to refresh: page 1 again, in place of the rows shown
        ReflectionHelpers.getField<OnRefreshListener>(a.binding.refreshLayout, "mRefreshListener").onRefresh(a.binding.refreshLayout)
        // Waits the full three seconds, so a refresh that added rows instead of replacing them
        // would show in the count.
        Servers.idleUntil(3) { false }
        assertEquals(1, list.adapter!!.itemCount)

        tap(row()!!.findViewById(R.id.btnZan))
        // The row's data binding, read to check whether the like and collect labels are activated.
        fun shown() = row()?.let { DataBindingUtil.getBinding<ItemHomeListBinding>(it) }
        assertTrue(Servers.idleUntil { shown()?.zanText?.isActivated == true })
        tap(row()!!.findViewById(R.id.btnCollect))
        assertTrue(Servers.idleUntil { shown()?.collectText?.isActivated == true })
        val collected = HomeScreens.post("poster/collect_list", "{}").getJSONObject("data").getJSONArray("article")
        assertEquals("我的推书", collected.getJSONObject(0).getString("title"))

        tap(row()!!.findViewById(R.id.btnEdit))
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(BookPushActivity::class.java.name, edit.component?.className)
        assertTrue(edit.getBooleanExtra("isEdit", false))

        tap(row()!!.findViewById(R.id.btnDelete))
        assertTrue(Servers.idleUntil { list.adapter!!.itemCount == 0 })
        // The server's own list is empty too, so the delete reached it.
        assertEquals(0, HomeScreens.post("poster/list", "{}").getJSONObject("data").getJSONArray("article").size)
    }
}
