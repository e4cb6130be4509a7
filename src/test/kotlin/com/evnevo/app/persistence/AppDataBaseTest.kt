/*
 * Checks the app's Room database under Robolectric. One test drives every DAO through inserts,
 * queries, updates and deletes on a fresh file. The other writes a version 1 file by hand and
 * checks that opening it through AppDataBase.getInstance brings it to version 2 with its rows
 * kept. forgetInstance resets the singleton by reflection before and after each test, and setUp
 * then deletes the file, so no test sees another's rows. v2Schema borrows the singleton to read
 * the created schema and resets it again, so it must run before the version 1 file is written.
 */
package com.evnevo.app.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterBean
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.ReplaceBean
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.model.WebClientModel
import com.evnevo.app.model.WebIcon
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.model.WebsitePage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    /**
     * A getter, so each use returns the application of the current test's Robolectric environment.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** The app keeps one database for the process: each test opens it anew on a fresh file. */
    private fun forgetInstance() {
        // The field is made accessible and read with get(null) as a static field; the nullable
        // cast covers the case where no instance was opened yet.
        val f = AppDataBase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        (f.get(null) as AppDataBase?)?.close()
        // Setting it to null leaves no closed instance in the field for the next getInstance call
        // to return.
        f.set(null, null)
    }

    @Before
    fun setUp() {
        forgetInstance()
        // The reset comes first, so the deleted file belongs to no open instance and the next
        // getInstance creates the schema from nothing.
        context.deleteDatabase("db_novel.db")
    }

    @After
    fun tearDown() = forgetInstance()

    @Test
    fun eachDaoWritesReadsUpdatesAndDeletesItsRows() = runBlocking {
        val db = AppDataBase.getInstance()
        assertEquals("db_novel.db", db.openHelper.databaseName)
        // Version 2 is also what the migration test expects after opening a version 1 file.
        assertEquals(2, db.openHelper.writableDatabase.version)
        assertTrue(context.getDatabasePath("db_novel.db").exists())

        // Books (my_book): newest first, favourites searched by name, update by id, delete.
        val books = db.bookDao
        books.insertBook(BookModel(bookId = "1", name = "Night Rain", bookUrl = "u1", favorite = 1, updateTime = 10))
        books.insert(BookModel(bookId = "2", name = "Bamboo", bookUrl = "u2", updateTime = 20))
        // Bamboo has updateTime 20 and Night Rain 10, so newest first puts Bamboo ahead.
        assertEquals(listOf("Bamboo", "Night Rain"), books.getAllBooks().map { it.name })
        val rain = books.findBookByUrl("u1")!!
        // The row is read back first, so the copy carries the key the database holds, which update
        // needs to find the row.
        books.update(rain.copy(latestChapter = "Chapter 9", chapterCount = 9))
        assertEquals("Chapter 9", books.findBookByUrl("u1")!!.latestChapter)
        // Only Night Rain is a favourite, so searching "Rain" returns u1 alone.
        assertEquals(listOf("u1"), books.searchFavoriteBooks("Rain").map { it.bookUrl })
        assertEquals(listOf("u2"), books.getByNames(listOf("Bamboo")).map { it.bookUrl })
        books.delete(rain)
        books.deleteByUrls(arrayListOf("u2"))
        // One row goes by entity and the other by url list, so both delete paths are covered.
        assertTrue(books.getAllBooks().isEmpty())

        // Shelf (my_book_shelf).
        val shelf = db.bookShelfDao
        shelf.insertShelf(BookShelfModel(bookIdInt = 5, bookId = "5", name = "Night Rain", bookUrl = "u1", favorite = 1, updateTime = 1))
        shelf.insert(BookShelfModel(bookIdInt = 6, bookId = "6", name = "Bamboo", bookUrl = "u2", favorite = 1, updateTime = 2))
        // The expected order, Bamboo (updateTime 2) before Night Rain (1), is newest first, as for
        // books.
        assertEquals(listOf("Bamboo", "Night Rain"), shelf.getAllFavoriteShelves().map { it.name })
        assertEquals("u1", shelf.getByBookIdInt(5)!!.bookUrl)
        shelf.updateShelf(shelf.findByUrl("u1")!!.copy(isReverse = 1, latestChapter = "Chapter 3"))
        assertEquals(1, shelf.getByName("Night Rain")!!.isReverse)
        // "amb" lies inside "Bamboo", so the search matches a substring, not only a prefix.
        assertEquals(listOf("Bamboo"), shelf.searchFavoriteShelves("amb").map { it.name })
        assertEquals(2, shelf.getFavoriteByUrls(arrayListOf("u1", "u2"))!!.size)
        shelf.deleteBookShelfByName("Bamboo")
        shelf.deleteByUrls(arrayListOf("u1"))
        assertTrue(shelf.getAllFavoriteShelves().isEmpty())

        // Chapters (cached_chapters): a url is stored once (a second write replaces it), pages by index.
        val chapters = db.chapterDao
        // Chapters go in with index 4 down to 0, so the ordered reads below show that the order
        // comes from the query, not from insertion.
        chapters.insert((4 downTo 0).map { ChapterBean(bookUrl = "u1", url = "u1/c$it", name = "Chapter $it", index = it, content = "text $it") })
        // Same url u1/c2 with new content; the count staying at 5 shows that the second write
        // replaced the row.
        chapters.insert(ChapterBean(bookUrl = "u1", url = "u1/c2", name = "Chapter 2", index = 2, content = "revised"))
        assertEquals(5, chapters.countByBookUrl("u1"))
        // With 2 and 2 the call returns indices 2 and 3 of 0..4, consistent with an offset of 2
        // and a limit of 2 over the index-ordered list.
        assertEquals(listOf(2, 3), chapters.getListByBookUrl("u1", 2, 2).map { it.index })
        assertEquals("revised", chapters.getContentByUrl("u1/c2"))
        val c4 = chapters.getByUrl("u1/c4")!!
        chapters.update(c4.copy(content = "edited"))
        assertEquals("edited", chapters.getContentByUrl("u1/c4"))
        chapters.delete(chapters.getByUrl("u1/c0")!!)
        // After c0 is deleted, the overload without paging returns the four remaining indices in
        // order.
        assertEquals(listOf(1, 2, 3, 4), chapters.getListByBookUrl("u1").map { it.index })
        chapters.deleteByBookUrl("u1")
        assertEquals(0, chapters.countByBookUrl("u1"))

        // Read records (my_read_records): one per book md5.
        val records = db.readRecordDao
        records.insert(ReadRecordBean(bookUrl = "u1", bookMd5 = "m1", chapterPos = 3))
        // A second record with the same md5 m1; getAll showing only (4, 2) means it replaced the
        // first one, whose chapterPos was 3.
        records.insertRecord(ReadRecordBean(bookUrl = "u1", bookMd5 = "m1", chapterPos = 4, pagePos = 2))
        // Read after the replace, so the copy below updates the surviving row.
        val rec = records.findByBookMd5("m1")!!
        assertEquals(listOf(4 to 2), records.getAll()!!.map { it.chapterPos to it.pagePos })
        records.update(rec.copy(chapterPos = 7, lastRead = 99))
        assertEquals(7, records.findByBookMd5("m1")!!.chapterPos)
        records.deleteByBookUrl("u1")
        assertNull(records.findByBookMd5("m1"))

        // Search history (search_history): newest first, by keyword.
        val history = db.searchHistoryDao
        history.insert(SearchHistoryModel(keyword = "rain", updateTime = 1))
        history.insertHistory(SearchHistoryModel(keyword = "bamboo", updateTime = 2))
        history.update(history.getByKeyword("rain")!!.copy(updateTime = 3))
        // The update raises rain's updateTime from 1 to 3, above bamboo's 2, so rain now comes
        // first.
        assertEquals(listOf("rain", "bamboo"), history.getAll().map { it.keyword })
        history.deleteByKeyword("rain")
        history.deleteByKeywords(arrayListOf("bamboo"))
        assertTrue(history.getAll().isEmpty())

        // Web clients and their rules (web_client).
        val clients = db.webClientDao
        clients.insertClient(WebClientModel(client = "books.example", ruleString = "{}", weight = 1))
        clients.insertClients(arrayListOf(WebClientModel(client = "t2.books.example", ruleString = "{a}", weight = 2)))
        clients.updateClient(clients.getClient("books.example")!!.copy(ruleString = "{b}"))
        // Only books.example's rule changed, from "{}" to "{b}"; the second client keeps "{a}".
        assertEquals(listOf("books.example" to "{b}", "t2.books.example" to "{a}"), clients.getAll().map { it.client to it.ruleString })
        clients.deleteClients(arrayListOf("books.example"))
        assertEquals(1, clients.getAll().size)
        clients.deleteAllClients()
        clients.clearClientCache()
        assertTrue(clients.getAll().isEmpty())

        // Replace rules (user_replace), keyed by the book url's md5.
        val replace = db.replaceDao
        replace.insert(listOf(ReplaceBean("m1", "a=>b"), ReplaceBean("m2", "c=>d")))
        replace.insertReplace(ReplaceBean("m1", "a=>e"))
        // m1's first rule a=>b is gone after the second insert, so one rule is kept per md5 and
        // the later one wins.
        assertEquals(listOf("a=>e"), replace.getByBookUrlMd5("m1").map { it.content })
        replace.deleteByBookUrlMd5s(arrayListOf("m1"))
        assertTrue(replace.getByBookUrlMd5("m1").isEmpty())
        replace.deleteAllRules()
        // deleteAllRules also removes m2's rule, which the md5 delete left in place.
        assertTrue(replace.getByBookUrlMd5("m2").isEmpty())

        // Website icons (website_common), by sort.
        val icons = db.webIconDao
        icons.insertIcon(WebIcon(sort = 2, name = "B", url = "https://b.example"))
        icons.insertIcons(arrayListOf(WebIcon(sort = 1, name = "A", url = "https://a.example")))
        // 3 - sort swaps 1 and 2, so B goes from 2 to 1 and A from 1 to 2; isAdd is set on both.
        icons.replaceIcons(ArrayList(icons.getAll().map { it.copy(sort = 3 - it.sort, isAdd = true) }))
        // B now comes first, so getAll follows sort; two entries mean the replace rewrote the rows
        // rather than adding copies.
        assertEquals(listOf("B" to true, "A" to true), icons.getAll().map { it.name to it.isAdd })
        // first() is B, so after the url delete removes A the table is empty.
        icons.delete(icons.getAll().first())
        icons.deleteByUrls(arrayListOf("https://a.example"))
        assertTrue(icons.getAll().isEmpty())

        // Website pages (website_page).
        val pages = db.websitePageDao
        pages.insertPage(WebsitePage(sort = 1, url = "https://a.example", title = "A"))
        pages.insertPages(arrayListOf(WebsitePage(sort = 2, url = "https://b.example", title = "B")))
        pages.updatePage(pages.getAll().first().copy(title = "A2"))
        // After the title update, A2 has sort 1 and B sort 2; the swap gives B 1 and A2 2, so B is
        // listed first.
        pages.replacePages(ArrayList(pages.getAll().map { it.copy(sort = 3 - it.sort) }))
        assertEquals(listOf("B", "A2"), pages.getAll().map { it.title })
        // first() is B; deleting its id leaves one page.
        pages.deleteByIds(arrayListOf(pages.getAll().first().id))
        assertEquals(1, pages.countPages())
        pages.deleteAll()
        assertEquals(0, pages.countPages())

        // Website history and favourites (website_history).
        val web = db.websiteHistoryDao
        web.insertHistory(WebsiteHistory(name = "Folder", isGroup = 1, isFavorites = 1, sort = 0))
        // The inserted folder is read back to learn its id, which row A then uses as parentId.
        val folder = web.getGroups().single()
        web.insertHistories(arrayListOf(
            WebsiteHistory(parentId = folder.id, name = "A", url = "https://a.example", isFavorites = 1, sort = 1, updateTime = 100),
            WebsiteHistory(name = "B", url = "https://b.example", updateTime = 200)))
        assertEquals(listOf("A"), web.getFavoritesByParent(folder.id).map { it.name })
        // The folder and A both set isFavorites = 1, which gives 2; B sets none.
        assertEquals(2, web.countFavorites())
        // The folder is left out as a group; B (updateTime 200) comes before A (100).
        assertEquals(listOf("B", "A"), web.getNonGroupHistory().map { it.name })
        // A's updateTime 100 lies in 50..150 but not in 150..250, so the second lookup finds
        // nothing.
        assertEquals("A", web.getHistoryInRange("https://a.example", 50, 150)!!.name)
        assertNull(web.getHistoryInRange("https://a.example", 150, 250))
        web.updateHistory(web.getHistoryByUrl("https://b.example").single().copy(updateTime = 300, name = "B2"))
        web.replaceHistories(ArrayList(web.getHistoryByUrl("https://a.example").map { it.copy(isFavorites = 0) }))
        // Clearing A's favourite flag leaves only the folder counted.
        assertEquals(1, web.countFavorites())
        // B2's updateTime 300 is now above A's 100, and it is expected first.
        assertEquals("B2", web.getAllHistory().first().name)
        web.deleteByUrls(arrayListOf("https://b.example"))
        web.delete(folder)
        // A survives its parent folder's delete, so deleting a group does not remove its children
        // here.
        assertEquals(listOf("A"), web.getAllHistory().map { it.name })
        web.deleteAll()
        assertTrue(web.getAllHistory().isEmpty())
    }

    @Test
    fun versionOneDatabaseOpensAtVersionTwoKeepingItsRows() = runBlocking {
        // A version 1 file: the version 2 schema less user_replace, with a book on the shelf.
        val schema = v2Schema().filterNot { "user_replace" in it }
        // The file is written through plain SQLite, bypassing Room, at the same path Room opens.
        val v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db_novel.db"), null)
        schema.forEach { v1.execSQL(it) }
        // desc is backquoted because it is an SQL keyword. The column list must match the my_book
        // table of the captured schema.
        v1.execSQL("INSERT INTO my_book (bookId, bookShelfId, name, bookUrl, realBookUrl, clientUrl, cover, author, `desc`, status, type, rule, replaceRule, replaceRule2, isLocal, favorite, isUpdate, updateTime, latestChapter, chapterCount, isHavePaging, latestPageUrl) VALUES ('1', 0, 'Night Rain', 'u1', '', '', '', 'Lin', '', '', '', '', '', '', 0, 1, 0, 5, 'Chapter 9', 9, 0, '')")
        v1.execSQL("INSERT INTO my_read_records (bookUrl, bookMd5, chapterPos, pagePos, lastRead) VALUES ('u1', 'm1', 8, 2, 5)")
        // Setting SQLite's user_version to 1 is what makes Room treat the next open as an upgrade.
        v1.version = 1
        // The file is closed before Room opens it, so only one connection holds it.
        v1.close()

        val db = AppDataBase.getInstance()
        // Asking for the writable database opens the file, and the version must read 2 afterwards.
        assertEquals(2, db.openHelper.writableDatabase.version)
        assertEquals("Chapter 9", db.bookDao.findBookByUrl("u1")!!.latestChapter)
        assertEquals(8, db.readRecordDao.findByBookMd5("m1")!!.chapterPos)
        // The table version 2 adds is there and works.
        db.replaceDao.insertReplace(ReplaceBean("m1", "a=>b"))
        assertEquals("a=>b", db.replaceDao.getByBookUrlMd5("m1").single().content)
    }

    /** The CREATE statements Room runs for version 2 (AppDataBase_Impl.createAllTables), captured from a fresh file. */
    private fun v2Schema(): List<String> {
        // A fresh instance on the file setUp just deleted, so the schema read below is the one
        // Room creates from nothing.
        val db = AppDataBase.getInstance()
        val out = ArrayList<String>()
        // Skipping sqlite_ internal tables and android_metadata leaves the tables and indices Room
        // created. Ordering by rowid replays them in creation order, so each table comes before
        // its indices.
        db.openHelper.readableDatabase.query("SELECT sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata' ORDER BY rowid").use { c ->
            while (c.moveToNext()) out += c.getString(0)
        }
        // Reset and delete again, so the caller can write its own file at the same path with no
        // instance holding it.
        forgetInstance()
        context.deleteDatabase("db_novel.db")
        return out
    }
}
