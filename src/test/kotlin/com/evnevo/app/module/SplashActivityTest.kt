/*
 * Checks the launcher screen. On a first launch it shows a consent dialog with two links and a
 * checkbox, and refuses to go on until the box is checked. Once consent is given, the launch
 * checks register the device, cache the categories, save the IP region and open MainActivity. A
 * later launch skips the dialog and does not register again. Each test builds a new Phone through
 * phone(), and a Phone is closed before the next launch.
 */
package com.evnevo.app.module

import android.content.ContextWrapper
import android.view.View
import app.helpers.MemberPrefs
import app.reader.ReadSettingManager
import app.view.util.lastClickTime
import com.evnevo.app.McApplication
import com.evnevo.app.R
import com.evnevo.app.module.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Phone
import testing.Servers

/** The launcher, the consent splash on a first launch, the launch checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SplashActivityTest {
    /**
     * Zeroes the shared click time so each test's first tap counts.
     */
    @Before
    fun freshProcess() { lastClickTime = 0 }

    private fun phone() = Phone(settleMs = 600, print = System.getProperty("debugWindows") != null)

    @Test
    fun launcherOpensSplashUnderMcApplication() {
        val phone = phone().launch()
        assertTrue(phone.app is McApplication)
        assertTrue(phone.activity is SplashActivity)
    }

    @Test
    fun firstLaunchAsksConsent() {
        val phone = phone().launch()
        // A first launch opens the consent dialog with the agreement text.
        assertEquals(phone.app.getString(R.string.common_dialog_splash_content), phone.text("tvContent"))

        // The tap targets the part of tvContent's text after the equals sign, which must open its
        // own web page.
        phone.step("tap:tvContent=《用户服务协议》")
        assertTrue(phone.activity is WebActivity)
        assertEquals("https://books.example/rule.html", phone.activity!!.intent.getStringExtra("url"))
        phone.step("back").step("tap:tvContent=《隐私政策》")
        assertEquals("https://books.example/yszc.html", phone.activity!!.intent.getStringExtra("url"))
        // Cancelling closes the dialog and leaves the checkbox unchecked.
        phone.step("back").step("tap:tvCancel")
        assertEquals("the dialog closed", 1, phone.windows().size)
        assertEquals("[ ] 我已阅读并同意用户协议与隐私政策", phone.texts().first { it.startsWith("checkbox:") }.substringAfter(": "))

        // Starting without the box checked only shows a toast: the screen stays and no consent is
        // stored.
        phone.step("tap:appStart")
        assertEquals("请先勾选用户协定与隐私政策", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.activity is SplashActivity)
        assertFalse(ReadSettingManager.instance.agentStatus)

        phone.close()
        // On a new launch the dialog appears again, and tvOk checks the box.
        val again = phone().launch().step("tap:tvOk")
        assertEquals("[x] 我已阅读并同意用户协议与隐私政策", again.texts().first { it.startsWith("checkbox:") }.substringAfter(": "))
        again.step("tap:appStart")
        assertTrue("consent saved", ReadSettingManager.instance.agentStatus)
        assertTrue("the launch checks run", again.waitFor { again.started.any { it.component?.className == MainActivity::class.java.name } })
    }

    @Test
    fun launchChecksRegisterCacheCategoriesAndOpenMain() {
        // Registrations so far; the devices key is absent until the first one, hence the zero.
        val registered = Servers.api.received["devices"]?.size ?: 0
        val phone = phone().launch().step("tap:tvOk").step("tap:appStart")
        assertTrue(phone.waitFor { phone.activity !is SplashActivity })
        // The launch registers the device exactly once.
        assertEquals(registered + 1, Servers.api.received["devices"]!!.size)
        assertTrue("short uuid stored", MemberPrefs.getString("sp_short_uuid").isNotEmpty())
        assertTrue(MemberPrefs.getString("sp_category_cache").contains("玄幻"))
        assertTrue(phone.started.any { it.component?.className == MainActivity::class.java.name })
        assertTrue("the IP lookup (served by the stand-in) stored the region", phone.waitFor { MemberPrefs.ipAddress == "来自：${Servers.data.ipRegion}\n" })

        phone.close()
        // Dialogs shown before this launch are skipped by the drop below, so only this launch's
        // dialogs are checked.
        val dialogs = ShadowDialog.getShownDialogs().size
        val second = phone().launch()
        // The first screen seen on the second launch is the splash.
        val splash = second.seen.first()
        assertTrue(splash is SplashActivity)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.userStatus).visibility)
        // No dialog on this launch belongs to this splash's context.
        assertTrue("no agreement dialog", ShadowDialog.getShownDialogs().drop(dialogs).none { (it.context as ContextWrapper).baseContext === splash })
        assertTrue(second.waitFor { second.started.any { it.component?.className == MainActivity::class.java.name } })
        // The count is still one above the starting value, so the second launch did not register
        // again.
        assertEquals("registered once", registered + 1, Servers.api.received["devices"]!!.size)
    }
}
