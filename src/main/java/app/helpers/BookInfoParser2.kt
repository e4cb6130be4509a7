/*
 * Reads book metadata from a page's HTML and screens page HTML for error responses.
 * extractBookInfo parses the page once with Jsoup and fills author, description, category, status
 * and cover image in turn. Each value comes from the content attribute of elements whose property
 * or name attribute holds an og:* key, and all five go to onResult, with any field not found left
 * empty. validatePageHtml runs on its own: it reports a failed load through its callback and
 * returns whether the HTML is worth parsing.
 */
package app.helpers

import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

object BookInfoParser2 {

    /**
     * Every field tries property first and then name, so when both tags exist the property tag
     * wins.
     */
    private val ATTRIBUTE_KEYS = arrayListOf("property", "name")
    /**
     * onResult runs only if parsing finishes without an exception; a thrown exception is logged
     * instead and the callback never runs.
     */
    fun extractBookInfo(bookUrl: String, html: String, onResult: (String, String, String, String, String) -> Unit) {
        try {
            val doc = Jsoup.parse(html)
            doc.outputSettings(Document.OutputSettings().prettyPrint(false))
            var bookAuthor = ""
            var bookDesc = ""
            var bookType = ""
            var bookStatus = ""
            var bookImg = ""

            // 0, 获取书籍作者
            for (key in ATTRIBUTE_KEYS) {
                // 如果已经获取到数据，就不再继续获取
                if (bookAuthor.isNotEmpty()) {
                    break
                }
                // Within one key, the first element with non-empty content wins, and an element
                // with empty content is skipped for the next one.
                val novelAuthors = doc.getElementsByAttributeValue(key, "og:novel:author")
                if (novelAuthors != null) {
                    for (bookTypeElement in novelAuthors) {
                        val bookAuthorText = bookTypeElement.attr("content")
                        println("author:$bookAuthorText")
                        if (bookAuthorText.isNotEmpty()) {
                            bookAuthor = bookAuthorText
                            break
                        }
                    }
                }
            }
            // 1, 获取书籍描述
            for (key in ATTRIBUTE_KEYS) {
                // 如果已经获取到数据，就不再继续获取
                if (bookDesc.isNotEmpty()) {
                    break
                }
                doc.getElementsByAttributeValue(key, "og:description")?.let { elements ->
                    for (bookIntroElement in elements) {
                        val bookDescText = bookIntroElement.attr("content")
                        println("description:$bookDescText")
                        if (bookDescText.isNotEmpty()) {
                            bookDesc = bookDescText
                            break
                        }
                    }
                }
                // This fallback sits inside each key pass, so a page with only name="description"
                // is already filled during the property pass, before name="og:description" is
                // tried.
                if (bookDesc.isBlank()) {
                    doc.getElementsByAttributeValue("name", "description")?.let { elements ->
                        for (bookIntroElement in elements) {
                            val bookDescText = bookIntroElement.attr("content")
                            println("description2:$bookDescText")
                            if (bookDescText.isNotEmpty()) {
                                bookDesc = bookDescText
                                break
                            }
                        }
                    }
                }
            }

            // 2, 获取书籍类型
            for (key in ATTRIBUTE_KEYS) {
                // 如果已经获取到数据，就不再继续获取
                if (bookType.isNotEmpty()) {
                    break
                }
                val novelTypes = doc.getElementsByAttributeValue(key, "og:novel:category")
                if (novelTypes != null) {
                    for (bookTypeElement in novelTypes) {
                        val bookTypeText = bookTypeElement.attr("content")
                        println("category:$bookTypeText")
                        if (bookTypeText.isNotEmpty()) {
                            bookType = bookTypeText
                            break
                        }
                    }
                }
            }

            // 3, 获取书籍状态（连载，完结）
            for (key in ATTRIBUTE_KEYS) {
                // 如果已经获取到数据，就不再继续获取
                if (bookStatus.isNotEmpty()) {
                    break
                }
                val novelStatuses = doc.getElementsByAttributeValue(key, "og:novel:status")
                if (novelStatuses != null) {
                    for (bookStatusElement in novelStatuses) {
                        val bookStatusText = bookStatusElement.attr("content")
                        println("status:$bookStatusText")
                        if (bookStatusText.isNotEmpty()) {
                            bookStatus = bookStatusText
                            break
                        }
                    }
                }
            }
            // 4, 获取书籍封面图片（取最后一个非空地址）
            for (key in ATTRIBUTE_KEYS) {
                // 如果已经获取到数据，就不再继续获取
                if (bookImg.isNotEmpty()) {
                    break
                }
                // There is no break inside forEach, so each non-blank value overwrites bookImg and
                // the last one under this key is kept; the outer loop stops once a key has
                // produced a value.
                val elements = doc.getElementsByAttributeValue(key, "og:image")
                elements?.forEach { element ->
                    val imgUrl = element.attr("content")
                    println("img:$imgUrl")
                    if (imgUrl != null) {
                        if (imgUrl.isBlank()) return@forEach
                        val haveHttp =
                            imgUrl.startsWith("http")
                        val haveWww =
                            imgUrl.startsWith("www")
                        // Values starting with http or www are kept as they are. Values starting
                        // with "//" get the scheme of bookUrl. Others are
                        // appended to CommonUtils.getBaseUrl(bookUrl), so "/cover.jpg" becomes
                        // that base plus "/cover.jpg".
                        bookImg = if (haveHttp || haveWww) {
                            imgUrl
                        } else if (imgUrl.startsWith("//")) {
                            (if (bookUrl.startsWith("http:")) "http:" else "https:") + imgUrl
                        } else {
                            CommonUtils.getBaseUrl(bookUrl) + imgUrl
                        }
                    }
                }
            }
            // The fields are passed by position as author, description, category, status and cover
            // URL, and any of them may be empty.
            onResult.invoke(bookAuthor, bookDesc, bookType, bookStatus, bookImg)
        } catch (e: Exception) {
            LogUtil.errorWithTag("aaa", "formatBookOtherInfoByApp:Exception:" + e.message)
        }
    }

    /**
     * Returns true when the HTML may be parsed; result is invoked only on the false paths.
     */
    fun validatePageHtml(html:String, result:(LoadBookStatus, WebBookData?)->Unit): Boolean {
        // The literal "none" is reported as CATALOG_NO_DATA, not as a closed client.
        if (html == "none") {
            result(LoadBookStatus.CATALOG_NO_DATA, null)
            return false
        }
        // Matching is a case-sensitive substring search over the whole page, so a marker anywhere,
        // even in body text, fails the page.
        return if ((html.contains("404 Not Found"))
            || html.contains("404 not found")
            || html.contains("400 Bad Request")
            || html.contains("页面不存在")
            || html.contains("服务器错误")
        ) {
            result.invoke(LoadBookStatus.WEB_CLIENT_CLOSE, null)
            false
        } else if ((html.contains("404"))
            && html.contains("page not found")
        ) {
            result.invoke(LoadBookStatus.WEB_CLIENT_CLOSE, null)
            false
        } else {
            true
        }
    }
}
