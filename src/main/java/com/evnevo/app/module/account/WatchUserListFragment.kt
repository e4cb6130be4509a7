/*
 * Shows a list of users in a RecyclerView, fed by WatchUserViewModel, with pull-to-refresh, an
 * empty view and a reply button on each row. initRecyclerView, run from setupContent, creates
 * listAdapter, and the click handlers and LiveData observers then work on it. Each batch from
 * viewModel.users is appended to the adapter. reload sets the page back to 1, empties the adapter
 * and asks the view model to load again. It runs on pull-to-refresh and on each
 * RefreshWatchUserListEvent posted to the default EventBus while the fragment is registered.
 */
package com.evnevo.app.module.account

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.account.adapter.WatchUserListAdapter
import app.frame.BaseBindingFragment
import app.databinding.FragmentWatchUserListBinding
import app.event.RefreshWatchUserListEvent
import app.viewmodel.WatchUserViewModel
import app.settings.LoadableViewModel
import app.helpers.CommonUtils
import app.view.util.observeLiveDataInFragment
import app.view.util.setVisibleOrGone
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WatchUserListFragment : BaseBindingFragment<FragmentWatchUserListBinding>() {
    private val viewModel: WatchUserViewModel by viewModels()
    private lateinit var listAdapter: WatchUserListAdapter
    private val recommendBooks = arrayListOf<RecommendBook>()

    override fun initWithArgs(args: Bundle?) {

    }

    override fun putArgs(outState: Bundle) {

    }

    override fun getAppBarData(): AppBarData? = null

    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun setupContent() {
        binding.viewModel = viewModel
        initRecyclerView()
    }

    /**
     * Clears the adapter's backing list in place. The observer only appends, so a reload that
     * skipped this step would show the old rows again with the new ones after them.
     */
    fun clearList() {
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever gesture started the load.
     */
    fun finishRefreshing() {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    fun initRecyclerView() {
        listAdapter = WatchUserListAdapter()
        //设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        })
        binding.recyclerView.adapter = listAdapter

        // 设置点击监听
        listAdapter.addChildClickViewIds(R.id.tvReply)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val user = listAdapter.getItem(position)
            // The row leaves the list only when watchUser runs this callback, at the clicked
            // user's current position.
            viewModel.watchUser(2, user.idValue) {
                // Looks the user up again rather than trusting the clicked position. If a reload
                // emptied the list before the callback arrived, indexOf gives -1 and nothing is
                // removed.
                val index = listAdapter.data.indexOf(user)
                if (index >= 0) {
                    listAdapter.removeAt(index)
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val user = listAdapter.getItem(position)
            CommonUtils.openAccountHome(requireContext(), user)
        }

        binding.refreshLayout.setEnableRefresh(true)
        // Load-more starts disabled. Its listener advances page before loading, so the next batch
        // is appended after the current rows.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.page++
            viewModel.loadWatchUsers()
        }
    }

    fun reload() {
        viewModel.page = 1
        clearList()
        // Undoes the no-more-data flag that the loading observer set when the previous load ended.
        binding.refreshLayout.setNoMoreData(false)
        viewModel.loadWatchUsers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is paired with unregistration in onDestroyView, so event-driven
        // reloads, which touch binding, arrive only between the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Copies the items into the fragment's own list, so later changes to the caller's list don't
     * reach it.
     */
    fun setRecommendBooks(data: ArrayList<RecommendBook>) {
        this.recommendBooks.clear()
        this.recommendBooks.addAll(data)
    }

    override fun observeExtraData() {
        observeLiveDataInFragment(viewModel.users) { list ->
            finishRefreshing()
            listAdapter.addData(list)
            listAdapter.notifyDataSetChanged()
            // The empty view is shown only when the adapter holds no rows after the append.
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
        }
        observeLiveDataInFragment(viewModel.loading) { isLoading ->
            if (!isLoading) {
                finishRefreshing()
                // Every time loading turns false, no more data is marked, whatever the batch size
                // was.
                binding.refreshLayout.setNoMoreData(true)
                binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_watch_user_list

    override fun navigateUp() {
    }

    /**
     * 关注事件
     * @param event 刷新关注列表事件
     */
    @Subscribe
    fun onEvent(event: RefreshWatchUserListEvent) {
        reload()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getPageFlags(): Int = super.getPageFlags()

    override fun initData(savedInstanceState: Bundle?) {
    }

}
