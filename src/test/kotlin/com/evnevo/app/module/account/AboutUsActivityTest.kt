package com.evnevo.app.module.account

import android.content.ClipboardManager
import android.content.Context
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @Test
    fun showsTheVersionAndCopiesTheSupportAddress() {
        AccountScreens.loggedOut()
        val settings = AccountScreens.start(SettingActivity::class.java)
        tap(settings.binding.tvAboutUs)
        val a = AccountScreens.next(settings, AboutUsActivity::class.java)
        assertEquals("版本1.0.0", a.binding.versionText.text.toString()) // the manifest's versionName

        tap(a.binding.contactItem)
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("support@reader.example", clip.getItemAt(0).text.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
