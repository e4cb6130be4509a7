/*
 * Runs MainActivity's update check in three cases: a forced update, an optional one the user
 * accepts, and an APK whose MD5 does not match. Each test sets the release fields that setUp
 * restores, opens the main screen, and waits with Servers.idleUntil for the install dialog. In the
 * two accepting cases it then taps OK and checks the ACTION_VIEW intent and the downloaded bytes.
 * Taps go through tapOnDialogs. tearDown resets RxAndroidPlugins and quits the dialogs thread,
 * which each test instance starts anew.
 */
package app.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.home.HomeScreens
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import testing.Servers
import java.io.File

/**
 * MainActivity's version check (AppUpdater) against the server stand-in, the APK
 * download from it, its MD5 check and the install step.
 *
 * AppUpdater shows its dialogs from the thread that runs its callbacks. The test gives those steps a
 * looper thread of their own ("dialogs"), used as the main scheduler, and taps from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppUpdaterTest {
    /**
     * The release map the server answers with; tests change its version fields and setUp puts them
     * back, so one test's release never reaches the next.
     */
    private val release = Servers.api.app
    private val dialogs = HandlerThread("dialogs").apply { start() }
    private val onDialogs = Handler(dialogs.looper)
    /**
     * A getter, so the path is worked out on each read under whatever application HomeScreens.app
     * is then, not fixed when the test instance is made.
     */
    private val apk get() = File(HomeScreens.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "app_update.apk")

    @Before
    fun setUp() {
        HomeScreens.fresh()
        lastClickTime = 0
        // Mounted storage lets getExternalFilesDir give the folder the APK path lives in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // A file left from an earlier test would make the exists and readBytes checks pass without
        // a new download.
        apk.delete()
        // FileProvider keeps the roots it read for the whole process; each test has its own files folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        release["version"] = "1.0.0"
        release["minVersion"] = "0.5.0"
        // Only apkWithAnotherMd5IsRefused sends a digest; the other cases run with none.
        release.remove("md5")
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        dialogs.quit()
    }

    /**
     * The server log grows over the whole run, so tests compare these counts with ones taken
     * before they act.
     */
    private fun versionChecks() = Servers.api.logLines.count { it.contains("/loginapi/getversion") }
    private fun apkServed() = Servers.api.logLines.count { it.contains("/app-release.apk") }

    /** The optional update's question, once it shows. */
    private fun updateAsk(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && shadowOf(it).title == "软件版本更新" }

    /** The install dialog (view_dialog2 with the update texts) once it shows. */
    private fun installDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        // Matched by its title text rather than by type, since this dialog is picked out from
        // every shown Dialog.
        it.isShowing && it.findViewById<TextView>(R.id.tvTitle)?.text == HomeScreens.app.getString(R.string.dialog_update_app_title)
    }

    /** Taps [view] from the dialogs thread and waits until that tap has run. */
    private fun tapOnDialogs(view: View) {
        var tapped = false
        onDialogs.post { tapped = true; view.performClick() }
        assertTrue(Servers.idleUntil { tapped })
        // A condition that never holds lets work queued by the click run until this call gives up;
        // its result is ignored.
        Servers.idleUntil(1) { false }
    }

    private fun assertAsksToInstall(main: MainActivity, dialog: Dialog) {
        assertEquals(release.getString("msg"), dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        tapOnDialogs(dialog.findViewById(R.id.tvOk))
        // All started activities are drained because others may have started first; the install
        // one is picked by its ACTION_VIEW action.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val install = started.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertNotNull("the install screen opens", install!!)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.evnevo.app.fileprovider/external_files/Documents/app_update.apk", install.data.toString())
        assertTrue(Servers.api.apk.contentEquals(apk.readBytes()))
    }

    @Test
    fun forcedUpdateDownloadsChecksMd5AndAsksToInstallWithoutCancel() {
        release["version"] = "2.0.0"
        release["minVersion"] = "1.5.0"   // the app's 1.0.0 is below it: status 1, forced
        val main = HomeScreens.main()
        assertTrue("the APK is downloaded and the install dialog shows", Servers.idleUntil(20) { installDialog() != null })
        val dialog = installDialog()!!
        assertEquals("no cancel on a forced update", View.GONE, dialog.findViewById<View>(R.id.tvCancel).visibility)
        assertAsksToInstall(main, dialog)
    }

    @Test
    fun optionalUpdateAsksFirstThenDownloadsAndAsksToInstall() {
        val checks = versionChecks()
        val served = apkServed()
        val main = HomeScreens.main()
        // Waits for the check MainActivity makes on start; with version 1.0.0 equal to the app's,
        // it must show neither dialog nor fetch the APK.
        assertTrue(Servers.idleUntil { versionChecks() > checks })
        Servers.idleUntil(1) { false }
        assertEquals("the same version shows nothing", null, updateAsk())
        assertEquals(null, installDialog())
        assertEquals(served, apkServed())

        // MainActivity's check, as initData runs it, with a newer release (status 2, optional).
        release["version"] = "1.1.0"
        // Set just for this check and reset once its question shows, so only these callbacks run
        // on the dialogs thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(dialogs.looper) }
        AppUpdater(main, main).checkVersion()
        assertTrue(Servers.idleUntil { updateAsk() != null })
        val ask = updateAsk()!!
        assertEquals("修复了一些问题", shadowOf(ask).message.toString())
        RxAndroidPlugins.reset()

        tapOnDialogs(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue("downloaded, install dialog shown", Servers.idleUntil(20) { installDialog() != null })
        // Unlike the forced case, the optional install dialog keeps its cancel button.
        assertEquals(View.VISIBLE, installDialog()!!.findViewById<View>(R.id.tvCancel).visibility)
        assertAsksToInstall(main, installDialog()!!)
    }

    @Test
    fun apkWithAnotherMd5IsRefused() {
        release["version"] = "2.0.0"
        release["minVersion"] = "1.5.0"
        release["md5"] = "0123456789abcdef0123456789abcdef"
        val served = apkServed()
        HomeScreens.main()
        // The APK is fetched, but the extra idle below gives a dialog time to show before the
        // check that none did.
        assertTrue(Servers.idleUntil(20) { apkServed() > served })
        Servers.idleUntil(2) { false }
        assertEquals("no install dialog", null, installDialog())
        assertFalse("the bad download is deleted", apk.exists())
    }
}
