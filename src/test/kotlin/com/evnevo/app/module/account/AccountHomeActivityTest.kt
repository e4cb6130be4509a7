/*
 * Opens another user's home page the way a comment avatar does, through
 * CommonUtils.openAccountHome on a bare FragmentActivity. The first test follows and unfollows,
 * files a report with two reasons and blacklists through the menu dialog. It proves each step by
 * the server's log lines or the bodies the server received. The second test has user 2 post a
 * comment and an answer first, then logs in a new account. It checks that all four pages list that
 * user's content, once on a fresh start and once after restoring from saved instance state.
 */
package com.evnevo.app.module.account

import android.os.Bundle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers
import com.evnevo.app.module.home.HomeScreens

@RunWith(RobolectricTestRunner::class)
class AccountHomeActivityTest {

    /**
     * True once the line appears among log lines written after index from. Callers read
     * logLines.size just before the action, so earlier requests cannot satisfy it.
     */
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
        // Follow and unfollow hit the same endpoint, so the refreshed n is what keeps the second
        // check from matching the first call.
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
        // The list needs a measure and layout pass before findViewHolderForAdapterPosition returns
        // holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Positions 2 and 3 each select one reason. The sent content joins them with a comma after
        // each, as checked below.
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView)
        assertTrue(report.binding.nextButton.isEnabled)
        tap(report.binding.nextButton)
        assertTrue(Servers.idleUntil { report.isFinishing })
        // last() takes the newest report, since the server keeps those sent by earlier tests.
        val sent = Servers.api.received["reports"]!!.map { it as JSONObject }.last()
        assertEquals("2", sent.getString("target_id"))
        assertEquals("广告骚扰,人身攻击,", sent.getString("content"))

        n = Servers.api.logLines.size
        tap(a.binding.menuButton)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAsk))
        assertTrue(served("POST /usersapi/upblacklist -> 200", n))
    }

    @Test
    fun showsTheOtherUsersArticlesAskBooksCommentsAndAnswers() {
        AccountScreens.loggedOut()
        // Signing in as user 2 through the API makes the comment and answer theirs; a fresh
        // account then views them.
        HomeScreens.signIn("13800000002", "654321") // the other user writes a comment and an answer
        HomeScreens.post("remark/upremark", """{"webid":"101","remark":"乙的评论"}""")
        HomeScreens.post("remark/upRemarkCrave", """{"webid":"201","remark":"乙的回答","booksid":["4"]}""")
        AccountScreens.logInNew()
        val comments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonUtils.openAccountHome(comments, CommonUtils.createUser("2", "书友乙", "", "", "上海", "只看完结"))
        val opened = shadowOf(comments).nextStartedActivity
        // Built from the intent in opened, so the same intent can rebuild the activity after the
        // state save.
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java, opened).setup()
        var a = home.get()
        // ViewPager2 tags its page fragments "f" plus the position, so f0 to f3 are the four
        // pages. The result is null while a page has not been created.
        fun texts(i: Int) = a.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.run { measure(0, 0); layout(0, 0, 1080, 1920); HomeScreens.texts(this) } // an off-screen page, laid out as when shown
        fun shows(i: Int, text: String) = Servers.idleUntil { texts(i)?.any { text in it } == true }
        fun showsAll() {
            assertTrue(shows(0, "烟火气十足的小说，适合周末。")) // article 102
            assertTrue(shows(1, "求一本太空基地题材的小说"))
            assertTrue(shows(2, "乙的评论"))
            assertTrue(shows(3, "乙的回答"))
        }
        showsAll()
        // both the first load and the user fetch ask for the first page of comments: it is listed once
        Servers.idleUntil(2) { false }
        assertEquals(1, texts(2)!!.count { "乙的评论" in it })

        // restored after the process was killed, the pages still load the other user's lists
        val saved = Bundle()
        // Pauses the first instance, saves into saved and stops it. A new instance is then built
        // from the same intent with that bundle.
        home.pause().saveInstanceState(saved).stop()
        a = Robolectric.buildActivity(AccountHomeActivity::class.java, opened).setup(saved).get()
        showsAll()
    }
}
