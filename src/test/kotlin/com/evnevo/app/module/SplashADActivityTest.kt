/*
 * Checks the splash ad screen and the IP lookup at start-up. The first test runs the ad screen as
 * SplashActivity opens it: it follows the countdown on the main looper's clock, taps the ad's
 * link, then waits for the main screen. The second test starts SplashActivity with consent stored
 * and an empty saved IP, and waits for the region to be saved.
 */
package com.evnevo.app.module

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.helpers.MemberPrefs
import app.reader.ReadSettingManager
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.module.home.HomeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Servers
import java.time.Duration

/**
 * At the app's start: the splash ad and the IP lookup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SplashADActivityTest {
    @Before
    fun setUp() {
        HomeScreens.fresh()
        // Zeroes the shared click time so the tap on the ad is not dropped.
        lastClickTime = 0
    }

    /** SplashActivity's way in (scheduleSplashAdNavigation): the splash ad, then the main screen. */
    @Test
    fun splashAdShowsWithCountdownOpensItsLinkThenMain() {
        // isFromSplash marks the way in that ends at the main screen.
        val intent = Intent(HomeScreens.app, SplashADActivity::class.java).putExtra("isFromSplash", true)
        val controller = Robolectric.buildActivity(SplashADActivity::class.java, intent).setup()
        val screen = controller.get()
        val countdown = screen.findViewById<TextView>(R.id.countDownText)
        // Running pending work shows the first countdown value.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("跳过 05", countdown.text.toString())
        // Advancing the clock 2000 ms lowers the countdown by two, one step per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals("跳过 03", countdown.text.toString())
        assertTrue("the ad comes from ad/adInfor", Servers.idleUntil { Servers.api.logLines.any { it.contains("/ad/adInfor") } })
        // The condition never holds, so this just lets queued work run for the whole bound before
        // the tap.
        Servers.idleUntil(1) { false }

        // Tapping the ad hands its link to a browser through an ACTION_VIEW intent.
        screen.findViewById<android.view.View>(R.id.showButton).performClick()
        val link = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.bookapp.example/", link.dataString)

        // The countdown then opens the main screen, and the ad screen finishes itself.
        assertTrue("then the main screen", Servers.idleUntil(10) { shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        assertTrue(screen.isFinishing)
    }

    /** The launch checks of a later start (consent stored) look the IP's region up and keep it. */
    @Test
    fun ipLookupStoresTheRegionOfThePage() {
        Servers.data   // the https stand-in on 443 also answers the IP site's host
        ReadSettingManager.instance.agentStatus = true
        // An empty saved address means any non-empty value afterwards comes from this launch's
        // lookup.
        MemberPrefs.putString("sp_ip_address", "")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(Servers.idleUntil { MemberPrefs.ipAddress.isNotEmpty() })
        // The stored text has a prefix, the region and a trailing newline.
        assertEquals("来自：${Servers.data.ipRegion}\n", MemberPrefs.ipAddress)
    }
}
