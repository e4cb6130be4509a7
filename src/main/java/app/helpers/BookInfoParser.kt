package app.helpers

import app.frame.StoragePaths
import app.helpers.LogUtil as AppLogger
import app.home.HomeViewModel
import app.reader.ReadSettingManager
import app.util.CodecUtils
import com.alibaba.fastjson.JSON
import com.evnevo.app.model.RuleBean
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.persistence.AppDataBase
import com.evnevo.app.utils.FileUtil
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

object BookInfoParser {

    const val CATALOG_HTML_TAG = "获取章节列表html"
    const val CHAPTER_HTML_TAG = "获取章节内容html"
    // 正文容器的最小文本长度（超出此长度认为是正文容器）
    const val MAX_TITLE_LENGTH = 250
    // 短文本节点的阈值（小于此长度的节点视为广告或导航）
    const val SHORT_TEXT_LENGTH = 200

    /**
     * These are removed before the content search, so text inside tables, lists and links does not
     * count toward the length threshold.
     */
    val STRIP_TAGS = arrayListOf(
        "title", "meta", "head", "select", "link",
        "h", "h1", "a", "script", "table", "ul", "li", "style"
    )

    val CONTENT_STRIP_TAGS = arrayListOf(
        "select", "link", "div", "page_chapter", "h1", "a", "script", "table"
    )

    val PROPERTY_TAGS = arrayListOf("property")

    var proxyAddress = ""


    /**
     * 根据客户端 URL 和书籍 URL 解析真实书籍地址
     */
    fun resolveRealUrl(clientUrl: String, bookUrl: String): String {
        val ruleBean = findRuleBean(clientUrl)
        var bookUrlReplaceWith = ""
        val bookUrlCutOff = ruleBean?.data2?.reguleTrn ?: ""

        // With no rule for this client, bookUrl is returned unchanged.
        if (bookUrlCutOff.trim().isNullOrBlank()) {
            AppLogger.debug("aaa", "realBookUrl:$bookUrl")
            return identityUrl(bookUrl)
        }

        try {
            // Rules are separated by ";" and each has the form "regex=>replacement". The first
            // rule whose regex finds a match decides the result.
            if (bookUrlCutOff.contains(";")) {
                // 多条规则，逐行尝试
                val rules = bookUrlCutOff.trim().split(";")
                if (rules.isEmpty()) {
                    AppLogger.debug("aaa", "realBookUrl:$bookUrl")
                    return identityUrl(bookUrl)
                }
                for (rule in rules) {
                    if (rule.trim().isBlank()) continue
                    val pair = rule.trim().split("=>")
                    // bookUrlReplaceWith is not reset between rules. A rule without "=>" reuses
                    // the previous rule's replacement, or "" for the first rule.
                    if (pair.size > 1) bookUrlReplaceWith = pair[1]
                    val regex = pair[0].replace(".*/i", "").replace("\\", "")
                    val regexRegex = Regex(regex)
                    val matcher = Pattern.compile(regex).matcher(bookUrl)
                    if (matcher.find()) {
                        val realBookUrl = regexRegex.replace(bookUrl, bookUrlReplaceWith)
                        AppLogger.debug("aaa", "regex:regex:$regex")
                        val finalUrl = when {
                            realBookUrl.startsWith("https:https://") -> realBookUrl.substring(6)
                            realBookUrl.startsWith("https:http://") -> realBookUrl.substring(6)
                            realBookUrl.startsWith("http:http://") -> realBookUrl.substring(5)
                            realBookUrl.startsWith("http:https://") -> realBookUrl.substring(5)
                            else -> realBookUrl
                        }
                        AppLogger.debug("aaa", "realBookUrl:$finalUrl")
                        return identityUrl(finalUrl)
                    }
                }
            } else {
                if (bookUrlCutOff.trim().isBlank()) {
                    AppLogger.debug("aaa", "realBookUrl:$bookUrl")
                    return identityUrl(bookUrl)
                }
                val pair = bookUrlCutOff.trim().split("=>")
                if (pair.size > 1) bookUrlReplaceWith = pair[1]
                val regex = pair[0].replace(".*/i", "").replace("\\", "")
                val regexRegex = Regex(regex)
                val matcher = Pattern.compile(regex).matcher(bookUrl)
                if (matcher.find()) {
                    val realBookUrl = regexRegex.replace(bookUrl, bookUrlReplaceWith)
                    val finalUrl = when {
                        realBookUrl.startsWith("https:https://") -> realBookUrl.substring(6)
                        realBookUrl.startsWith("https:http://") -> realBookUrl.substring(6)
                        realBookUrl.startsWith("http:http://") -> realBookUrl.substring(5)
                        realBookUrl.startsWith("http:https://") -> realBookUrl.substring(5)
                        else -> realBookUrl
                    }
                    AppLogger.debug("aaa", "realBookUrl:$finalUrl")
                    return identityUrl(finalUrl)
                }
            }
        } catch (e: Exception) {
        }
        AppLogger.debug("aaa", "realBookUrl:$bookUrl")
        return identityUrl(bookUrl)
    }

