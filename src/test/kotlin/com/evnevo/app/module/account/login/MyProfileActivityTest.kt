/*
 * Tests of MyProfileActivity as it is reached from SettingActivity's edit-profile entry, each on a
 * new account logged in by AccountScreens.logInNew. They check that saving writes the edited
 * nickname and description into MemberPrefs, and that the back arrow closes the screen only when
 * nothing was changed.
 */
package com.evnevo.app.module.account.login

import app.helpers.MemberPrefs
import com.evnevo.app.module.account.AccountScreens
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.account.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class MyProfileActivityTest {

    /**
     * Starts the settings screen, taps its edit entry, and returns the MyProfileActivity that this
     * tap launched.
     */
    private fun openFromSettings(): MyProfileActivity {
        val settings = AccountScreens.start(SettingActivity::class.java)
        tap(settings.binding.tvEditUserInfo)
        return AccountScreens.next(settings, MyProfileActivity::class.java)
    }

    @Test
    fun editsNicknameAndDescriptionAndRereadsTheProfile() {
        val phone = AccountScreens.logInNew()
        val a = openFromSettings()
        // A new account's default nickname is 用户 plus the phone's last four digits, for example a
        // phone ending in 1234 gives 用户1234.
        assertEquals("用户" + phone.takeLast(4), a.binding.lastNameInput.text.toString())
        a.binding.lastNameInput.setText("新名字")
        a.binding.descriptionInput.setText("爱看科幻")
        // The typed name has to reach binding.profile before save, or the old value would be sent;
        // the wait's result is not asserted.
        Servers.idleUntil { a.binding.profile?.username?.value == "新名字" }
        tap(a.binding.saveButton)
        assertTrue(Servers.idleUntil { MemberPrefs.loginUser?.userName == "新名字" })
        assertEquals("爱看科幻", MemberPrefs.loginUser?.descriptionValue)
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun backWithNoChangeClosesAndBackWithAChangeAsksToSave() {
        AccountScreens.logInNew()
        val a = openFromSettings()
        // The latest dialog is kept so that a comparison by identity shows whether back opened a
        // new one.
        val before = ShadowDialog.getLatestDialog()
        tap(a.appBarBinding!!.leftIcon)
        assertTrue(a.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog() === before) // no save question

        val b = openFromSettings()
        b.binding.lastNameInput.setText("改过")
        Servers.idleUntil { b.binding.profile?.username?.value == "改过" }
        tap(b.appBarBinding!!.leftIcon)
        // With a changed name, back keeps the screen open and shows a new dialog instead.
        assertFalse(b.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog().isShowing)
    }
}
