package com.evnevo.app.module.novelRead

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.evnevo.app.module.book.BookScreens
import com.evnevo.app.module.novelRead.NovelReadScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import testing.Servers
import java.time.Duration

/** The reader's package instrumented, so that its clock readings follow Robolectric's clock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.evnevo.app.module.novelRead"])
class NovelReadMenuTest {

    @Test
    fun menuOpensTheChaptersWebPageCopiesItsUrlAndShowsTheBookAndItsAuthorsBooks() {
        NovelReadScreens.prepare()
        val a = NovelReadScreens.openReader(NovelReadScreens.siteBook("3", serverId = "5"))
        val chapterUrl = "${NovelReadScreens.site}/book/3/1.html"
        assertEquals(chapterUrl, a.binding.urlSource.text.toString())

        tap(a.binding.urlGo)
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebActivityNovel::class.java.name, web.component!!.className)
        val w = Robolectric.buildActivity(WebActivityNovel::class.java, web).setup().get()
        assertEquals(chapterUrl, shadowOf(w.binding.webView).lastLoadedUrl)

        tap(a.binding.urlSource)
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast())
        assertEquals(chapterUrl, (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())

        // the detail page of the book the reader holds (the server's book 5)
        tap(a.binding.tvDetail)
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        val d = Robolectric.buildActivity(BookDetailActivity::class.java, detail).setup().get()
        assertTrue(BookScreens.shows(d.window.decorView, "长安驿马"))
        assertTrue(BookScreens.texts(d.headerBinding.tvAuthor).single().startsWith("林小舟"))

        // the author's books, for the book the reader handed over
        val list = Robolectric.buildActivity(AuthorBookListActivity::class.java,
            Intent(a, AuthorBookListActivity::class.java)).setup().get()
        assertTrue(BookScreens.shows(list.window.decorView, "城南旧巷"))
        assertTrue(BookScreens.texts(list.window.decorView).contains("长安驿马"))
    }

    @Test
    fun aReadingSessionOfFiveMinutesIsSentWithItsStartAndEnd() {
        NovelReadScreens.prepare()
        val book = NovelReadScreens.siteBook("3", serverId = "5")
        val sent = { Servers.api.received["statistics"]?.size ?: 0 }
        val before = sent()

        // four minutes are not reported
        app.frame.StoragePaths.saveBook(book)
        val reader = Robolectric.buildActivity(NovelReadActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NovelReadActivity::class.java).putExtra("needRefresh", false)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        reader.pause()
        Servers.idleUntil(2) { false }
        assertEquals(before, sent())

        // five minutes are: start and end in seconds
        reader.resume()
        val start = ShadowSystem.currentTimeMillis() / 1000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        reader.pause()
        assertTrue(Servers.idleUntil { sent() == before + 1 })
        val up = (Servers.api.received["statistics"]!!.last() as com.alibaba.fastjson.JSONObject).getJSONObject("updata")
        assertEquals(start, up.getLong("readStartTime"))
        assertEquals(start + 300, up.getLong("readEndTime"))
    }
}
