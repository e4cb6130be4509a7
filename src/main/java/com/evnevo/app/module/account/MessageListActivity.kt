/*
 * Shows a paged list of BookEntity items from CategoryBooksViewModel, with pull-to-refresh and
 * load-more. A refresh or a tap on the empty view clears the adapter, resets the page to 1 and
 * reloads. Load-more moves to the next page. Every result the LiveData delivers is appended to the
 * adapter, which keeps all loaded pages. After each delivery, the observer stops both spinners,
 * shows the empty view when no rows remain, and sets the title to the view model's categoryName.
 */
package com.evnevo.app.module.account

import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageListBinding
import com.evnevo.app.base.AppBaseActivity
import app.settings.LoadableViewModel
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.lastClickTime
import app.view.util.setGone
import app.view.util.setVisible
import app.view.util.setTextColorResource
import app.viewmodel.CategoryBooksViewModel
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookListAdapter
import androidx.core.content.ContextCompat

class MessageListActivity : AppBaseActivity<MessageListBinding>() {

    val viewModel: CategoryBooksViewModel by viewModels()
    private lateinit var adapter: BookListAdapter

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.ic_back, getString(R.string.message_center))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun initViews() {
        super.initViews()


    }

    override fun initData() {

        binding.viewModel = viewModel
        // The status bar is set to white with dark icons through the base-class helpers, and then
        // again through ImmersionBar.
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(true)

        ImmersionBar.with(this).statusBarColor("#ffffff").init()
        adapter = BookListAdapter().apply {

        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(baseContext, R.drawable.divider)
        divider.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)

        // The page counter is increased before the load, so loadCategoryBooks fetches the next
        // page, and the observer appends it after the rows already shown.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.page++
            viewModel.loadCategoryBooks()
        }

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            reloadMessages()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val b = adapter.getItem(position) as BookEntity
            runDebounced {
                goToBookDetail(b)
            }
        }
        // The 500 ms guard uses lastClickTime, which is imported from the view utilities rather
        // than owned by this screen, so clicks elsewhere that update it also count here.
        binding.emptyView.apply {
            setOnClickListener {
                // Ignore repeated taps within 500 ms
                val time = System.currentTimeMillis()
                if (time - lastClickTime > 500) {
                    lastClickTime = time
                    reloadMessages()
                }
            }
        }
        // Right after setup the adapter holds no loaded data, so the empty view normally shows
        // until the first page arrives.
        adapter.notifyDataSetChanged()
        setEmptyVisible(adapter.itemCount == 0)
    }

    private fun clearData() {
        // The backing list is emptied and the adapter is notified, so the visible rows clear
        // straight away.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    private fun finishRefreshing() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()

    }


    private fun setEmptyVisible(visible: Boolean) {
        if (visible) {
            binding.emptyView.setVisible()
        } else {
            binding.emptyView.setGone()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.categoryBooks) {

            finishRefreshing()
            // The row count is taken before addData, so the range starts at the first new row. For
            // example, with 20 rows and a 10-item page the range is 20 to 29.
            val count = adapter.itemCount
            adapter.addData(it)
            adapter.notifyItemRangeChanged(count, it.size)
            setEmptyVisible(adapter.itemCount == 0)
            // The title changes on every delivery, replacing the message_center text set by
            // getAppBarData.
            updateTitle()
        }

    }

    private fun reloadMessages() {
        // Clearing must happen before the load, because the observer only appends; otherwise old
        // rows would stay above the new page 1.
        clearData()
        viewModel.page = 1
        viewModel.loadCategoryBooks()

    }

    override fun isDataReady(): Boolean {
        // Always false.
        return false
    }

    private fun updateTitle() {
        // The app bar binding can be null, in which case the title is left unchanged.
        appBarBinding?.let {
            it.titleView.text = viewModel.categoryName
            it.titleView.setTextColorResource(R.color.black)
        }
    }
}
