/*
 * Searches books by the text in an input field and shows the results as a paged list with
 * pull-to-refresh and load-more, from which the user picks books to return. Typing, tapping the
 * empty view or refreshing sets the view model's page to 1 and starts a search, while load-more
 * increments the page. Results come back through LiveData observers registered in setupListeners.
 * Book pages are appended to the list, or replace it on page 1, while empty and error signals only
 * stop the indicators and toggle the empty view. The adapter's selection count feeds a label, and
 * the next button posts the selected books to StoragePaths and finishes with RESULT_OK.
 */
package com.evnevo.app.module.book

import android.app.Activity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.BookSearchViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookSearchListAdapter
import app.databinding.ActivityBookSearchListBinding
import app.frame.StoragePaths
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setGone
import app.view.util.setVisible

class BookSearchListActivity : AppBaseActivity<ActivityBookSearchListBinding>() {

    /**
     * The view model's page field is the paging cursor: this activity writes it before each search
     * and reads it when results arrive.
     */
    private val viewModel: BookSearchViewModel by viewModels()

    private lateinit var adapter: BookSearchListAdapter


    override fun getAppBarData(): AppBarData? {
        return AppBarData(
            R.drawable.ic_back,
            getString(R.string.push_book_add_book_title)
        )
    }

    override fun initViews() {
        setStatusBarColor(R.color.white)
        this@BookSearchListActivity.setStatusBarFitting(true)
        setDarkStatusBar(false)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { _ ->
            onRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener { _ ->
            onLoadMore()
        }

        adapter = BookSearchListAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL) // 创建DividerItemDecoration并设置分隔线样式
        val drawable = ContextCompat.getDrawable(baseContext, R.drawable.divider)
        divider.setDrawable(drawable!!) // 设置自定义drawable为分隔线样式

        // 将DividerItemDecoration添加到RecyclerView
        binding.recyclerView.addItemDecoration(divider)

        binding.recyclerView.adapter = adapter

        // 观察已选择数量的变化
        observeLiveData(this, adapter.selectedCount) {
            showSelectedCount(it)
        }
        // 添加列表项点击监听
        adapter.setOnItemClickListener { adapter, _, position ->
            goToBookDetail(adapter.getItem(position) as BookEntity)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bookInfo = adapter.getItem(position) as BookEntity
            // Only the read_his_open child view is handled, and clicks on any other child view do
            // nothing.
            when (view.id) {
                R.id.read_his_open -> {
                    goToBookDetail(bookInfo)
                }
            }
        }
        //empty view处理
        binding.emptyView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is shared with the delete and next buttons, so one debounce window
            // covers all three. For example, a tap at 1000 ms is accepted, a tap at 1400 ms is
            // dropped because the gap of 400 is not over 500, and a tap at 1600 ms is accepted.
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                performSearch()
            }
        }

        binding.ivDel.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                // performSearch returns early on an empty query, so clearing the field leaves the
                // current results in the list.
                binding.etContent.setText("")
            }
        }

        // 调用扩展函数添加TextWatcher
        binding.etContent.addEditTextChangedCallback {
            // Each text change restarts the search from page 1, and text that is blank after
            // trimming is ignored.
            performSearch()
        }

        binding.btnNext.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                val intent = this.intent
                // The launching intent is sent back unchanged, and the chosen books travel through
                // StoragePaths.postBookList instead of intent extras.
                this.setResult(Activity.RESULT_OK, intent);//已完成
                StoragePaths.postBookList(adapter.selectedBooks)
                this.finish()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_book_search_list
    }

    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun isDataReady(): Boolean{
        return false;
    }

    override fun setupListeners() {
        super.setupListeners()
        // 响应 LiveData 的数据
        observeLiveData(this, viewModel.books) {
            appendPageResults(it)
        }
        observeLiveData(this, viewModel.emptyResult) {
            onLoadStateChanged(it)
        }
        observeLiveData(this, viewModel.errorMessage) {
            onSearchStateChanged(it)
        }
    }

    //this is fail  处理查询结果
    private fun onSearchStateChanged(errmsg: String) {
        finishRefresh()
        updateEmptyView(adapter.data.size == 0)
    }

    //ok  处理加载状态
    private fun onLoadStateChanged(isEmpty: Boolean) {
        // Whether the list is empty is taken from the adapter's own data, not from the LiveData
        // value.
        finishRefresh()
        updateEmptyView(adapter.data.size == 0)

    }

    //ok 另处理查询结果
    private fun appendPageResults(newData: ArrayList<BookEntity>) {
        finishRefresh()
        // 获取旧的数据源大小
        val oldSize = adapter.data.size
        // 更新数据源
        if (viewModel.page == 1) {
            clearAdapterData()
        }
        adapter.data.addAll(newData)

        // 根据不同的情况刷新列表
        if (viewModel.page == 1) {
            // 刷新整个列表
            adapter.notifyDataSetChanged()
        } else {
            // 刷新新添加的部分
            adapter.notifyItemRangeInserted(oldSize, newData.size)
        }
        updateEmptyView(adapter.data.size == 0)
    }

    private fun onRefresh() {
        val searchQuery = binding.etContent.text.toString().trim()
        viewModel.page = 1
        viewModel.searchBooks(searchQuery)
    }

    private fun onLoadMore() { // 更新当前页数
        val searchQuery = binding.etContent.text.toString().trim()
        // The page is incremented before the request, so the view model fetches the next page
        // using the current query text.
        viewModel.page += 1
        viewModel.searchBooks(searchQuery)
    }

    private fun performSearch() {
        val searchQuery = binding.etContent.text.toString().trim()
        if (searchQuery.isEmpty()) {
            return
        }
        // The old results are cleared right away, so they do not stay on screen while the new
        // request is pending.
        clearAdapterData()

        viewModel.page = 1
        viewModel.searchBooks(searchQuery)
    }

    private fun clearAdapterData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    private fun finishRefresh() {
        // 隐藏刷新头部
        binding.refreshLayout.finishRefresh()
        // 隐藏加载更多底部
        binding.refreshLayout.finishLoadMore()
    }

    private fun showSelectedCount(count: Int) {
        // The count is passed to the format string as text, not as a number.
        binding.tvChooseCount.text = String.format(this.getString(R.string.book_choose_count), count.toString());
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.setVisible()
        } else {
            binding.emptyView.setGone()
        }
    }


}
