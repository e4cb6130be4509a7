/*
 * Shows a vertical list of articles under a header of interest books, and loads its data through
 * HomeInterestViewModel. setupContent builds the list and calls loadData, which starts
 * loadInterests; the results arrive through the interestResult and emptyState observers, which end
 * the refresh spinners, fill the header and append articles. Pull-to-refresh and
 * RefreshInterestDataEvent both go through reloadData, which clears the list before loading again.
 * Child buttons on a row toggle like or collect, open the editor or delete the row, and change the
 * entity in place only when the view model reports success.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.LoadableViewModel
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.home.adapter.HomeListAdapter2
import com.evnevo.app.module.home.view.UserInterestBookView
import androidx.core.content.ContextCompat
import app.databinding.FragmentHomeInterestBinding
import app.event.RefreshInterestDataEvent
import org.greenrobot.eventbus.EventBus
import app.view.util.getLastVisiblePosition
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.setVisible
import app.view.util.setVisibleOrGone
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import org.greenrobot.eventbus.Subscribe
import app.viewmodel2.HomeInterestViewModel

class HomeInterestListFragment :
    BaseBindingFragment<FragmentHomeInterestBinding>() {
    private val viewModel: HomeInterestViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_interest
    }

    override fun initWithArgs(args: Bundle?) {

    }

    override fun putArgs(bundle: Bundle) {

    }

    override fun handleArgs(args: Bundle?) {
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    /**
     * These are assigned in setupRecyclerView, so any code that reads them, such as clearListData
     * or the observers, must run after setupContent.
     */
    public lateinit var listAdapter: HomeListAdapter2
    public lateinit var headerView: UserInterestBookView
    public lateinit var headerDivider: View

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    /**
     * The empty view first shows the loading text, and observeExtraData later turns it on or off
     * depending on whether the adapter holds any data.
     */
    override fun setupContent() {
        binding.viewModel = viewModel
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .init()

        setupRecyclerView()
        binding.emptyView.text = getString(com.evnevo.app.R.string.common_data_loading)
        binding.emptyView.setVisibleOrGone(true)
        loadData(true)
    }

    /**
     * The fragment subscribes to EventBus here so that onEvent can receive
     * RefreshInterestDataEvent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Unsubscribing when the view is destroyed stops onEvent from reaching binding or the adapter
     * after the view is gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setupRecyclerView() {
        listAdapter = HomeListAdapter2()
        val ctx = requireContext()
        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // A new pool is given to both the RecyclerView and the adapter so that they share recycled
        // item views.
        val pool = RecyclerView.RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(pool)
        listAdapter.viewPool = pool
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).also {
                it.setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.evnevo.app.R.drawable.divider
                    )!!
                )
            }
        )
        binding.recyclerView.setItemViewCacheSize(50)
        binding.recyclerView.isDrawingCacheEnabled
        // Two header views are added in order: the book strip, then a divider that stays hidden
        // until the observer receives books.
        headerView = UserInterestBookView(requireContext())
        listAdapter.addHeaderView(headerView)
        headerDivider = View(context).apply {
            setBackgroundResource(com.evnevo.app.R.drawable.divider_20)
        }.also { it.setGone() }
        listAdapter.addHeaderView(headerDivider)
        binding.recyclerView.adapter = listAdapter
        listAdapter.addChildClickViewIds(R.id.btnZan)
        listAdapter.addChildClickViewIds(R.id.btnCollect)
        listAdapter.addChildClickViewIds(R.id.btnDelete)
        listAdapter.addChildClickViewIds(R.id.btnEdit)
        // getItem is called with the position the adapter reports, and the result is cast to
        // ArticleEntity. notifyItemChanged then uses that position plus one.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val book = listAdapter.getItem(position) as ArticleEntity
            runDebounced {
                // adapter positions are shifted by one for the header layout
                when (view.id) {
                    R.id.btnZan -> {
                        // When likedText is 1, collectArticle is called with type "like", and
                        // success clears liked and lowers the count. Otherwise likeArticle sets
                        // them. For example, a liveCountText of "12" becomes "11" or "13".
                        if (book.likedText == 1) {
                            viewModel.collectArticle(
                                book.idText,
                                "like",
                                onSucceed = {
                                    book.liked = 0
                                    book.liveCount = (book.liveCountText.toInt() - 1).toString()
                                    listAdapter.notifyItemChanged(position + 1)
                                })
                        } else {
                            viewModel.likeArticle(
                                book.idText,
                                "like",
                                onSucceed = {
                                    book.liked = 1
                                    book.liveCount = (book.liveCountText.toInt() + 1).toString()
                                    listAdapter.notifyItemChanged(position + 1)
                                })
                        }
                    }

                    // This follows the same toggle pattern as the like button, but it uses the
                    // "collect" type and the collected and collectionCount fields.
                    R.id.btnCollect -> {
                        if (book.collectedText == 1) {
                            viewModel.collectArticle(
                                book.idText,
                                "collect",
                                onSucceed = {
                                    book.collected = 0
                                    book.collectionCount =
                                        (book.collectionCountText.toInt() - 1).toString()
                                    listAdapter.notifyItemChanged(position + 1)
                                })
                        } else {
                            viewModel.likeArticle(
                                book.idText,
                                "collect",
                                onSucceed = {
                                    book.collected = 1
                                    book.collectionCount =
                                        (book.collectionCountText.toInt() + 1).toString()
                                    listAdapter.notifyItemChanged(position + 1)
                                })
                        }
                    }

                    // The article is handed over through StoragePaths instead of the Intent, and
                    // only the isEdit flag travels as an extra.
                    R.id.btnEdit -> {
                        StoragePaths.putArticle(book)
                        startActivity(
                            Intent(
                                context,
                                BookPushActivity::class.java
                            ).putExtra("isEdit", true)
                        )
                    }

                    // The row is removed from the adapter only inside the success callback, so a
                    // failed delete leaves the list unchanged.
                    R.id.btnDelete -> {
                        viewModel.deleteArticle(book.idText, onSucceed = {
                            listAdapter.remove(book)
                            listAdapter.notifyDataSetChanged()
                        })
                    }
                }
            }
        }
        // Tapping a row stores the article id in StoragePaths before starting the detail screen
        // with an Intent that carries no extras.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val book = listAdapter.getItem(position) as ArticleEntity
            runDebounced {
                StoragePaths.saveBookId(book.idText)
                startActivity(
                    Intent(
                        context,
                        ArticleDetailActivity::class.java
                    )
                )
            }
        }

        binding.refreshLayout.setEnableRefresh(true)
        // Load-more is turned off, so only pull-to-refresh can trigger a reload, and it resets
        // pageNumber to 1 first.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.pageNumber.value = 1
            reloadData()
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
        }
    }

    /**
     * From far down the list, the code jumps to position 10 and then smooth-scrolls the short rest
     * of the way. For example, with the last visible item at 40, it jumps to 10 and then animates
     * to 0. Below 10, it animates the whole way.
     */
    fun scrollToTop() {
        if (binding.recyclerView.getLastVisiblePosition() < 10) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(10)
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * This list is filled by replacing its whole contents in setRecommendBooks. Nothing shown in
     * this file reads it.
     */
    public val recommendBooks = ArrayList<RecommendBook>()

    public fun setRecommendBooks(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    /**
     * This handler is called by EventBus while the fragment is registered, and each event clears
     * the list and reloads it.
     */
    @Subscribe()
    public fun onEvent(event: RefreshInterestDataEvent) {
        reloadData()
    }

    /**
     * The list is cleared before loading because the observer appends results with addData instead
     * of replacing them.
     */
    fun reloadData() {
        clearListData()
        loadData(true)
    }

    /**
     * The divider is hidden along with the rows, and the observer shows it again only if the new
     * result has books.
     */
    fun clearListData() {
        headerDivider.setGone()
        listAdapter.clearData()
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Passing false skips the loading indicator, but loadInterests is still called.
     */
    fun loadData(displayLoading: Boolean) {

        if (displayLoading) {
            showLoading()
        }

        viewModel.loadInterests()
    }

    /**
     * Both refresh and load-more are finished with a 200 ms delay, and the loading indicator is
     * hidden, whichever action started the load.
     */
    fun finishRefreshAndLoad() {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
        hideLoading()
    }

    /**
     * Both observers end the refresh state, so a load that returns nothing does not leave the
     * spinner running.
     */
    override fun observeExtraData() {
        observeLiveDataInFragment(this, viewModel.interestResult) {
            finishRefreshAndLoad()
            // The header only has its books replaced when the list is non-empty. An empty or null
            // list hides only the divider, and the header's earlier books stay in place.
            if (!it.books.isNullOrEmpty()) {
                headerDivider.setVisible()
                headerView.replaceBooks(it.books)
            } else {
                headerDivider.setGone()
            }
            if (it.article != null) {
                // The count is read before addData, so the range notified below starts right after
                // the old items. For example, an old count of 5 plus 3 new articles notifies
                // positions 5 to 7.
                val oldListSize = listAdapter.itemCount
                if (!it.article.article.isNullOrEmpty()) {
                    // Each article's bookIdsText is resolved through the books map in the
                    // response. Ids missing from the map are skipped, and articles with no ids
                    // keep their current bookList.
                    it.article.article!!.forEach { article ->
                        if (article.bookIdsText.isNotEmpty()) {
                            val childBook = ArrayList<BookEntity>()
                            article.bookIdsText.forEach { bookId ->
                                val book = it.article.books[bookId]
                                if (book != null) {
                                    childBook.add(book)
                                }
                            }
                            article.bookList = childBook
                        }
                    }
                    listAdapter.addData(it.article.article!!)
                    listAdapter.notifyItemRangeChanged(
                        oldListSize,
                        it.article.article!!.size
                    )
                }
            }
            // The empty view is tied to the adapter's data, not to this response alone, so rows
            // already in the list keep it hidden.
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
        }
        // This observer handles an empty load: it only ends refreshing and updates the empty view,
        // and leaves the header and list unchanged.
        observeLiveDataInFragment(this, viewModel.emptyState) {
            finishRefreshAndLoad()
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
        }
    }
}
