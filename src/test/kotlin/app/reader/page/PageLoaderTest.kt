package app.reader.page

import app.reader.FullWidthPaint
import app.reader.ReaderFixture
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.util.CodecUtils
import com.evnevo.app.model.ChapterModel
import com.ibq.reader.ui.widget.page.OnPageChangeListener
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullWidthPaint::class])
class PageLoaderTest {

    @Test
    fun chapterTextIsLaidOutInPagesThatFitTheViewWithTheTitleOnTheFirstPage() {
        ReaderFixture.defaultSettings(textSize = 20)
        val text = ReaderFixture.paragraphs(12, 50)
        val r = ReaderFixture(listOf(text))
        val pages = ArrayList(r.loader.pageList)
        assertEquals(PageLoader.STATUS_FINISH, r.loader.pageStatus)
        assertTrue(pages.size > 1)
        assertEquals(0, r.loader.curPage!!.position)

        // the title on the first page only, in the title's larger size
        val first = pages[0]
        assertTrue(first.titleLines >= 1)
        assertEquals("第1章 标题1", first.lines.take(first.titleLines).joinToString("").trim())
        assertTrue(first.textLines[0].isTitle)
        assertEquals(25f, first.textLines[0].lineBottom - first.textLines[0].lineTop)
        assertTrue(pages.drop(1).all { it.titleLines == 0 })

        // each line within the margins (16 px at the sides, 30 px above and below), 20 px high,
        // the lines of a paragraph 10 px apart (line spacing 1)
        for (page in pages) for (line in page.textLines) {
            assertTrue(line.columns.last().end <= 480 - 16)
            assertTrue(line.lineTop >= 30 && line.lineBottom <= 800 - 30)
            if (!line.isTitle) assertEquals(20f, line.lineBottom - line.lineTop)
        }
        val body = pages[1].textLines
        assertEquals(10f, body[1].lineTop - body[0].lineBottom)
        // every paragraph is there, in order, each one starting on a new line with two spaces
        val laidOut = pages.flatMap { it.lines.drop(it.titleLines) }.joinToString("")
        assertEquals(text.split("\n").joinToString("") { "\u3000\u3000$it\n" }, laidOut)

        // a larger font gives more pages
        r.loader.updateReadSetting(30, 1, 0)
        assertTrue(r.loader.pageList.size > pages.size)
        assertEquals(30f, r.loader.pageList[1].textLines[0].let { it.lineBottom - it.lineTop })
    }

    @Test
    fun turningIntoAChapterNotYetDownloadedAsksForItAndShowsItWhenItArrives() {
        ReaderFixture.defaultSettings(textSize = 20)
        val r = ReaderFixture(listOf(ReaderFixture.paragraphs(3, 20), ReaderFixture.paragraphs(3, 20, "乙")))
        val second = r.book.chapterList[1]
        val file = File(StoragePaths.CHAPTER_CACHE_DIR + CodecUtils.digestMd5(second.chapterUrl) + File.separator + second.title + ".zlj")
        assertTrue(file.delete())
        val requested = ArrayList<String>()
        r.loader.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onChapterChange(pos: Int) {}
            override fun requestChapters(requestChapters: List<ChapterModel>) { requestChapters.mapTo(requested) { it.title } }
            override fun onCategoryFinish(chapters: List<ChapterModel>) {}
            override fun onPageCountChange(count: Int) {}
            override fun onPageChange(pos: Int) {}
        })
        assertEquals(1, r.loader.pageList.size)

        // the next page is the second chapter, which is not there yet: it is asked for and the
        // page says it is loading
        assertTrue(r.loader.hasNext())
        assertEquals(1, r.loader.chapterPos)
        assertEquals(PageLoader.STATUS_LOADING, r.loader.pageStatus)
        assertEquals(listOf(second.title), requested)
        assertFalse(r.loader.hasNext())

        // the download arrives: the reader opens the chapter again
        BookInfoParser.writeContentFile(CodecUtils.digestMd5(second.chapterUrl), second.title, ReaderFixture.paragraphs(3, 20, "乙"))
        r.loader.openChapter()
        assertEquals(PageLoader.STATUS_FINISH, r.loader.pageStatus)
        assertEquals(1 to 0, r.at)
        assertTrue(r.loader.curPage!!.lines[0].startsWith("第2章"))
        assertTrue(r.loader.curPage!!.lines.any { it.startsWith("\u3000\u3000乙1") })
    }
}
