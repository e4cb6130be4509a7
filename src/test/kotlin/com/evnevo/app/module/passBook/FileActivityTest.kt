/*
 * Imports local books through FileActivity and checks what lands in the Room database and in the
 * chapter cache: a txt split on its chapter headings, a txt without headings kept whole, and an
 * epub read from its table of contents. An imported book then opens from the shelf in the reader,
 * with the shelf screen built from ContainerActivity's recorded intent. Two more tests parse a
 * tightly packed txt with BookParser directly, and walk the storage permission dialogs after a
 * refusal. Clicks pass through the app's 500 ms click guard, so real sleeps of 600 ms separate
 * taps that come close together.
 */
package com.evnevo.app.module.passBook

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import android.app.AppOpsManager
import android.provider.Settings
import org.robolectric.shadows.ShadowEnvironment
import android.view.View
import android.widget.TextView
import app.frame.StoragePaths
import app.helpers.MemberPrefs
import app.shelf.ShelfFragment
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.module.history.adapter.ShelfListAdapter
import com.evnevo.app.module.novelRead.NovelReadActivity
import org.robolectric.shadows.ShadowDialog
import app.helpers.BookInfoParser
import app.helpers.BookParser
import app.helpers.CacheFileHelper
import app.util.CodecUtils
import com.evnevo.app.R
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.SampleBooks.epub
import testing.SampleBooks.txt
import testing.Servers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileActivityTest {
    @Test
    fun localTxtAndEpubAreSplitAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity is built, so its setup finds read access already in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // the scan starts at the storage root above the app's own Android/ folder
        val root = app.getExternalFilesDir(null)!!.path.substringBefore("/Android")
        // The nanoTime suffix gives each run its own folder, so files left by an earlier run can't
        // mix in.
        val dir = File(root, "Download/t6-" + System.nanoTime()).apply { mkdirs() }
        val withHeadings = txt(dir, "城南夜话.txt", true)
        val noHeadings = txt(dir, "无题.txt", false)
        val ep = epub(dir)

        val activity = Robolectric.buildActivity(FileActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // containsAll, because the scan of the storage root may list other files beside these
        // three.
        assertTrue(Servers.idleUntil { activity.adapter.data.map { it.file }.containsAll(listOf(withHeadings, noHeadings, ep)) })
        for (file in listOf(withHeadings, noHeadings, ep)) {
            val pos = activity.adapter.data.indexOfFirst { it.file == file }
            // Robolectric lays out no list by itself, so the list is measured and laid out at 1080
            // × 5000 to create the holder at pos before clicking it.
            list.scrollToPosition(pos); list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        }
        Thread.sleep(600) // the join button shares the app's 500 ms click guard
        activity.findViewById<android.view.View>(R.id.tvJoin).performClick()
        // Allows a limit of 20 for the parsing and saving of all three books before the success
        // toast.
        assertTrue(Servers.idleUntil(20) { ShadowToast.getTextOfLatestToast() == "加入成功" })

        val db = AppDataBase.getInstance()
        // runBlocking runs the DAO calls on the test thread and waits for each answer.
        runBlocking {
            // txt with headings: one chapter per 第…章, each range read back from the file
            val book = db.bookDao.findBookByUrl(withHeadings.path)!!
            assertEquals("城南夜话", book.name)
            // a favourite, and local: the shelf's pull to refresh leaves it alone
            assertEquals(1 to 1, db.bookShelfDao.findByUrl(withHeadings.path)!!.let { it.favorite to it.isLocal })
            val chapters = book.chapterList
            assertEquals(listOf("第一章 第1夜", "第二章 第2夜", "第三章 第3夜"), chapters.map { it.title })
            // The chapter URL locates the chapter's saved range, and the two other arguments are
            // empty here.
            val second = BookInfoParser.loadChapterContent(chapters[1].url, "", "")
            assertTrue(second.lines().first().startsWith("第2夜：夜色渐深"))
            assertTrue(!second.contains("第1夜") && !second.contains("第3夜"))
            // The cached chapter file is keyed by the MD5 digest of the chapter URL and named
            // after the chapter.
            assertTrue(CacheFileHelper.getFileInFolder(CodecUtils.digestMd5(chapters[0].url), chapters[0].name).length() > 0)

            // txt without headings: one piece, the whole file
            val whole = db.bookDao.findBookByUrl(noHeadings.path)!!.chapterList
            // With no heading to split on, the whole file becomes one chapter, so the last night's
            // text is found in it.
            assertEquals(1, whole.size)
            assertTrue(BookInfoParser.loadChapterContent(whole[0].url, "", "").contains("第3夜：夜色渐深"))

            // epub: its table of contents, title and author
            val e = db.bookDao.findBookByUrl(ep.path)!!
            assertEquals("山海手记" to "李四", e.name to e.author)
            assertEquals(listOf("第一章 起程", "第二章 入山"), e.chapterList.map { it.title })
            assertTrue(BookInfoParser.loadChapterContent(e.chapterList[1].url, "", "").contains("第二章 入山的正文"))
            // The epub is also put on the shelf, like the txt.
            assertTrue(db.bookShelfDao.findByUrl(ep.path) != null)
        }

        // on the shelf, the imported book opens in the reader
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ContainerActivity.start(opener, ShelfFragment())
        val shelf = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val rv = shelf.findViewById<RecyclerView>(R.id.rv_shelf)
        // Re-reads the adapter on each call, because the shelf fills its data after the screen is
        // set up.
        val shelfBooks = { (rv.adapter as ShelfListAdapter).data }
        assertTrue(Servers.idleUntil { shelfBooks().any { it.bookUrl == withHeadings.path } })
        // Lays out the shelf list so that the imported book's holder exists before it is clicked.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        rv.findViewHolderForAdapterPosition(shelfBooks().indexOfFirst { it.bookUrl == withHeadings.path })!!.itemView.performClick()
        var started: android.content.Intent? = null
        // Polls, because the reader is started only after the click's work has run on the looper;
        // each call takes the next recorded intent.
        assertTrue(Servers.idleUntil { started = shadowOf(shelf).nextStartedActivity; started != null })
        assertEquals(NovelReadActivity::class.java.name, started!!.component!!.className)
        // The book handed to the reader is the imported txt, identified by its file path.
        assertEquals(withHeadings.path, (StoragePaths.getCurrentBook() as BookModel).bookUrl)
    }

    @Test
    fun aTxtChapterWithoutBlankLinesKeepsItsFirstAndLastLine() {
        // No blank lines separate the headings from the paragraphs, and the file ends in a
        // newline.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "紧排.txt").apply { writeText("第一章 甲\np1\np2\n第二章 乙\nq1\n") }
        val chapters = BookParser.parseTextBook(file.path).chaptersArray
        val first = BookInfoParser.loadChapterContent(chapters[0].url, "", "")
        // The first chapter keeps both p1 and p2 and ends before the second heading.
        assertTrue(first, first.contains("p1") && first.contains("p2") && !first.contains("第二章"))
    }

    @Test
    fun refusedStoragePermissionShowsThePromptAndScansNothing() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Resets the stored refusal so that the first-visit dialog is the one shown.
        MemberPrefs.putBoolean("sp_user_reject_storage_permission", false)
        val first = Robolectric.buildActivity(FileActivity::class.java).setup().get()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.common_permission_storage_dialog_title2), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancelling stores the refusal and leaves the file list empty.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(MemberPrefs.getBoolean("sp_user_reject_storage_permission", false))
        assertEquals(0, first.adapter.data.size)

        // the next visit explains the refusal; confirming asks again (all-files access from Android 11)
        val again = Robolectric.buildActivity(FileActivity::class.java).setup().get()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.common_reject_permission_storage_dialog_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // a device with shared storage, where this app may not manage all files
        ShadowEnvironment.addExternalDir("shared")
        // MODE_ERRORED denies this app all-files access, so confirming has to send the user to the
        // settings screen for it.
        app.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        Thread.sleep(600) // the dialog's buttons share the app's 500 ms click guard
        dialog.findViewById<View>(R.id.tvOk).performClick()
        // The safe call makes a missing intent fail this assertion with null instead of throwing.
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(again).nextStartedActivity?.action)
        assertEquals(0, again.adapter.data.size)
    }
}
