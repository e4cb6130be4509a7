/*
 * Shows a dialog that lists WebsiteHistory folder entries in a vertical RecyclerView and passes
 * the tapped one to the caller's chooseItem before closing. The adapter is a field, so it survives
 * between show calls. Each call clears and refills its data and replaces its click listener, so
 * only the latest callback is used.
 */
package app.browser

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DialogFactory
import app.view.util.lastClickTime
import app.view.util.runDebounced
import app.view.util.lastClickTime
import com.evnevo.app.R
import app.databinding.ChooseFolderDialogBinding
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.module.web.adapter.WebsiteFolderAdapter
import androidx.core.content.ContextCompat.getDrawable

class FolderChooserDialog {

    var context: Context? = null

    val adapter = WebsiteFolderAdapter()

    fun show(
        context: Context,
        folderList: List<WebsiteHistory>,
        chooseItem: (WebsiteHistory) -> Unit
    ) {
        val dialog = DialogFactory.DialogBuilder(context)
            .inflateLayout(R.layout.view_dialog_choose_folder, true)
        val dialogBinding = dialog.getOrBindBinding() as ChooseFolderDialogBinding

        // Uses the same top-level lastClickTime as the browser menu, so a back tap within 500 ms
        // of an accepted tap there is ignored.
        dialogBinding.btnBack.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                dialog.dismiss()
            }
        }

        val manager = LinearLayoutManager(context)
        dialogBinding.recyclerView.layoutManager = manager
        manager.orientation = RecyclerView.VERTICAL
        val divider1 = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The !! throws if divider_20 cannot be loaded.
        divider1.setDrawable( getDrawable(context, R.drawable.divider_20)!! )
        dialogBinding.recyclerView.addItemDecoration(divider1)
        dialogBinding.recyclerView.adapter = adapter
        // Clearing before adding keeps a single copy of folderList when the same chooser is shown
        // again.
        adapter.data.apply {
            clear()
            addAll(folderList)
        }
        // notifyDataSetChanged redraws every row after the full replacement.
        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            runDebounced {
                chooseItem(item)
                dialog.dismiss()
            }
        }

        dialog.showKeyboardAware()
    }
}
