package app.reader

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.widget.FrameLayout
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.helpers.MemberPrefs
import app.reader.page.PageLoader
import app.util.CodecUtils
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.view.page.PageView
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle
import com.ibq.reader.ui.widget.page.TouchListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPaint
import testing.Servers

/**
 * Robolectric's legacy Paint measures each character 1 px wide and never breaks a line. This one
 * gives each character the width of the text size (a full-width CJK font), so pages break as on a
 * device. Tests that lay text out use it with @Config(shadows = [FullWidthPaint::class]).
 */
@Implements(Paint::class)
class FullWidthPaint : ShadowPaint() {
    @Implementation
    override fun measureText(text: String): Float = text.length * textSize

    @Implementation
    fun breakText(text: String, measureForwards: Boolean, maxWidth: Float, measuredWidth: FloatArray?): Int {
        val count = Math.min(text.length, (maxWidth / textSize).toInt())
        measuredWidth?.set(0, count * textSize)
        return count
    }
}

/**
 * The reader's page engine as NovelReadActivity sets it up: a PageView of [width] x [height] px in
 * an activity, its page loader for a book whose chapters are cached files in the chapter folder
 * (written as the app writes downloaded chapters), and a touch listener that lets touches through.
 */
class ReaderFixture(val texts: List<String>, width: Int = 480, height: Int = 800) {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val pageView = PageView(activity)
    val book = book(texts)
    val loader: PageLoader

    init {
        activity.setContentView(FrameLayout(activity).apply { addView(pageView, FrameLayout.LayoutParams(width, height)) })
        pageView.setTouchListener(object : TouchListener {
            override fun onTouch(): Boolean = true
            override fun center() {}
            override fun prePage() {}
            override fun nextPage() {}
            override fun cancel() {}
            override fun onSlideStart() {}
            override fun onSlideEnd() {}
        })
        // NovelReadActivity.initPageLoader
        loader = pageView.getPageLoader(book)
        loader.setInflater(activity.layoutInflater)
        loader.setBook(book)
        loader.refreshChapter()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The chapter and the page shown. */
    val at: Pair<Int, Int> get() = loader.chapterPos to loader.curPage!!.position

    companion object {
        /** A book of these chapters, each one cached in the chapter folder as a download writes it. */
        fun book(texts: List<String>): BookModel {
            val book = BookModel(bookId = "7", name = "测试之书", bookUrl = "https://books.example/book/7/")
            book.chaptersArray = ArrayList(texts.mapIndexed { i, text ->
                ChapterModel(key = i, bookUrl = book.bookUrl, title = "第${i + 1}章 标题${i + 1}",
                    chapterUrl = "https://books.example/book/7/${i + 1}.html").also {
                    BookInfoParser.writeContentFile(CodecUtils.digestMd5(it.chapterUrl), it.title, text)
                }
            })
            return book
        }

        /** The reader screen opened on a book whose chapters are cached, as the search screen opens it. */
        fun openReader(texts: List<String>): NovelReadActivity = openReader(book(texts))

        /** The reader screen opened on [book] as the search screen opens it. */
        fun openReader(book: BookModel): NovelReadActivity {
            StoragePaths.saveBook(book)
            val intent = Intent(RuntimeEnvironment.getApplication(), NovelReadActivity::class.java)
                .putExtra("needRefresh", false)
            val activity = Robolectric.buildActivity(NovelReadActivity::class.java, intent).setup().get()
            Servers.idleUntil(5) { activity.mPageLoader.pageStatus == PageLoader.STATUS_FINISH }
            return activity
        }

        /** Puts the reading settings the tests start from (the settings outlive each test). */
        fun defaultSettings(textSize: Int = 20) {
            val s = ReadSettingManager.getInstance()
            s.textSize = textSize
            s.textLineHeight = 1
            s.convertType = 0
            s.readMode = PageMode.SIMULATION
            s.pageStyle = PageStyle.BG_0
            s.isNightMode = false
            s.isBrightnessAuto = true
            MemberPrefs.putBoolean("single_turn_page", false)
            MemberPrefs.putBoolean("volume_turn_page", false)
        }

        /** [n] paragraphs of [len] characters each, every one starting with its number. */
        fun paragraphs(n: Int, len: Int, tag: String = ""): String =
            (1..n).joinToString("\n") { i -> ("$tag$i" + "天地玄黄宇宙洪荒日月盈昃辰宿列张".repeat(len)).take(len) }
    }
}
