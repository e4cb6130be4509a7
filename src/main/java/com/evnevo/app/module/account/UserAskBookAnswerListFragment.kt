/*
 * Shows a paged list of one user's answers to book questions, loaded through
 * AskBookHistoryViewModel into a pull-to-refresh list. setupContent builds the list and starts the
 * first load, and observeExtraData sends each history response into the adapter and each
 * reached-end signal to the refresh layout. The page number lives on the view model: refresh and
 * empty-view taps reset it to 1, and load-more raises it, before each calls loadAskBookHistory
 * with userId. Tapping an answer or its description looks up its question and asker in the
 * adapter's maps and passes them to the detail screen through StoragePaths.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.AskBookAnswerHistoryResponse
import com.evnevo.app.model.AskBookCommentEntity
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.User
import com.evnevo.app.module.account.adapter.AskBookAnswerHistoryListAdapter
import com.evnevo.app.module.home.AskBookDetailActivity
import app.frame.BaseBindingFragment
import app.databinding.AskBookAnswerListBinding
import app.settings.LoadableViewModel
import app.viewmodel.AskBookHistoryViewModel
import app.view.util.lastClickTime
import app.view.util.lastClickTime
import app.view.util.setVisibleOrGone
import app.view.util.observeLiveData
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserAskBookAnswerListFragment :
    BaseBindingFragment<AskBookAnswerListBinding>() {

    private val viewModelLazy: AskBookHistoryViewModel by viewModels()
    private lateinit var listAdapter: AskBookAnswerHistoryListAdapter
    private val recommendBooks = ArrayList<RecommendBook>()
    /**
     * Set by newInstance and read back from arguments in initWithArgs; stays an empty string if
     * neither ran, and that empty value is what every load request then sends.
     */
    var userId: String = ""

    companion object {
        fun newInstance(userId: String): UserAskBookAnswerListFragment {
            val fragment = UserAskBookAnswerListFragment()
            fragment.userId = userId
            // The id is also put in arguments because the field set above is lost when the system
            // recreates the fragment; initWithArgs restores it under the same "userId" key.
            fragment.arguments = Bundle().apply { putString("userId", userId) }
            return fragment
        }
    }

    override fun initWithArgs(args: Bundle?) {
        // If the key is absent, this does nothing and the field keeps its current value.
        arguments?.getString("userId")?.let { userId = it }
    }

    override fun putArgs(bundle: Bundle) {
    }

    override fun restoreState(savedState: Bundle?) {
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun getViewModel(): LoadableViewModel? = viewModelLazy

    override fun getLayoutId() = R.layout.fragment_ask_book_answer_list

    override fun getPageStyle(): Int {
        return super.getPageStyle()
    }

    /**
     * Only finishes the host when it is AccountHomeActivity; under any other activity navigating
     * up does nothing.
     */
    override fun navigateUp() {
        activity?.let {
            if (it is AccountHomeActivity) {
                val homeActivity = it as AccountHomeActivity
                if (homeActivity != null) {
                    homeActivity.finish()
                }
            }
        }
    }

    override fun setupContent() {
        binding.viewModel = viewModelLazy
        setupRecyclerView()
    }

    private fun clearList() {
        listAdapter.clearAll()
        listAdapter.notifyDataSetChanged()
    }
    private fun finishRefreshing() {
        // Both indicators are stopped after 200 ms, so whichever gesture started the load, refresh
        // or load-more, ends its animation.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    private fun setupRecyclerView() {
        listAdapter =
            AskBookAnswerHistoryListAdapter()
        val layoutMgr = LinearLayoutManager(requireContext())
        layoutMgr.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutMgr
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        dividerItemDecoration.setDrawable(drawable)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = listAdapter

        listAdapter.addChildClickViewIds(R.id.tvDesc)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val comment = listAdapter.getItem(position) as AskBookCommentEntity
            val askBookEntity = listAdapter.askBookMap[comment.webId]
            openDetail (askBookEntity, listAdapter.userMap[comment.uuid])
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val answer = listAdapter.getItem(position) as AskBookCommentEntity
            val askBookEntity = listAdapter.askBookMap[answer.webId]
            openDetail (askBookEntity, listAdapter.userMap[answer.uuid])
        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener ({ onLoadMore(it) })

        // Ignore clicks that come within 500 ms of the previous one
        binding.emptyView.setOnClickListener {
            val thisTime = System.currentTimeMillis()
            // For example, clicks at 1000, 1300 and 1600 ms: 1300 is only 300 ms after 1000 and is
            // ignored without updating lastClickTime, so 1600 is 600 ms after 1000 and reloads.
            if (thisTime - lastClickTime > 500) {
                lastClickTime = thisTime
                onEmptyClick()
            }
        }

        // The first load uses whatever page the view model starts with.
        viewModelLazy.loadAskBookHistory(userId)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    // Hands the question and its asker to the detail screen before opening it
    private fun openDetail(askBook: AskBookEntity?, askUser: User?) {
        app.frame.StoragePaths.setAskBook(askBook)
        app.frame.StoragePaths.setAskUser(askUser)
        startActivity(Intent(context, AskBookDetailActivity::class.java))
    }
    private fun reloadData() {
        // Resetting the page, clearing rows and clearing the no-more-data flag lets load-more work
        // again after an earlier end was reached.
        viewModelLazy.page = 1
        clearList()
        binding.refreshLayout.setNoMoreData(false)
        viewModelLazy.loadAskBookHistory(userId)
    }

    /**
     * Copies the elements into the fragment's own list, so later changes to the caller's list do
     * not show up here.
     */
    fun setRecommendBooks(data : ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    override fun observeExtraData() {
        observeLiveData(viewModelLazy.askBookHistory, {
            onHistoryResponse(it)
        })
        observeLiveData(viewModelLazy.reachedEnd, {
            onRefreshFinished(it)
        })
    }
    private fun onEmptyClick() {
        reloadData()
    }

    private fun onRefresh(refreshLayout : RefreshLayout) {
        reloadData()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so after page 1 the next request asks for page 2.
        viewModelLazy.page = viewModelLazy.page + 1
        viewModelLazy.loadAskBookHistory(userId)
    }

    private fun onHistoryResponse(response: AskBookAnswerHistoryResponse) {
        finishRefreshing()
        val map = response.question
        // The lookup maps are filled before addData so each new row can find its book, question
        // and author. A response without a question map adds nothing, but the indicators are still
        // stopped.
        if (map != null) {
            listAdapter.addBooks(response.book)
            listAdapter.addUsers(response.authors)
            listAdapter.addAskBooks(response.question)
            listAdapter.addData(response.data)
            listAdapter.notifyDataSetChanged()
        }
        // The empty view is shown only when the adapter holds no rows after this response,
        // counting rows kept from earlier pages.
        binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
    }

    private fun onRefreshFinished(end: Boolean) {
        // A false value is ignored; in that case the indicators are stopped by the history
        // response instead.
        if (end) {
            finishRefreshing()
            binding.refreshLayout.setNoMoreData(true)
        }
    }
}
