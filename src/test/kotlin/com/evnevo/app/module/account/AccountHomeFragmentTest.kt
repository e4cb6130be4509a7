package com.evnevo.app.module.account

import com.evnevo.app.R
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.home.AskBookActivity
import com.evnevo.app.view.AppTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class AccountHomeFragmentTest {

    @Test
    fun showsTheUsersHeaderFourPagesTheMessagesAndTheEditMenu() {
        AccountScreens.logIn("13800000002", "654321")
        val me = AccountScreens.meTab()
        val header = me.binding.header
        assertTrue(Servers.idleUntil { header.nameText.text.toString() == "书友乙" })
        assertEquals("关于我：只看完结", header.aboutText.text.toString())
        assertEquals("IP属地：上海", header.ipText.text.toString())
        assertEquals(listOf("关注", "评论", "回答", "收藏"), (0 until me.binding.tabLayout.tabCount).map {
            me.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<AppTextView>(R.id.tvName).text.toString()
        })
        assertEquals(4, me.binding.viewPager.adapter?.itemCount)

        val host = me.requireActivity()
        tap(me.binding.settingIcon)
        assertEquals(MessageListActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        tap(me.binding.pushIcon)
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)
        tap(menu.findViewById(R.id.tvAsk))
        assertEquals(AskBookActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(!menu.isShowing)
    }
}
