package com.evnevo.app.module.account.login

import app.helpers.MemberPrefs
import com.evnevo.app.R
import com.evnevo.app.module.account.AccountHomeFragment
import com.evnevo.app.module.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun logsInBySmsCodeFromTheDrawerAndTheMeTabShowsTheUser() {
        val server = Servers.api
        AccountScreens.loggedOut()
        // as the drawer's "not logged in" entry starts it
        val a = AccountScreens.start(LoginActivity::class.java)

        a.binding.etPhone.setText("13800000001")
        a.binding.cbPrivacy.performClick()
        a.binding.tvGetCode.performClick()
        assertTrue(Servers.idleUntil { server.lastCode("13800000001") != null })
        a.binding.etCode.setText(server.lastCode("13800000001"))
        assertTrue(a.binding.btnNext.isEnabled)
        a.binding.btnNext.performClick()
        assertTrue(Servers.idleUntil { a.isFinishing })
        assertEquals("书友甲", MemberPrefs.loginUser?.userName)
        assertTrue(MemberPrefs.accessToken.isNotEmpty())

        val me = AccountScreens.meTab()
        assertTrue(Servers.idleUntil { me.binding.header.nameText.text.toString() == "书友甲" })
        assertEquals("书友甲", me.binding.nameText.text.toString())
    }
}
