/*
 * A single Robolectric test of the account lifecycle: register a fresh phone from the login
 * screen, change its password through the forgot-password flow, and log in again. Each step waits
 * on Servers.idleUntil for the screens to finish, then checks MemberPrefs and the toast text.
 */
package com.evnevo.app.module.account.login

import app.helpers.MemberPrefs
import com.evnevo.app.module.account.AccountScreens
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Test
    fun registersFromLoginThenChangesThePasswordAndLogsInWithIt() {
        AccountScreens.loggedOut()
        // The phone is 139 followed by eight digits from 10000000 to 99999998 (random factor below
        // 89999999, floored), so each run is unlikely to reuse an already registered number.
        val phone = "139" + (10000000 + (Math.random() * 89999999).toLong())
        val login = AccountScreens.start(LoginActivity::class.java)
        login.binding.rb2.performClick()
        login.binding.etPhone.setText(phone)
        login.binding.etPwd.setText("first1")
        tap(login.binding.tvRegister)
        val reg = AccountScreens.next(login, RegisterActivity::class.java)
        // The register screen must come up with the phone and password typed on login already
        // filled in.
        assertEquals(phone, reg.binding.phoneEdit.text.toString())
        assertEquals("first1", reg.binding.pwdEdit.text.toString())
        reg.binding.codeEdit.setText(AccountScreens.smsCode(phone) { tap(reg.binding.getCodeText) })
        assertTrue(!reg.binding.nextButton.isEnabled) // the privacy box is not ticked yet
        reg.binding.privacyCheckBox.performClick()
        tap(reg.binding.nextButton)
        // Both screens must finish after registering.
        assertTrue(Servers.idleUntil { reg.isFinishing && login.isFinishing }) // registering closes login too
        assertEquals("用户" + phone.takeLast(4), MemberPrefs.loginUser?.userName)

        // change the password from login ("forgot password" in password mode)
        AccountScreens.loggedOut()
        val login2 = AccountScreens.start(LoginActivity::class.java)
        login2.binding.rb2.performClick()
        assertTrue(login2.binding.tvChangePassword.isShown)
        tap(login2.binding.tvChangePassword)
        val change = AccountScreens.next(login2, ChangePasswordActivity::class.java)
        change.binding.phoneEdit.setText(phone)
        change.binding.pwdEdit.setText("second2")
        change.binding.codeEdit.setText(AccountScreens.smsCode(phone) { tap(change.binding.getCodeText) })
        tap(change.binding.nextButton)
        assertTrue(Servers.idleUntil { change.isFinishing })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        // logIn returns false when the server refuses the credentials, so the old password must
        // fail and the new one succeed.
        assertFalse(AccountScreens.logIn(phone, "first1")) // the old password is refused
        assertTrue(AccountScreens.logIn(phone, "second2"))
        assertEquals("用户" + phone.takeLast(4), MemberPrefs.loginUser?.userName)
    }
}
