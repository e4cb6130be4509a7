package testing

import nl.siegmann.epublib.domain.Author
import nl.siegmann.epublib.domain.Book
import nl.siegmann.epublib.domain.Resource
import nl.siegmann.epublib.epub.EpubWriter
import java.io.File
import java.nio.charset.Charset
import kotlin.random.Random

/** Local novels as a phone keeps them, for FileActivity's scan (which lists files over 100 KB). */
object SampleBooks {
    private val para = "夜色渐深，城里的灯一盏一盏熄了，只有巷口那家书铺还亮着，老板低头抄写着旧书。"

    /** A GBK txt novel (over the 100 KB the scan lists) with 第…章 headings, or with none. */
    fun txt(dir: File, name: String, headings: Boolean) = File(dir, name).apply {
        val text = StringBuilder("序言不算一章。\n\n")
        for (c in 1..3) {
            if (headings) text.append("第${"一二三"[c - 1]}章 第${c}夜\n\n")
            repeat(500) { text.append("第${c}夜：$para\n") }
            text.append("\n")
        }
        writeBytes(text.toString().toByteArray(Charset.forName("GBK")))
    }

    /** An epub with a two-entry table of contents and an incompressible image (to pass the 100 KB scan limit). */
    fun epub(dir: File) = File(dir, "山海手记.epub").apply {
        val book = Book()
        book.metadata.addTitle("山海手记")
        book.metadata.addAuthor(Author("李四"))
        listOf("第一章 起程", "第二章 入山").forEachIndexed { i, t ->
            val html = "<html><head><title>$t</title></head><body>\n<p>${t}的正文。$para</p>\n<p>第二段。</p>\n</body></html>"
            book.addSection(t, Resource(html.toByteArray(), "ch${i + 1}.html"))
        }
        book.addResource(Resource(Random(1).nextBytes(120 * 1024), "images/pad.jpg"))
        outputStream().use { EpubWriter().write(book, it) }
    }
}
