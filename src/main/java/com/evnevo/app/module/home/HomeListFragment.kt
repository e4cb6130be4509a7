/*
 * Shows a paged, pull-to-refresh list of articles whose rows have like, collect, delete and edit
 * buttons, and opens a detail screen when a row is tapped. setupContent builds the adapter and
 * wires every listener. A refresh sets the view model's page to 1 and clears the adapter, while a
 * load-more raises the page by one, and both then call loadArticleList. Results come back through
 * the articles LiveData, which appends rows, and the networkResult LiveData, which only ends the
 * loading state. The loadingMore flag is set in loadNextPage and cleared in finishLoading, so it
 * keeps one next-page request in flight at a time.
 */
package com.evnevo.app.module.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentHomeListBinding
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.settings.LoadableViewModel
import app.view.util.addLoadMoreListener
import app.view.util.lastClickTime
import app.view.util.getLastVisiblePosition
import app.view.util.observeLiveDataInFragment
import app.view.util.resetSelected
import app.view.util.runDebounced
import app.view.util.lastClickTime
import app.view.util.setVisibleOrGone
import app.viewmodel2.HomeListViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.home.adapter.HomeListAdapter2
import androidx.core.content.ContextCompat

class HomeListFragment : BaseBindingFragment<FragmentHomeListBinding>() {

    private val listViewModel: HomeListViewModel by viewModels()

    private lateinit var adapter: HomeListAdapter2

    private val recommendBooks = arrayListOf<RecommendBook>()

