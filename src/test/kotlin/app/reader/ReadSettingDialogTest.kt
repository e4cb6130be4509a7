package app.reader

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.MemberPrefs
import com.evnevo.app.R
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.view.page.PageView
import com.evnevo.app.view.page.model.PageMode
import com.evnevo.app.view.page.model.PageStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyTypeface
import testing.Servers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullWidthPaint::class])
class ReadSettingDialogTest {

    private fun NovelReadActivity.tap(x: Float, y: Float) {
        val page = findViewById<PageView>(R.id.read_pv_page)
        val now = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        Servers.idleUntil(1) { !page.isAnimRunning }
    }

    private fun NovelReadActivity.key(code: Int): Boolean = onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))

    private fun views(root: View, text: String): List<TextView> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), text) }
        else listOfNotNull((root as? TextView)?.takeIf { it.text.toString() == text })

    /** The colours the page bitmap was filled with so far, one per drawing of the page. */
    private fun NovelReadActivity.fills(): List<Int> =
        Regex("draw color (-?\\d+)").findAll(shadowOf(findViewById<PageView>(R.id.read_pv_page).nextBitmap).description)
            .map { it.groupValues[1].toInt() }.toList()

    /** The family of the face the page text is drawn in. */
    private fun face(loader: app.reader.page.PageLoader): String {
        val paint = app.reader.page.PageLoader::class.java.getDeclaredField("mTextPaint").apply { isAccessible = true }.get(loader) as Paint
        return (Shadow.extract(paint.typeface) as ShadowLegacyTypeface).fontDescription.familyName
    }

    /** [block] lays the page out again and redraws it. */
    private fun NovelReadActivity.redraws(block: () -> Unit) {
        val before = fills().size
        block()
        Servers.idleUntil(1) { false }
        assertTrue(fills().size > before)
    }

    @Test
    fun settingsChosenInTheDialogAreStoredAndRedrawThePage() {
        ReaderFixture.defaultSettings(textSize = 20)
        val a = ReaderFixture.openReader(listOf(ReaderFixture.paragraphs(20, 50), ReaderFixture.paragraphs(20, 50)))
        val s = ReadSettingManager.getInstance()
        val loader = a.mPageLoader
        val page = a.findViewById<PageView>(R.id.read_pv_page)
        assertEquals(0 to 0, loader.chapterPos to loader.curPage!!.position)

        // a tap in the page's centre opens the menu; 设置 opens the settings
        a.tap(page.width / 2f, page.height / 2f)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.read_abl_top_menu).visibility)
        a.findViewById<View>(R.id.tvSetting).performClick()
        val d = ShadowDialog.getLatestDialog() as ReadSettingDialog
        assertTrue(d.isShowing)
        val root = d.window!!.decorView

        // font size
        a.redraws { d.findViewById<View>(R.id.read_setting_tv_font_plus).performClick() }
        assertEquals(21, s.textSize)
        assertEquals("21", d.findViewById<TextView>(R.id.tv_size).text.toString())
        assertEquals(21f, loader.curPage!!.textLines[1].let { it.lineBottom - it.lineTop })
        a.redraws { d.findViewById<View>(R.id.read_setting_tv_font_minus).performClick() }
        assertEquals(20, s.textSize)
        // font type
        a.redraws { views(root, "楷体").single().performClick() }
        assertEquals(2, s.convertType)
        assertEquals("cursive", face(loader))
        a.redraws { views(root, "宋体").single().performClick() }
        assertEquals("serif", face(loader))
        // line spacing: the third option puts a full line between the lines of a paragraph
        a.redraws { views(root, "间距大").single().performClick() }
        assertEquals(3, s.textLineHeight)
        val body = loader.curPage!!.textLines.filter { !it.isTitle }
        assertEquals(20f, body[1].lineTop - body[0].lineBottom)
        // page mode
        d.findViewById<View>(R.id.read_setting_rb_cover).performClick()
        assertEquals(PageMode.COVER, s.readMode)
        assertEquals(PageMode.COVER, loader.mPageMode)
        // background
        val swatches = d.findViewById<RecyclerView>(R.id.read_setting_rv_bg)
        for (i in 0 until 6) {
            swatches.measure(0, 0); swatches.layout(0, 0, 1000, 200)
            val swatch = swatches.getChildAt(i) as ImageView
            // read before the tap: the tap rebinds the swatches, which may swap their views
            val colour = (swatch.drawable as ColorDrawable).color
            a.redraws { swatch.performClick() }
            assertEquals(PageStyle.values()[i], s.pageStyle)
            // the page is filled with the colour of the swatch chosen
            assertEquals(colour, a.fills().last())
        }
        swatches.measure(0, 0); swatches.layout(0, 0, 1000, 200)
        a.redraws { swatches.getChildAt(2).performClick() }
        // night mode, from the reader's menu
        a.redraws { a.findViewById<View>(R.id.tv_light).performClick() }
        assertTrue(s.isNightMode)
        assertEquals(0xFF000000.toInt(), a.fills().last())
        // brightness: off automatic, a drag of the bar sets the window's brightness and stores it
        d.findViewById<View>(R.id.cbDefault).performClick()
        assertFalse(s.isBrightnessAuto)
        val bar = d.findViewById<SeekBar>(R.id.read_setting_sb_brightness1)
        bar.progress = 30
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(30, s.brightness2)
        assertEquals(30 / 255f, a.window.attributes.screenBrightness)

        // single-tap paging: a tap at the left side also turns forward
        d.findViewById<View>(R.id.switch_single).performClick()
        assertTrue(MemberPrefs.getBoolean("single_turn_page"))
        a.tap(10f, page.height / 2f)
        assertEquals(0 to 1, loader.chapterPos to loader.curPage!!.position)
        // volume paging: off, the keys turn nothing; on, down turns forward and up back
        assertFalse(a.key(KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(1, loader.curPage!!.position)
        d.findViewById<View>(R.id.switch_volume).performClick()
        assertTrue(MemberPrefs.getBoolean("volume_turn_page"))
        assertTrue(a.key(KeyEvent.KEYCODE_VOLUME_DOWN))
        Servers.idleUntil(1) { !page.isAnimRunning }
        assertEquals(2, loader.curPage!!.position)
        assertTrue(a.key(KeyEvent.KEYCODE_VOLUME_UP))
        Servers.idleUntil(1) { !page.isAnimRunning }
        assertEquals(1, loader.curPage!!.position)
    }
}
