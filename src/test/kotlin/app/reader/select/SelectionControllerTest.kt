package app.reader.select

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.reader.FullWidthPaint
import app.reader.ReaderFixture
import com.evnevo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullWidthPaint::class])
class SelectionControllerTest {

    @Test
    fun aLongPressSelectsTheTouchedTextAndTheHandleExtendsItForCopying() {
        ReaderFixture.defaultSettings(textSize = 20)
        val r = ReaderFixture(listOf(ReaderFixture.paragraphs(20, 50)))
        val controller = SelectionController.Builder(r.pageView).build()
        val page = r.loader.curPage!!
        val first = page.titleLines
        val line = page.textLines[first]
        val next = page.textLines[first + 1]
        val x = { l: com.ibq.reader.ui.widget.page.TextLine, col: Int -> ((l.columns[col].start + l.columns[col].end) / 2).toInt() }
        val y = { l: com.ibq.reader.ui.widget.page.TextLine -> ((l.lineTop + l.lineBottom) / 2) }

        // a firm long press on the fifth character of the first line of text selects it
        val now = SystemClock.uptimeMillis()
        r.pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x(line, 4).toFloat(), y(line), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        r.pageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x(line, 4).toFloat(), y(line), 0))
        r.idle()
        assertEquals(0 to 0, r.at)
        assertEquals(line.text.substring(4, 5), r.pageView.copyText)

        // the right handle dragged to the sixth character of the next line extends the selection
        controller.getHandle(false)!!.dragTo(x(next, 5), y(next).toInt())
        val expected = line.text.removeSuffix("\n").substring(4) + next.text.substring(0, 6)
        assertEquals(expected, r.pageView.copyText)

        // 复制 puts it on the clipboard and ends the selection
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = r.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(popup.isShowing)
        assertEquals("", r.pageView.copyText)

        // after another long press, 全选 selects the whole page
        r.pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x(next, 2).toFloat(), y(next), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        r.pageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x(next, 2).toFloat(), y(next), 0))
        r.idle()
        assertEquals(next.text.substring(2, 3), r.pageView.copyText)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_select_all).performClick()
        assertEquals(page.lines.joinToString("").removeSuffix("\n"), r.pageView.copyText)
    }
}
