/*
 * Shows a paged, pull-to-refresh list of one user's article comments, driven by a
 * CommentHistoryViewModel whose page counter is shared between this fragment and the view model.
 * setupList builds the RecyclerView and wires refresh and load-more to the page counter and
 * loadArticleComments. It also fetches the user, whose callback loads comments again and passes
 * the user to the adapter and to a hosting AccountHomeActivity. observeExtraData receives each
 * page of results and either replaces or appends rows. A RefreshAskBookListEvent on EventBus
 * restarts loading from page 1.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.MineArticleCommentEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.account.adapter.CommentHistoryListAdapter
import com.evnevo.app.module.home.ArticleDetailActivity
import app.databinding.CommentHistoryListBinding
import app.event.RefreshAskBookListEvent
import androidx.core.content.ContextCompat
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.settings.LoadableViewModel
import app.view.util.observeLiveDataInFragment
import app.view.util.setVisibleOrGone
import app.viewmodel.CommentHistoryViewModel

class CommentHistoryListFragment: BaseBindingFragment<CommentHistoryListBinding>() {

    /**
     * Set by newInstance before the fragment is attached, and read back from the arguments when
     * the fragment is recreated; fetchUser and every comment load read it.
     */
    var userId: String = ""

    override fun getLayoutId(): Int
        = R.layout.fragment_comment_history_list

    override fun handleArgs(args: Bundle?) {
        // Overwrites userId only when the argument exists, so a value set directly by newInstance
        // is kept if arguments carry none.
        arguments?.getString("userId")?.let { userId = it }
    }

    override fun saveState(outState: Bundle) {

    }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun getAppBarData(): AppBarData? = null

    private lateinit var listAdapter: CommentHistoryListAdapter

    /**
     * The viewModels delegate scopes the view model to this fragment, so page and the LiveData
     * outlive view recreation.
     */
    private val viewModel by viewModels<CommentHistoryViewModel>()
    override fun getViewModel(): LoadableViewModel?
        = viewModel

    override fun setupContent() {
        binding.viewModel = viewModel
        setupList()
    }

    override fun finishPage() {
        // 只在账户主页中关闭宿主页面
        (activity as? AccountHomeActivity)?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroyView so the bus drops this fragment when its view
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun clearData() {
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
    }

    private fun setupList() {
        listAdapter = CommentHistoryListAdapter()
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val divideLine = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val divideLineDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        divideLine.setDrawable(divideLineDrawable!!)
        binding.recyclerView.addItemDecoration(divideLine)
        binding.recyclerView.adapter = listAdapter
        listAdapter.addChildClickViewIds(R.id.layoutArticle)
        // Tapping the layoutArticle child opens the article; the plain row click below does
        // nothing.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val data = listAdapter.getItem(position) as MineArticleCommentEntity
            // 记录要打开的文章
            StoragePaths.instance.setWebId(data.webId)
            val intent = Intent(context, ArticleDetailActivity::class.java)
            // The Intent carries no extras; the article id is stored in StoragePaths just before
            // it.
            startActivity(intent)
        }
        listAdapter.setOnItemClickListener { _, _, _ ->
        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            reload()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so after page 1 a pull asks for page 2 and
            // the observer appends it.
            viewModel.page++
            viewModel.loadArticleComments(userId)
        }
        // The callback receives the fetched user; the adapter gets it only for a non-blank userId,
        // and the host gets it only when it is an AccountHomeActivity.
        viewModel.fetchUser(userId) {
            viewModel.loadArticleComments(userId)
            if (!userId.isNullOrBlank()) {
                listAdapter.user = it
            }


            (activity as? AccountHomeActivity)?.let { activity ->
                activity.setUser(it)
            }
        }
        // Runs at once without waiting for fetchUser, so page 1 is requested both here and in its
        // callback.
        reload()
    }

    override fun getLoadMode(): Int =
            super.getLoadMode()

    companion object {
        // userId is set on the field and in the arguments, so handleArgs can restore it when the
        // system recreates the fragment.
        fun newInstance(userId: String): CommentHistoryListFragment {
            val fg = CommentHistoryListFragment()
            fg.userId = userId
            fg.arguments = Bundle().apply { putString("userId", userId) }
            return fg
        }
    }

    override fun observeExtraData() {
        observeLiveDataInFragment(this, viewModel.comments) {
            finishRefreshing()
            // Page 1 replaces the rows, so the first page that both reload and the fetchUser
            // callback load is shown once. Later pages are appended.
            if (viewModel.page == 1) listAdapter.setList(it) else listAdapter.addData(it)
            listAdapter.notifyDataSetChanged()
            // The empty view follows the adapter contents after the update, e.g. a page 1 with no
            // rows shows it.
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
        }

        // A true value stops both animations and marks no more data, which blocks load-more until
        // reload calls setNoMoreData(false).
        observeLiveDataInFragment(this, viewModel.loading) {
            if (it) {
                finishRefreshing()
                binding.refreshLayout.setNoMoreData(true)
            }
        }
    }

    private fun finishRefreshing() {
        // Both are finished with a 200 ms delay because either a refresh or a load-more may be the
        // one in progress.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    /**
     * Called from pull-to-refresh, from setupList and from the event handler.
     */
    private fun reload() {
        // 重置页码
        viewModel.page = 1
        clearData()
        binding.refreshLayout.setNoMoreData(false)
        viewModel.loadArticleComments(userId)
    }

    private val recommendedBooks = ArrayList<RecommendBook>()


    /**
     * Clears first so the list holds only the latest data passed in.
     */
    fun replaceRecommendedBooks(data: ArrayList<RecommendBook>) {
        recommendedBooks.clear()
        recommendedBooks.addAll(data)
    }

    /**
     * Delivered only between the register in onActivityCreated and the unregister in
     * onDestroyView.
     */
    @Subscribe
    fun onEvent(event: RefreshAskBookListEvent) {
        reload()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