    /**
     * True from the moment loadNextPage asks for a page until either observer calls finishLoading.
     */
    private var loadingMore = false

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_list
    }

    override fun getLoadableViewModel(): LoadableViewModel? {
        return listViewModel
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun initWithArgs(args: Bundle?) {
    }

    override fun putArgs(bundle: Bundle) {
    }

    override fun restoreState(bundle: Bundle?) {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setupContent() {
        binding.viewModel = listViewModel
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = HomeListAdapter2()

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        // The list and the adapter's nested lists share one view pool
        val viewPool = RecyclerView.RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(viewPool)
        adapter.viewPool = viewPool

        val mDividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        mDividerItemDecoration.setDrawable(drawable)
        binding.recyclerView.addItemDecoration(mDividerItemDecoration)

        // Keeps up to 50 off-screen rows bound before they go back to the shared pool.
        binding.recyclerView.setItemViewCacheSize(50)
        binding.recyclerView.isDrawingCacheEnabled
        binding.recyclerView.adapter = adapter

        // Only views registered here send their clicks to the child click listener below.
        adapter.addChildClickViewIds(R.id.btnZan)
        adapter.addChildClickViewIds(R.id.btnCollect)
        adapter.addChildClickViewIds(R.id.btnDelete)
        adapter.addChildClickViewIds(R.id.btnEdit)

        // Each row is cast to ArticleEntity, so the adapter must hold only articles or the cast
        // throws.
        adapter.setOnItemChildClickListener { _, view2, position ->

            val bean = adapter.getItem(position)
            val article = bean as ArticleEntity

            runDebounced {
                when (view2.id) {

                    R.id.btnCollect -> {

                        // A collectedText of 1 means the article is already collected, so the
                        // button undoes it. The count string is changed only in the success
                        // callback, for example "12" becomes "11", and then that one row is
                        // rebound. A count that is not numeric makes toInt throw.
                        if (article.collectedText == 1) {
                            listViewModel.unlikeArticle(article.idText, "collect") {
                                article.collected = 0
                                article.collectionCount = (article.collectionCountText.toInt() - 1).toString()
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            listViewModel.likeArticle(article.idText, "collect") {
                                article.collected = 1
                                article.collectionCount = (article.collectionCountText.toInt() + 1).toString()
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }

                    R.id.btnDelete -> {

                        // The row is removed only after the view model reports that the delete
                        // succeeded.
                        listViewModel.deleteArticle(article.idText) {
                            adapter.remove(article)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    R.id.btnEdit -> {

                        // The edit screen receives the article through StoragePaths.article, not
                        // through the intent, and the isEdit extra tells that screen to edit it.
                        StoragePaths.article = article
                        val intent = Intent(context, BookPushActivity::class.java)
                        intent.putExtra("isEdit", true)
                        startActivity(intent)
                    }

                    R.id.btnZan -> {

                        // This is the same toggle as collect, applied to liked and liveCount with
                        // the "like" type.
                        if (article.likedText == 1) {
                            listViewModel.unlikeArticle(article.idText, "like") {
                                article.liked = 0
                                article.liveCount = (article.liveCountText.toInt() - 1).toString()
                                adapter.notifyItemChanged(position)
                            }
                        } else {
                            listViewModel.likeArticle(article.idText, "like") {
                                article.liked = 1
                                article.liveCount = (article.liveCountText.toInt() + 1).toString()
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }

        }

        adapter.setOnItemClickListener { _, _, position ->
            val bean: Any = adapter.getItem(position)
            val articleEntity = bean as ArticleEntity
            runDebounced {
                // The detail screen reads the article from StoragePaths.article, so this value has
                // to be set before startActivity.
                StoragePaths.article = articleEntity.idText
                val intent = Intent(context, ArticleDetailActivity::class.java)
                startActivity(intent)
            }
        }

        binding.refreshLayout.setEnableLoadMore(true)
        // With auto load-more off, the footer loads only when pulled, and the scroll listener
        // below is the other trigger. Both call loadNextPage, where the loadingMore flag stops
        // them from asking twice.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { reloadList() }
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }

        binding.recyclerView.addLoadMoreListener(5) {
            loadNextPage()
        }

        // Ignore clicks that follow the last one within 500 ms
        binding.emptyView.setOnClickListener {
            // lastClickTime is a top-level value imported from app.view.util, not state that
            // belongs to this fragment.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                reloadList()
            }
        }
    }

    private fun resetList() {
        adapter.clearData()
        adapter.notifyDataSetChanged()
    }

    /**
     * Both observers call this on every result, success or not, so loadingMore is always cleared
     * and a later load-more can run. The refresh and load-more indicators close after 200 ms.
     */
    private fun finishLoading() {
        loadingMore = false
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
        binding.recyclerView.resetSelected()
    }

    private fun loadNextPage() {
        // For example, if page is 1, the first trigger sets it to 2, and a second trigger before
        // the response arrives returns here without doing anything.
        if (loadingMore) return
        loadingMore = true
        listViewModel.page += 1
        listViewModel.loadArticleList()
    }

    private fun reloadList() {
        // The page is reset before the old rows are cleared, so the next response fills an empty
        // list starting from the first page.
        listViewModel.page = 1
        resetList()
        listViewModel.loadArticleList()
    }

    fun scrollToTop() {
        // Near the top, the list scrolls there smoothly. Further down, for example when the last
        // visible row is 80, it first jumps to row 10 and then animates only the last ten rows up
        // to 0.
        if (binding.recyclerView.getLastVisiblePosition() < 10) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(10)
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Replaces the stored recommendations with a copy of the contents of data.
     */
    fun setRecommendBooks(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    override fun observeExtraData() {
        observeLiveDataInFragment(this, listViewModel.articles) { recommendArticle ->
            finishLoading()

            // The item count before this batch is appended, so it is where the new range starts.
            val lastPos = adapter.itemCount

            val articleEntities = recommendArticle.article
            if (!articleEntities.isNullOrEmpty()) {
                for (articleEntity in recommendArticle.article) {
                    // Each article's book ids are looked up in the response's books map, and ids
                    // with no match are skipped. For example, ids [3, 7] with only book 3 in the
                    // map give a list of one book. Articles with no ids keep their bookList as it
                    // is.
                    if (articleEntity.bookIdsText.isNotEmpty()) {
                        val newList = arrayListOf<BookEntity>()
                        for (id in articleEntity.bookIdsText) {
                            val p: BookEntity? = recommendArticle.books[id]
                            if (p != null) {
                                newList.add(p)
                            }
                        }
                        articleEntity.bookList = newList
                    }
                }

                adapter.addData(recommendArticle.article)
                adapter.notifyItemRangeChanged(lastPos, recommendArticle.article.size)
            }
            // The empty view shows only when the adapter holds no rows at all. This happens after
            // a refresh whose first page came back empty, but not when a later page is empty.
            binding.emptyView.setVisibleOrGone(adapter.data.isEmpty())
        }

        // No rows are added here. This observer only ends the loading state and updates the empty
        // view, whatever the result is.
        observeLiveDataInFragment(this, listViewModel.networkResult) { result ->
            finishLoading()
            binding.emptyView.setVisibleOrGone(adapter.data.isEmpty())
        }
    }
}
