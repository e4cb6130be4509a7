/*
 * Checks the reader's change-source panel against the API server and the test site. A book opened
 * from the site lists the server's sources for its book, and choosing another source reloads the
 * same chapter from that source's site. A book the server doesn't know, and a book at a local
 * path, get a toast instead. Each test calls prepare() first so that server answers arrive on the
 * main looper that Servers.idleUntil runs.
 */
package com.evnevo.app.module.novelRead

import app.reader.ReaderFixture
import app.reader.page.PageLoader
import com.evnevo.app.R
import com.evnevo.app.module.novelRead.NovelReadScreens.pageText
import com.evnevo.app.module.novelRead.NovelReadScreens.site
import com.evnevo.app.module.account.AccountScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class NovelReadSourceTest {

    @Test
    fun theServersSourcesAreListedAndAnotherOneLoadsTheSameChapter() {
        NovelReadScreens.prepare()
        // the site's book 3 is one of the server's sources of its book 5, beside book 4
        val a = ReaderFixture.openReader(NovelReadScreens.siteBook("3", serverId = "5"))
        // Moves to the second chapter first, so the switch must keep chapter position 1 rather
        // than reopen the first chapter.
        tap(a.binding.readNext)
        assertTrue(Servers.idleUntil { a.binding.urlSource.text.toString() == "$site/book/3/2.html" })

        tap(a.binding.changeSource)
        assertTrue(Servers.idleUntil { a.sourceAdapter.data.size == 2 })
        assertEquals(listOf("$site/book/3/", "$site/book/4/"), a.sourceAdapter.data.map { it.url })
        // Only the source the reader is on is marked chosen.
        assertEquals(listOf(true, false), a.sourceAdapter.data.map { it.isChoose })
        // Passes the half second in which the app drops a second tap, so the next tap on the list
        // counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the second source: chapter 2 from its site
        tap(a.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(Servers.idleUntil { a.binding.urlSource.text.toString() == "$site/book/4/2.html" &&
                a.mPageLoader.pageStatus == PageLoader.STATUS_FINISH })
        assertTrue(a.pageText(), a.pageText().contains("快马，第1段。"))
        assertTrue((Servers.site.hits["/book/4/2.html"] ?: 0) > 0)
        // chapterPos counts from 0, so 1 is still the second chapter after the switch.
        assertEquals(1, a.mPageLoader.chapterPos)
    }

    @Test
    fun aBookWithNoSourceOnTheServerGetsTheNoSourceMessage() {
        NovelReadScreens.prepare()
        // the site's book 2 at this address is a source of no book of the server
        val a = ReaderFixture.openReader(NovelReadScreens.siteBook("2", serverId = "0"))
        tap(a.binding.changeSource)
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.no_other_book_source) })
    }

    @Test
    fun aLocalBookHasNoOtherSource() {
        NovelReadScreens.prepare()
        val book = NovelReadScreens.siteBook("3", serverId = "5")
        // A storage path instead of a site address, so the reader takes the book as local.
        book.bookUrl = "/storage/emulated/0/Download/长安驿马.txt"
        val a = ReaderFixture.openReader(book)
        tap(a.binding.changeSource)
        assertEquals(a.getString(R.string.this_is_local_book), ShadowToast.getTextOfLatestToast())
        // The source list stays empty, since the local check ends the action with the toast.
        assertTrue(a.sourceAdapter.data.isEmpty())
    }
}
