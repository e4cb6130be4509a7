package com.evnevo.app.view.page

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.helpers.MemberPrefs
import com.evnevo.app.R
import testing.Servers
import app.reader.FullWidthPaint
import app.reader.ReaderFixture
import com.evnevo.app.view.page.model.PageMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FullWidthPaint::class])
class PageViewTest {

    private fun ReaderFixture.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        pageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    /** A second of display frames: the window is drawn every 16 ms, as the screen does. */
    private fun ReaderFixture.frames() {
        val canvas = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    /** A tap at the right side (next) or the left side (previous), outside the centre zone. */
    private fun ReaderFixture.tap(next: Boolean) {
        val x = if (next) 450f else 30f
        touch(MotionEvent.ACTION_DOWN, x, 400f)
        touch(MotionEvent.ACTION_UP, x, 400f)
        frames()
        // the turn's animation has ended (the battery and clock are redrawn only then)
        assertFalse("${loader.mPageMode} at $at", pageView.isAnimRunning)
    }

    /** Two taps at the right side, 500 ms apart, each held for 200 ms. */
    private fun ReaderFixture.quickTaps() {
        for (i in 1..2) {
            touch(MotionEvent.ACTION_DOWN, 450f, 400f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            touch(MotionEvent.ACTION_UP, 450f, 400f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        frames()
    }

    /** A drag from x [from] to x [to] at mid height, through the points [via]. */
    private fun ReaderFixture.swipe(from: Float, vararg via: Float) {
        touch(MotionEvent.ACTION_DOWN, from, 400f)
        for (x in via) touch(MotionEvent.ACTION_MOVE, x, 400f)
        touch(MotionEvent.ACTION_UP, via.last(), 400f)
    }

    @Test
    fun tapsAndSwipesTurnPagesAcrossChaptersInEveryModeAndStopAtTheBooksEnds() {
        ReaderFixture.defaultSettings(textSize = 20)
        val r = ReaderFixture(listOf(ReaderFixture.paragraphs(20, 50, "甲"), ReaderFixture.paragraphs(20, 50, "乙")))
        val first = r.loader.pageList.size
        assertTrue(first >= 3)
        for (mode in PageMode.values()) {
            r.loader.mPageMode = mode
            r.loader.skipToChapter(0)
            assertEquals(0 to 0, r.at)
            // the first page of the book: nothing before it
            r.tap(next = false)
            assertEquals("$mode", 0 to 0, r.at)
            // a drag that first heads for the missing previous page, then turns to the left, turns forward
            r.swipe(300f, 400f, 200f)
            r.frames()
            assertFalse("$mode", r.pageView.isAnimRunning)
            assertEquals("$mode", 0 to 1, r.at)
            r.tap(next = false)
            r.tap(next = true)
            assertEquals("$mode", 0 to 1, r.at)
            r.tap(next = false)
            assertEquals("$mode", 0 to 0, r.at)
            // two quick taps turn two pages
            r.quickTaps()
            assertEquals("$mode", 0 to 2, r.at)
            r.tap(next = false)
            r.tap(next = false)
            // a swipe to the left turns forward; one that turns back midway takes the turn back
            r.swipe(400f, 300f)
            assertEquals("$mode", 0 to 1, r.at)
            r.swipe(400f, 300f, 200f, 350f)
            assertEquals("$mode", 0 to 1, r.at)
            // past the chapter's last page into the next chapter, and back
            repeat(first - 2) { r.tap(next = true) }
            assertEquals("$mode", 0 to first - 1, r.at)
            r.tap(next = true)
            assertEquals("$mode", 1 to 0, r.at)
            assertTrue(r.loader.curPage!!.lines[0].startsWith("第2章"))
            r.tap(next = false)
            assertEquals("$mode", 0 to first - 1, r.at)
            // the last page of the book: nothing after it
            r.loader.skipToChapter(1)
            assertTrue(r.loader.skipToPage(r.loader.pageList.size - 1))
            val last = 1 to r.loader.pageList.size - 1
            r.tap(next = true)
            assertEquals("$mode", last, r.at)
            r.swipe(400f, 300f)
            assertEquals("$mode", last, r.at)
        }
    }

    @Test
    fun inTheReaderATapWithTheMenuOpenOnlyClosesItAndVolumeKeysTurnPagesUpToTheBooksEnds() {
        ReaderFixture.defaultSettings(textSize = 20)
        MemberPrefs.putBoolean("volume_turn_page", true)
        val a = ReaderFixture.openReader(listOf(ReaderFixture.paragraphs(20, 50), ReaderFixture.paragraphs(20, 50)))
        val page = a.findViewById<PageView>(R.id.read_pv_page)
        val loader = a.mPageLoader
        val at = { loader.chapterPos to loader.curPage!!.position }
        val tap = { x: Float ->
            val now = SystemClock.uptimeMillis()
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, page.height / 2f, 0))
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, page.height / 2f, 0))
            Servers.idleUntil(1) { !page.isAnimRunning }
        }
        val key = { code: Int ->
            a.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code)).also { Servers.idleUntil(1) { !page.isAnimRunning } }
        }

        // the centre opens the menu; a tap at the side then closes it and turns nothing
        tap(page.width / 2f)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.read_abl_top_menu).visibility)
        tap(page.width - 10f)
        assertEquals(View.GONE, a.findViewById<View>(R.id.read_abl_top_menu).visibility)
        assertEquals(0 to 0, at())

        // volume keys: up on the book's first page turns nothing; down turns forward, across the
        // chapter's end into the next chapter, and stops at the book's last page
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(0 to 0, at())
        val first = loader.pageList.size
        repeat(first) { assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN)) }
        assertEquals(1 to 0, at())
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(0 to first - 1, at())
        loader.skipToChapter(1)
        loader.skipToPage(loader.pageList.size - 1)
        val last = at()
        assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(last, at())
        // in the scroll mode the keys are left to the volume
        loader.mPageMode = PageMode.SCROLL
        assertFalse(key(KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals(last, at())
    }
}
