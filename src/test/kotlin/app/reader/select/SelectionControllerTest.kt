/*
 * Drives text selection in the reader through one long test: a long press picks one character, and
 * dragging the right handle extends the selection across lines. 复制 then copies it and clears it,
 * and after a second long press 全选 takes the whole page. Touch points come from the laid-out page,
 * so FullWidthPaint must be active for the columns to hold real widths.
 */
package app.reader.select

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.reader.FullWidthPaint
import app.reader.ReaderFixture
import com.evnevo.app.view.page.PageView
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
    fun aLongPressInTheReaderSelectsTheTouchedTextAndTheHandleExtendsItForCopying() {
        ReaderFixture.defaultSettings(textSize = 20)
        val a = ReaderFixture.openReader(listOf(ReaderFixture.paragraphs(20, 50)))
        val pageView = a.findViewById<PageView>(R.id.read_pv_page)
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val page = a.mPageLoader.curPage!!
        // titleLines counts the title's lines at the top of the page, so this index is the first
        // line of body text.
        val first = page.titleLines
        val line = page.textLines[first]
        val next = page.textLines[first + 1]
        // Midpoint of a character's column, so a column from 96 to 116 px gives x 106 and the
        // touch lands inside that character.
        val x = { l: com.ibq.reader.ui.widget.page.TextLine, col: Int -> ((l.columns[col].start + l.columns[col].end) / 2).toInt() }
        val y = { l: com.ibq.reader.ui.widget.page.TextLine -> ((l.lineTop + l.lineBottom) / 2) }

        // a firm long press on the fifth character of the first line of text selects it
        val now = SystemClock.uptimeMillis()
        pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x(line, 4).toFloat(), y(line), 0))
        // Looper time passes with the finger still down, long enough for the press to count as
        // long before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        pageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x(line, 4).toFloat(), y(line), 0))
        idle()
        // The press must leave the reader on the first page of the first chapter instead of
        // turning it.
        assertEquals(0 to 0, a.mPageLoader.chapterPos to a.mPageLoader.curPage!!.position)
        assertEquals(line.text.substring(4, 5), pageView.copyText)

        // the right handle dragged to the sixth character of the next line extends the selection
        a.selectionController.getHandle(false)!!.dragTo(x(next, 5), y(next).toInt())
        // The first line's text from index 4 on, minus the newline a paragraph's last line
        // carries, then the next line's first six characters, up to column 5 where the handle
        // stopped.
        val expected = line.text.removeSuffix("\n").substring(4) + next.text.substring(0, 6)
        assertEquals(expected, pageView.copyText)

        // 复制 puts it on the clipboard and ends the selection
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(popup.isShowing)
        assertEquals("", pageView.copyText)

        // after another long press, 全选 selects the whole page
        pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x(next, 2).toFloat(), y(next), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        pageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, x(next, 2).toFloat(), y(next), 0))
        idle()
        assertEquals(next.text.substring(2, 3), pageView.copyText)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_select_all).performClick()
        // Select all takes every line on the page, the title included, with only the final newline
        // dropped.
        assertEquals(page.lines.joinToString("").removeSuffix("\n"), pageView.copyText)
    }
}
