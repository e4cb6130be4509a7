package com.evnevo.app.module.passBook

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.home.SiteRules
import app.frame.StoragePaths
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.persistence.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Servers

/** Reading a pasted link (the shelf's "+" dialog opens this screen) against the stand-in site. */
@RunWith(RobolectricTestRunner::class)
class PureReadingActivityTest {
    private val site = "https://books.example:${Servers.SITE_PORT}"

    private fun paste(url: String): PureReadingActivity {
        SiteRules.ensure()
        Servers.api
        com.evnevo.app.McApplication.coldStart = true   // each test is a new process (Robolectric keeps the app's statics)
        val screen = Robolectric.buildActivity(PureReadingActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.homeSearchtext5).setText(url)
        screen.findViewById<View>(R.id.assistBtn).performClick()
        return screen
    }

    /** What the server stand-in was told of [url] under [kind]. */
    private fun told(kind: String, url: String) =
        Servers.api.received[kind].orEmpty().map { it as JSONObject }.filter { it.getString("url") == url }

    @Test
    fun pastedLinkIsParsedSavedAndOpenedInTheReader() {
        val url = "$site/book/1/"
        val screen = paste(url)
        assertTrue(Servers.idleUntil(20) { shadowOf(screen).peekNextStartedActivity() != null })
        val reader = shadowOf(screen).nextStartedActivity
        assertEquals(NovelReadActivity::class.java.name, reader.component!!.className)
        // the book handed to the reader, parsed from the site by its rule, and stored
        val book = StoragePaths.slotBook as BookModel
        assertEquals("星河剑歌" to 3, book.name to book.chapterList.size)
        assertEquals("$site/book/1/list/", book.bookUrl) // the site rule's rewrite
        assertTrue(Servers.idleUntil { kotlinx.coroutines.runBlocking { AppDataBase.getInstance().bookDao.findBookByUrl(book.bookUrl) } != null })
        // the link and the outcome were reported
        assertEquals(2, told("links", url).single().getIntValue("type"))
        assertTrue(Servers.idleUntil { told("analysis", book.bookUrl).any { it.getIntValue("status") == 1 } })
    }

    @Test
    fun notALinkAndADownSiteAreRefusedAndReported() {
        for (input in listOf("不是一个链接", "$site/gone/")) {
            val screen = paste(input)
            // the loading popup (the loading HUD is a dialog too)
            val popup = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.button1) != null }
            val button = popup.findViewById<View>(R.id.button1)
            assertTrue(input, Servers.idleUntil(20) { button.visibility == View.VISIBLE })
            assertTrue(popup.findViewById<TextView>(R.id.loadingtextview1).text.isNotBlank())
            assertEquals(null, shadowOf(screen).nextStartedActivity)
            assertTrue(input, Servers.idleUntil { told("analysis", input).any { it.getIntValue("status") == 2 } })
        }
    }
}
