package com.evnevo.app.module.account

import android.view.View
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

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
    }
}
