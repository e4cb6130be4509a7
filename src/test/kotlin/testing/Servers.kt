package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import stubs.server.NovelSite
import stubs.server.ScrapeProxy

/**
 * The stand-in servers, started once per test JVM on the ports the app's URLs name. The host names
 * reach this machine through the hosts file and trust store that the pom gives surefire.
 */
object Servers {
    val api: ApiServer by lazy { ApiServer().also { it.start(32680, true) } }

    /** The same server on https's own port, for the app's port-less URLs (https://data.example/rule.zip). */
    val data: ApiServer by lazy { ApiServer().also { it.start(443, true) } }

    /** The stand-in novel site, reached as https://books.example:32681/ (or localhost, a host with no site rule). */
    val site: NovelSite by lazy { NovelSite().also { it.start(SITE_PORT) } }
    const val SITE_PORT = 32681

    /** The scrape proxy at the address proxy.json gives (https://proxy.reader.example:28977/zz.php). */
    val proxy: ScrapeProxy by lazy { ScrapeProxy().also { it.start(28977) } }

    /** Runs the main looper until [done] holds or [seconds] pass (background calls post back to it). */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
