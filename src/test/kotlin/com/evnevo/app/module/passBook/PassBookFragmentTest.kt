/*
 * Checks the import page's list. It starts PassBookFragment inside ContainerActivity the way
 * ContainerActivity.start launches it, lays out the RecyclerView by hand and reads the two row
 * labels in order. It then taps each row and checks which activity that row starts.
 */
package com.evnevo.app.module.passBook

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.util.lastClickTime
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The import page, hosted as the browser's start page hosts it (ContainerActivity). */
@RunWith(RobolectricTestRunner::class)
class PassBookFragmentTest {
    @Test
    fun listsItsTwoEntriesAndOpensEach() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContainerActivity.start(opener, PassBookFragment())
        val host = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        // Without a measure and layout pass the RecyclerView has no child views, so childCount
        // would be zero.
        val list = host.findViewById<RecyclerView>(R.id.recyclerViewSquare).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("网址阅读", "本地导入"), rows.map { it.text.toString() })
        for ((row, screen) in rows.zip(listOf(PureReadingActivity::class.java, PassBookActivity::class.java))) {
            // Cleared before each tap, so the earlier tap's stored time has no bearing on this
            // one.
            lastClickTime = 0
            row.performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }
}
