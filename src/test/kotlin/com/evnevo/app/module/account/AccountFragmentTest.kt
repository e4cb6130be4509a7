/*
 * Exercises the older account fragment, hosted in ContainerActivity as a plain FragmentActivity
 * launches it, and the parser test screen. The first test puts a chapter file in the cache
 * directory and waits for the cache size label to show a non-zero value. It checks that each entry
 * row starts its activity, toggles the volume-key preference and back, and clears the cache
 * through the confirmation dialog. The second test fills TestActivity's three URL fields and uses
 * the site server's per-path hit counts to show that each button fetched its page.
 */
package com.evnevo.app.module.account

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.history.HistoryActivity
import com.evnevo.app.module.novelRead.ReadSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.Servers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    /** The old "me" page as the browser's menu opens it: in ContainerActivity. */
    private fun oldMePage(): Pair<ContainerActivity, AccountFragment> {
        AccountScreens.loggedOut()
        val browser = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContainerActivity.start(browser, AccountFragment())
        val host = AccountScreens.next(browser, ContainerActivity::class.java)
        // The condition is never true, so this simply idles for the one-second limit while the
        // fragment attaches and starts its first loads.
        Servers.idleUntil(1) { false }
        // Exactly one AccountFragment must be in the host, or single() throws.
        return host to host.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
    }

    @Test
    fun opensItsEntriesKeepsTheVolumeKeySettingAndClearsTheChapterCache() {
        // 500 repeats make the file large enough that the size label cannot read 0kb.
        val cached = File(StoragePaths.CACHE_PATH, "book1/1.txt").apply { parentFile!!.mkdirs(); writeText("第一章".repeat(500)) }
        val (host, me) = oldMePage()
        val b = me.binding
        // Waits until the background size computation replaces the empty label with a non-zero
        // size.
        assertTrue(Servers.idleUntil { b.cacheText.text.toString().let { it.isNotEmpty() && it != "0kb" } })
        for ((entry, screen) in listOf(b.readingHistoryLayout to HistoryActivity::class.java, b.readingSettingLayout to ReadSettingActivity::class.java,
            b.messageRebackLayout to FeedbackActivity::class.java, b.aboutUs to AboutUsActivity::class.java, b.testLayout to TestActivity::class.java)) {
            tap(entry)
            // nextStartedActivity removes the intent it returns, so each tap is checked against
            // its own start only.
            assertEquals(screen.name, shadowOf(host).nextStartedActivity?.component?.className)
        }

        val volume = MemberPrefs.instance.getBoolean("volume_turn_page", false)
        tap(b.volumeSwitch)
        assertEquals(!volume, MemberPrefs.instance.getBoolean("volume_turn_page", false))
        // Tapped again to put the stored preference back, since preferences outlive this test in
        // the JVM.
        tap(b.volumeSwitch)

        tap(b.clearCacheButton)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Servers.idleUntil { b.cacheText.text.toString() == "0kb" })
        assertFalse(cached.exists())
    }

    @Test
    fun theParserTestScreenReadsTheStandInSiteFromItsThreeFields() {
        AccountScreens.loggedOut()
        val site = Servers.site
        Servers.proxy
        val a = AccountScreens.start(TestActivity::class.java)
        fun hits(path: String) = site.hits[path] ?: 0
        // Hit counts taken before the taps, since hits from earlier tests stay on the shared
        // server.
        val before = listOf("/book/1/", "/book/2/", "/book/1/list/").map { hits(it) }
        // The URL is padded with spaces, and the fetch must still reach /book/1/.
        a.binding.etOne.setText(" https://books.example:32681/book/1/ ")
        tap(a.binding.btnOne)
        assertTrue(Servers.idleUntil { hits("/book/1/") > before[0] })
        a.binding.etTwo.setText("https://books.example:32681/book/2/")
        tap(a.binding.btnTwo)
        assertTrue(Servers.idleUntil { hits("/book/2/") > before[1] })
        a.binding.etThree.setText("https://books.example:32681/book/1/list/")
        tap(a.binding.btnThree)
        assertTrue(Servers.idleUntil { hits("/book/1/list/2/") > 0 }) // the catalogue is followed to its second page
    }
}
