/*
 * Walks the search-history page on a Phone launched from a cleared database. The first-run tag
 * screen is skipped, then HomeFragment is opened in ContainerActivity. A search with an empty box
 * only shows a toast. A typed keyword opens SearchNoDialogActivity and passes the keyword as
 * "EditKeyword". After returning, a history chip with that keyword appears, and tapping it opens
 * the same search again. The chip disappears after delete and confirm.
 */
package com.evnevo.app.module.home

import app.reader.ReadSettingManager
import app.view.util.lastClickTime
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.book.ChooseTagActivity
import com.evnevo.app.persistence.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.Phone

/** The search-history page (HomeFragment, shown through ContainerActivity) opens, searches and keeps its chips. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {
    @Test
    fun searchAddsAHistoryChipThatSearchesAgainAndDeleteClearsIt() {
        // Zeroes lastClickTime so that a click left over from an earlier test does not block the
        // first tap.
        lastClickTime = 0
        AppDataBase.getInstance().clearAllTables()
        ReadSettingManager.instance.agentStatus = true
        // Setting the debugWindows system property makes the Phone print what it shows.
        val phone = Phone(settleMs = 600, print = System.getProperty("debugWindows") != null).launch()
        assertTrue(phone.waitFor { phone.activity is ChooseTagActivity })
        phone.run("tap:tvSkip;tap:tvCancel")
        assertTrue(phone.activity is MainActivity)

        phone.step("start:.module.home.HomeFragment")
        assertTrue(phone.activity is ContainerActivity)
        phone.step("tap:homeTexyview1")
        assertEquals("输入的内容不得为空", ShadowToast.getTextOfLatestToast())

        phone.run("type:homeSearchtext1=星河;tap:homeTexyview1")
        assertTrue(phone.activity is SearchNoDialogActivity)
        assertEquals("星河", phone.activity!!.intent.getStringExtra("EditKeyword"))
        phone.step("back")
        // The chip is added after the return from the search screen, so the test waits for it.
        assertTrue(phone.waitFor { phone.text("tv_content") == "星河" })

        phone.step("tap:tv_content=星河")
        assertTrue(phone.activity is SearchNoDialogActivity)
        assertEquals("星河", phone.activity!!.intent.getStringExtra("EditKeyword"))
        phone.run("back;tap:deleteBtn;tap:confire")
        assertTrue(phone.waitFor { phone.view("tv_content") == null })
    }
}
