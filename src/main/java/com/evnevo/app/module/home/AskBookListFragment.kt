/*
 * Shows a paged list of ask-book requests in a RecyclerView inside a pull-to-refresh layout, fed
 * by AskBookListViewModel. Each loadAskBooks call posts askBookResult, whose books, authors and
 * rows are appended to the adapter; noMoreFlag stops further paging. refreshData restarts from
 * page 1 with an empty adapter and is triggered by pull-to-refresh, a tap on the empty view, or a
 * RefreshAskBookListEvent. Clicks pass the chosen book or user through PageDataHolder before
 * starting the next activity. listAdapter is lateinit and assigned in setupRecyclerView, so
 * bindingView must run before clearAdapter or the observers touch it.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.frame.BaseBindingFragment
import app.frame.PageDataHolder
import app.databinding.FragmentAskBookListBinding
import app.event.RefreshAskBookListEvent
import app.settings.LoadableViewModel
import app.view.util.addLoadMoreListener
import app.view.util.lastClickTime
import app.view.util.getLastVisiblePosition
import app.view.util.observeLiveDataInFragment
import app.view.util.resetSelected
import app.view.util.setVisibleOrGone
import app.viewmodel2.AskBookListViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.account.AccountHomeActivity
import com.evnevo.app.module.home.adapter.AskBookListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AskBookListFragment : BaseBindingFragment<FragmentAskBookListBinding>() {

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getViewModel()
     * override below.
     */
    @get:JvmName("askBookListViewModel") private val viewModel by viewModels<AskBookListViewModel>()

    private lateinit var listAdapter: AskBookListAdapter

    private val recommendBooks = arrayListOf<RecommendBook>()
    /**
     * Gates scroll-triggered paging: it becomes false once noMoreFlag reports true and true again
     * only in refreshData.
     */
    private var loadMoreEnabled = true
    override fun getViewModel() = viewModel

    override fun initWithArgs(args: Bundle?) {

    }

    override fun putArgs(bundle: Bundle) {
    }

    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int = R.layout.fragment_ask_book_list

    override fun getBaseViewModel(): LoadableViewModel? = getViewModel()

    override fun getStatusBarStyle(): Int = super.getStatusBarStyle()

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun bindingView() {

        binding.viewModel = getViewModel()
        setupRecyclerView()

    }

    fun clearAdapter(){
        listAdapter.clearAll()
        listAdapter.notifyDataSetChanged()
    }

    fun resetRefreshState(){
        // Both indicators are closed because one result can answer either a refresh or a
        // load-more.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
        binding.recyclerView.resetSelected()
    }

    private fun setupRecyclerView() {
        listAdapter = AskBookListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
            }
        )
        binding.recyclerView.adapter = listAdapter

        listAdapter.addChildClickViewIds(R.id.tvPush)
        listAdapter.addChildClickViewIds(R.id.ivCover)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val book = listAdapter.getItem(position)
            when (view.id) {
                R.id.tvPush -> {
                    // The book reaches the next activity through PageDataHolder, not through
                    // Intent extras.
                    PageDataHolder.setData(book)
                    startActivity(Intent(context, BookPush2Activity::class.java))
                }
                R.id.ivCover -> {
                    // The author comes from the adapter's userMap by userId, so it is null if that
                    // author was never added.
                    val user = listAdapter.userMap[book.userId]
                    PageDataHolder.setData(user)
                    startActivity(Intent(context, AccountHomeActivity::class.java))
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val book = listAdapter.getItem(position)
            PageDataHolder.setData(book)
            PageDataHolder.setExtraData(listAdapter.userMap[book.userId])
            startActivity(Intent(context, AskBookDetailActivity::class.java))
        }

        binding.refreshLayout.setEnableRefresh(true)
        // With load-more off on the layout, paging is driven by the scroll listener below.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before loading, so loadAskBooks requests the next page.
            getViewModel().page++
            getViewModel().loadAskBooks()
        }

        binding.recyclerView.addLoadMoreListener(5) {
            // Without this check, scrolling near the end would keep requesting pages after the
            // last one.
            if (loadMoreEnabled) {
                getViewModel().page++
                getViewModel().loadAskBooks()
            }
        }

        // Ignore repeated taps within 500 ms
        binding.emptyView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is shared from app.view.util; with a tap at 1000 ms and another at
            // 1300 ms, the difference is 300, so the second tap is dropped.
            if ((currentTimeMillis - lastClickTime) > 500) {
                lastClickTime = currentTimeMillis
                refreshData()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration above so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun refreshData() {
        getViewModel().page = 1
        clearAdapter()
        // Clears the no-more-data state that noMoreFlag may have set on the previous pass.
        binding.refreshLayout.setNoMoreData(false)
        loadMoreEnabled = true
        getViewModel().loadAskBooks()
    }

    fun scrollToTop() {
        // When far down, for example with position 200 as the last visible item, the list first
        // jumps to 10, so the smooth scroll to 0 stays short.
        if (binding.recyclerView.getLastVisiblePosition() < 10) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(10)
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Replaces the contents while keeping the same list instance.
     */
    fun setRecommendBooks(books: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(books)
    }

    override fun observeExtraData() {
        getViewModel().run {
            observeLiveDataInFragment(this@AskBookListFragment, askBookResult) { result ->
                resetRefreshState()
                // Results are appended, so a fresh first page depends on refreshData having
                // cleared the adapter.
                listAdapter.addBooks(result.books)
                listAdapter.addUsers(result.authors)
                listAdapter.addData(result.data)
                listAdapter.notifyDataSetChanged()
                // The empty view appears only when the adapter holds no rows after the merge.
                binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
            }
            observeLiveDataInFragment(this@AskBookListFragment, noMoreFlag) { b ->
                if (b) {
                    resetRefreshState()
                    loadMoreEnabled = false
                    binding.refreshLayout.setNoMoreData(true)
                    binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: RefreshAskBookListEvent) {
        refreshData()
    }

}
