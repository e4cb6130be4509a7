/*
 * Turns local .txt and .epub files into BookModel chapter lists, and reads one chapter's text back
 * from a path that carries a '#' suffix. parseBook picks parseTextBook or parseEpubBook by
 * extension. Each splits the file into ChapterModel entries and passes every chapter's text to
 * BookInfoParser.writeContentFile, keyed by the MD5 of the chapter url. That url records where the
 * chapter lies: '#start:end' line numbers for text, '#<name>-<href>' for EPUB. readContent later
 * decodes the same suffix through readTextChapter or readEpubChapter, so the url formats built
 * here and the parsing in those readers must change together.
 */
package app.helpers

import app.util.CodecUtils
import nl.siegmann.epublib.epub.EpubReader
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.LocalBookInfoBean
import com.evnevo.app.utils.FileUtil
import nl.siegmann.epublib.domain.Book
import nl.siegmann.epublib.domain.SpineReference
import nl.siegmann.epublib.domain.TOCReference
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object BookParser {
    /**
     * Matches the character 第, whitespace, one to ten digit or numeral characters, whitespace, one
     * of 章节回集卷, then the rest of the line; whitespace is required on both sides of the number.
     */
    const val chapterRegex = "(第)\\s+([0-9零一二两三四五六七八九十百千万壹贰叁肆伍陆柒捌玖拾佰仟]{1,10})\\s+([章节回集卷])(.*)"
    /**
     * '.' does not cross a line break, so a match runs from '<p' to the last '>' on that line and
     * then needs at least one whitespace character after it.
     */
    const val paragraphRegex = "<p.*>\\s+"
    const val titleRegex = "<title.*>\\s+"

    /**
     * 解析小说内容
     */
    private fun extractParagraphText(htmlContent: String): String {
        // Example: '<p class="a">Hi</p>' followed by a newline is one whole match, and stripping
        // the opening tag and '</p>' leaves 'Hi' plus the newline; a paragraph with no whitespace
        // after its last '>' is not matched at all.
        val matches = Regex(paragraphRegex).findAll(htmlContent)
        val builder = StringBuilder()
        matches.forEach {
            builder.append(it.value)
        }
        var content = builder.toString()
        content = content
            .replace(Regex("<p.*?>"), "")
            .replace("</p>", "")
        return content
    }

    /**
     * 解析章节标题
     */
    private fun extractChapterTitle(htmlContent: String): String {
        var title = ""
        // Same match-then-strip approach as paragraphs; with no <title> match the result is an
        // empty string, and only ASCII spaces are removed from what remains.
        val matches = Regex(titleRegex).findAll(htmlContent)
        val builder = StringBuilder()
        matches.forEach {
            builder.append(it.value)
        }
        title = builder.toString()
        title = title
            .replace(Regex("<title.*?>"), "")
            .replace("</title>", "")
            .replace(" ", "")
        LogUtil.debugWithTag("gkgkyu", "章节标题 format 后:${title}")
        return title
    }

    /**
     * Routes a chapter url built by the parsers below to the matching reader, going by the file
     * extension before any '#'.
     */
    fun readContent(filePath: String): String {
        var realFilePath = filePath
        // The suffix is cut off only to test the extension; the readers get the full path and
        // parse the suffix themselves.
        if (filePath.contains("#")) {
            realFilePath = filePath.substring(0, filePath.indexOf("#"))
            LogUtil.debugWithTag("aaa", "realFilePath:${realFilePath}")
        }

        if (realFilePath.endsWith("txt")) {
            return readTextChapter(filePath)
        }
        if (realFilePath.endsWith("epub")) {
            return readEpubChapter(filePath)
        }
        // Any other extension yields this fixed message as content instead of an exception.
        return "未知的文件格式"
    }

    private fun readEpubChapter(filePath: String): String {
        // Without a suffix there is no spine resource to pick, so nothing is read.
        if (!filePath.contains("#")) return ""
        val realFilePath = filePath.substring(0, filePath.indexOf("#")).also {
            LogUtil.debugWithTag("aaa", "realFilePath:${it}")
        }
        // Example: 'b.epub#Ch1-OEBPS/c1.html' splits into 'Ch1' and 'OEBPS/c1.html'.
        val index = filePath.substring(filePath.indexOf("#") + 1)
            .split("-")

        // The suffix is "<name>-<href>". The segment after the first '-' only tells whether an href
        // is present; the spine resource used is the one whose href ends the suffix.
        val chapterPath = if (index.size > 1) index[1] else ""
        LogUtil.debugWithTag("aaa", "epub chapterPath:${chapterPath}")

        if (chapterPath.isBlank()) return ""

        val epubInputStream: InputStream = FileInputStream(File(realFilePath))
        // The whole EPUB is read again on every call; use closes the stream even if readEpub
        // throws.
        val epub: Book = epubInputStream.use { EpubReader().readEpub(it) }

        // When several hrefs match, the longest wins: for a path ending '#X-a-b.html', both
        // 'b.html' and 'a-b.html' end the path after a '-', and 'a-b.html' is chosen; with no
        // match the result is empty.
        val resource = epub.spine.spineReferences.mapNotNull { it.resource }
            .filter { filePath.endsWith("-${it.href}") }
            .maxByOrNull { it.href.length } ?: return ""
        return extractParagraphText(resource.data.decodeToString())
    }

    /**
     * Reads either a line range given as '#start:end' or, without a suffix, the whole file through
     * FileUtil.readFileWithIndent.
     */
    private fun readTextChapter(filePath: String): String {
        var content = ""
        if (filePath.contains("#")) { // 按 起始行:结束行 读取章节
            val realFilePath = filePath.substring(0, filePath.indexOf("#")).also {
                LogUtil.debugWithTag("aaa", "realFilePath:${it}")
            }
            // Both parts must parse as Int; there is no check for a missing ':' or for
            // non-numbers.
            val index = filePath.substring(filePath.indexOf("#") + 1)
                .split(":")
            // 将字符串转为 Int
            var lineStartIndex = index[0].toInt()
            val lineEndIndex = index[1].toInt()
            val builder = StringBuilder()
            // The detected encoding is used both here and by the parsers that produced the line
            // numbers, so the counts match up.
            val encoding = FileUtil.detectEncoding(File(realFilePath))
            var reader: InputStreamReader
            try {
                reader = InputStreamReader(FileInputStream(File(realFilePath)), encoding)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return content
            } catch (e: IOException) {
                e.printStackTrace()
                return content
            }

            try {
                val bufferedReader = BufferedReader(reader)
                var readLineContent: String?

                // 跳转到指定行
                for (i in 0 until lineStartIndex) {
                    bufferedReader.readLine()
                }

                do {
                    readLineContent = bufferedReader.readLine()
                    if (readLineContent === null) break
                    // Blank lines are left out of the output but still count toward the range.
                    if (readLineContent != "") {
                        builder.append("    " + readLineContent + "\n") // 自动增加缩进
                    }
                    lineStartIndex += 1
                } while (lineStartIndex <= lineEndIndex + 1)
                // Content is assigned only after the loop finishes, so an IOException mid-read
                // returns an empty string, not a partial chapter.
                content = builder.toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closed on every path once opened, including after a caught exception.
                reader.close()
            }
        } else {
            content = FileUtil.readFileWithIndent(File(filePath))
        }
        return content
    }

    /**
     * Makes one chapter per spine item, in spine order, with a 1-based index and the title from
     * the item's <title>. It caches each item's paragraph text and always returns true; an
     * IOException from reading resource data reaches parseEpubBook's catch.
     */
    @Throws(IOException::class)
    private fun addSpineChapters(
        filePath: String,
        chapterList: ArrayList<ChapterModel>,
        resourceMap: List<SpineReference>
    ): Boolean {
        var index = 0
        resourceMap.forEach { s ->
            val chapterInfo = ChapterModel()
            chapterInfo.index = index + 1
            // This placeholder is replaced below by the extracted title, even when that title is
            // empty.
            chapterInfo.title = "标题:${index}"
            // The url is built from name, not title, followed by the href that readEpubChapter
            // later matches.
            chapterInfo.url = "${filePath}#${chapterInfo.name}-${s.resource.href}"
            val data = s.resource.data.decodeToString()

            chapterInfo.title = extractChapterTitle(data)
            val content = extractParagraphText(data)
            BookInfoParser.writeContentFile(CodecUtils.digestMd5(chapterInfo.url), chapterInfo.name, content)
            chapterInfo.isCached = true
            chapterList.add(chapterInfo)
            index += 1
        }
        return true
    }

    /**
     * Walks the table of contents depth first, adding each entry before its children. The index
     * restarts at 1 on every sibling level, so it is not a position in the whole list. A null
     * child list ends the recursion.
     */
    @Throws(IOException::class)
    private fun addTocChapters(
        filePath: String,
        chapterList: ArrayList<ChapterModel>,
        tocReferences: List<TOCReference>?,
        depth: Int
    ): Boolean {
        if (tocReferences === null) {
            LogUtil.warnWithTag("gkgkyu", "(tocReferences == null):${tocReferences === null}")
            // 递归终点
            return true
        }

        var index = 0
        tocReferences.forEach { s ->
            index += 1
            val chapterModel = ChapterModel()
            val tocTitle = StringBuilder()
            // One tab per nesting level marks hierarchy in the flat chapter list.
            for (pos in 0 until depth) {
                tocTitle.append("\t")
            }
            tocTitle.append(s.title)

            chapterModel.index = index
            chapterModel.title = tocTitle.toString()

            // An entry with no resource gets an empty href, which readEpubChapter treats as blank
            // and answers with an empty string.
            chapterModel.url = "${filePath}#${chapterModel.name}-${s.resource?.href ?: ""}"

            val data = s.resource?.data?.decodeToString() ?: ""
            val content = extractParagraphText(data)
            BookInfoParser.writeContentFile(CodecUtils.digestMd5(chapterModel.url), chapterModel.name, content)
            chapterModel.isCached = true
            chapterList.add(chapterModel)
            LogUtil.infoWithTag("epublib", tocTitle.toString())
            // The recursive result is ignored; it is always true anyway.
            addTocChapters(filePath, chapterList, s.children, depth + 1)
        }
        return true
    }

    /**
     * Lists text-book chapters as LocalBookInfoBean entries, treating any line that contains both
     * 第 and 章 as a heading. offset is the heading's 1-based line number. A chapter's end is the
     * next heading's offset minus 3, and the last chapter ends at the total line count. Exceptions
     * are logged, and whatever was collected is returned.
     */
    fun scanLocalBookChapters(filePath: String): ArrayList<LocalBookInfoBean> {
        val chapterList = ArrayList<LocalBookInfoBean>()
        try {
            val encoding = FileUtil.detectEncoding(File(filePath))
            LogUtil.debugWithTag("aaa", "encoding:${encoding}")
            val filePathName = File(filePath)
            if (filePathName.isFile && filePathName.exists()) {
                val read = InputStreamReader(FileInputStream(filePathName), encoding)
                val bufferReader = BufferedReader(read)
                var index = 0
                var titleIndex = 1
                var lineTxt: String?
                while (true) {
                    lineTxt = bufferReader.readLine()
                    if (lineTxt == null) {
                        break
                    }
                    val itemChapterBean = LocalBookInfoBean()

                    // Counted before the blank check, so index is the physical line number,
                    // including blank lines.
                    index += 1
                    if (lineTxt.trim().isBlank() || !lineTxt.contains("第") || !lineTxt.contains("章")) {
                        continue
                    }

                    itemChapterBean.filePath = filePath
                    itemChapterBean.title = lineTxt
                    itemChapterBean.index = titleIndex
                    val offset = index.toLong()
                    itemChapterBean.offset = offset
                    chapterList.add(itemChapterBean)
                    // 设置上一章的结束位置
                    if (titleIndex > 1) {
                        chapterList[titleIndex - 2].end = offset - 3
                    }
                    titleIndex += 1
                }
                if (chapterList.size > 0) {
                    chapterList.last().end = index.toLong()
                }
                println(chapterList.size)
                LogUtil.debugWithTag("aaa", "读取本地小说章节:${JsonUtils.toJson(chapterList)}")
                if (chapterList.size == 0) {
                    val itemChapterBean = LocalBookInfoBean()
                    itemChapterBean.filePath = filePath
                    // lineTxt is always null once the loop has ended, so this single entry gets an
                    // empty title, index 1 and the marker offset -999.
                    itemChapterBean.title = lineTxt ?: ""
                    itemChapterBean.index = titleIndex
                    itemChapterBean.offset = -999L
                    // 未找到章节时，整个文件作为一章
                    chapterList.add(itemChapterBean)
                }
                read.close()
                return chapterList
            }
            println("找不到指定的文件")
        } catch (e:Exception) {
            println("读取文件内容出错")
            e.printStackTrace()
        }

        return chapterList
    }

    /**
     * Fills in local-book defaults, then builds chapters from the table of contents or, if it is
     * empty, from the spine. EPUB metadata (title, first author's last name, cover href) replaces
     * the defaults only after the chapters are added.
     */
    fun parseEpubBook(filePath: String): BookModel
    {
        val bookModel = BookModel()
        val bookName = FileUtil.getFileNameWithoutExtension(filePath)

        // 和在线书籍相比 增加 信息
        bookModel.bookId = CodecUtils.digestMd5(filePath)
        bookModel.name = bookName
        bookModel.author = "作者未知"
        bookModel.status = "本地书籍"
        bookModel.rule = ""
        bookModel.replaceRule2 = ""
        bookModel.bookUrl = filePath
        bookModel.realBookUrl = filePath
        bookModel.clientUrl = ""
        bookModel.updateTime = System.currentTimeMillis()
        bookModel.isLocal = 1
        bookModel.favorite = 1

        val chapterList = ArrayList<ChapterModel>()
        try {
            val epubInputStream: InputStream = FileInputStream(File(filePath))
            val epub: Book = epubInputStream.use { EpubReader().readEpub(it) }

            val authorList = epub.metadata.authors
            val bookTitle = epub.title
            val coverImage = epub.coverImage?.href

            LogUtil.debugWithTag("aaa", "author:$authorList----title:$bookTitle----cover:$coverImage")

            // Either branch caches every chapter's text during parsing, so the whole book is
            // decoded here.
            val tocReferences = epub.tableOfContents.tocReferences

            // 若 toc 为空，或未加载，则按 spine 生成章节
            if (tocReferences.isNullOrEmpty()) {
                epub.spine.spineReferences
                val spineReferences1 = epub.spine.spineReferences
                // addSpineChapters only returns true, so this block runs unless an exception is
                // thrown.
                if (addSpineChapters(filePath, chapterList, spineReferences1)) {
                    val lastChapterName = if (chapterList.isEmpty()) "" else chapterList.last()
                        .name
                    bookModel.name = bookTitle
                    // When no author is listed, the default author set above is kept.
                    bookModel.author = authorList.firstOrNull()?.lastname ?: bookModel.author
                    bookModel.cover = coverImage ?: ""//本地封面
                    bookModel.chaptersArray = chapterList
                    bookModel.latestChapter = lastChapterName
                    bookModel.chapterCount = chapterList.size
                    LogUtil.debugWithTag("gkgkyu", "章节列表大小：${chapterList.size}")
                }
            } else {
                if (addTocChapters(filePath, chapterList, tocReferences, 0)) {
                    val lastChapterName = if (chapterList.isEmpty()) "" else chapterList.last()
                        .name
                    bookModel.name = bookTitle
                    bookModel.author = authorList.firstOrNull()?.lastname ?: bookModel.author
                    bookModel.cover = coverImage ?: ""//本地封面
                    bookModel.chaptersArray = chapterList
                    bookModel.latestChapter = lastChapterName
                    bookModel.chapterCount = chapterList.size
                    LogUtil.debugWithTag("gkgkyu", "章节列表大小：${chapterList.size}")
                }
            }
        } catch (e: IOException) {
        }
        // After an IOException the model keeps its defaults and chaptersArray is not set; other
        // exception types propagate to the caller.
        return bookModel
    }

    /**
     * The suffix test is case-sensitive; any other ending returns null.
     */
    fun parseBook(filePath: String): BookModel? {
        if (filePath.endsWith("epub")) {
            return parseEpubBook(filePath)
        } else if (filePath.endsWith("txt")) {
            return parseTextBook(filePath)
        }
        return null
    }

    /**
     * Splits a text file on heading lines that contain both 第 and 章. Each chapter's body is
     * collected until the next heading, then cached under the MD5 of its '#start:end' url. The url
     * range is set so that readTextChapter reproduces exactly the lines between headings.
     */
    fun parseTextBook(filePath: String): BookModel
    {
        val bookModel = BookModel()
        val bookName = FileUtil.getFileNameWithoutExtension(filePath)

        // 和在线书籍相比 增加 信息
        bookModel.bookId = CodecUtils.digestMd5(filePath)
        bookModel.name = bookName
        bookModel.author = "作者未知"
        bookModel.status = "本地书籍"
        bookModel.rule = ""
        bookModel.replaceRule2 = ""
        bookModel.bookUrl = filePath
        bookModel.realBookUrl = filePath
        bookModel.clientUrl = ""
        bookModel.updateTime = System.currentTimeMillis()
        bookModel.isLocal = 1
        bookModel.favorite = 1

        val chapterList = ArrayList<ChapterModel>()
        val titleList = ArrayList<Long>()
        var read: InputStreamReader? = null
        try {
            val encoding = FileUtil.detectEncoding(File(filePath))//返回编码格式
            LogUtil.debugWithTag("aaa", "encoding:${encoding}")
            val filePathName = File(filePath)
            if (filePathName.isFile && filePathName.exists()) {
                read = InputStreamReader(FileInputStream(filePathName), encoding)
                val bufferReader = BufferedReader(read)
                var index = 0
                var isStart = false

                val builder = StringBuilder()
                var lineTxt: String?
                var titleIndex = 0
                do {
                    lineTxt = bufferReader.readLine()
                    if (lineTxt == null) {
                        break
                    }
                    val chapterBean = ChapterModel()

                    // Counts every physical line, blank ones included, to match how
                    // readTextChapter skips and counts.
                    titleIndex += 1
                    if (lineTxt.trim().isBlank()) continue

                    // Lines before the first heading are dropped, because isStart is still false.
                    if (lineTxt.contains("第") && lineTxt.contains("章")) {
                        isStart = true
                        chapterBean.index = index + 1
                        chapterBean.title = lineTxt
                        titleList.add(titleIndex.toLong())
                        chapterList.add(chapterBean)

                        // 上一章到此结束，写入其内容
                        if (index > 0) {
                            chapterList[index - 1].url = "${filePath}#${titleList[index - 1]}:${titleIndex - 3}"
                            BookInfoParser.writeContentFile(CodecUtils.digestMd5(chapterList[index - 1].url), chapterList[index - 1].name, builder.toString())
                            chapterList[index - 1].isCached = true
                            builder.clear()
                        }
                        index += 1
                    } else if (isStart) {
                        builder.append("    " + lineTxt + "\n")
                    }
                } while (true)

                // 处理最后一章的内容
                if (chapterList.size > 0) {
                    chapterList.last().apply {
                        // The last chapter's end is the total line count; readTextChapter also
                        // stops at end of file.
                        url = "${filePath}#${titleList[index - 1]}:${titleIndex}"
                        BookInfoParser.writeContentFile(CodecUtils.digestMd5(url), name, builder.toString())
                        // 标记为已经缓存
                        isCached = true
                        builder.clear()
                    }
                }

                LogUtil.debugWithTag("aaa", "读取本地小说章节列表大小:${chapterList.size}")
                LogUtil.debugWithTag("aaa", "读取本地小说章节:${JsonUtils.toJson(chapterList)}")

                if (chapterList.size == 0) {
                    // With no headings, the single chapter's url has no '#', so readContent
                    // returns the whole file; its title is empty because lineTxt is null by now.
                    ChapterModel().also {
                        it.index = index + 1
                        it.title = lineTxt ?: ""
                        it.url = filePath
                        // 未找到章节时，整个文件作为一章
                        chapterList.add(it)
                    }
                }
                read.close()
            } else {
                println("找不到指定的文件")
            }
        } catch (e:Exception) {
            println("读取文件内容出错")
            e.printStackTrace()
        } finally {
            // Also closes the reader when an exception was caught after it was opened.
            read?.close()
        }

        // Assigned even after a caught exception, holding whatever chapters were collected up to
        // that point.
        bookModel.chaptersArray = chapterList
        bookModel.latestChapter = if (chapterList.isEmpty()) "" else chapterList.last().name
        bookModel.chapterCount = chapterList.size

        return bookModel;
    }
}
