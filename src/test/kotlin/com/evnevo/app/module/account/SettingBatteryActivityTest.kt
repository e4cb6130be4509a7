/*
 * Checks the battery settings screen reached from settings. Its two step rows open the system
 * power usage page and the request to ignore battery optimizations for this package. Each step's
 * state label follows the PowerManager state, which the test changes through Robolectric's shadow
 * before calling refreshStepStates.
 */
package com.evnevo.app.module.account

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingBatteryActivityTest {

    @Test
    fun opensTheSystemsBatteryPagesAndShowsTheStates() {
        AccountScreens.loggedOut()
        val settings = AccountScreens.start(SettingActivity::class.java)
        tap(settings.binding.tvBattery)
        val a = AccountScreens.next(settings, SettingBatteryActivity::class.java)
        // not in low-power mode, not yet exempt from battery optimization
        assertEquals(View.VISIBLE, a.binding.tvStateStep1.visibility)
        assertEquals(View.GONE, a.binding.tvStateStep2.visibility)

        tap(a.binding.layoutStep1)
        // The first step opens the system's power usage summary.
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(a).nextStartedActivity.action)
        tap(a.binding.layoutStep2)
        val ask = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.action)
        // The request names this app through a package: URI.
        assertEquals("package:" + a.packageName, ask.dataString)

        // back from the system page with the app exempt and the phone in low-power mode
        val power = shadowOf(a.getSystemService(Context.POWER_SERVICE) as PowerManager)
        power.setIgnoringBatteryOptimizations(a.packageName, true)
        power.setIsPowerSaveMode(true)
        // Called directly, as a return from the system page would be, so the labels reread the
        // changed power state.
        a.refreshStepStates()
        assertEquals(View.GONE, a.binding.tvStateStep1.visibility)
        assertEquals(View.VISIBLE, a.binding.tvStateStep2.visibility)
    }
}
