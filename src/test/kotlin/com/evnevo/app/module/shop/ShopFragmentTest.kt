/*
 * Opens MainActivity and switches the bottom bar to the shop tab. It then checks what
 * ShopFragment's RecyclerView holds: the product adapter's data, the text in its people and book
 * header views, and the book row's column count. Finally it scrolls to a product cell, taps it and
 * checks that no activity was started.
 */
package com.evnevo.app.module.shop

import androidx.recyclerview.widget.RecyclerView
import app.helpers.MemberPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.app.R
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.book.BookScreens
import com.evnevo.app.module.shop.view.HeaderBookView
import com.evnevo.app.module.shop.view.HeaderPeopleView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    @Test
    fun shopTabShowsItsListsAndTapsDoNothing() {
        BookScreens.fresh()
        // Stored before MainActivity is built, so the value is already in MemberPrefs when its
        // tabs are created.
        MemberPrefs.putString("sp_choose_tag", """{"1":"玄幻"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.layout_bottom_nav_bar).selectedItemId = R.id.tab3
        val shop = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB3_TAG) as ShopFragment
        val list = shop.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The condition is never true, so this call only lets pending work run for its whole span
        // before the lists are read.
        Servers.idleUntil(1) { false }

        // The product grid and the people row hold the view model's five words; the book row its 21 books.
        val words = listOf("我是大聪明", "天使的翅膀", "欧拉~~", "这不是人啊", "高富帅")
        @Suppress("UNCHECKED_CAST")
        val products = list.adapter as BaseQuickAdapter<String, *>
        assertEquals(words, products.data)
        val people = BookScreens.find(list, HeaderPeopleView::class.java)!!
        assertTrue(BookScreens.texts(people).containsAll(words))
        val books = BookScreens.find(list, HeaderBookView::class.java)!!
        assertTrue("完美世界" in BookScreens.texts(books))
        // 21 books stand two to a column: 11 columns.
        assertEquals(11, (books.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size)

        // A product opens nothing (its tap handler is empty).
        list.scrollToPosition(5)
        // scrollToPosition only requests the scroll. The view holder for position 5 exists only
        // after the layout that idling runs.
        assertTrue(Servers.idleUntil { list.findViewHolderForAdapterPosition(5) != null })
        val product = list.findViewHolderForAdapterPosition(5)!!.itemView
        assertTrue("高富帅" in BookScreens.texts(product))
        BookScreens.tap(product)
        // Robolectric returns null when no activity has started since the last read, so this
        // confirms the tap started nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
