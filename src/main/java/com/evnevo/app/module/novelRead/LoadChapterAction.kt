/*
 * Loads a book's details from a source, then fetches and caches the text of its first chapter,
 * reporting the outcome through the view model. When no book or no chapters come back, the status
 * last reported by the loader is passed on. Otherwise the first chapter is fetched, checked
 * against the exception messages, and stored, and the book model is passed on with (1, 0).
 */
package com.evnevo.app.module.novelRead

import app.helpers.BookInfoParser
import app.helpers.WebBookParser
import app.util.CodecUtils
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus

class LoadChapterAction(
    private val bookUrl: String,
    private val sourceUrl: String,
    private val viewModel: NovelReadViewModel,
    private var status: LoadBookStatus,
    private val onResult: (Int, Int, BookModel?) -> Unit
) {
    suspend fun run() {
        val item: WebBookData? =
            BookInfoParser.loadBookInfo(bookUrl, sourceUrl) { newStatus: LoadBookStatus, data: WebBookData? ->
                status = newStatus
            }
        // A null item or an empty chapter list ends with (4, 6, null) and no chapter fetch.
        if (item == null || item.chapterFullUrlList.isEmpty()) {
            viewModel.onBookLoaded(onResult, 4, 6, null)
            viewModel.onLoadStatus(status, sourceUrl)
        } else {
            val chapterUrl = item.chapterFullUrlList[0]
            val chapterName = item.chapterTitleList[0]
            // Only isHavePaging equal to 1 takes the paged loader; any other value uses the item's
            // rule and replaceRule2.
            var content: String? = if (item.isHavePaging == 1) {
                WebBookParser.loadPagedChapter(chapterUrl, "")
            } else {
                BookInfoParser.loadChapterContent(
                    chapterUrl, item.rule, item.replaceRule2
                )
            }
            // Blank content still passes the book model on with (1, 0); only the reported status
            // differs, and nothing is cached.
            if (content == null || content.isBlank()) {
                viewModel.onLoadStatus(LoadBookStatus.CHAPTER_NO_DATA, chapterUrl)
                viewModel.onBookLoaded(onResult, 1, 0, item.toBookModel())
            } else {
                // The parsers return an exception's msg text as the content, so a string match
                // detects the failure; both branches return before caching, so that text is never
                // written.
                if (null != content && content == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION.msg) {
                    viewModel.onLoadStatus(LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION, chapterUrl)
                    viewModel.onBookLoaded(onResult, 4, 6, null)
                    return
                } else if (null != content && content == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION.msg) {
                    viewModel.onLoadStatus(
                        LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION,
                        chapterUrl
                    )
                    viewModel.onBookLoaded(onResult, 4, 6, null)
                    return
                }
                // The chapter is stored under the MD5 of its URL.
                val md5Url = CodecUtils.digestMd5(chapterUrl)
                BookInfoParser.writeContentFile(md5Url, chapterName, content)
                viewModel.onBookLoaded(onResult, 1, 0, item.toBookModel())
                viewModel.onLoadStatus(LoadBookStatus.STATUS_SUCCEED, sourceUrl)
            }
        }
    }
}
