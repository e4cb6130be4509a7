package com.evnevo.app

import android.app.Activity
import android.os.Build
import app.event.ShowSplashADEvent
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import com.google.firebase.FirebaseApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.restartApp
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class McApplicationTest {

    private val splashEvents = mutableListOf<ShowSplashADEvent>()

    @Subscribe
    fun onShowSplashAd(event: ShowSplashADEvent) {
        splashEvents.add(event)
    }

    @After
    fun tearDown() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** The Firebase stand-in keeps the app that initializeApp made, as FirebaseApp does. */
    private var firebaseApp: FirebaseApp?
        get() = ReflectionHelpers.getStaticField(FirebaseApp::class.java, "instance")
        set(value) = ReflectionHelpers.setStaticField(FirebaseApp::class.java, "instance", value)

    @Test
    fun onCreateSetsUpRootFolderDeviceFieldsTrackerAndFirebaseOnlyWithConsent() {
        File(StoragePaths.rootDir).deleteRecursively()
        MemberPrefs.putString("installtime", "1733011200")
        firebaseApp = null

        restartApp()

        assertTrue(File(StoragePaths.rootDir).isDirectory)
        assertEquals("1733011200", McApplication.installTime)
        assertEquals("1.0.0", McApplication.deviceId)
        assertEquals(Build.MODEL, McApplication.channelId)
        assertNull("Firebase starts without consent", firebaseApp)

        MemberPrefs.putBoolean("AGENT_STATUS", true)
        restartApp()
        assertNotNull("Firebase does not start with consent stored", firebaseApp)
    }

    @Test
    fun activityTrackerShowsSplashAdOnlyWhenTheAppComesBackToTheForeground() {
        // The application Robolectric started: its onCreate registered the tracker.
        McApplication.coldStart = true
        EventBus.getDefault().register(this)

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals("no splash ad on a cold start", 0, splashEvents.size)

        controller.pause().stop()
        controller.restart().start().resume()
        assertEquals(1, splashEvents.size)
    }

}
