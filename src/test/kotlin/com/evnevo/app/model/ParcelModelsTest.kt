/*
 * Checks two things about the book models. They survive being flattened into a Parcel inside an
 * Intent and read back. A book whose chapters exist only in the cache file keeps those chapters
 * when it is saved again.
 */
package com.evnevo.app.model

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelModelsTest {
    @Test
    fun modelsPutIntoAnIntentComeBackEqual() {
        // Most fields are set to values other than their defaults, so a field dropped by the
        // parcel code would make the equality fail.
        val book = BookModel(id = 3, bookId = "42", name = "Night Rain", bookUrl = "https://books.example/b/42",
            author = "Lin", favorite = 1, updateTime = 1700000000000L, latestChapter = "Chapter 9", chapterCount = 9, isHavePaging = 1)
        val chapter = ChapterBean(id = 7, shopName = "books.example", bookUrl = book.bookUrl, url = "https://books.example/b/42/9",
            name = "Chapter 9", index = 8, content = "text", start = 10, end = 200)
        val user = User("u1", "reader", null, "ip", "Shanghai", "about me", "3", null, 1)
        val sent = Intent("open").putExtra("book", book).putExtra("chapter", chapter).putExtra("user", user)

        // Across a process boundary the intent is flattened to a parcel and read back.
        val parcel = Parcel.obtain()
        // Flattens the whole intent, extras included, as happens between processes.
        sent.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is rewound before reading back.
        parcel.setDataPosition(0)
        // The extras must be read with a class loader that can find the model classes, or
        // unmarshalling them fails.
        val got = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(BookModel::class.java.classLoader) }
        parcel.recycle()

        val gotBook = got.getParcelableExtra("book", BookModel::class.java)!!
        // A distinct object shows the book really was rebuilt, so the equality below compares data
        // rather than identity.
        assertNotSame(book, gotBook)
        assertEquals(book, gotBook)
        assertEquals(chapter, got.getParcelableExtra("chapter", ChapterBean::class.java))
        assertEquals(user, got.getParcelableExtra("user", User::class.java))
    }

    @Test
    fun aBookWhoseChaptersAreOnlyInTheCacheFileKeepsThemWhenSaved() {
        val url = "https://books.example/b/43"
        BookModel(bookId = "43", bookUrl = url).apply { chaptersArray = arrayListOf(ChapterModel(title = "Chapter 1"), ChapterModel(title = "Chapter 2")) }
            .saveChapterList()
        // as read from the table or a parcel: the chapters are not in memory
        BookModel(bookId = "43", bookUrl = url).saveChapterList()
        assertEquals(listOf("Chapter 1", "Chapter 2"), BookModel(bookId = "43", bookUrl = url).chapterList.map { it.title })
    }
}
