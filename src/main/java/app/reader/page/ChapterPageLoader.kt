/*
 * Loads a book's text chapter by chapter for PageLoader. refreshChapters copies the book's chapter
 * list in and opens the current chapter. isChapterCached and openChapterReader find the chapter's
 * file in the chapter cache folder. The turn hooks ask the listener to download chapters that are
 * not cached yet: in pageMode 1 only the current chapter, in pageMode 2 a batch of up to 20
 * chapters after or before it. Before each read, the cached file is rewritten with the text of
 * every replaceList rule removed.
 */
package app.reader.page

import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.helpers.CacheFileHelper
import app.helpers.LogUtil
import logging.LogFactory
import app.util.CodecUtils
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.utils.FileUtil
import com.evnevo.app.view.page.PageView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * Chapter page (novel) loader. Extends PageLoader with chapter list management.
 */
class ChapterPageLoader(pageView: PageView, collBook: BookModel) : PageLoader(pageView, collBook) {

    override fun onPageChanged(index: Int) {
    }

    override fun refreshChapters() {
        // An empty chapter list on the book leaves the loaded list, the listener and the page
        // untouched.
        if (collBook.chapterList.isEmpty()) return

        chapterList.clear()
        chapterList.addAll(collBook.chapterList)
        setChaptersLoaded(true)

        listener?.onCategoryFinish(chapterList)

        // The page is opened only the first time; later refreshes only replace the list and notify
        // the listener.
        if (!isCurrentPageLoaded) {
            loadCurrentPage()
        }
    }

    override fun isChapterCached(chapter: ChapterModel): Boolean {
        // The cache key is the MD5 of chapterUrl as the folder and the title as the file name. It
        // must match the path built in openChapterReader.
        return CacheFileHelper.fileExists(CodecUtils.digestMd5(chapter.chapterUrl.toString()), chapter.title.toString())
    }

    @Throws(Exception::class)
    override fun openChapterReader(chapter: ChapterModel): BufferedReader? {
        // This runs before the read so the reader sees the text after the replacement rules. When
        // rules exist, it rewrites the cached file on every open.
        clearUserReplaceContent(chapter)
        val file = File(StoragePaths.CHAPTER_CACHE_DIR + "" + CodecUtils.digestMd5(chapter.chapterUrl.toString()) + File.separator + chapter.title + ".zlj")
        // Null tells PageLoader the text is not there yet. That leaves the chapter in
        // STATUS_LOADING and leads to refreshCurrentPage.
        if (!file.exists()) return null

        // The encoding is detected per file. The caller owns the returned reader and closes it.
        val charset = FileUtil.detectEncoding(file)
        val isr = InputStreamReader(FileInputStream(file), charset)
        return BufferedReader(isr)
    }

    override fun refreshCurrentPage() {
        // Only mode 1 asks here; in mode 2 the batch hooks do the asking.
        if (pageMode == 1) {
            reloadCurrentPage()
        }
    }

    fun clearUserReplaceContent(chapter: ChapterModel) {
        LogUtil.debugWithTag("ggga", "clearUserReplaceContent==============")
        val rules = replaceList
        if (rules.isEmpty()) return

        val file = File(StoragePaths.CHAPTER_CACHE_DIR + "" + CodecUtils.digestMd5(chapter.chapterUrl.toString()) + File.separator + chapter.title + ".zlj")
        if (!file.exists()) return

        var content = FileUtil.readFileWithIndent(file)
        LogFactory.tag("ggga").debug(content)

        // strip every user replacement rule's text from the cached chapter
        for (bean in rules) {
            LogUtil.debugWithTag("ggga", "clearUserReplaceContent=========bean:=====" + bean.content)
            // This is plain text replacement, not a pattern, and each rule removes all of its
            // occurrences.
            content = content.replace(bean.content, "")
        }
        BookInfoParser.writeContentFile(CodecUtils.digestMd5(chapter.chapterUrl), chapter.title, content)
    }

    fun reloadCurrentPage() {
        if (listener != null) {
            loadChapterRange(chapterPos, chapterPos)
        }
    }

    override fun nextPage() {
        if (pageMode == 2) {
            loadNextBatch()
        } else if (pageMode == 1) {
            reloadCurrentPage()
        }
    }

    fun loadNextBatch() {
        if (listener != null) {
            val startIndex = chapterPos + 1
            // This asks for a batch of 20 chapters. With chapterPos 5 and 20 chapters, the range
            // 6..25 is cut to 6..19.
            var endIndex = startIndex + 19
            if (startIndex >= chapterList.size) return
            if (endIndex > chapterList.size) endIndex = chapterList.size - 1
            loadChapterRange(startIndex, endIndex)
        }
    }

    fun loadPrevBatch() {
        if (listener != null) {
            // The batch ends at the current chapter and includes it, while loadNextBatch starts
            // after it.
            val endIndex = chapterPos
            // With chapterPos 10, the range is 0..10 after clamping.
            var startIndex = endIndex - 19
            if (startIndex < 0) startIndex = 0
            loadChapterRange(startIndex, endIndex)
        }
    }

    override fun prevPage() {
        if (pageMode == 2) {
            loadPrevBatch()
        } else if (pageMode == 1) {
            reloadCurrentPage()
        }
    }

    fun loadChapterRange(startIndex: Int, endIndex: Int) {
        var startIndex = startIndex
        var endIndex = endIndex
        if (startIndex < 0) startIndex = 0
        // With an empty list endIndex becomes -1, the range is empty and nothing is requested.
        if (endIndex >= chapterList.size) endIndex = chapterList.size - 1

        val needDownloadList = ArrayList<ChapterModel>()
        for (i in startIndex..endIndex) {
            val chapter = chapterList[i]
            if (!isChapterCached(chapter)) {
                needDownloadList.add(chapter)
            }
        }
        // Only uncached chapters are sent, in list order. For example, for 6..19 with only
        // chapters 7 and 8 missing, requestChapters gets just those two.
        if (!needDownloadList.isEmpty()) {
            listener?.requestChapters(needDownloadList)
        }
    }
}
