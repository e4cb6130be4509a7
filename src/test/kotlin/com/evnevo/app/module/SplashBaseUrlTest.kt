package com.evnevo.app.module

import app.frame.PrefApiClient
import app.helpers.MemberPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class SplashBaseUrlTest {

    @Test
    fun baseUrlTheSplashStoresIsTheOneLaterCallsUse() {
        // A fresh install whose client is already built on the default base URL (as the splash's
        // first calls build it); consent, uuid, ip and categories are stored, so no call is needed.
        PrefApiClient.initRetrofit()
        MemberPrefs.putBoolean("AGENT_STATUS", true)
        MemberPrefs.putString("sp_short_uuid", "abc123")
        MemberPrefs.putString("sp_ip_address", "local")
        MemberPrefs.putString("sp_category_cache", "{}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        assertTrue(Servers.idleUntil { next = shadowOf(splash).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        assertEquals(MemberPrefs.getString("sp_base_url"), PrefApiClient.getLastBaseUrl())
    }
}
