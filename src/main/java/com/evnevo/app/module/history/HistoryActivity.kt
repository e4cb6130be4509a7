/*
 * Shows the reading history as a vertical list where the user can toggle an edit mode, delete
 * entries, add a book to the shelf or open it in the reader. initData wires the back and edit
 * buttons and builds the adapter, divider and click listeners. setupListeners observes the view
 * model's book list, replaces the adapter data on each emission and toggles the empty-state views.
 * Opening a book marks it as not updated, stores it through StoragePaths, starts NovelReadActivity
 * and posts the model on the default EventBus.
 */
package com.evnevo.app.module.history

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.module.history.adapter.HistoryAdapter
import com.evnevo.app.module.novelRead.NovelReadActivity
import app.databinding.HistoryBinding
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import app.frame.StoragePaths
import app.helpers.DialogFactory
import app.settings.LoadableViewModel
import app.shelf.HistoryViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible

/**
 * @Description 浏览历史
 */
class HistoryActivity : AppBaseActivity<HistoryBinding>() {

    /**
     * Lazily created and scoped to this activity, so it survives configuration changes.
     */
    private val viewModelHolder: HistoryViewModel by viewModels()
    /**
     * Assigned in initData; any listener or observer touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HistoryAdapter

    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int = R.layout.activity_history

    /**
     * Gives the history view model to the base activity as its LoadableViewModel.
     */
    override fun getViewModel(): LoadableViewModel? = viewModelHolder

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        binding.ivMeBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Debounce against the shared lastClickTime, which the edit button also uses: if
                // the last accepted click was at 1000 ms, a tap at 1400 is ignored and one at 1501
                // finishes the activity.
                val now = System.currentTimeMillis()
                if (now > lastClickTime + 500) {
                    lastClickTime = now
                    finish()
                }
            }
        })


        binding.edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now > lastClickTime + 500) {
                    lastClickTime = now
                    // Flips editMode and the button label together, and notifyDataSetChanged
                    // rebinds every row so each one shows the new mode.
                    if (adapter.editMode) {
                        adapter.editMode = false
                        binding.edit.setText(R.string.btn_edit)
                    } else {
                        adapter.editMode = true
                        binding.edit.setText(R.string.btn_cancel)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })

        adapter = HistoryAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws a NullPointerException if divider_8 resolves to null.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                baseContext,
                R.drawable.divider_8
            )!!
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        // Only registered child ids reach setOnItemChildClickListener, so each id in the when
        // below must be added here.
        adapter.addChildClickViewIds(R.id.delete)
        adapter.addChildClickViewIds(R.id.read_his_join)
        adapter.addChildClickViewIds(R.id.read_his_open)
        // A tap on the row itself opens the book, the same as the read_his_open button.
        adapter.setOnItemClickListener { adapter, view, position ->
            val book = adapter.getItem(position) as BookModel
            openBook(book)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val book = adapter.getItem(position) as BookModel
            when (view.id) {
                R.id.delete -> {
                    showRemoveDialog(position, book)
                }

                R.id.read_his_join -> {
                    // The callback stores the shelf id returned by saveBook on the book;
                    // notifyItemChanged rebinds the row so its join state can refresh.
                    viewModelHolder.saveBook(book) {
                        book.bookShelfId = it
                    }
                    adapter.notifyItemChanged(position)
                }

                R.id.read_his_open -> {
                    openBook(book)
                }
            }
        }

    }

    private fun openBook(model: BookModel) {
        // The book is reset to 0, the not-updated state, before it is stored as the current book.
        model.isUpdate = 0 //进入时, 设置为浏览未更新
        StoragePaths.setCurrentBook(model)

        // needRefresh=true is passed to the reader along with the book saved in StoragePaths.
        val intent = Intent(context2, NovelReadActivity::class.java).apply {
            putExtra("needRefresh", true)
        }
        startActivity(intent)
        // The model is posted only after the reader activity has been started.
        EventBus.getDefault().post(model)
    }

    override fun isDataReady(): Boolean = false

    override fun setupListeners() {
        super.setupListeners()
        // Read records are given to the adapter before the data swap, so the rows rebound by
        // notifyDataSetChanged can use them; each emission then replaces the whole list.
        observeLiveData(viewModelHolder.getBookList()) { bookList: List<BookModel> ->
            viewModelHolder.getReadRecords()?.let {
                adapter.setReadRecords(it) //设置阅读记录
            }
            adapter.data.clear()
            adapter.data.addAll(bookList)
            adapter.notifyDataSetChanged()
            // The empty-state views follow the new size, so a zero-length emission shows them.
            updateEmptyView(adapter.data.size == 0)
        }
    }

    private fun showRemoveDialog(position: Int, book: BookModel) {
        DialogFactory
            .DialogBuilder(this)
            .inflateLayout(R.layout.mereadhis_remove)
            .setOnClick(R.id.read_history_cancel, {
            })
            .setOnClick(R.id.read_history_confire, {
                // Confirming removes the row from the adapter and then asks the view model to
                // remove the book; cancel just closes the dialog.
                adapter.removeAt(position)
                adapter.notifyItemChanged(position)
                viewModelHolder.removeBook(book)
            }).showWindowDefault()
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        // The background image and hint text appear only while the list is empty.
        if (isEmpty) {
            binding.ivHistoryBack.setVisible()
            binding.tvSearchHistory.setVisible()
        } else {
            binding.ivHistoryBack.setGone()
            binding.tvSearchHistory.setGone()
        }
    }
}
