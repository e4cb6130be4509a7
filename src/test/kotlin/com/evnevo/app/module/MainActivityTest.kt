/*
 * Checks the main shell after launch. Each test starts with consent already stored, skips the tag
 * choice and dismisses the storage prompt, then drives taps through the Phone helper. The opens
 * helper checks that a tap starts a given screen and that back returns to MainActivity. The tests
 * cover tab switching, the publish button with and without a logged-in user, the drawer items and
 * its recommendation switch, and back-to-exit.
 */
package com.evnevo.app.module

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.helpers.JsonUtils
import app.helpers.MemberPrefs
import app.reader.ReadSettingManager
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.model.User
import com.evnevo.app.module.account.FeedbackActivity
import com.evnevo.app.module.account.MessageListActivity
import com.evnevo.app.module.account.MyPushBookListActivity
import com.evnevo.app.module.account.SettingActivity
import com.evnevo.app.module.account.login.LoginActivity
import com.evnevo.app.module.book.BookSearchListActivity2
import com.evnevo.app.module.book.ChooseTagActivity
import com.evnevo.app.module.home.AskBookActivity
import com.evnevo.app.module.home.BookPushActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.Phone

/** The main shell, reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    private lateinit var phone: Phone

    /** Launch with consent from an earlier launch; skip the tag choice and refuse the storage prompt. */
    @Before
    fun toMainShell() {
        // Zeroes the shared click time, so a tap recorded by an earlier test cannot swallow this
        // test's first tap.
        lastClickTime = 0
        ReadSettingManager.instance.agentStatus = true
        // The window dump is printed only when the debugWindows system property is set.
        phone = Phone(settleMs = 600, print = System.getProperty("debugWindows") != null).launch()
        assertTrue(phone.waitFor { phone.activity is ChooseTagActivity })
        // tvSkip leaves the tag choice; tvCancel refuses the storage prompt that follows.
        phone.run("tap:tvSkip;tap:tvCancel")
        assertTrue(phone.activity is MainActivity)
        // A single window means no dialog is left over the main shell.
        assertEquals(1, phone.windows().size)
    }

    /**
     * Requires the exact class of the screen, then requires back to land on MainActivity again, so
     * the calls can be chained.
     */
    private fun opens(step: String, screen: Class<*>) {
        phone.step(step)
        assertEquals(screen, phone.activity!!.javaClass)
        phone.step("back")
        assertTrue(phone.activity is MainActivity)
    }

    @Test
    fun tabsShowAndSwitchAndSearchBarOpensScreens() {
        val fm = (phone.activity as FragmentActivity).supportFragmentManager
        val topBar = phone.activity!!.findViewById<View>(R.id.search_bar).parent as View
        // Each pair is a tab index and whether the top search bar should show on it. The loop ends
        // on tab 0 so the search bar checks below start from home.
        for ((tab, bar) in listOf(1 to true, 2 to false, 3 to true, 4 to false, 0 to true)) {
            phone.step("tap:tab$tab")
            if (tab == 4) phone.step("tap:tvCancel") // the battery prompt, once
            (0..4).forEach { assertEquals("tab $tab shows fragment $it", it == tab, fm.findFragmentByTag("tab$it")!!.isVisible) }
            assertEquals(bar, topBar.isShown)
        }
        phone.step("tap:tab4")
        // The second visit to tab 4 must not bring up the prompt again; one window means no
        // dialog.
        assertEquals("the battery prompt is not offered again", 1, phone.windows().size)
        phone.step("tap:tab0")
        opens("tap:etContent", BookSearchListActivity2::class.java)
        opens("tap:btnMessage", MessageListActivity::class.java)
    }

    @Test
    fun publishAsksLoginThenOffersArticleOrAskBook() {
        phone.step("tap:btnAdd")
        // Without a logged-in user, the publish button only asks the user to log in.
        assertEquals(phone.app.getString(R.string.login_please), phone.text("tvContent"))
        opens("tap:tvOk", LoginActivity::class.java)

        // Stores a logged-in user parsed from JSON, so the same button now offers the two
        // publishing choices.
        MemberPrefs.loginUser = JsonUtils.fromJson("""{"users_id":"1","username":"书友甲"}""", User::class.java)
        phone.step("tap:btnAdd")
        assertTrue(phone.view("tvPush") != null && phone.view("tvAsk") != null)
        opens("tap:tvPush", BookPushActivity::class.java)
        // Returning from the first screen leaves the choice closed, so it is opened again for the
        // second option.
        phone.step("tap:btnAdd")
        opens("tap:tvAsk", AskBookActivity::class.java)
    }

    @Test
    fun drawerOpensScreensAndSwitchesRecommendations() {
        // The drawer is two levels above the fragment container, so a change to the layout nesting
        // breaks this cast.
        val drawer = phone.activity!!.findViewById<View>(R.id.fragment_container).parent.parent as DrawerLayout
        for ((item, screen) in listOf("tvNotLogin" to LoginActivity::class.java, "tvTagSetting" to SettingActivity::class.java,
                "tvMyBookPush" to MyPushBookListActivity::class.java, "tvSendFeedback" to FeedbackActivity::class.java)) {
            phone.step("tap:btnMenu")
            assertTrue(drawer.isDrawerOpen(Gravity.START))
            opens("tap:$item", screen)
            // After coming back, the drawer must be closed. The message prints the drawer's
            // visible and dirty states to help when this fails.
            assertFalse("$item: drawer ${drawer.isDrawerVisible(Gravity.START)} ${drawer.isDirty} ${phone.activity!!.window.decorView.isDirty}", drawer.isDrawerOpen(Gravity.START))
        }
        phone.step("tap:btnMenu").step("tap:switchButton")
        // The default given to getBoolean is the opposite of the expected value, so the assert
        // passes only if the switch stored a value.
        assertFalse(MemberPrefs.getBoolean("sp_user_recommend", true))
        phone.step("tap:switchButton")
        assertTrue(MemberPrefs.getBoolean("sp_user_recommend", false))
    }

    @Test
    fun backTwiceWithinTheIntervalExits() {
        phone.step("back")
        assertEquals(phone.app.getString(R.string.common_back_press_again), ShadowToast.getTextOfLatestToast())
        // A 2.5-second wait puts the second back outside the interval, so it only warns again.
        phone.step("wait:2.5").step("back")
        assertNull("a second back after the interval only warns again", phone.exited)
        phone.step("back")
        // A back right after the warning exits, and exited records 0.
        assertEquals(0, phone.exited)
    }
}
