package com.evnevo.app.module.web

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.evnevo.app.R
import app.databinding.WebsiteItemBinding
import app.helpers.MemberPrefs
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import com.evnevo.app.module.book.BookScreens.tap
import testing.Servers

/**
 * The browser's start page, in the app's fragment host ContainerActivity (started by an explicit
 * intent, as Android's launcher starts an activity).
 */
@RunWith(RobolectricTestRunner::class)
class WebHomeFragmentTest {
    private val db get() = AppDataBase.getInstance()

    /** The start page on a fresh store ([newInstall]: its first run). */
    private fun open(newInstall: Boolean): Pair<ContainerActivity, WebHomeFragment> {
        db.clearAllTables()
        MemberPrefs.putBoolean("sp_new_install", newInstall)
        return host()
    }

    /** ContainerActivity with the start page, as the app starts it (from a bare launcher activity here). */
    private fun host(): Pair<ContainerActivity, WebHomeFragment> {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val fragment = WebHomeFragment()
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ContainerActivity.start(launcher, fragment)
        val intent = shadowOf(launcher).nextStartedActivity
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return host to fragment
    }

    private fun names() = runBlocking { db.webIconDao.getAll() }.map { it.name }

    private fun cell(rv: RecyclerView, i: Int): WebsiteItemBinding {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return (rv.findViewHolderForAdapterPosition(i) as app.history.WebsiteAdapter.ViewHolder).binding
    }

    @Test
    fun shortcutsSeededAddedDeletedReorderedInEditMode() {
        val (host, fragment) = open(newInstall = true)
        val b = fragment.binding
        val rv = b.recyclerView
        // first run: the two search engines (saved side by side with one sort, in either order), and the "add" cell after them
        assertTrue(Servers.idleUntil { rv.adapter!!.itemCount == 3 })
        val seeded = names()
        assertEquals(setOf("百度", "搜狗"), seeded.toSet())
        assertEquals(false, MemberPrefs.getBoolean("sp_new_install", true))

        // add one through the dialog (an empty address is refused)
        tap(cell(rv, 2).root)
        val dialog = ShadowDialog.getLatestDialog()
        fun <V : View> v(id: Int) = dialog.findViewById<V>(id)
        v<EditText>(R.id.nameEdit).setText("书站")
        tap(v(R.id.btnRight))
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast())
        v<EditText>(R.id.contentEdit).setText("books.example:32681")
        tap(v(R.id.btnRight))
        assertTrue(Servers.idleUntil { rv.adapter!!.itemCount == 4 })
        assertEquals(seeded + "书站", names())
        assertEquals("书站", cell(rv, 2).tvWebsiteTitle.text.toString())

        // a shortcut opens the browser on its address
        tap(cell(rv, 2).root)
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        assertEquals("books.example:32681", opened.getStringExtra("url"))

        // drag the new one to the front: ItemTouchHelper's callback moves it step by step
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ReflectionHelpers.getField<ItemTouchHelper.Callback>(helper, "mCallback")
        for (to in 1 downTo 0) {
            cell(rv, 0)
            callback.onMove(rv, rv.findViewHolderForAdapterPosition(to + 1)!!, rv.findViewHolderForAdapterPosition(to)!!)
        }
        callback.clearView(rv, rv.findViewHolderForAdapterPosition(0)!!)
        assertTrue(Servers.idleUntil { names() == listOf("书站") + seeded })

        // edit mode shows the delete buttons; delete the first engine
        assertEquals(View.GONE, cell(rv, 1).ibDelete.visibility)
        tap(b.titleBar.btnAdd)
        assertEquals(View.VISIBLE, cell(rv, 1).ibDelete.visibility)
        assertEquals(View.GONE, cell(rv, 3).ibDelete.visibility) // the add cell
        tap(cell(rv, 1).ibDelete)
        assertTrue(Servers.idleUntil { names() == listOf("书站", seeded[1]) })
        assertEquals(3, rv.adapter!!.itemCount)
        tap(b.titleBar.btnAdd)
        assertEquals(View.GONE, cell(rv, 1).ibDelete.visibility)

        // a second start seeds nothing again
        host.finish()
        val (_, again) = host()
        assertTrue(Servers.idleUntil { again.binding.recyclerView.adapter!!.itemCount == 3 })
        assertEquals(listOf("书站", seeded[1]), names())
    }

    @Test
    fun searchBoxOpensUrlOrKeywordAndKeepsKeywordHistory() {
        val (host, fragment) = open(newInstall = false)
        val b = fragment.binding
        assertEquals(View.GONE, b.searchLayout.visibility)
        tap(b.searchText)
        assertEquals(View.VISIBLE, b.searchLayout.visibility)

        // blank: refused, the panel stays
        b.searchBar.etContent.setText("  ")
        b.searchBar.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("输入的内容不得为空", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.searchLayout.visibility)
        assertEquals(null, shadowOf(host).nextStartedActivity)

        // an address opens directly, kept out of the history
        b.searchBar.etContent.setText("https://books.example:32681/book/1/")
        b.searchBar.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals("https://books.example:32681/book/1/", intent.getStringExtra("url"))
        assertEquals(View.GONE, b.searchLayout.visibility)

        // a keyword opens a search and goes into the history
        tap(b.searchText)
        b.searchBar.etContent.setText("星河剑歌")
        b.searchBar.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        intent = shadowOf(host).nextStartedActivity
        assertEquals("星河剑歌", intent.getStringExtra("keyword"))
        assertTrue(Servers.idleUntil { runBlocking { db.searchHistoryDao.getAll() }.map { it.keyword } == listOf("星河剑歌") })

        // the history row searches its keyword again
        tap(b.searchText)
        val history = b.historyRecyclerView
        assertTrue(Servers.idleUntil { history.adapter!!.itemCount == 1 })
        history.measure(0, 0); history.layout(0, 0, 1080, 1920)
        tap(history.findViewHolderForAdapterPosition(0)!!.itemView)
        intent = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals("星河剑歌", intent.getStringExtra("keyword"))
    }
}
