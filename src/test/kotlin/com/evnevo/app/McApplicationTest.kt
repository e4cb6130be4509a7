/*
 * Checks what the application's onCreate sets up, and the splash ad shown when the user comes back
 * to the app. The first test restarts the app twice: once without stored consent and once with it.
 * The FirebaseApp static instance is read and reset by reflection, so the test can tell whether
 * that restart initialised Firebase.
 */
package com.evnevo.app

import android.os.Build
import android.os.Looper
import app.ad.AdViewFactory
import com.evnevo.app.module.SplashADActivity
import com.evnevo.app.module.home.SearchHomeActivity
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.restartApp
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class McApplicationTest {

    /** The Firebase stand-in keeps the app that initializeApp made, as FirebaseApp does. */
    private var firebaseApp: FirebaseApp?
        get() = ReflectionHelpers.getStaticField(FirebaseApp::class.java, "instance")
        set(value) = ReflectionHelpers.setStaticField(FirebaseApp::class.java, "instance", value)

    @Test
    fun onCreateSetsUpRootFolderDeviceFieldsTrackerAndFirebaseOnlyWithConsent() {
        // The folder is removed first, so the isDirectory check proves onCreate created it.
        File(StoragePaths.rootDir).deleteRecursively()
        // The stored install time must come back unchanged through McApplication.installTime.
        MemberPrefs.putString("installtime", "1733011200")
        // Clearing the static instance means a non-null value later can only come from the
        // following restart.
        firebaseApp = null

        restartApp()

        assertTrue(File(StoragePaths.rootDir).isDirectory)
        assertEquals("1733011200", McApplication.installTime)
        assertEquals("1.0.0", McApplication.deviceId)
        assertEquals(Build.MODEL, McApplication.channelId)
        // No consent is stored yet, so Firebase must stay uninitialised.
        assertNull("Firebase starts without consent", firebaseApp)

        // Storing AGENT_STATUS as true is the consent that the second restart reads.
        MemberPrefs.putBoolean("AGENT_STATUS", true)
        restartApp()
        assertNotNull("Firebase does not start with consent stored", firebaseApp)
    }

    @Test
    fun comingBackToTheAppOpensOneSplashAdOverTheScreenShown() {
        // The application Robolectric started: its onCreate registered the tracker.
        McApplication.coldStart = true
        // Resets the ad's last-shown time to zero, so a value left by another test does not affect
        // this one.
        AdViewFactory.setLastShownTime(0)
        // The two activities step through their lifecycles the way one screen opening over another
        // does. The lower one pauses before the upper starts and stops after it, so at least one
        // activity stays started throughout.
        val below = Robolectric.buildActivity(SearchHomeActivity::class.java).setup()
        below.pause()
        val top = Robolectric.buildActivity(SearchHomeActivity::class.java).setup()
        below.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("no splash ad on a cold start", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The top screen goes to the background and comes back, which counts as a return to the
        // app.
        top.pause().stop()
        top.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every intent the application started. generateSequence ends at the first null, so
        // the assert sees all of them and requires exactly one splash ad.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(listOf(SplashADActivity::class.java.name), started.map { it.component!!.className })
    }

}
