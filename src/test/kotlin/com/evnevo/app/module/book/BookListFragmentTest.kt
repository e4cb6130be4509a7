/*
 * A single Robolectric test of the book-store tab, from the first launch through paging.
 * MainActivity opens ChooseTagActivity because no tags are saved; the test leaves exactly two tags
 * ticked and checks that they are saved as an id-to-name JSON map. The store tab's category tabs
 * then follow that map in order. Its book list pages 20 then 26, and "more" opens
 * CategoryBookListActivity for the first saved category, whose counts are worked out from
 * stubs/server/seed.json.
 */
package com.evnevo.app.module.book

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.helpers.MemberPrefs
import com.alibaba.fastjson.JSON
import com.evnevo.app.R
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.book.adapter.BookListAdapter
import com.evnevo.app.module.home.view.ChooseTagView
import com.evnevo.app.module.home.adapter.TagGridAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class BookListFragmentTest {
    @Test
    fun bookStoreTabChoosesTagsThenShowsCategoriesPagedListAndMore() {
        BookScreens.fresh()
        // Empty saved tags are what make the tag chooser open on this launch.
        MemberPrefs.putString("sp_choose_tag", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shelf = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB1_TAG) as BookListFragment
        // The first time, the reading-tags chooser opens.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChooseTagActivity::class.java.name, opened.component!!.className)
        val choose = Robolectric.buildActivity(ChooseTagActivity::class.java, opened).setup().get()
        val tagView = choose.findViewById<ChooseTagView>(R.id.tagView)
        val grid = tagView.binding.recyclerView
        // The grid gets a size and a layout so that its children exist before the loop below, and
        // the main looper is idled so its rows are bound.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(4, grid.adapter!!.itemCount)
        // Up to two tags come ticked at random; the user leaves only history and science fiction ticked.
        val tags = grid.adapter as TagGridAdapter
        assertTrue(tags.selectedTags.size <= 2)
        // A row is tapped only when its ticked state differs from the wanted one (科幻 or 历史); for
        // example, an unticked 科幻 gets ticked and a randomly ticked other tag gets unticked, so
        // exactly these two end ticked whatever the random start.
        for (i in 0 until grid.childCount) {
            val name = BookScreens.texts(grid.getChildAt(i)).first()
            if ((name in listOf("科幻", "历史")) != tags.selectedTags.any { it.name == name }) BookScreens.tap(grid.getChildAt(i))
        }
        assertEquals("选好了 （2）", tagView.binding.nextButton.text.toString())
        BookScreens.tap(tagView.binding.nextButton)
        // The saved value maps tag id to name, here 3 to 科幻 and 4 to 历史.
        val picked = JSON.parseObject(MemberPrefs.getString("sp_choose_tag"))
        assertEquals(mapOf("3" to "科幻", "4" to "历史"), picked.toMap())
        assertTrue(choose.isFinishing)

        // The book-store tab's category tabs follow the saved tags; the first tab's books show.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.layout_bottom_nav_bar).selectedItemId = R.id.tab1
        val list = shelf.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // An exact 1080×1920 size lets the list lay out its rows, including the HotBookView2
        // header.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val header = BookScreens.find(list, HotBookView2::class.java)!!
        // The tab titles must equal the saved names, in the saved order.
        assertEquals(picked.values.toList(), (0 until header.binding.tabs.tabCount).map {
            BookScreens.texts(header.binding.tabs.getTabAt(it)!!.customView!!).first() })
        assertTrue(Servers.idleUntil { header.binding.recyclerView.adapter!!.itemCount > 0 })

        // The book list pages: 20, then 6 more of the 26 books when loading more.
        val adapter = list.adapter as BookListAdapter
        // The first page holds 20 books; after a new layout, scrolling far past the end loads the
        // remaining 6 of the 26.
        assertTrue(Servers.idleUntil { adapter.data.size == 20 })
        list.layout(0, 0, 1080, 1920)
        list.scrollBy(0, 100000)
        assertTrue(Servers.idleUntil { adapter.data.size == 26 })

        // "more" opens the selected category's own list, which pages as well.
        BookScreens.tap(header.binding.tvCount)
        val more = shadowOf(main).nextStartedActivity
        assertEquals(CategoryBookListActivity::class.java.name, more.component!!.className)
        // The first saved id is the selected category, and "more" must pass it as categoryId.
        val firstId = picked.keys.first()
        assertEquals(firstId, more.getStringExtra("categoryId"))
        val category = Robolectric.buildActivity(CategoryBookListActivity::class.java, more).setup().get()
        val catList = category.findViewById<RecyclerView>(R.id.recyclerView)
        // seedCount is the number of seed books in that category; the first page shows min(20,
        // seedCount), for example 20 for 26 books or 7 for 7 books, and loading more brings the
        // list up to seedCount.
        val seedCount = JSON.parseObject(java.io.File("stubs/server/seed.json").readText()).getJSONArray("books")
            .count { (it as com.alibaba.fastjson.JSONObject).getString("cate") == firstId }
        assertTrue(Servers.idleUntil { catList.adapter!!.itemCount == minOf(20, seedCount) })
        category.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        assertTrue(Servers.idleUntil { catList.adapter!!.itemCount == seedCount })
        // The category screen must show that category's name.
        assertTrue(BookScreens.texts(category.window.decorView).contains(picked.getString(firstId)))
    }
}
