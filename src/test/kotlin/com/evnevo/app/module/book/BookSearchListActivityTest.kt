/*
 * Robolectric tests of the two book search screens. BookSearchListActivity2 lists the matches for
 * a keyword, opens a book's detail, and ignores a blank keyword. BookSearchListActivity works as a
 * picker: it returns the ticked books through BookStore.pendingValue with RESULT_OK. Rows are read
 * through a helper that lays the list out before its texts are checked.
 */
package com.evnevo.app.module.book

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.frame.BookStore
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookSearchListActivityTest {
    /**
     * The main looper is idled, the list is laid out 4000 px tall so every result gets a row, and
     * pending data bindings run so that the row texts are current.
     */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).also { c -> DataBindingUtil.getBinding<ViewDataBinding>(c)?.executePendingBindings() } }
    }

    @Test
    fun searchListsMatchesOpensDetailAndRefusesEmptyKeyword() {
        BookScreens.fresh()
        // MainActivity's search bar opens the screen with a plain intent.
        val search = BookScreens.start(BookSearchListActivity2::class.java)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        search.findViewById<EditText>(R.id.etContent).setText("林小舟")
        // The author 林小舟 has exactly two books, which are compared as a set, so their order does
        // not matter.
        assertTrue(Servers.idleUntil { list.adapter!!.itemCount == 2 })
        assertTrue(Servers.idleUntil { rows(list).size == 2 })
        val shown = rows(list)
        assertEquals(setOf("城南旧巷", "长安驿马"), shown.map { r -> BookScreens.texts(r).first { it in setOf("城南旧巷", "长安驿马") } }.toSet())

        // A row opens that book's detail.
        val row = shown.first { "城南旧巷" in BookScreens.texts(it) }
        BookScreens.tap(row)
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("3", detail.getStringExtra("bookId"))

        // A blank keyword starts no search and keeps the results.
        val before = Servers.api.logLines.size
        search.findViewById<EditText>(R.id.etContent).setText("   ")
        Servers.idleUntil(1) { false }
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(Servers.api.logLines.drop(before).none { "searchbooks" in it })
    }

    @Test
    fun pickerReturnsTheTickedBooks() {
        BookScreens.fresh()
        // pendingValue is cleared, so the value checked at the end can only come from this picker.
        BookStore.pendingValue = null
        // BookPush2Activity launches the picker for a result with a plain intent.
        val picker = BookScreens.start(BookSearchListActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        picker.findViewById<EditText>(R.id.etContent).setText("旧事")
        Servers.idleUntil { list.adapter!!.itemCount >= 2 && rows(list).size >= 2 }
        assertTrue(Servers.idleUntil { list.adapter!!.itemCount >= 2 && rows(list).size >= 2 })
        val shown = rows(list)
        // firstOrNull skips a title that is not among the shown rows instead of failing.
        listOf("城南旧巷", "汴河旧事").forEach { title ->
            shown.firstOrNull { title in BookScreens.texts(it) }?.let { BookScreens.find(it, CheckBox::class.java)!!.performClick() }
        }
        // The ticked titles are the first text containing 旧 in each row whose box is checked, kept
        // in row order.
        val ticked = shown.filter { BookScreens.find(it, CheckBox::class.java)!!.isChecked }.map { r -> BookScreens.texts(r).first { "旧" in it } }
        assertTrue(ticked.isNotEmpty())
        // Some text must show the ticked count while not being the bare "选择" label.
        assertTrue(BookScreens.texts(picker.window.decorView).any { ticked.size.toString() in it && it != "选择" })
        BookScreens.tap(picker.findViewById(R.id.btnNext))
        assertTrue(picker.isFinishing)
        // The picker must finish with RESULT_OK and hand back the ticked books' titles in the same
        // order.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        @Suppress("UNCHECKED_CAST")
        assertEquals(ticked, (BookStore.pendingValue as List<BookEntity>).map { it.title })
    }
}
