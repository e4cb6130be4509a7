package com.evnevo.app.module.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.evnevo.app.R
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.account.AccountScreens.tap
import com.evnevo.app.module.home.HomeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers
import java.time.Duration

/**
 * The "me" tab's menu icon inside MainActivity. A class of its own: MainActivity started after the
 * me-tab tests in one JVM dies in layout (NPE 'mViewInfoStore because this.mRecyclerView is null'
 * in a home page's list, the fault the lead is following).
 */
@RunWith(RobolectricTestRunner::class)
class AccountHomeDrawerTest {

    @Test
    fun opensTheDrawerWithTheUser() {
        AccountScreens.loggedOut()
        val main = AccountScreens.startMain()
        AccountScreens.logIn("13800000002", "654321")
        main.binding.bottomNavBar.selectedItemId = R.id.tab4
        val me = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB4_TAG) as AccountHomeFragment
        assertTrue(Servers.idleUntil { me.isVisible })
        tap(me.binding.backIcon)
        val screen = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        assertTrue(Servers.idleUntil { // the drawer slides in as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.window.decorView.draw(screen)
            main.binding.drawerLayout.isDrawerOpen(Gravity.START)
        })
        val drawer = main.binding.menuLayout
        assertEquals("书友乙", drawer.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("上海", drawer.findViewById<TextView>(R.id.tvIp).text.toString())
    }
}
