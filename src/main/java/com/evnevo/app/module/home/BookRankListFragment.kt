/*
 * Shows a vertically scrolling, paged list of ranked books, loaded through BookRankListViewModel.
 * Each page arrives through the view model's bookEntities LiveData, and the observer appends it to
 * the adapter. The fragment and the view model share state: the view model's page counter, the
 * local hasMore flag and the adapter's data. Refresh resets all three before asking for page 1.
 * Scrolling near the end raises the page and loads again until an empty page clears hasMore.
 */
package com.evnevo.app.module.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.LoadableViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.home.adapter.BookRankListAdapter
import app.databinding.FragmentBookRankListBinding
import androidx.core.content.ContextCompat.getDrawable
import app.frame.BaseBindingFragment
import app.helpers.LogUtil
import app.view.util.addLoadMoreListener
import app.view.util.getLastVisiblePosition
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.resetSelected
import app.view.util.runDebounced
import app.view.util.setVisibleOrGone
import app.viewmodel2.BookRankListViewModel

class BookRankListFragment : BaseBindingFragment<FragmentBookRankListBinding>() {

    val viewModel: BookRankListViewModel by viewModels()
    /**
     * Created in initRecyclerView, so it must not be touched before setupContent runs.
     */
    lateinit var listAdapter: BookRankListAdapter
    /**
     * Only changed through replaceBooks, which swaps its whole contents.
     */
    val recommendBooks: ArrayList<RecommendBook> = arrayListOf()
    /**
     * Gates scroll-triggered paging. It is set false when a page arrives empty and true again by
     * refresh.
     */
    var hasMore: Boolean = true

    override fun setupContent() {

        binding.rankViewModel = viewModel

        initRecyclerView()
    }

    /**
     * Called on every page emission, so both the refresh and load-more indicators end after 200 ms
     * whether or not the page had items.
     */
    fun finishLoading() {

        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)

        binding.recyclerView.resetSelected()
    }

    fun initRecyclerView() {

        listAdapter = BookRankListAdapter()

        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(getDrawable(requireContext(), R.drawable.divider)!!)
            }
        )

        binding.recyclerView.adapter = listAdapter

        // Child and row clicks both open the detail, and each cast assumes every adapter item is a
        // BookEntity.
        listAdapter.setOnItemChildClickListener { _, _, i ->

            val book = listAdapter.getItem(i) as BookEntity

            runDebounced { openBookDetail(book) }
        }

        listAdapter.setOnItemClickListener { _, _, i ->

            val book = listAdapter.getItem(i) as BookEntity

            runDebounced { openBookDetail(book) }
        }

        binding.refreshLayout.setEnableRefresh(true)
        // Pull-to-load-more stays off, so further pages come from the scroll listener below, which
        // checks hasMore.
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setOnRefreshListener { refresh() }

        binding.refreshLayout.setOnLoadMoreListener {

            this.viewModel.page++
            this.viewModel.loadRankList()
        }

        // Load the next page when the list nears its end
        binding.recyclerView.addLoadMoreListener(threshold = 5) {

            // Without this check, each scroll near the end after an empty page would keep raising
            // page and requesting past the last one.
            if (hasMore) {

                LogUtil.debugWithTag("load", "onLoadMore********************实际执行****************************")
                viewModel.page++
                viewModel.loadRankList()
            }
        }

        // 无数据空白区点击事件
        binding.emptyView.setOnClickListener {

            val nowTime = System.currentTimeMillis()

            // Uses the shared lastClickTime, so a tap at 1300 ms after one at 1000 ms is ignored,
            // since 300 is not above 500.
            if (nowTime - lastClickTime > 500) {

                lastClickTime = nowTime
                // 加载数据
                refresh()
            }
        }
    }

    override fun observeExtraData() {
        super.observeExtraData()

        observeLiveDataInFragment(viewModel.bookEntities) { bookEntities ->

            finishLoading()

            // With 20 rows shown and a 20-item page, the changed range is positions 20 to 39.
            val originalSize = listAdapter.data.size

            listAdapter.addData(bookEntities)

            // 通知有变更，只更新变化的Item
            listAdapter.notifyItemRangeChanged(originalSize, bookEntities.size)

            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())

            // An empty page marks the end and stops both the footer and scroll paging.
            if (bookEntities.isEmpty()) {

                binding.refreshLayout.setNoMoreData(true)
                hasMore = false
            }
        }
    }

    fun refresh() {

        // 恢复首次加载，不然无法再上啦加载
        viewModel.page = 1
        // The list is cleared before the request, so page 1 is appended to an empty list rather
        // than after stale rows.
        clearData()

        // Undoes the end-of-data state left by an earlier empty page.
        binding.refreshLayout.setNoMoreData(false)

        hasMore = true

        viewModel.loadRankList()
    }

    fun clearData() {

        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
    }

    fun scrollToTop() {

        // If row 25 is the last visible row, the list first jumps to row 10, so the animation only
        // runs over the first rows instead of the whole list.
        if (binding.recyclerView.getLastVisiblePosition() < 10) {

            binding.recyclerView.smoothScrollToPosition(0)
        } else {

            binding.recyclerView.scrollToPosition(10)

            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    fun replaceBooks(books: ArrayList<RecommendBook>) {

        recommendBooks.clear()

        recommendBooks.addAll(books)
    }

    override fun initArguments(bundle: Bundle?) {}

    override fun saveInstanceState(bundle: Bundle) {}

    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int = R.layout.fragment_book_rank_list

    /**
     * Hands the same view model to the base class as its loadable view model.
     */
    override fun getBaseViewModel(): LoadableViewModel? = viewModel

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getPageMode(): Int = super.getPageMode()

    override fun initView(bundle: Bundle?) {}

}
