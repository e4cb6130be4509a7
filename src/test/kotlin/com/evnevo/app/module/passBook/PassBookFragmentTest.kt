package com.evnevo.app.module.passBook

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The import page as the browser's menu hosts it (ContainerActivity): its entries open their screens. */
@RunWith(RobolectricTestRunner::class)
class PassBookFragmentTest {
    @Test
    fun entriesOpenReadLinkAndImport() {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ContainerActivity.start(opener, PassBookFragment())
        val page = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerViewSquare)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
        assertEquals(listOf("网址阅读", "本地导入"), rows.map { it.text.toString() })
        for ((row, screen) in rows.zip(listOf(PureReadingActivity::class.java, PassBookActivity::class.java))) {
            Thread.sleep(520) // the shared 500 ms click guard
            row.performClick()
            val started = shadowOf(page).nextStartedActivity ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
        }
    }
}
