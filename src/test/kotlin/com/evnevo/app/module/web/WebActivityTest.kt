/*
 * Follows the about page's agreement link and checks that the tap starts WebActivity. It then
 * checks that WebActivity loads the given address, shows its title only after a delayed post, and
 * has JavaScript enabled.
 */
package com.evnevo.app.module.web

import android.os.Looper
import android.webkit.WebView
import com.evnevo.app.R
import com.evnevo.app.module.account.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The plain page viewer, opened as the about page opens it (its "用户协议" link). */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun givenUrlOpensWithItsTitle() {
        // Robolectric does not start content providers by itself, so this registers Picasso's
        // before any screen here is created.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.binding.agreementText.performClick()
        val intent = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)

        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = web.findViewById<WebView>(R.id.webView)
        // The shadow records the last loadUrl argument, since the WebView itself fetches nothing.
        assertEquals("https://reader.example/rule.html", shadowOf(webView).lastLoadedUrl)
        val title = web.binding.appBar.titleView
        // Empty here, which shows the title is not set during setup.
        assertEquals("", title.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the title is posted 200 ms on
        assertEquals("用户协议", title.text.toString())
        assertEquals(true, webView.settings.javaScriptEnabled)
    }
}
