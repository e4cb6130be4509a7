/*
 * Drives the about screen under Robolectric. One test reaches it from the settings screen, checks
 * the shown version, and checks that tapping the contact row copies the support address and opens
 * a dialog. The other starts it directly and taps the logo five times, which runs a check of the
 * server's book URLs against the stored site rules and writes success and failure logs into the
 * external files directory. Both tests begin with AccountScreens.loggedOut, so login state left by
 * earlier tests in the same JVM does not carry over.
 */
package com.evnevo.app.module.account

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import app.home.SiteRules
import com.evnevo.app.R
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Servers
import java.io.File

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

    @Test
    fun fiveTapsOnTheLogoTestTheServersBookUrlsWithTheStoredSiteRules() {
        AccountScreens.loggedOut()
        SiteRules.ensure() // the rules the app stored from rule.zip at its start
        // The value is discarded, so only the effect of first reading Servers.proxy matters here,
        // and it happens before the screen starts.
        Servers.proxy
        val a = AccountScreens.start(AboutUsActivity::class.java)
        // These are the names of files already present, so the filter further down sees only the
        // logs this run writes.
        val logs = File(a.getExternalFilesDir(null), "").listFiles().orEmpty().map { it.name }
        repeat(4) { tap(a.binding.logoImage) }
        assertTrue(ShadowToast.getTextOfLatestToast() != "开始测试") // four taps do nothing
        tap(a.binding.logoImage)
        assertEquals("开始测试", ShadowToast.getTextOfLatestToast())

        // the server's list: two books on the stand-in site (rule "books.example"), one on a site with no stored rule
        assertTrue(Servers.idleUntil(60) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString()
        assertEquals("测试完成，共有1个网站失败", text)
        val written = a.getExternalFilesDir(null)!!.listFiles()!!.filter { it.name !in logs }
        val succeed = written.single { it.name.startsWith("log_succeed_2_") }.readText()
        // Both book ids 1 and 2 must appear in the success log under the rewritten catalogue URL.
        // This matches the count of 2 in the log's file name.
        assertTrue((1..2).all { succeed.contains("https://books.example:32681/book/$it/list/") }) // the site rule's rewrite
        val failed = written.single { it.name.startsWith("log_failed_1_") }.readText()
        assertTrue(failed.contains("https://www.read-a.example/book/1/"))
    }
}
