package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * The stand-in servers, started once per test JVM on the ports the app's URLs name. The host names
 * reach this machine through the hosts file and trust store that the pom gives surefire.
 */
object Servers {
    val api: ApiServer by lazy { ApiServer().also { it.start(32680, true) } }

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
