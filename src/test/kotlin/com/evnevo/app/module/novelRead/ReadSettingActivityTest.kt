/*
 * Sets reading options through ReadSettingActivity's own views, finishes it, then opens a reader
 * through ReaderFixture and reads each option back from the reader. Line geometry comes from the
 * page loader, the typeface from the loader's private text paint, the background from the page
 * bitmap's drawing description, brightness from the window attributes, and paging from a tap and a
 * volume key. The settings reach the reader through ReadSettingManager, so every reader is opened
 * after the settings screen has finished changing them. FullWidthPaint replaces Paint's shadow for
 * the whole test, so text layout depends on it.
 */
package com.evnevo.app.module.novelRead

import android.graphics.Paint
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.reader.FullWidthPaint
import app.reader.ReadSettingManager
import app.reader.ReaderFixture
import app.reader.page.PageLoader
import com.evnevo.app.R
import com.evnevo.app.view.page.PageView
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyTypeface
import testing.Servers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullWidthPaint::class])
class ReadSettingActivityTest {

    /** The settings screen as the account and settings screens open it (no extras). */
    private fun settings(): ReadSettingActivity = Robolectric.buildActivity(ReadSettingActivity::class.java).setup().get()

    private fun NovelReadActivity.page() = findViewById<PageView>(R.id.read_pv_page)

    /** The colour the page bitmap was last filled with. */
    private fun NovelReadActivity.fill(): Int =
        Regex("draw color (-?\\d+)").findAll(shadowOf(page().nextBitmap).description).last().groupValues[1].toInt()

    private fun NovelReadActivity.face(): String {
        // mTextPaint is private in PageLoader and read by reflection, so renaming that field
        // breaks this helper.
        val paint = PageLoader::class.java.getDeclaredField("mTextPaint").apply { isAccessible = true }.get(mPageLoader) as Paint
        // Robolectric's legacy typeface shadow keeps the family name the typeface was created
        // from, which is how the chosen font is identified.
        return (Shadow.extract(paint.typeface) as ShadowLegacyTypeface).fontDescription.familyName
    }

    private fun NovelReadActivity.tapLeft() {
        val now = SystemClock.uptimeMillis()
        // A down and an up at x = 10 px, half-way down the page and 50 ms apart, form a short tap
        // on the left edge.
        page().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, page().height / 2f, 0))
        page().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, page().height / 2f, 0))
        // Waits, with a limit of 1, until the page-turn animation has ended before the page
        // position is read.
        Servers.idleUntil(1) { !page().isAnimRunning }
    }

    @Test
    fun settingsChosenOnTheSettingsScreenTakeEffectOnTheReadersPage() {
        // The base size of 20 and one size_up click give the 21 px line height and spacing
        // asserted below.
        ReaderFixture.defaultSettings(textSize = 20)
        // Auto brightness is turned off so that the seek bar's value is applied to the window.
        ReadSettingManager.getInstance().isBrightnessAuto = false
        val chapters = listOf(ReaderFixture.paragraphs(20, 50), ReaderFixture.paragraphs(20, 50))
        val s = settings()
        val v = { id: Int -> s.findViewById<View>(id) }
        v(R.id.size_up).performClick()
        v(R.id.read_setting_song).performClick()
        v(R.id.tv_2).performClick()
        v(R.id.read_setting_cover).performClick()
        v(R.id.bg_blue).performClick()
        v(R.id.switch_single).performClick()
        v(R.id.switch_volume).performClick()
        val bar = s.findViewById<SeekBar>(R.id.read_setting_sb_brightness2)
        // Setting progress in code doesn't call onStopTrackingTouch, so the test calls the
        // listener itself, as a finished drag would.
        bar.progress = 200
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        s.finish()

        // the reader opened next lays out and draws its page with them
        val a = ReaderFixture.openReader(chapters)
        val loader = a.mPageLoader
        // Title lines are left out so that the first two body lines give the line height and the
        // gap between lines.
        val body = loader.curPage!!.textLines.filter { !it.isTitle }
        assertEquals(21f, body[0].lineBottom - body[0].lineTop)
        assertEquals(21f, body[1].lineTop - body[0].lineBottom)
        assertEquals("serif", a.face())
        assertEquals(PageMode.COVER, loader.mPageMode)
        assertEquals(PageStyle.BG_2.bgColor, a.fill())
        // The bar's 200 of 255 becomes the window brightness as a fraction, 200 / 255.
        assertEquals(200 / 255f, a.window.attributes.screenBrightness)
        // single-tap paging: a tap at the left side turns forward; volume keys turn pages
        a.tapLeft()
        // With single-tap paging a left tap still turns forward, from page 0 to page 1 of chapter
        // 0.
        assertEquals(0 to 1, loader.chapterPos to loader.curPage!!.position)
        // onKeyDown returns true when the reader consumes the volume key as a page turn.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        Servers.idleUntil(1) { !a.page().isAnimRunning }
        assertEquals(2, loader.curPage!!.position)
        a.finish()

        // the black background turns night mode on: the next reader draws a black page
        settings().findViewById<View>(R.id.bg_black).performClick()
        // 0xFF000000 is opaque black, the fill of the night-mode page.
        assertEquals(0xFF000000.toInt(), ReaderFixture.openReader(chapters).fill())
    }
}