    /**
     * 去除空行
     */
    private fun removeBlankLines(content: String): String {
        // Bytes are encoded with the default charset but decoded as UTF-8. The text round-trips
        // unchanged only when the default charset is UTF-8.
        val inputStream: InputStream = ByteArrayInputStream(
            content.toByteArray(Charset.defaultCharset())
        )
        val stringBuilder = StringBuilder()

        return try {
            val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
            while (true) {
                val line = reader.readLine() ?: break
                if (line.isBlank()) continue

                // trimIndent drops the whole leading whitespace of the single non-blank line. Each
                // kept line therefore comes out with its indent removed and exactly one trailing
                // "\n", so "  ab" becomes "ab\n".
                val formattedLine = """
                    $line
                    
                    """.trimIndent()
                stringBuilder.append(formattedLine)
            }
            inputStream.close()
            stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            AppLogger.debug("eee", "deleteEmptyRow Exception" + e.message)
            stringBuilder.toString()
        } finally {
            inputStream.close()
        }
    }

    /**
     * 根据给定的书籍URL、TITLE规则等信息，解析并构建书籍信息
     * @param clientUrl 客户端URL
     * @param bookUrl 书籍URL
     * @param ruleBean 规则
     * @param titleHtml 书籍总的html，解析得到
     * @param onError 解析状态回调
     * @return 解析得到的书籍信息，如果解析失败则返回null
     */
    private fun buildBookInfo(
        clientUrl: String,
        bookUrl: String,
        ruleBean: RuleBean?,
        titleHtml: String?,
        onError: (LoadBookStatus, WebBookData?) -> Unit
    ): WebBookData? {
        // 如果书籍HTML为空或无效，则回调错误状态
        if (titleHtml.isNullOrBlank()) {
            onError(LoadBookStatus.CATALOG_NO_DATA, null)
            return null
        }
        // "none" and the exception message act as sentinel html values from the fetch, each mapped
        // to its own status.
        if (titleHtml == "none") {
            onError(LoadBookStatus.CATALOG_NO_DATA, null)
            return null
        }
        if(titleHtml == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION.msg){
            onError(LoadBookStatus.GET_CATALOG_HTML_EXCEPTION, null)
            return null
        }
        // 没有规则时无法解析目录
        if (ruleBean == null) {
            AppLogger.debug("aaa", "")
            onError(LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION, null)
            return null
        }

        // 解析标题，构建书籍基本信息
        val titleRule = ruleBean.data2?.title?.selector ?: ""
        val mTitle = parseBookName(titleHtml, titleRule)

        val urlForMd5 = CodecUtils.digestMd5(bookUrl)
        // 构建WebBookData对象，填充解析得到的信息
        val loadedBook = WebBookData(
            bookId = ruleBean.data?.bookId + urlForMd5,
            rule= ruleBean.data?.rule ?: "",
            bookName = mTitle,
            clientUrl = clientUrl,
            bookUrl = bookUrl,
            realBookUrl = bookUrl,
            replaceRule2 = JsonUtils.toJson(
                ruleBean.data?.replaceRule2 ?: ""
            )
        )

        // 记录目录HTML，并解析作者、简介等书籍信息
        loadedBook.catalogHtml = titleHtml
        BookInfoParser2.extractBookInfo(
            bookUrl,
            titleHtml
        )
        { author, description, type, status, cover ->
            loadedBook.author = author
            loadedBook.desc = description
            loadedBook.type = type
            loadedBook.status = status
            loadedBook.cover = cover
        }
        // 解析目录信息，填充书籍主体内容
        parseCatalog(
            bookData = loadedBook,
            clientUrl = clientUrl,
            bookUrl = bookUrl,
            catalogHtml = titleHtml,
            ruleBean = ruleBean
        )

        AppLogger.debug("aaa", "loadBookInfo:章节列表大小:${loadedBook.chapterFullUrlList.size}章")

        // 根据是否解析得到章节信息，回调对应状态
        if (loadedBook.chapterFullUrlList.isNullOrEmpty()) {
            onError(LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION, loadedBook)
            return loadedBook
        }
        onError(LoadBookStatus.STATUS_SUCCEED, loadedBook)
        return loadedBook
    }

