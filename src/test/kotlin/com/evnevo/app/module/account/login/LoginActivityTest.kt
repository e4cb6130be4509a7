/*
 * Robolectric tests that drive LoginActivity through its bound views against the test servers,
 * then check what ends up in MemberPrefs and on screen. Each test first calls
 * AccountScreens.loggedOut(), so no user or token stored by an earlier test changes the result.
 * Server replies come back asynchronously, so each outcome is awaited with Servers.idleUntil
 * before it is asserted. The tests cover SMS-code login followed by the Me tab, password login,
 * the refused inputs, and biometric sign-in with a valid and an expired token.
 */
package com.evnevo.app.module.account.login

import app.helpers.MemberPrefs
import com.evnevo.app.R
import com.evnevo.app.module.account.AccountHomeFragment
import com.evnevo.app.module.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import android.hardware.biometrics.BiometricManager
import com.evnevo.app.module.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun logsInBySmsCodeFromTheDrawerAndTheMeTabShowsTheUser() {
        AccountScreens.loggedOut()
        // as the drawer's "not logged in" entry starts it
        val a = AccountScreens.start(LoginActivity::class.java)

        // Phone and privacy box are set before the code, because btnNext is enabled only once
        // every field and the box are filled; smsCode runs the block that taps "get code" for this
        // phone, and its result goes into etCode.
        a.binding.etPhone.setText("13800000001")
        a.binding.cbPrivacy.performClick()
        a.binding.etCode.setText(AccountScreens.smsCode("13800000001") { AccountScreens.tap(a.binding.tvGetCode) })
        assertTrue(a.binding.btnNext.isEnabled)
        AccountScreens.tap(a.binding.btnNext)
        // The login reply is asynchronous, so the test waits for the activity to finish instead of
        // checking at once.
        assertTrue(Servers.idleUntil { a.isFinishing })
        // The seeded account for 13800000001 carries this name, and a non-empty token shows that
        // both parts of the reply were stored.
        assertEquals("书友甲", MemberPrefs.loginUser?.userName)
        assertTrue(MemberPrefs.accessToken.isNotEmpty())

        // The Me tab loads the profile on its own, so the header name is awaited before the second
        // name field is compared.
        val me = AccountScreens.meTab()
        assertTrue(Servers.idleUntil { me.binding.header.nameText.text.toString() == "书友甲" })
        assertEquals("书友甲", me.binding.nameText.text.toString())
    }

    @Test
    fun logsInByPassword() {
        AccountScreens.loggedOut()
        val a = AccountScreens.start(LoginActivity::class.java)
        // rb2 switches to password mode, which must show the password layout and hide the SMS one.
        a.binding.rb2.performClick()
        assertTrue(a.binding.layoutPwd.isShown && !a.binding.layoutMsg.isShown)
        a.binding.etPhone.setText("13800000002")
        a.binding.etPwd.setText("654321")
        a.binding.cbPrivacy.performClick()
        AccountScreens.tap(a.binding.btnNext)
        assertTrue(Servers.idleUntil { a.isFinishing })
        assertEquals("书友乙", MemberPrefs.loginUser?.userName)
        // The id "2" ties the stored user to this phone's account and not to another seeded user.
        assertEquals("2", MemberPrefs.loginUser?.id)
    }

    @Test
    fun refusesAnUntickedBoxAnEmptyPhoneAWrongCodeAndAWrongPassword() {
        AccountScreens.loggedOut()
        val a = AccountScreens.start(LoginActivity::class.java)
        a.binding.etPhone.setText("13800000001")
        // Any code is typed here so that only the unticked box keeps btnNext disabled.
        a.binding.etCode.setText("000000")
        assertFalse(a.binding.btnNext.isEnabled) // box not ticked
        a.binding.cbPrivacy.performClick()
        assertTrue(a.binding.btnNext.isEnabled)
        // A phone of only spaces counts as empty and disables the button, so the field is trimmed
        // before it is checked.
        a.binding.etPhone.setText("  ")
        assertFalse(a.binding.btnNext.isEnabled) // empty phone
        AccountScreens.tap(a.binding.tvGetCode) // the server refuses to send a code without a phone
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "请输入手机号" })
        // After the refusal, "get code" stays enabled because no countdown was started.
        assertTrue(a.binding.tvGetCode.isEnabled)

        a.binding.etPhone.setText("13800000001")
        val code = AccountScreens.smsCode("13800000001") { AccountScreens.tap(a.binding.tvGetCode) }
        assertTrue(Servers.idleUntil { !a.binding.tvGetCode.isEnabled }) // the countdown runs
        // Any value other than the real code will do: if the sent code is 000000 then 000001 is
        // used, otherwise 000000.
        val wrong = if (code == "000000") "000001" else "000000"
        a.binding.etCode.setText(wrong)
        AccountScreens.tap(a.binding.btnNext)
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "登录失败，请稍后重试" })
        // A failed login must keep the form open and store no user.
        assertFalse(a.isFinishing)
        assertNull(MemberPrefs.loginUser)

        // Switching to password mode keeps the phone 13800000001, so only the wrong password is
        // refused; the token must stay the empty string.
        a.binding.rb2.performClick()
        a.binding.etPwd.setText("wrong1")
        AccountScreens.tap(a.binding.btnNext)
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" })
        assertFalse(a.isFinishing)
        assertEquals("", MemberPrefs.accessToken)
    }

    @Test
    fun signsInByBiometricsWhenTheUserTurnedItOn() {
        AccountScreens.loggedOut()
        // The shadow of the system BiometricManager lets the test decide whether the device
        // reports enrolled biometrics.
        val device: ShadowBiometricManager = Shadow.extract(AccountScreens.app.getSystemService(BiometricManager::class.java))
        // The opt-in flag, plus an expiry one hour (3,600,000 ms) ahead, make the stored token
        // count as unexpired.
        MemberPrefs.putBoolean("is_opened_face_id_login", true)
        MemberPrefs.putLong("TOKEN_EXPIRES_TIME", System.currentTimeMillis() + 3600_000)
        // The finally block turns the flag off again even when an assertion fails, so it does not
        // stay on for the tests that follow.
        try {
            // no biometrics enrolled: no prompt, the login form stays
            device.setCanAuthenticate(false)
            var a = AccountScreens.start(LoginActivity::class.java)
            // The condition never holds, so the result is ignored and the call only gives pending
            // work time to run before the check.
            Servers.idleUntil(1) { false }
            assertNull(ShadowBiometricPrompt.getCurrentPrompt())

            // enrolled: the prompt opens by itself, and a match with an unexpired token goes to the main screen
            device.setCanAuthenticate(true)
            // A new LoginActivity instance is started, because the prompt is offered when the
            // screen starts.
            a = AccountScreens.start(LoginActivity::class.java)
            assertTrue(Servers.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertTrue(Servers.idleUntil { a.isFinishing })
            // The started intent must name MainActivity.
            assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

            // an expired token: the code's refresh step (ignoreCallbacks) is empty, so the login form stays
            MemberPrefs.putLong("TOKEN_EXPIRES_TIME", System.currentTimeMillis() - 1000)
            a = AccountScreens.start(LoginActivity::class.java)
            assertTrue(Servers.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            // Pending work gets time to run, and then the test checks that no activity was started
            // and the form stayed open.
            Servers.idleUntil(1) { false }
            assertFalse(a.isFinishing)
            assertNull(shadowOf(a).nextStartedActivity)
        } finally {
            MemberPrefs.putBoolean("is_opened_face_id_login", false)
        }
    }
}
