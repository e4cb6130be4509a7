/*
 * Lists the books of one category with pull-to-refresh and paging. The category id and name come
 * from the launching intent and go into the view model. The refresh and load-more listeners set
 * its page and call loadBooks. Each emission of bookListLiveData is appended to the adapter; then
 * the spinners stop, the empty view is shown or hidden, and the title is set to the category name.
 * A reload clears the adapter first, so the rows appended after it make up the whole list.
 */
package com.evnevo.app.module.book

import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.CategoryBookListViewModel
import app.databinding.CategoryBookListBinding
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.setTextColorResource
import app.view.util.setVisible
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookListAdapter
import androidx.core.content.ContextCompat

class CategoryBookListActivity : AppBaseActivity<CategoryBookListBinding>() {
    override fun getLayoutId(): Int
        = R.layout.activity_category_book_list
    override fun getViewModel(): LoadableViewModel?
        = viewModel3

    val viewModel3: CategoryBookListViewModel by viewModels()

    override fun getAppBarData(): AppBarData?
        = AppBarData(R.drawable.ic_back, "")

    lateinit var adapter: BookListAdapter

    override fun isDataReady(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()
        // Missing extras fall back to an empty string, so these view model fields are never null.
        viewModel3.categoryId = intent.getStringExtra("categoryId") ?: ""
        viewModel3.categoryName = intent.getStringExtra("categoryName") ?: ""

    }

    override fun initData() {
        binding.viewModel = viewModel3

        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .init();

        adapter = BookListAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(baseContext, R.drawable.divider)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(drawable!!)
        binding.list.addItemDecoration(dividerItemDecoration)
        binding.list.adapter = adapter

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)

        // 加载下一页
        binding.refreshLayout.setOnLoadMoreListener { _ ->
            viewModel3.page++
            viewModel3.loadBooks()
        }
        // Refresh discards the loaded rows and restarts at page 1, while load-more raises the page
        // and keeps the existing rows.
        binding.refreshLayout.setOnRefreshListener {
            reloadList()
        }

        // 列表点击后打开图书详情
        adapter.setOnItemClickListener { _, _, position ->
            val datum = adapter.getItem(position) as BookEntity
            runDebounced {
                goToBookDetail(datum)
            }
        }
        binding.emptyView.setOnClickListener {
            val currTime = System.currentTimeMillis()
            // Clicks within 500 ms of the last accepted one are ignored; for example, clicks at
            // 1000 and 1400 ms differ by 400, so only the first one reloads. lastClickTime is
            // imported from a shared util, so other clicks that update it count as well.
            if ((currTime - lastClickTime) > 500) {
                lastClickTime = currTime
                reloadList()
            }
        }

        adapter.notifyDataSetChanged()

    }

    override fun setupListeners() {
        super.setupListeners()
        // Each emission is treated as one page and appended. Both spinners are stopped first
        // because the same observer answers both refresh and load-more.
        observeLiveData(this, viewModel3.bookListLiveData) { it ->

            finishRefreshAndLoad()

            val startLength = adapter.itemCount
            adapter.addData(it)
            adapter.notifyItemRangeChanged(startLength, it.size)

            // This is checked after appending, so the empty view shows only when no rows exist,
            // such as after a reload whose first page is empty.
            showEmptyView(adapter.itemCount == 0)
            updateTitle()
        }
    }


    fun finishRefreshAndLoad() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    fun clearAdapterData() {
        // The backing list is cleared and the RecyclerView is told about it.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    fun reloadList() {
        clearAdapterData()
        viewModel3.page = 1
        viewModel3.loadBooks()
    }

    fun updateTitle() {
        appBarBinding?.apply {
            titleView.text = viewModel3.categoryName
            titleView.setTextColorResource(R.color.black)
        }


    }

    fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            binding.emptyView.setVisible()
        } else {
            binding.emptyView.setGone()
        }
    }

}
