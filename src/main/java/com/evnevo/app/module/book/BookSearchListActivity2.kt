/*
 * Lets the user search books by keyword and shows the results in a paged list with pull-to-refresh
 * and load-more. Editing the search field, tapping the empty view, refreshing and loading more all
 * call viewModel.searchBooks with the trimmed text, after setting viewModel.page. Results come
 * back through the view model's LiveData observers in setupListeners. These append to the adapter,
 * stop any running refresh or load animation, and show or hide the empty view. The shared
 * lastClickTime debounces the back, empty-view and clear buttons, so a tap within 500 ms of the
 * previous accepted tap is ignored.
 */
package com.evnevo.app.module.book

import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.BookSearchViewModel
import app.databinding.BookSearchListBinding
import app.settings.LoadableViewModel
import app.view.util.addEditTextChangedCallback
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookListAdapter
import androidx.core.content.ContextCompat

class BookSearchListActivity2 : AppBaseActivity<BookSearchListBinding>() {
    private lateinit var adapter: BookListAdapter
    private val viewModel: BookSearchViewModel by viewModels()
    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_book_search_list2
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun isDataReady(): Boolean {
        return false
    }



    override fun initData() {
        setStatusBarColor(R.color.white);
        setStatusBarFitting(true);
        setDarkStatusBar(true);

        // lastClickTime is shared by every debounced control, so a tap here is dropped if any of
        // them was accepted less than 500 ms earlier.
        binding.ivBack.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                finish()
            }

        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        //刷新和加载更多
        binding.refreshLayout.setOnRefreshListener{
            // Refresh clears the list and resets paging to 1 before searching; unlike
            // performSearch, it does not skip an empty query.
            val content = binding.etContent.text.toString().trim()
            clearAdapterData()
            viewModel.page=1
            viewModel.searchBooks(content)
        }
        binding.refreshLayout.setOnLoadMoreListener{
            val content = binding.etContent.text.toString().trim()
            // The page is incremented before the request, so the second fetch asks for page 2. The
            // books observer reads this same page value to choose between a full redraw and a
            // range insert.
            viewModel.page++
            viewModel.searchBooks(content)
        }

        //设置集合布局
        adapter = BookListAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        val drawable: Drawable = ContextCompat.getDrawable(baseContext, R.drawable.divider)!!
        itemDecoration.setDrawable(drawable)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter1, view, position ->
            goToBookDetail(adapter1.getItem(position) as BookEntity)
        }
        // Only the read_his_open child view is handled; clicks on any other child view do nothing.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            val bookEntity = adapter1.getItem(position) as BookEntity
            when (view.id) {
                R.id.read_his_open -> {
                    goToBookDetail(bookEntity)
                }
            }
        }

        binding.emptyView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                performSearch()
            }
        }
        binding.ivDel.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                // Only the text is cleared here; the adapter list is not touched by this listener.
                binding.etContent.setText("")
            }
        }

        binding.etContent.addEditTextChangedCallback {
            performSearch()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.books){ newBooks ->
            finishRefreshAndLoad()
            // count is the size before appending and becomes the insert position. For example,
            // with 20 books shown and 10 arriving for page 2, notifyItemRangeInserted(20, 10)
            // announces items 20 to 29. Page 1 redraws everything because the list was cleared
            // just before the request.
            val count =  adapter.data.size
            adapter.data.addAll(newBooks)
            if (viewModel.page==1){
                adapter.notifyDataSetChanged()
            }
            else {
                adapter.notifyItemRangeInserted(count,newBooks.size)
            }
            updateEmptyView(adapter.data.size==0)
        }
        // Empty results and errors add no items. They only stop the refresh and load indicators,
        // and they show the empty view when no earlier page is on screen.
        observeLiveData(viewModel.emptyResult){
            finishRefreshAndLoad()
            updateEmptyView(adapter.data.size==0)
        }
        observeLiveData(viewModel.errorMessage){
            finishRefreshAndLoad()
            updateEmptyView(adapter.data.size==0)
        }

    }

    override fun initViews() {
        super.initViews()
    }

    private fun performSearch() {
        val content = binding.etContent.text.toString().trim()
        // Blank or whitespace-only input never starts a search and leaves the current list as it
        // is. Otherwise the list is cleared and paging restarts at 1.
        if (content.isNotEmpty()){
            clearAdapterData()
            viewModel.page=1
            viewModel.searchBooks(content)
        }
    }

    private fun finishRefreshAndLoad() {
        // Both are called because the request in progress may have been started by either a
        // refresh or a load-more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyView.setVisible()
        } else {
            binding.emptyView.setGone()
        }
    }

    private fun clearAdapterData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }
}
