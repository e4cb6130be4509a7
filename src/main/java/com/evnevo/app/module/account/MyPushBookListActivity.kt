/*
 * Shows the user's own pushed articles in a paged, pull-to-refresh list backed by
 * MyPushBookViewModel. Refresh, load-more and the empty-view tap all set the view model's page and
 * then call loadMinePushBookList. Results arrive through the pushBookList LiveData observed in
 * setupListeners and go to onArticlesLoaded, which replaces the list on page 1 and appends on
 * later pages. The row buttons call view model methods whose callbacks change the entity in place
 * and notify the adapter. Article ids and edit data go to the next screen through
 * StoragePaths.saveToStorage, not intent extras.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MyPushBookListBinding
import app.frame.StoragePaths
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.viewmodel.MyPushBookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.RecommendArticle
import com.evnevo.app.module.home.ArticleDetailActivity
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.module.home.adapter.HomeListAdapter
import androidx.core.content.ContextCompat

class MyPushBookListActivity : AppBaseActivity<MyPushBookListBinding>() {

    /**
     * Assigned in initViews, so it must run before onArticlesLoaded or any click handler reads it,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: HomeListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_my_push_book_list
    }

    private val pushBookViewModel: MyPushBookViewModel by viewModels()

    override fun getViewModel(): LoadableViewModel? {
        return pushBookViewModel
    }

    override fun getAppBarData(): AppBarData {
        return AppBarData(R.drawable.ic_back, getString(R.string.account_my_push_book))
    }

    override fun isDataReady(): Boolean {
        return false;
    }

    override fun initViews() {
        setStatusBarColor(R.color.white)
        setStatusBarFitting(true)
        setDarkStatusBar(false)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { refreshPage() }
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage() }

        binding.emptyView.setOnClickListener {
            // ignore clicks within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            // Uses the shared lastClickTime from app.view.util, so taps at 1000 ms and 1300 ms
            // reload only once, because 300 is not greater than 500.
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                // Page 1 makes onArticlesLoaded clear the list and redraw it, not append.
                pushBookViewModel.page = 1
                pushBookViewModel.loadMinePushBookList()
            }
        }

        adapter = HomeListAdapter()

        // vertical
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // divider
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(baseContext, R.drawable.divider)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.recyclerView.adapter = adapter

        // child ids
        adapter.addChildClickViewIds(R.id.btnZan)
        adapter.addChildClickViewIds(R.id.btnCollect)
        adapter.addChildClickViewIds(R.id.btnDelete)
        adapter.addChildClickViewIds(R.id.btnEdit)

        // clicks
        adapter.setOnItemClickListener { quickAdapter, view, pos -> onArticleClicked(quickAdapter, view, pos) }
        adapter.setOnItemChildClickListener { quickAdapter, view, pos -> onArticleChildClicked(quickAdapter, view, pos) }
    }

    private fun refreshPage() {
        pushBookViewModel.page = 1
        pushBookViewModel.loadMinePushBookList()
    }

    private fun loadNextPage() {
        // The page is raised before the request so onArticlesLoaded sees a page above 1 and
        // appends; from page 2 this asks for page 3.
        pushBookViewModel.page++
        pushBookViewModel.loadMinePushBookList()
    }

    private fun onArticleClicked(quickAdapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // The cast throws ClassCastException if the row item is not an ArticleEntity.
        val entity = quickAdapter.getItem(pos) as ArticleEntity
        runDebounced {
            // The intent carries no extras, so the article id is written to storage before the
            // detail screen starts.
            StoragePaths.saveToStorage(entity.idText)
            startActivity(Intent(context, ArticleDetailActivity::class.java))
        }
    }

    private fun onArticleChildClicked(quickAdapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Reads from the adapter field, which is the same adapter that reports the click.
        val entity = adapter.getItem(pos) as ArticleEntity
        runDebounced {
            when (view.id) {
                R.id.btnZan -> {
                    // Counts are kept as strings and parsed with toInt, which throws
                    // NumberFormatException on non-numeric text. For example, liked 1 with
                    // liveCount "12" becomes liked 0 and "11" once the unlike callback runs.
                    if (entity.liked == 1) {
                        pushBookViewModel.unlikeArticle(entity.idText, "like") {
                            entity.liked = 0
                            entity.liveCount = (entity.liveCount.toInt() - 1).toString()
                            // Only this row is redrawn, because the entity was changed in place.
                            adapter.notifyItemChanged(pos)
                        }
                    } else {
                        pushBookViewModel.likeArticle(entity.idText, "like") {
                            entity.liked = 1
                            entity.liveCount = (entity.liveCount.toInt() + 1).toString()
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }
                // Works like the like button, using the "collect" type and the collected and
                // collectionCount fields.
                R.id.btnCollect -> {
                    if (entity.collected == 1) {
                        pushBookViewModel.unlikeArticle(entity.idText, "collect") {
                            entity.collected = 0
                            entity.collectionCount = (entity.collectionCount.toInt() - 1).toString()
                            adapter.notifyItemChanged(pos)
                        }
                    } else {
                        pushBookViewModel.likeArticle(entity.idText, "collect") {
                            entity.collected = 1
                            entity.collectionCount = (entity.collectionCount.toInt() + 1).toString()
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }
                R.id.btnDelete -> {
                    pushBookViewModel.deleteArticle(entity.idText) {
                        // Removes the row by object identity, then redraws the whole list.
                        adapter.remove(entity)
                        adapter.notifyDataSetChanged()
                    }
                }
                R.id.btnEdit -> {
                    // Writes the edit cache built from the entity and the adapter's bookMap, then
                    // opens BookPushActivity with isEdit set to true.
                    StoragePaths.saveToStorage(pushBookViewModel.buildPushCache(entity, adapter.bookMap))
                    val intent = Intent(context, BookPushActivity::class.java).putExtra("isEdit", true)
                    startActivity(intent)
                }
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(pushBookViewModel.pushBookList) { onArticlesLoaded(it) }
    }

    private fun onArticlesLoaded(r: RecommendArticle) {
        // Stops both the refresh and load-more indicators, whichever one started the load, even
        // when no articles come back.
        finishRefreshAndLoad()

        // A null article list leaves the rows and the empty view unchanged.
        if (r.article != null) {
            if (pushBookViewModel.page == 1) clearData()
            // The old size is the insert position: with 20 rows and 10 new articles, rows 20 to 29
            // are reported as inserted.
            val lastItemPos = adapter.data.size
            adapter.data.addAll(r.article)
            adapter.addBooks(r.books)
            val currentPage = pushBookViewModel.page
            if (currentPage == 1) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemRangeInserted(lastItemPos, r.article.size)
            }
            // The empty view shows only when no rows remain after this update.
            updateEmptyView(adapter.data.size == 0)
        }
    }

    fun clearData() {
        adapter.data.clear()
    }

    fun finishRefreshAndLoad() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    fun updateEmptyView(show: Boolean) {
        val view = binding.emptyView
        if (show) view.setVisible()
        else view.setGone()
    }
}
