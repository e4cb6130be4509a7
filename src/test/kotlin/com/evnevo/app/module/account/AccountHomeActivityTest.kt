package com.evnevo.app.module.account

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CommonUtils
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class AccountHomeActivityTest {

    private fun served(line: String, from: Int) = Servers.idleUntil { Servers.api.logLines.drop(from).contains(line) }

    @Test
    fun followsUnfollowsReportsAndBlacklistsAnotherUser() {
        AccountScreens.logInNew()
        // as a comment's avatar opens it
        val comments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonUtils.openAccountHome(comments, CommonUtils.createUser("2", "书友乙", "", "", "上海", "只看完结"))
        val a = AccountScreens.next(comments, AccountHomeActivity::class.java)
        assertEquals("书友乙", a.binding.header.nameText.text.toString())
        assertEquals("关于我：只看完结", a.binding.header.aboutText.text.toString())
        assertEquals("关注", a.binding.header.tvWatch.text.toString())

        var n = Servers.api.logLines.size
        tap(a.binding.header.tvWatch)
        assertTrue(Servers.idleUntil { a.binding.header.tvWatch.text.toString() == "已关注" })
        assertTrue(served("POST /usersapi/upAttention -> 200", n))
        n = Servers.api.logLines.size
        tap(a.binding.header.tvWatch)
        assertTrue(Servers.idleUntil { a.binding.header.tvWatch.text.toString() == "关注" })
        assertTrue(served("POST /usersapi/upAttention -> 200", n))

        tap(a.binding.menuButton)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPush))
        val report = AccountScreens.next(a, ReportActivity::class.java)
        val list = report.binding.recyclerView
        assertTrue(!report.binding.nextButton.isEnabled)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        assertTrue(report.binding.nextButton.isEnabled)
        tap(report.binding.nextButton)
        assertTrue(Servers.idleUntil { report.isFinishing })
        val sent = Servers.api.received["reports"]!!.map { it as JSONObject }.last()
        assertEquals("2", sent.getString("target_id"))
        assertEquals("广告骚扰,人身攻击,", sent.getString("content"))

        n = Servers.api.logLines.size
        tap(a.binding.menuButton)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAsk))
        assertTrue(served("POST /usersapi/upblacklist -> 200", n))
    }
}
