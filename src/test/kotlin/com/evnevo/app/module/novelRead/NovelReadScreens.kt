package com.evnevo.app.module.novelRead

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.api.ApiService
import app.frame.ApiClient
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.reader.ReaderFixture
import app.reader.page.PageLoader
import app.util.CodecUtils
import app.view.util.lastClickTime
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.NovelSite
import testing.Servers

/** Shared steps of the reader's tests (sources, listening, menu, reading time). */
object NovelReadScreens {
    /** The stand-in site's address under a host with no site rule (the app parses it by itself). */
    val site = "https://localhost:${Servers.SITE_PORT}"

    /**
     * The servers, and Retrofit's answers on the main thread as on a device (on Android Retrofit
     * hands enqueued calls' results to the main looper; on the JVM it would call back on OkHttp's threads).
     */
    fun prepare() {
        Servers.api
        Servers.site
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val main = Handler(Looper.getMainLooper())
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().callbackExecutor { main.post(it) }.build()
        ApiClient.apiService = ApiClient.retrofit.create(ApiService::class.java)
        ReaderFixture.defaultSettings()
        // past the half second in which the app drops a tap (a clock that Robolectric may drive starts near 0)
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /**
     * The site's book [id] as the reader gets it from the opening screens: its catalogue from the
     * site and, when [cached], its chapters in the chapter folder. [serverId] is its id at the API server.
     */
    fun siteBook(id: String, serverId: String, cached: Boolean = true): BookModel {
        val b: NovelSite.Book = Servers.site.books.first { it.id == id }
        val url = "$site/book/$id/"
        val book = BookModel(bookId = serverId, name = b.title, author = b.author, bookUrl = url)
        book.chaptersArray = ArrayList(b.chapters.mapIndexed { i, title ->
            ChapterModel(key = i, bookUrl = url, title = title, chapterUrl = "$site/book/$id/${i + 1}.html").also {
                if (cached) BookInfoParser.writeContentFile(CodecUtils.digestMd5(it.chapterUrl), it.title,
                    Servers.site.chapterText(b, i + 1).joinToString("\n"))
            }
        })
        book.chapterCount = b.chapters.size
        return book
    }

    /** The reader opened on [book] as the search and shelf screens open it. */
    fun openReader(book: BookModel): NovelReadActivity {
        StoragePaths.saveBook(book)
        val intent = Intent(RuntimeEnvironment.getApplication(), NovelReadActivity::class.java).putExtra("needRefresh", false)
        val a = Robolectric.buildActivity(NovelReadActivity::class.java, intent).setup().get()
        Servers.idleUntil(5) { a.mPageLoader.pageStatus == PageLoader.STATUS_FINISH }
        return a
    }

    /** The text of the page shown. */
    fun NovelReadActivity.pageText(): String = mPageLoader.curPage?.lines?.joinToString("") ?: ""

    /** Taps [view] as a user does, after the half second within which the app drops a second tap. */
    fun tap(view: View) {
        lastClickTime = 0
        view.performClick()
    }
}
