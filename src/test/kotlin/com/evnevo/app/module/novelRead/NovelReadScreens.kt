package com.evnevo.app.module.novelRead

import android.os.Handler
import android.os.Looper
import app.api.ApiService
import app.frame.ApiClient
import app.helpers.BookInfoParser
import app.reader.ReaderFixture
import app.util.CodecUtils
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import org.robolectric.Robolectric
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
     * site and its chapters in the chapter folder. [serverId] is its id at the API server.
     */
    fun siteBook(id: String, serverId: String): BookModel {
        val b: NovelSite.Book = Servers.site.books.first { it.id == id }
        val url = "$site/book/$id/"
        val book = BookModel(bookId = serverId, name = b.title, author = b.author, bookUrl = url)
        book.chaptersArray = ArrayList(b.chapters.mapIndexed { i, title ->
            ChapterModel(key = i, bookUrl = url, title = title, chapterUrl = "$site/book/$id/${i + 1}.html").also {
                BookInfoParser.writeContentFile(CodecUtils.digestMd5(it.chapterUrl), it.title,
                    Servers.site.chapterText(b, i + 1).joinToString("\n"))
            }
        })
        book.chapterCount = b.chapters.size
        return book
    }

    /** The text of the page shown. */
    fun NovelReadActivity.pageText(): String = mPageLoader.curPage?.lines?.joinToString("") ?: ""
}
