package com.evnevo.app.module.passBook

import android.content.Intent
import android.widget.TextView
import app.frame.StoragePaths
import app.home.SiteRules
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.NovelReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

/** Reading a pasted link (PureReadingActivity, from the shelf's "+" dialog) against the stand-in site. */
@RunWith(RobolectricTestRunner::class)
class PureReadingActivityTest {
    private val site = "https://books.example:${Servers.SITE_PORT}"

    /** What the app reported of [url]'s parse (upAnyzResult), once it has. */
    private fun analysis(url: String): JSONObject? =
        Servers.api.received["analysis"].orEmpty().map { it as JSONObject }.lastOrNull { it.getString("url").startsWith(url) }

    private fun paste(a: PureReadingActivity, text: String) {
        a.binding.homeSearchText.setText(text)
        Thread.sleep(520) // the screen's 500 ms click guard
        a.binding.assistBtn.performClick()
    }

    @Test
    fun siteLinkOpensInReaderAndBadLinksAreRefusedAndReported() {
        SiteRules.ensure()
        Servers.api
        val a = Robolectric.buildActivity(PureReadingActivity::class.java).setup().get()

        // the site's book page: rewritten to its catalogue by the site rule, parsed, opened in the reader
        paste(a, "$site/book/1/")
        var started: Intent? = null
        assertTrue(Servers.idleUntil(20) { started = shadowOf(a).nextStartedActivity; started != null })
        assertEquals(NovelReadActivity::class.java.name, started!!.component!!.className)
        val book = StoragePaths.getCurrentBook() as BookModel
        assertEquals("星河剑歌" to "$site/book/1/list/", book.name to book.bookUrl)
        assertTrue(Servers.api.received["links"].orEmpty().any { (it as JSONObject).getString("url") == "$site/book/1/" })
        assertEquals(1, analysis("$site/book/1/list/")!!.getIntValue("status"))

        // a text that is not a link, and a link whose site page is gone: refused, the reader stays
        // shut, the popup names the failure and the server is told
        for (bad in listOf("这不是链接", "$site/gone/book/1/")) {
            paste(a, bad)
            assertTrue(bad, Servers.idleUntil(20) { analysis(bad) != null })
            assertEquals(2, analysis(bad)!!.getIntValue("status"))
            Servers.idleUntil(1) { false }
            assertNull(shadowOf(a).nextStartedActivity)
            val popup = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.loadingtextview1) != null }
            assertTrue(popup.isShowing)
            assertTrue(popup.findViewById<TextView>(R.id.loadingtextview1).text.toString() in LoadBookStatus.values().map { it.msg })
        }
    }
}
