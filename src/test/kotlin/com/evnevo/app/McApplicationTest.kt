package com.evnevo.app

import android.app.Activity
import app.event.ShowSplashADEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The foreground tracker that McApplication registers. */
@RunWith(RobolectricTestRunner::class)
class McApplicationTest {
    val events = mutableListOf<ShowSplashADEvent>()

    @Subscribe
    fun onEvent(e: ShowSplashADEvent) { events += e }

    @After
    fun tearDown() { EventBus.getDefault().unregister(this) }

    @Test
    fun backgroundAndBackPostsSplashAdEventExceptOnFirstStart() {
        McApplication.coldStart = true
        EventBus.getDefault().register(this)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(0, events.size)
        // Home pressed: the only activity stops, then comes back (restart also starts it).
        first.pause().stop()
        assertEquals(0, events.size)
        first.restart().resume()
        assertEquals(1, events.size)
        // A second activity started over the first is no return from the background.
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertEquals(1, events.size)
        second.pause().stop()
        second.restart().resume()
        assertEquals(2, events.size)
    }
}
