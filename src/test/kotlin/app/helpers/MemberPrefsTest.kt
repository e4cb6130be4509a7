/*
 * Checks that reader settings, the access token, the login user and Gson-stored cache entries are
 * read back after restartApp. It also checks that keys never written read back as the code's
 * defaults. The first test writes through ReadSettingManager, MemberPrefs and PrefsCache,
 * restarts, and reads everything back. The second restarts first and checks the defaults, then
 * that clearing a user or a cache entry reads back as absent.
 */
package app.helpers

import app.prefs.PrefsCache
import app.reader.ReadSettingManager
import app.view.util.spToPx
import com.evnevo.app.model.User
import com.evnevo.app.model.enumbean.CacheSize
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.restartApp

@RunWith(RobolectricTestRunner::class)
class MemberPrefsTest {

    /**
     * The TypeToken keeps the List<String> type at runtime, so Gson can rebuild the list despite
     * erasure.
     */
    private val listType = object : TypeToken<List<String>>() {}.type

    @Test
    fun settingsWrittenUnderAKeyAreReadBackAfterARestart() {
        val settings = ReadSettingManager.instance
        settings.textSize = 41
        settings.readMode = PageMode.SCROLL
        // The last PageStyle is used so that the value read back differs from the BG_0 default.
        settings.pageStyle = PageStyle.values().last()
        settings.isNightMode = true
        settings.listenMode = ReadSettingManager.LISTEN_MODE_SYSTEM_KEY
        settings.listenTone = 2.5f
        // 1234567890123 exceeds Int's maximum of 2147483647, so this only reads back if it is
        // stored as a long.
        settings.checkVersionTime = 1234567890123L
        MemberPrefs.accessToken = "token-1"
        MemberPrefs.setLoginUser(User("u7", "reader", null, null, null, null, "1", "2", 0))
        MemberPrefs.markLoggedIn()
        PrefsCache.putObject("search_history", listOf("三体", "dune"))

        // Everything below must come from storage, read back through the instances obtained after
        // the restart.
        restartApp()

        val after = ReadSettingManager.getInstance()
        assertEquals(41, after.textSize)
        assertEquals(PageMode.SCROLL, after.readMode)
        assertEquals(PageStyle.values().last(), after.pageStyle)
        assertTrue(after.isNightMode)
        assertEquals(ReadSettingManager.LISTEN_MODE_SYSTEM_KEY, after.listenMode)
        assertEquals(2.5f, after.listenTone)
        assertEquals(1234567890123L, after.checkVersionTime)
        assertEquals("token-1", MemberPrefs.instance.accessToken)
        assertEquals("reader", MemberPrefs.getLoginUser()?.userName)
        assertTrue(MemberPrefs.isLogin())
        assertEquals(listOf("三体", "dune"), PrefsCache.getObject<List<String>>("search_history", listType, null))
    }

    @Test
    fun missingValuesGiveTheCodesDefaults() {
        restartApp()
        val settings = ReadSettingManager.instance
        assertEquals(140, settings.brightness)
        assertEquals(50, settings.brightness2)
        assertTrue(settings.isBrightnessAuto)
        assertEquals(CacheSize.LIMIT.code, settings.cacheSize)
        assertEquals(PageMode.SIMULATION, settings.readMode)
        assertEquals(PageStyle.BG_0, settings.pageStyle)
        // The default text size is 16 sp converted to pixels, so the expected value follows the
        // screen density.
        assertEquals(16.spToPx, settings.textSize)
        assertEquals(ReadSettingManager.LISTEN_MODE_APP_KEY, settings.listenMode)
        assertEquals(5f, settings.listenVoice)
        assertEquals(5, settings.speechRate)
        assertEquals(3, settings.speechPitch)
        assertEquals(0L, settings.getTime)
        assertEquals("", settings.installTime)
        assertFalse(settings.agentStatus)
        assertEquals("", MemberPrefs.accessToken)
        assertFalse(MemberPrefs.isLogin())
        assertNull(MemberPrefs.getLoginUser())
        // A key that was never written returns the default passed in.
        assertEquals(listOf("none"), PrefsCache.getObject("never_written_key", listType, listOf("none")))

        // A cleared user is stored as "" and reads back as no user.
        MemberPrefs.setLoginUser(User("u7", "reader", null, null, null, null, null, null, null))
        MemberPrefs.setLoginUser(null)
        assertNull(MemberPrefs.getLoginUser())
        // A cleared cache entry reads back as the default.
        PrefsCache.putObject("search_history2", listOf("x"))
        // Putting null clears the entry, so the read falls back to the null default.
        PrefsCache.putObject("search_history2", null)
        assertNull(PrefsCache.getObject<List<String>>("search_history2", listType, null))
    }
}