    /**
     * 获取章节内容
     * <p>
     * 从给定的章节HTML中解析并去除不需要的部分，以获取章节正文
     * 此方法负责处理章节内容的清洗，包括删除脚本标签、样式标签以及特定的div标签内容等
     *
     * @param html 章节的HTML内容
     * @param replaceRuler2 替换规则JSON字符串，用于进一步处理章节内容
     * @return 处理后的章节内容文本，如果发生异常则返回异常信息
     */
    fun extractChapterContent(html: String, replaceRuler2: String): String {
        try {
            // 解析HTML文档
            val doc = Jsoup.parse(html)
            // 设置输出格式，避免自动格式化导致的内容变化
            doc.outputSettings(Document.OutputSettings().prettyPrint(false))

            // 定义并移除无关标签，以简化文档结构
            val tags = STRIP_TAGS

            for (tag in tags) {
                val elements = doc.select(tag)
                for (ele in elements)
                    ele.remove()
            }
            // 优先在article元素中查找文本长度超过阈值的正文元素
            var bodyHtml = ""
            var contentElement: Element? = null
            val articles = doc.select("article")
            // The div search runs only when the page has no article. If articles exist but none is
            // long enough, contentElement stays null and the content is empty.
            if (articles != null && articles.isNotEmpty()) {
                for (article in articles) {
                    if (article.text().length > MAX_TITLE_LENGTH) {
                        contentElement = article
                        bodyHtml = article.html()
                        break
                    }
                }
            } else {
                // 没有article时，查找文本长度超过阈值的div
                val divs = doc.select("div")
                // select returns elements in document order, so an enclosing div with more than
                // 250 characters of text wins over the inner divs it contains.
                for (div in divs) {
                    val divHtml = div.text()
                    if (divHtml.length > MAX_TITLE_LENGTH) {
                        contentElement = div
                        bodyHtml = div.html()
                        break
                    }
                }
            }

            // 初始化处理变量
            val shortHtmlArray = arrayListOf<String>()
            shortHtmlArray.clear()
            if (contentElement != null) {
                // 定义需要移除的无关标签，以清洁文档内容
                val tagList = CONTENT_STRIP_TAGS
                for (tag in tagList) {
                    val titleElements = contentElement.select(tag)
                    for (c in titleElements) {
                        // 移除文本长度小于SHORT_TEXT_LENGTH的节点，可能是章节大标题
                        val cHtml = c.text()
                        // Only short elements are removed. A listed tag whose text has at least
                        // SHORT_TEXT_LENGTH characters stays in the content.
                        if (cHtml.length < SHORT_TEXT_LENGTH) {
                            c.remove()
                            shortHtmlArray.add(c.html())
                        }
                    }
                }
            }

            // 移除正文中的章节大标题文本
            for (shortHtml in shortHtmlArray) {
                bodyHtml = bodyHtml.replace(shortHtml, "")
            }
            // 取正文元素的HTML作为待处理内容
            var docHtml = contentElement?.html() ?: ""

            // 应用替换规则，进一步处理章节内容
            if (replaceRuler2.isNotEmpty() && replaceRuler2 != "\"\"") {
               try {
                   val ruleArray = JSON.parseArray(replaceRuler2)
                   var index = 0
                   val count = ruleArray.size - 1
                   while (index in 0..count) {
                       val pattern = Regex(ruleArray[index].toString())
                       val match = pattern.find(docHtml)
                       val matchedStr = match?.value

                       if (matchedStr != null) docHtml = docHtml.replace(matchedStr, "")
                       index++
                   }
               }catch (e: Exception){
               }
            }
            // 使用字符串替换进一步格式化文档内容
            docHtml = docHtml.replace("<br /><br />", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("<br/><br/>", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("<br><br>", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("</p>", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("<br/>", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("<br />", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("<br>", "\n\n\t\t\t\t").trim()
            docHtml = docHtml.replace("read2();", "").trim()
            docHtml = docHtml.replace("app2", "").trim()
            docHtml = docHtml.replace(Regex("\\bdiv\\b"), "").trim()
            docHtml = docHtml.replace("class=\"bottem2\"", "").trim()
            docHtml = docHtml.replace("read3", "").trim()
            docHtml = docHtml.replace("_0xg01();", "").trim()
            docHtml = docHtml.replace("();", "").trim()
            docHtml = docHtml.replace("class=\"", "").trim()
            docHtml = docHtml.replace("id=cener_ip&gt;..&lt;/b&gt;&lt;/&gt;", "").trim()
            docHtml = docHtml.replace("align=\"center\"", "").trim()
            docHtml = docHtml.replace("&lt;r /&gt;", "").trim()
            docHtml = docHtml.replace("&nbsp;", "").trim()

            // 删除非正文的HTML标签
            val pattern = "(?<=(?<!@)\\<)[^>]*(?=>)"
            val p = Pattern.compile(pattern)
            val m = p.matcher(docHtml)
            docHtml = m.replaceAll("")
            docHtml = docHtml.replace("<", "")
            docHtml = docHtml.replace(">", "")

            // 处理文档中的空行
            docHtml = removeBlankLines(docHtml)

            AppLogger.info("content", "final chapter content:${docHtml.length}")
            // 返回处理后的文档内容
            return docHtml
        } catch (e: Exception) {
            // Any failure returns the status message instead of chapter text, so callers must
            // compare against ANALYSIS_CHAPTER_HTML_EXCEPTION.msg.
            AppLogger.debug("chapterContent", "div:content:replace:Exception:${e.message}")
            return LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION.msg
        }
    }

    /**
     * 通过规则解析书名
     *
     * @param htmlString 书籍HTML内容
     * @param titleRule 解析规则（正则表达式）
     * @return 解析得到的书名
     */
    private fun parseBookName(htmlString: String, titleRule: String): String {
        var bookTitle = ""
        AppLogger.debug("aaa", "开始解析书名***************************************************************************\n解析规则：$titleRule")
        try {
            // 规则为正则表达式，取最后一次匹配的第一个分组作为书名
            val regex = titleRule.lowercase(Locale.ROOT)
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(htmlString)
            AppLogger.debug("aaa", "titleSelector:$titleRule")
            if (titleRule.isBlank())
                return ""
            // The rule is lowercased before compiling, and the last match's group 1 wins. A blank
            // rule returns "".
            while (matcher.find()) {
                bookTitle = matcher.group(1) ?: ""
            }
            // 未解析到书名时，去掉制表符和换行后重新匹配
            if (bookTitle == "null" || bookTitle.isEmpty()) {
                val htmlString1 = htmlString.replace("\t", "").replace("\n", "").replace("\r", "")

                val regex1 = titleRule.lowercase(Locale.ROOT)
                val pattern1 = Pattern.compile(regex1)
                val matcher1 = pattern1.matcher(htmlString1)
                while (matcher1.find()) {
                    bookTitle = matcher1.group(1) ?: ""
                }
            }
        } catch (e: Exception) {
            AppLogger.debug("aaa", "解析书名出错，规则不匹配")
        }
        AppLogger.debug("aaa", "解析书名结果：$bookTitle")
        return bookTitle
    }

    /**
     * 通过http链接请求每一章内容的主方法
     *
     * @param chapterUrl 章节的URL地址
     * @param rule clientRule请求时用的获取内容规则
     * @param replaceRuler2 replace_rule_2，伪jsonArray替换规则如[str1,str2]
     * @param isUsedApp 是否来自App请求链接 刷新缓存
     * @return 章节内容
     */

    fun loadChapterContent(
        chapterUrl: String,
        rule: String,
        replaceRuler2: String,
        isUsedApp: Boolean? = false
    ): String {
        AppLogger.debug("aaa", "chapterUrl:$chapterUrl")
        var chapterHTML = ""
        // Urls starting with "http" or "www" are fetched by WebBookParser. Any other value is a
        // local book path read by BookParser and stripped of tags here.
        if (
            chapterUrl.startsWith("http") ||
            chapterUrl.startsWith("www")
        ) {
            chapterHTML = WebBookParser.fetchChapterContent(
                chapterUrl, replaceRuler2, isUsedApp
            )
            return chapterHTML
        }
        val html = BookParser.readContent(chapterUrl)
        val pattern = "(?<=(?<!@)\\<)[^>]*(?=>)"
        val p = Pattern.compile(pattern)
        val m = p.matcher(html)
        chapterHTML = m.replaceAll("")
        chapterHTML = chapterHTML.replace("<", "")
        chapterHTML = chapterHTML.replace(">", "")
        chapterHTML = removeBlankLines(chapterHTML)
        return chapterHTML
    }

    /**
     * 获取本地缓存的章节内容的主方法
     *
     * @param chapterUrl   章节的URL地址
     * @param chapterTitle 章节的标题
     */
    suspend fun readCachedChapter(
        chapterUrl: String,
        chapterTitle: String
    ): String {
        // Cache layout is BOOK_CACHE_PATH + md5(chapterUrl) + separator + chapterTitle + ".zlj".
        val txtPath = CodecUtils.digestMd5(chapterUrl) + File.separator
        val txtName = chapterTitle + ".zlj"
        val filePath = StoragePaths.BOOK_CACHE_PATH + txtPath + txtName

        val targetFile = File(filePath)
        val chapterDir = File(StoragePaths.BOOK_CACHE_PATH + txtPath)
        // The canonical-path check keeps the cache file inside its chapter directory. A
        // chapterTitle that resolves elsewhere, for example through ".." or a separator, returns
        // "" and nothing is read.
        if (!targetFile.canonicalPath.startsWith(chapterDir.canonicalPath + File.separator))
            return ""
        if (!targetFile.exists())
            return ""
        return FileUtil.readFileWithIndent(targetFile)
    }

    /**
     * 通过应用BeginWord规则提取第一重的content内容
     */
    private fun extractByBeginWord(beginWord: String, html: String): String {
        AppLogger.info("aaa", "第一重规则解析章节（begin_word）:${beginWord}")
        // Tabs and line breaks are stripped first, so a ".*" rule can match across lines without
        // DOTALL.
        val bsHtml = html.replace("\t", "").replace("\n", "").replace("\r", "")
        val bwResult = when {
            beginWord.isNullOrBlank() -> {
                bsHtml
            }
            beginWord.contains(".*") -> {
                Regex(beginWord).find(bsHtml)?.value.toString()
            }
            // A literal begin word is searched in the original html, and everything from its first
            // occurrence to the end is kept.
            html.contains(beginWord) -> {
                html.substring(
                    html.indexOf(beginWord)
                )
            }
            else -> ""
        }
        AppLogger.info("ccc", "第一重规则解析章节（begin_word）结果:${bwResult}")
        // "null" is what toString gives when the ".*" search finds nothing. Both that and a blank
        // result fall back to the whole flattened html.
        if (bwResult.isNullOrBlank() || bwResult == "null")
            return bsHtml
        return bwResult
    }

    /**
     * 解析章节列表
     */
    private fun parseCatalog(
        bookData: WebBookData,
        clientUrl: String,
        bookUrl: String,
        catalogHtml: String,
        ruleBean: RuleBean?
    ){
        AppLogger.debug("aaa", "开始解析章节列表***********************************************************")
        val beginWord = ruleBean?.data2?.links?.beginWord
        AppLogger.debug("aaa", "解析章节列表规则：begin_word:$beginWord")
        val replaceWord = ruleBean?.data2?.links?.replaceWord
        AppLogger.debug("aaa", "解析章节列表规则：replace_word:$replaceWord")
        val selectors = ruleBean?.data2?.links?.selector
        AppLogger.debug("aaa", "解析章节列表规则：selector:$selectors")
        val urlFullList = ArrayList<String>()
        val titleList = ArrayList<String>()
        val urlList = ArrayList<String>()
        val replaceWordRegex = Regex(replaceWord ?: "")
        val bookNameForMd5 = CodecUtils.digestMd5(bookUrl)
        val catalogCacheKey = "" + ruleBean?.data?.bookId + bookNameForMd5
        val beginWordText = ruleBean?.data2?.links?.beginWord ?: ""
        /*第一重规则解析 提取正文部分*/
        var needUsedContent = extractByBeginWord(beginWordText, catalogHtml)
        AppLogger.info("aaa", "第二重规则解析章节（replaceWord）:${replaceWord}")
        if (!replaceWord.isNullOrBlank()) {
            for (matchResult in replaceWordRegex.findAll(needUsedContent)) {
                val m = matchResult.value
                AppLogger.info("ccc", "第二重规则解析章节（replaceWord）结果:${m}")
                needUsedContent = needUsedContent.replace(m, "")
            }
        }
        AppLogger.info("ccc", "第二重规则解析章节（replaceWord）最终结果:${needUsedContent}")
        /*在其中解析链接*/
        // 使用selector 选择器
        var selectorRegex = ruleBean?.data2?.links?.selector ?: ""
        AppLogger.info("aaa", "第三重规则解析章节（selectors）:${selectorRegex}")
        // If the selector has no "\s*", each "s*" is widened to "\s*", so "a s* b" becomes "a \s*
        // b". A selector already containing "\s*" is left as is.
        if (!selectorRegex.contains("\\s*")) {
            if (selectorRegex.contains("s*"))
                selectorRegex = selectorRegex.replace("s*", "\\s*")
        }
        AppLogger.info("aaa", "第三重规则解析章节（selectors）转换:$selectorRegex")
        val liRegex = Regex(selectorRegex)
        val liIterator = liRegex.findAll(needUsedContent).iterator()
        AppLogger.info(
            "aaa",
            "第三重规则解析章节（selectors）匹配结果hasNext:${liIterator.hasNext()}"
        )
        val host = HostUtil.getHost(
            bookUrl
        )
        AppLogger.debug("aaa", "获取章节列表：host:$host")
        while (liIterator.hasNext()) {
            val liMatch = liIterator.next().value
            // Each overall match is matched again with the same pattern to read group 1 as the
            // link and group 2 as the title.
            val u = Pattern.compile(selectorRegex)
            val liM = u.matcher(liMatch)
            while (liM.find()) {
                val chapterLink: String =
                    try {
                        liM.group(1)
                    } catch (e: Exception) {
                        AppLogger.debug(
                            "aaa",
                            "loadBookInfo: 解析章节列表 异常：${e.message}"
                        )
                        ""
                    }
                // 将解析出的链接补全为完整url
                val fullUrl =
                    when {
                        // Links that are not "www", "wap" or "http" are relative. Those starting
                        // with "/" get the host prepended and the rest get bookUrl prepended. For
                        // example, "/1.html" becomes host + "/1.html".
                        !chapterLink.startsWith("www") &&
                                !chapterLink.startsWith("wap") &&
                                !chapterLink.startsWith("//www") &&
                                !chapterLink.startsWith(
                                    "//wap"
                                ) && !chapterLink.startsWith("http") -> {
                            if (chapterLink.startsWith("/"))
                                host + chapterLink
                            else{
                                bookUrl + chapterLink
                            }

                        }
                        !chapterLink.startsWith("www") &&
                                !chapterLink.startsWith("wap") &&
                                !chapterLink.startsWith("//www") &&
                                !chapterLink.startsWith(
                                    "//wap"
                                ) -> chapterLink
                        // Protocol-relative "//www…" or "//wap…" links take the scheme of bookUrl
                        // plus ":". Bare "www…" or "wap…" links take the scheme plus "://".
                        !chapterLink.startsWith("www") &&
                                !chapterLink.startsWith("wap") -> {
                            val whatTag =
                                if (bookUrl.startsWith("https"))
                                    "https:"
                                else
                                    "http:"
                            whatTag + chapterLink
                        }
                        else -> {
                            val whatTag =
                                if (bookUrl.startsWith("https"))
                                    "https://"
                                else
                                    "http://"
                            whatTag + chapterLink
                        }
                    }

                var chapterTitle: String? = if (liM.groupCount() >= 2) liM.group(2) else null
                // Filtered entries are added to none of the three lists, which keeps urlFullList,
                // titleList and urlList index-aligned. A missing title is stored as "".
                if (
                    chapterLink.contains("<") ||
                    chapterLink.contains(">") ||
                    chapterLink.contains("css") ||
                    chapterLink.contains(
                        "javascript"
                    ) ||
                    chapterLink.contains("type=") ||
                    chapterLink.contains(
                        "stylesheet"
                    )
                ) {
                    continue
                }
                urlFullList.add(fullUrl)
                if (chapterTitle == null)
                    chapterTitle = "".trim()
                titleList.add(chapterTitle)

                urlList.add(chapterLink)
            }
        }
        if (urlFullList.size > 0) {
            AppLogger.debug("aaa", "章节FULL url:" + urlFullList[0] + " ")
            AppLogger.debug("aaa", "章节相对 url:" + urlList[0] + " ")
        }
        // Chapters are appended to whatever bookData already holds, not swapped in.
        bookData.chapterFullUrlList.addAll(urlFullList)
        bookData.chapterTitleList.addAll(titleList)
        bookData.chapterUrlList.addAll(urlList)
    }

    /**
     * 加载代理地址
     */
    private fun loadProxyAddress(): String {
        // The address is read from preferences once and cached in proxyAddress. The default is
        // used when no preference is stored.
        if (proxyAddress.isNullOrEmpty()) {
            proxyAddress = MemberPrefs.getString(
                "sp_proxy_address",
                "https://api.proxy.example:28977/zz.php?data="
            )
        }
        return proxyAddress
    }

    /**
     * 找到规则
     */
    private fun findRuleBean(clientUrl: String): RuleBean? {
        // 如果webClients列表为空，则从数据库中加载客户端信息
        if (ReadSettingManager.instance.webClients.isEmpty()) {
            // 在IO调度器上启动协程执行数据库操作
            CoroutineScope(Dispatchers.IO).launch {
                // 从数据库中获取所有客户端信息
                val modelList = AppDataBase.getInstance().webClientDao.getAll()
                // 记录客户端列表大小，用于调试
                AppLogger.debug("aaa", "client list size:" + modelList.size)

                // 清空并更新全局设置中的客户端列表
                synchronized(ReadSettingManager.instance.webClients) {
                    ReadSettingManager.instance.webClients.clear()
                    ReadSettingManager.instance.webClients.addAll(modelList)
                }
            }
        }

        // 遍历webClients列表，找到clientUrl中包含其客户端名称的规则
        synchronized(ReadSettingManager.instance.webClients) {
        for (item in ReadSettingManager.instance.webClients) {
            // The first client in list order whose clientName occurs in clientUrl wins. An empty
            // clientName matches every url.
            if (clientUrl.indexOf(item.client) != -1) {
                // 将匹配到的客户端规则转换为RuleBean对象
                return item.toRuleBean()
            }
        }
        }
        // 如果没有找到匹配项，则返回null
        return null
    }

    /**
     * 加载图书信息
     *
     * @param clientUrl 客户端URL，用于查找解析规则
     * @param bookUrl 书籍的URL，用于唯一标识一本书
     * @param result 状态回调，加载结束或出错时调用
     * @return 返回一个WebBookData对象，包含书籍的详细信息
     */
    fun loadBookInfo(
        clientUrl: String,
        bookUrl: String,
        result: (LoadBookStatus, WebBookData?) -> Unit
    ): WebBookData? {
        AppLogger.debug("YUYU", "loadBookInfo: clientUrl:$clientUrl")
        // 记录传入的书籍URL，用于调试和日志记录
        AppLogger.debug("YUYU", "loadBookInfo: bookUrl:$bookUrl")
        AppLogger.debug("YUYU", "loadBookInfo: bookUrl:$bookUrl")

        // 只有在服务器没有配置规则的情况下，才使用手机本地解析
        // 检查是否找到对应的规则bean
        val rule = findRuleBean(clientUrl)
        AppLogger.debug("YUYU", "ruleBean:${JsonUtils.toJson(rule)}")

        // 如果没有找到规则bean，则调用本地解析函数
        if (rule == null) {
            AppLogger.debug("YUYU", "没有配规则，开始手机本地解析")
            return WebBookParser.loadBookInfo(
                bookUrl
            ) { type, data ->
                result(type, data)
            }
        }
        AppLogger.debug("YUYU", "有配规则，开始通过规则解析")
        var catalogHTML = HtmlFetcher.fetchHtmlViaClient(
            CATALOG_HTML_TAG, bookUrl
        )
        AppLogger.debug("YUYU", "titleHtml from App:\n$catalogHTML")
        // When checkHtml returns false it has already reported through result, so this only
        // returns null.
        if (!BookInfoParser2.validatePageHtml(catalogHTML) {
                status, data -> result(status, data)
            }) return null
        var titleHtml = catalogHTML
        // success records that a fresh fetch already happened. The final fallback below then
        // refetches at most once.
        var success = false
        if (
            titleHtml.isNullOrBlank()
            || titleHtml == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION.msg) {
            titleHtml = HtmlFetcher.fetchHtmlViaApp(
                CATALOG_HTML_TAG, bookUrl
            )
            success = true
            AppLogger.debug("YUYU", "titleHtml from app:\n$titleHtml")
        }
        if (!BookInfoParser2.validatePageHtml(titleHtml) {
                status, data -> result(status, data)
            }) return null

        // 如果加载的html为空，则回调错误
        if (titleHtml.isNullOrBlank()) {
            result(LoadBookStatus.CATALOG_NO_DATA, null)
            return null
            }
        catalogHTML = titleHtml
        // Cached catalog html has the form "seconds$$$$md5$$$$html". At least three parts are
        // needed before the header is trusted.
        if (catalogHTML.contains("\$\$\$\$")) {
            val catalogHtmlArray = catalogHTML.split("\$\$\$\$")
            if (catalogHtmlArray.size > 2) {
                // 缓存的时间戳（秒）
                val timeTntire = catalogHtmlArray[0].toLong()
                // 拿到的html的缓存时间戳在24小时内则放弃刷新
                val timeNow = System.currentTimeMillis()
                // The stored time is in seconds, so it is scaled to milliseconds. For example, a
                // stored 1,700,000,000 becomes 1,700,000,000,000 ms, and a refetch happens only
                // once now is more than 86,400,000 ms (24 h) past that.
                val timeDiff = timeNow - timeTntire * 1000
                if (timeDiff > 86400000L) {
                    val oldHtml = catalogHTML
                    catalogHTML = HtmlFetcher.fetchHtmlViaApp(
                        CATALOG_HTML_TAG, bookUrl
                    )
                    val oldMd5 = catalogHtmlArray[1]
                    val newMd5 = CodecUtils.digestMd5(catalogHTML)
                    // If the fresh page hashes to the stored md5, the old cached text is kept.
                    // Only a changed page updates the cache and counts as a fresh fetch.
                    if (newMd5 == oldMd5) {
                        catalogHTML = oldHtml
                    } else {
                        HtmlFetcher.deleteProxyCache(bookUrl)
                        success = true
                    }
                }
            }
        }
        titleHtml = catalogHTML
        var bookData =
            buildBookInfo(
                clientUrl,
                bookUrl,
                rule,
                titleHtml
            ) { status, data -> result(status, data) }
        if (
            bookData?.chapterFullUrlList?.isNotEmpty() == true
        ) {
            return bookData
        }
        // A second fetch and parse is tried only when no chapters were found and no fresh fetch
        // was made earlier.
        if (!success) {
            titleHtml = HtmlFetcher.fetchHtmlViaApp(
                CATALOG_HTML_TAG, bookUrl
            )
            bookData =
                buildBookInfo(
                    clientUrl,
                    bookUrl,
                    rule,
                    titleHtml
                ) { status, data -> result(status, data) }
        }
        return bookData
    }

    /**
     * 写入内容文件的函数
     *
     * @param folderName 文件夹名
     * @param fileName 文件名
     * @param content 要写入的内容
     */
    fun writeContentFile(
        folderName: String,
        fileName: String,
        content: String
    ) {
        val savePath = StoragePaths.BOOK_CACHE_PATH + File.separator
        var needWriteMsg = content
        // The regex matches a literal backslash-n pair written twice and replaces it with a single
        // real newline. For example, "a\n\nb" with literal backslashes becomes "a", newline, "b".
        needWriteMsg = needWriteMsg.replace("\\\\n\\\\n".toRegex(), "\n")
        val file = CacheFileHelper.getFileInFolder(folderName, fileName)
        //创建文件
        //将内容写入文件
        val fw: FileWriter
        try {
            fw = FileWriter(file)
        } catch (e: IOException) {
            e.printStackTrace()
            // If the writer cannot be opened, nothing is written and no error reaches the caller.
            return
        }
        val bw = BufferedWriter(fw)
        try {
            bw.write(needWriteMsg)
            bw.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bw.close()
        }
    }

    private fun identityUrl(url: String): String {
        return url
    }
}
