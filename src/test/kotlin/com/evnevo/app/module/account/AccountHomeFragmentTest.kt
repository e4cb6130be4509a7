/*
 * Checks the signed-in user's own account page, hosted alone by AccountScreens.meTab. One test
 * logs in as user 2 and reads the header, the tab titles and the page count. It then checks that
 * the settings icon opens the message list and that the push icon's menu dialog opens the ask-book
 * and book-push screens. The other test creates a new account, posts one follow, one comment, one
 * answer and one collection through the API, and checks that each of the four pages shows exactly
 * that one row.
 */
package com.evnevo.app.module.account

import com.evnevo.app.R
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.home.AskBookActivity
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.module.home.HomeScreens
import androidx.recyclerview.widget.RecyclerView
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
        // Titles are read from each tab's custom view, in page order.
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
        // Choosing an entry must also dismiss the menu.
        assertTrue(!menu.isShowing)
        tap(me.binding.pushIcon)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPush))
        assertEquals(BookPushActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun fillsItsFourPagesWithTheUsersFollowsCommentsAnswersAndCollections() {
        AccountScreens.logInNew()
        // All four posts run before meTab, so the pages' first loads already include them.
        HomeScreens.post("usersapi/upAttention", """{"attention":"2","type":1}""")
        HomeScreens.post("remark/upremark", """{"webid":"101","remark":"节奏真好"}""")
        HomeScreens.post("remark/upRemarkCrave", """{"webid":"201","remark":"试试深空回声","booksid":["4"]}""")
        HomeScreens.post("poster/act?id=102&actname=collect", "{}")

        val me = AccountScreens.meTab()
        fun page(i: Int): RecyclerView {
            // Waits until the page's fragment exists and has a view; ViewPager2 tags these
            // fragments by position.
            assertTrue(Servers.idleUntil { me.childFragmentManager.findFragmentByTag("f$i")?.view != null })
            return me.childFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById(R.id.recyclerView)
        }
        fun shows(i: Int, text: String) = Servers.idleUntil {
            page(i).run { measure(0, 0); layout(0, 0, 1080, 1920) } // an off-screen page, laid out as when shown
            HomeScreens.texts(page(i)).any { text in it }
        }
        assertTrue(shows(0, "书友乙"))
        assertTrue(shows(1, "节奏真好"))
        assertTrue(shows(2, "试试深空回声"))
        assertTrue(shows(3, "烟火气十足的小说，适合周末。")) // article 102's text
        // The brand-new account made only these four items, so each page holds one row.
        assertEquals(listOf(1, 1, 1, 1), (0..3).map { page(it).adapter!!.itemCount })
    }
}
