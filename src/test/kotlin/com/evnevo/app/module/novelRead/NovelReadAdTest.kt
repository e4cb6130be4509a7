package com.evnevo.app.module.novelRead

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.AdViewFactory
import app.reader.ReaderFixture
import app.view.util.lastClickTime
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.R
import com.evnevo.app.module.ad.VideoActivity
import com.evnevo.app.module.home.HomeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers
import java.time.Duration

/**
 * The reader's in-page ad from the server stand-in (ad/adInfor), shown on every
 * fifth page (the ad's viewtime); a tap opens its link or, for a video ad, VideoActivity; then no
 * ads for 30 minutes.
 */
@RunWith(RobolectricTestRunner::class)
class NovelReadAdTest {
    private val pageAd: JSONObject get() = Servers.api.ads.map { it as JSONObject }.first { it.getString("type") != "splash" }

    @Before
    fun setUp() {
        HomeScreens.fresh()
        // no read record left from an earlier test: the book opens on its first page
        com.evnevo.app.persistence.AppDataBase.getInstance().clearAllTables()
        ReaderFixture.defaultSettings()
        lastClickTime = 0
        AdViewFactory.setAdSkipDuration(0)   // no ad-free time left from an earlier test
    }

    @After
    fun restoreAd() {
        pageAd["type"] = "top"
    }

    private fun openReader(): NovelReadActivity {
        // the stand-in site's long book (the server's book 2), on its first chapter of many pages
        val reader = ReaderFixture.openReader(NovelReadScreens.siteBook("5", serverId = "2"))
        assertTrue("the ad is loaded", Servers.idleUntil { reader.mPageLoader.adModel != null })
        assertTrue(reader.mPageLoader.pageList.size >= 10)
        return reader
    }

    private fun NovelReadActivity.turnTo(page: Int) {
        mPageLoader.skipToPage(page)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val NovelReadActivity.ad: ViewGroup get() = findViewById(R.id.adView)

    @Test
    fun everyFifthPageShowsTheAdWhoseTapOpensItsLinkThenNoAdsFor30Minutes() {
        val reader = openReader()
        reader.turnTo(3)
        assertEquals(View.GONE, reader.ad.visibility)
        reader.turnTo(4)
        assertEquals(View.VISIBLE, reader.ad.visibility)
        assertEquals(pageAd.getString("title"), reader.ad.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(pageAd.getString("content"), reader.ad.findViewById<TextView>(R.id.tvContent).text.toString())
        // the page's ad picture leaves its touches to the page, and goes with the ad page
        val page = reader.binding.readPvPage
        assertFalse(page.getChildAt(0).isClickable)
        reader.turnTo(5)
        assertEquals(0, page.childCount)

        reader.ad.getChildAt(0).performClick()
        val link = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(pageAd.getString("url"), link.dataString)
        assertTrue(AdViewFactory.pureReadTime() in 29 * 60_000L..30 * 60_000L)

        reader.ad.findViewById<View>(R.id.btnDetail).performClick()
        assertEquals(View.GONE, reader.ad.visibility)
        reader.turnTo(9)
        assertEquals("no ad in the 30 minutes", View.GONE, reader.ad.visibility)
    }

    @Test
    fun videoAdOpensTheVideoWhoseEndTurnsAdsOff() {
        pageAd["type"] = "1"
        val reader = openReader()
        reader.turnTo(4)
        assertEquals(View.VISIBLE, reader.ad.visibility)
        reader.ad.getChildAt(0).performClick()
        val open = shadowOf(reader).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, open.component!!.className)
        assertEquals(pageAd.getString("url"), open.getStringExtra("url"))
        assertFalse("ads stay on until the video is watched", AdViewFactory.isPureReadOpen())

        val video = Robolectric.buildActivity(VideoActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(video.getString(R.string.video_note_finish), video.findViewById<TextView>(R.id.tvNote).text.toString())
        assertTrue(AdViewFactory.pureReadTime() in 29 * 60_000L..30 * 60_000L)
        assertEquals("the reader drops its ad", View.GONE, reader.ad.visibility)
        reader.turnTo(9)
        assertEquals(View.GONE, reader.ad.visibility)
    }
}
