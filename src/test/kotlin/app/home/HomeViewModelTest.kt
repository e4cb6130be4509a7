package app.home

import android.os.Environment
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import app.helpers.BookInfoParser
import app.helpers.MemberPrefs
import app.reader.ReadSettingManager
import app.util.CodecUtils
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.persistence.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import testing.Servers

/** The site rules as the app gets them: rule.zip from the server stand-in, unpacked and imported (once per test JVM). */
object SiteRules {
    fun clients() = ReadSettingManager.instance.webClients

    /** Downloads and imports the rules unless the app holds them already (or always, with [force]). */
    fun ensure(force: Boolean = false) {
        Servers.data; Servers.site
        if (!force && clients().any { it.client == "books.example" }) return
        clients().clear()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        HomeViewModel.getPreferences().lastGetRuleTime = 0
        HomeViewModel().downloadWebClientRules(RuntimeEnvironment.getApplication())
        assertTrue("site rules imported", Servers.idleUntil(20) { clients().any { it.client == "books.example" } })
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val site = "https://books.example:${Servers.SITE_PORT}"
    private val plain = "https://localhost:${Servers.SITE_PORT}"

    private fun load(client: String, url: String): Pair<LoadBookStatus?, WebBookData?> {
        var status: LoadBookStatus? = null
        val book = BookInfoParser.loadBookInfo(client, url) { s, _ -> status = s }
        return status to book
    }

    @Test
    fun ruleZipIsImportedAndPickedBySite() {
        SiteRules.ensure(force = true)
        // the web_client table and the regex rules in prefs
        val row = runBlocking { AppDataBase.getInstance().webClientDao.getAll() }.single { it.client == "books.example" }
        assertEquals(1, row.weight)
        assertEquals("bk", row.toRuleBean().data?.bookId)
        assertTrue(Servers.idleUntil { MemberPrefs.getString("sp_next_page_rule", "").contains("下一页") })
        assertEquals("章节目录", MemberPrefs.getString("sp_catalog_rule")) // not the keyword rule ("目录")
        assertTrue(HomeViewModel.getPreferences().lastGetRuleTime > 0)

        // the rule whose site the URL names: its URL rewrite turns the book page into the catalogue
        val real = BookInfoParser.resolveRealUrl("books.example", "$site/book/1/")
        assertEquals("$site/book/1/list/", real)
        val (status, book) = load("books.example", real)
        assertEquals(LoadBookStatus.STATUS_SUCCEED, status)
        assertEquals("星河剑歌", book!!.bookName)
        assertEquals("青山客", book.author)
        assertTrue(book.bookId.startsWith("bk"))
        assertEquals((1..3).map { "$site/book/1/$it.html" }, book.chapterFullUrlList)

        // no rule for this host: the URL stays, and the rule-less parser reads the book
        assertEquals("$plain/book/1/", BookInfoParser.resolveRealUrl("localhost", "$plain/book/1/"))
        val (status2, other) = load("localhost", "$plain/book/1/")
        assertEquals(LoadBookStatus.STATUS_SUCCEED, status2)
        assertEquals(CodecUtils.digestMd5("$plain/book/1/"), other!!.bookId)
        assertEquals("星河剑歌", other.bookName)
    }
}
