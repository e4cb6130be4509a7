/*
 * Shows dialogs through DialogFactory.DialogBuilder on a running activity, and uses Robolectric's
 * ShadowDialog to check their texts, which click handler runs and whether the dialog closes.
 * lastClickTime is a debounce timestamp shared by the whole app. setUp resets it so the first tap
 * in each test is not dropped because of a tap from an earlier test.
 */
package app.helpers

import android.app.Dialog
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.view.util.lastClickTime
import com.evnevo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // setup() drives the activity through create, start and resume, so it can show a dialog.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The debounce time is shared by the whole app; start each test well past it.
        lastClickTime = 0
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun titledConfirmShowsItsLayoutWithTextsAndRunsTheTappedHandler() {
        val taps = mutableListOf<String>()
        DialogFactory.DialogBuilder(activity)
            .showTitledConfirm("删除书籍", "确定从书架删除？", { taps += "cancel" }, { taps += "ok" })

        // ShadowDialog hands back the most recently shown dialog, which is the one just built.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("删除书籍", dialog.text(R.id.tvTitle))
        assertEquals("确定从书架删除？", dialog.text(R.id.tvContent))

        // Tapping btnRight should run only the second handler and dismiss the dialog.
        dialog.findViewById<TextView>(R.id.btnRight).performClick()
        assertEquals(listOf("ok"), taps)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun clicksAreDebouncedAndCloseDialogFalseKeepsTheDialogOpen() {
        var taps = 0
        val builder = DialogFactory.DialogBuilder(activity)
            .inflateLayout(R.layout.view_dialog)
            .setContentText(R.id.tvContent, "正在缓存")
            .setOnClick(R.id.btnLeft, { taps++ }, closeDialog = false)
        // showWindowDefault returns the dialog it shows, so it is checked to be the one
        // Robolectric recorded.
        val dialog = builder.showWindowDefault()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        val left = dialog.findViewById<TextView>(R.id.btnLeft)

        left.performClick()
        assertEquals(1, taps)
        assertTrue(dialog.isShowing)

        // An immediate second tap falls inside the debounce window and is dropped.
        left.performClick()
        assertEquals("a second tap within 500 ms ran", 1, taps)

        // The debounce reads the wall clock.
        Thread.sleep(600)
        // After 600 ms the 500 ms window has passed, so this tap runs the handler.
        left.performClick()
        assertEquals(2, taps)

        builder.dismiss()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun photoOptionsRunTheTappedHandlerThroughTheLayoutsBinding() {
        val taps = mutableListOf<String>()
        DialogFactory.DialogBuilder(activity).showPhotoOptions({ taps += "camera" }, { taps += "gallery" })

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // tv_choose_photo is expected to run the second handler, the gallery one.
        dialog.findViewById<TextView>(R.id.tv_choose_photo).performClick()
        assertEquals(listOf("gallery"), taps)
        assertFalse(dialog.isShowing)
    }
}
