package app.helpers

import app.util.CodecUtils
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import kotlinx.coroutines.Job

/**
 * Reads books from sites that have no rule: book name, author and the other og: meta data come
 * from the PageRegexes patterns, the catalogue from the list block with the most links, and
 * chapters that span several pages are followed through their "下一页" links.
 */
object WebBookParser {

    /** At most this many catalogue pages are walked for one book. */
    private const val MAX_CATALOG_PAGES = 100

    /** A book page listing fewer links than this is not taken as the whole catalogue. */
    private const val MIN_CATALOG_SIZE = 20

    /** At most this many pages are joined for one chapter. */
    private const val MAX_CHAPTER_PAGES = 10

    private val junkLinkWords = listOf("<", "css", "javascript", "type=", "stylesheet")

    private fun patterns(lines: String): List<String> =
        lines.lines().map { it.trim() }.filter { it.isNotEmpty() }

    private fun regex(pattern: String): Regex =
        Regex(pattern, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    /** Group 1 of the first pattern in [lines] that matches [html] with a non-blank value. */
    private fun matchFirst(lines: String, html: String): String? {
        for (pattern in patterns(lines)) {
            val value = try {
                regex(pattern).find(html)?.groupValues?.getOrNull(1)
            } catch (e: Exception) {
                null
            }
            if (!value.isNullOrBlank()) return value.trim()
        }
        return null
    }

    private fun fetch(url: String, flag: String): String? {
        val html = HtmlFetcher.fetchHtmlViaApp(flag, url)
        if (html.isBlank() || html == HtmlFetcher.getErrorMessage(flag)) return null
        return html
    }

    /** Makes [link] absolute against the page it was found on. */
    fun completeUrl(link: String, pageUrl: String): String {
        val value = link.trim().replace("&amp;", "&")
        if (value.startsWith("http://") || value.startsWith("https://")) return value
        if (value.startsWith("//")) return (if (pageUrl.startsWith("https")) "https:" else "http:") + value
        if (value.startsWith("www")) return "http://$value"
        if (value.startsWith("/")) return HostUtil.getHost(pageUrl) + value
        val base = pageUrl.substringBefore("?")
        return base.substring(0, base.lastIndexOf('/') + 1) + value
    }

    fun parseBookName(html: String): String? {
        return matchFirst(PageRegexes.bookNameRegex, html)
            ?: regex("<title>(.*?)</title>").find(html)?.groupValues?.get(1)?.trim()
    }

    fun parseAuthorName(html: String): String? = matchFirst(PageRegexes.authorRegex, html)

    private fun stripTags(text: String): String =
        text.replace(Regex("<[^>]*>"), "").replace("&nbsp;", " ").trim()

    /** Chapter links of a catalogue page, in page order: (full url, raw link, title). */
    private fun parseCatalog(html: String, pageUrl: String): List<Triple<String, String, String>> {
        val navWords = patterns(PageRegexes.navWords)
        var best: List<Triple<String, String, String>> = emptyList()
        for (blockPattern in patterns(PageRegexes.listBlockRegex)) {
            for (block in regex(blockPattern).findAll(html)) {
                val content = block.groupValues.getOrNull(1) ?: continue
                // Anchors of every quoting style, in page order.
                val anchors = patterns(PageRegexes.anchorRegex)
                    .flatMap { regex(it).findAll(content).toList() }
                    .sortedBy { it.range.first }
                val links = ArrayList<Triple<String, String, String>>()
                for (anchor in anchors) {
                    val link = anchor.groupValues[1]
                    val title = stripTags(anchor.groupValues[2])
                    if (link.isBlank() || title.isEmpty()) continue
                    if (junkLinkWords.any { link.contains(it, true) }) continue
                    if (navWords.contains(title)) continue
                    links.add(Triple(completeUrl(link, pageUrl), link, title))
                }
                if (links.size > best.size) best = links
            }
        }
        return best.distinctBy { it.first }
    }

    /** The next page of a catalogue or chapter, or null. With [sameChapter] only "下一页" links count. */
    private fun findNextPage(html: String, pageUrl: String, sameChapter: Boolean): String? {
        val compact = html.replace(Regex("\\s"), "")
        var link = matchFirst(PageRegexes.pagerLinkRegex, compact)
        if (link == null) {
            val lines = patterns(PageRegexes.nextPageRegex)
                .filter { !sameChapter || it.contains("下一页") || it.contains("下页") }
            link = matchFirst(lines.joinToString("\n"), html)
        }
        if (link == null || junkLinkWords.any { link.contains(it, true) }) return null
        val next = completeUrl(link, pageUrl)
        return if (next == pageUrl) null else next
    }

    /** The catalogue link of a book page, found by the navigation words ("目录", "章节列表" ...). */
    private fun findCatalogLink(html: String, pageUrl: String): String? {
        for (word in patterns(PageRegexes.navWords)) {
            for (pattern in listOf(PageRegexes.quotedHrefRegex, PageRegexes.unquotedHrefRegex)) {
                val link = try {
                    regex(pattern.replace("%@", Regex.escape(word))).find(html)?.groupValues?.get(1)
                } catch (e: Exception) {
                    null
                }
                if (!link.isNullOrBlank()) return completeUrl(link, pageUrl)
            }
        }
        return null
    }

    private fun toChapters(links: List<Triple<String, String, String>>): ArrayList<ChapterModel> =
        links.mapTo(ArrayList()) { ChapterModel().apply { chapterUrl = it.first; title = it.third } }

    /**
     * Walks the catalogue from [url] through its next-page links. After each page [onPage] gets
     * that page's chapters, the page url and whether another page follows. Stops when [job] is
     * cancelled.
     */
    fun loadAllChapters(url: String, job: Job?, onPage: (ArrayList<ChapterModel>, String, Boolean) -> Unit) {
        var pageUrl: String? = url
        var count = 0
        val seen = HashSet<String>()
        while (pageUrl != null && count < MAX_CATALOG_PAGES && job?.isCancelled != true) {
            val html = fetch(pageUrl, BookInfoParser.CATALOG_HTML_TAG) ?: break
            seen.add(pageUrl)
            val chapters = toChapters(parseCatalog(html, pageUrl))
            var next = findNextPage(html, pageUrl, false)
            if (next != null && (seen.contains(next) || chapters.isEmpty())) next = null
            onPage(chapters, pageUrl, next != null)
            pageUrl = next
            count++
        }
    }

    /**
     * The chapters on the catalogue page [latestPageUrl] and the pages after it, given to
     * [onResult] once all are read.
     */
    fun loadLatestChapters(latestPageUrl: String, job: Job?, onResult: (List<ChapterModel>) -> Unit) {
        val all = ArrayList<ChapterModel>()
        if (latestPageUrl.isNotBlank()) {
            loadAllChapters(latestPageUrl, job) { chapters, _, _ -> all.addAll(chapters) }
        }
        onResult(all)
    }

    /**
     * Reads a book from a site without a rule. [result] gets the outcome; the book is also
     * returned (null when the page could not be read).
     */
    fun loadBookInfo(bookUrl: String, result: (LoadBookStatus, WebBookData?) -> Unit): WebBookData? {
        val html = fetch(bookUrl, BookInfoParser.CATALOG_HTML_TAG)
        if (html == null) {
            result(LoadBookStatus.GET_CATALOG_HTML_EXCEPTION, null)
            return null
        }
        if (!BookInfoParser2.validatePageHtml(html, result)) return null
        val book = WebBookData()
        book.bookId = CodecUtils.digestMd5(bookUrl)
        book.bookName = parseBookName(html) ?: ""
        book.author = parseAuthorName(html) ?: ""
        book.clientUrl = HostUtil.getHost(bookUrl)
        book.bookUrl = bookUrl
        book.catalogHtml = html
        book.isHavePaging = 1
        BookInfoParser2.extractBookInfo(bookUrl, html) { author, description, type, status, cover ->
            if (book.author.isEmpty()) book.author = author
            book.desc = description
            book.type = type
            book.status = status
            book.cover = cover
        }
        // The book page may hold the catalogue itself or only a short list and a link to it.
        var catalogUrl = bookUrl
        val catalogLink = findCatalogLink(html, bookUrl)
        if (catalogLink != null && parseCatalog(html, bookUrl).size < MIN_CATALOG_SIZE) {
            catalogUrl = catalogLink
        }
        book.realBookUrl = catalogUrl
        loadAllChapters(catalogUrl, null) { chapters, pageUrl, _ ->
            for (chapter in chapters) {
                if (book.chapterFullUrlList.contains(chapter.chapterUrl)) continue
                book.chapterFullUrlList.add(chapter.chapterUrl)
                book.chapterUrlList.add(chapter.chapterUrl)
                book.chapterTitleList.add(chapter.title)
            }
            book.latestPageUrl = pageUrl
        }
        if (book.chapterFullUrlList.isEmpty()) {
            result(LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION, book)
            return book
        }
        result(LoadBookStatus.STATUS_SUCCEED, book)
        return book
    }

    /**
     * The text of the chapter at [url]. Pages of the same chapter ("下一页" links whose url starts
     * like the chapter's) are joined; [replaceRule] is passed to the content extraction.
     */
    fun fetchChapterContent(url: String, replaceRule: String, isUsedApp: Boolean? = false): String {
        val builder = StringBuilder()
        // Pages of one chapter share its url up to the extension, e.g. 12.html -> 12_2.html.
        val base = url.substringBefore("?").trimEnd('/')
        val stem = if (base.substringAfterLast('/').contains('.')) base.substringBeforeLast('.') else base
        var pageUrl: String? = url
        var count = 0
        while (pageUrl != null && count < MAX_CHAPTER_PAGES) {
            val html = fetch(pageUrl, BookInfoParser.CHAPTER_HTML_TAG) ?: break
            builder.append(BookInfoParser.extractChapterContent(html, replaceRule))
            val next = findNextPage(html, pageUrl, true)
            pageUrl = if (next != null && next.startsWith(stem) && next.getOrNull(stem.length)?.isDigit() != true) next else null
            count++
        }
        return builder.toString()
    }

    // Entry points under the names their callers use; each reads the same way as above.

    fun loadBook(url: String, result: (LoadBookStatus, WebBookData?) -> Unit): WebBookData? = loadBookInfo(url, result)

    fun loadBookSource(url: String, rule: String): WebBookData? = loadBookInfo(url) { _, _ -> }

    fun loadPagedChapter(url: String, rule: String): String = fetchChapterContent(url, rule)

    fun parseNextPage(url: String, rule: String): String = fetchChapterContent(url, rule)

    fun parsePage(url: String, rule: String): String = fetchChapterContent(url, rule)

    fun loadHtml(url: String, rule: String): String = fetchChapterContent(url, rule)

    fun requestHtml(url: String, rule: String, isUsedApp: Boolean): String = fetchChapterContent(url, rule, isUsedApp)
}
