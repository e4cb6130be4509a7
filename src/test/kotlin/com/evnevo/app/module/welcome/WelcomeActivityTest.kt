/*
 * Starts the welcome screen by an explicit intent and taps its next button three times. The test
 * checks that the pager moves from page 0 to 1 to 2, that the button's label turns from the next
 * text to the register text on the last page, and that the third tap starts the login screen.
 */
package com.evnevo.app.module.welcome

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evnevo.app.R
import com.evnevo.app.module.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome pages; nothing in the app opens them, so an explicit intent starts the screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @Test
    fun nextSlidesThePagesAndTheLastOneOpensLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        val next = activity.findViewById<TextView>(R.id.btnNext)
        fun tap() {
            // Taps closer than 500 ms apart (by the wall clock) are ignored.
            Thread.sleep(600)
            next.performClick()
            // Idling the main looper runs whatever the click posted, so the pager position and
            // button text read below are the ones after the tap.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, activity.bannerView.currentItem)
        tap()
        assertEquals(1, activity.bannerView.currentItem)
        assertEquals(activity.getString(R.string.btn_next), next.text.toString())
        tap()
        assertEquals(2, activity.bannerView.currentItem)
        assertEquals(activity.getString(R.string.btn_register), next.text.toString())
        tap()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
