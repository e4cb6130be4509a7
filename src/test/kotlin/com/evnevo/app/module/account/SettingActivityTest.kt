/*
 * Covers three settings actions: clearing the chapter cache after the confirm dialog, logging out
 * locally, and deleting the account on the server. Logout must empty the stored user and token,
 * close the screen and start LoginActivity with isFromSetting set. Account deletion must send
 * delAccount, clear the user and open LoginActivity. After that, a code login with a fresh phone
 * must still succeed.
 */
package com.evnevo.app.module.account

import android.app.AlertDialog
import android.content.DialogInterface
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import com.evnevo.app.R
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testing.Servers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun clearsTheChapterCacheAfterConfirming() {
        AccountScreens.loggedOut()
        // A chapter file in the cache directory, which the clear action should delete.
        val chapter = File(StoragePaths.CACHE, "book1/1.zlj").apply { parentFile!!.mkdirs(); writeText("第一章") }
        val a = AccountScreens.start(SettingActivity::class.java)
        tap(a.binding.tvClearData)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Servers.idleUntil { !chapter.exists() })
    }

    @Test
    fun logsOutLocally() {
        AccountScreens.logIn()
        val a = AccountScreens.start(SettingActivity::class.java)
        // No wait follows the tap, so the logout checks below must already hold right after the
        // click.
        tap(a.binding.btnLogout)
        assertNull(MemberPrefs.loginUser)
        assertEquals("", MemberPrefs.accessToken)
        assertTrue(a.isFinishing)
        val login = shadowOf(a).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("isFromSetting", false))
    }

    @Test
    fun deletesTheAccountOnTheServer() {
        val phone = AccountScreens.logInNew()
        val before = Servers.api.logLines.size
        val a = AccountScreens.start(SettingActivity::class.java)
        tap(a.binding.btnSignOff)
        // btnRight in the confirmation dialog goes ahead with the deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnRight))
        assertTrue(Servers.idleUntil { a.isFinishing })
        // Only log lines after before are searched, so a deletion from an earlier test cannot
        // satisfy this.
        assertTrue(Servers.api.logLines.drop(before).contains("POST /usersapi/delAccount -> 200"))
        assertNull(MemberPrefs.loginUser)
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // the server no longer knows the account: a code login opens a new one
        AccountScreens.logInNew()
        assertTrue(MemberPrefs.loginUser?.idValue != null)
    }
}
