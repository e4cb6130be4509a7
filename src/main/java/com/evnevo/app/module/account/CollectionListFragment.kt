/*
 * Shows a paged, pull-to-refresh list of articles loaded through the view model's collection list,
 * and lets the user like, collect, edit, delete or open each one. setupList wires the RecyclerView
 * and refresh layout. Refresh, load-more and the empty-view button change viewModel.page and call
 * loadCollectList. Results come back through the recommendArticle LiveData, and showArticles
 * appends them to the adapter. The companion object holds the handlers and reaches the fragment's
 * private view model and adapter through getViewModelOf and getAdapterOf, so listAdapter must
 * already be set by setupList when any of them runs.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentAccountCollectionListBinding
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced
import app.view.util.lastClickTime
import app.view.util.setVisibleOrGone
import app.viewmodel.HomeListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendArticle
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.home.ArticleDetailActivity
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.module.home.adapter.HomeListAdapter2

class CollectionListFragment : BaseBindingFragment<FragmentAccountCollectionListBinding>() {

    /**
     * The viewModels delegate scopes this view model to the fragment and creates it lazily on
     * first access.
     */
    private val viewModel by viewModels<HomeListViewModel>()

    /**
     * Assigned in setupList; as a lateinit property, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: HomeListAdapter2
    //推荐文章书推
    val recommendBooks: ArrayList<RecommendBook> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.fragment_account_collection_list
    }

    override fun initWithArgs(bundle: Bundle?) {
    }
    override fun handleArgs(bundle: Bundle?) {
    }

    /**
     * Every loadCollectList response arrives here, for the first page and for later pages alike,
     * and showArticles appends it to the list.
     */
    override fun observeExtraData() {
        //        观察推荐文章书籍数据
        observeLiveDataInFragment(viewModel.recommendArticle) { showArticles(this, it) }
    }

    override fun setupContent() {
        binding.viewModel = viewModel
        setupList()
    }

    /**
     * Resets to page 1 and clears the rows before the request so the new first page does not land
     * behind old rows; setNoMoreData(false) turns load-more back on after an earlier end of list.
     */
    private fun refreshData() {
        viewModel.page = 1
        clearAdapter()
        binding.refreshLayout.setNoMoreData(false)
        viewModel.loadCollectList()
    }

    private fun clearAdapter() {
        listAdapter.clearData()
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Both indicators are finished because the same response path ends either a refresh or a
     * load-more, and which one started the request is not tracked.
     */
    private fun finishRefreshing() {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    private fun setupList() {
        listAdapter = HomeListAdapter2()
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager

        // 统一回收
        val viewPool = RecyclerView.RecycledViewPool()
        // The same pool instance is handed to the adapter's viewPool property below, so the
        // RecyclerView and the adapter refer to one pool.
        binding.recyclerView.setRecycledViewPool(viewPool)

        getListAdapter().viewPool = viewPool
        // 分割线
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // The cast to Drawable throws if the resource lookup returns null.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider) as Drawable)
        })


        // Keeps up to 50 off-screen item views before they go back to the recycled pool.
        binding.recyclerView.setItemViewCacheSize(50)
        binding.recyclerView.isDrawingCacheEnabled

        binding.recyclerView.adapter = getListAdapter()

        // Child clicks are only reported for the four ids registered here; handleChildClick then
        // branches on view.id.
        getListAdapter().addChildClickViewIds(R.id.btnZan)
        getListAdapter().addChildClickViewIds(R.id.btnCollect)
        getListAdapter().addChildClickViewIds(R.id.btnDelete)
        getListAdapter().addChildClickViewIds(R.id.btnEdit)

        // Both listeners pass the fragment explicitly because the companion handlers have no
        // instance of their own.
        getListAdapter().setOnItemChildClickListener { adapter, view, position ->
            CollectionListFragment.handleChildClick(
                this,
                adapter,
                view,
                position
            )
        }
        getListAdapter().setOnItemClickListener { adapter, view, position ->
            CollectionListFragment.handleItemClick(
                this,
                adapter,
                view,
                position
            )
        }


        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)


        binding.refreshLayout.setOnRefreshListener {
            CollectionListFragment.onRefresh(this)
        }

        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            CollectionListFragment.onLoadMore(this)
        }

        //重新加载数据
        val emptyReloadButton = binding.emptyView

        // lastClickTime is the shared variable imported from app.view.util, so the 500 ms window
        // also counts taps recorded elsewhere. For example, with a last tap at 10000 ms, a tap at
        // 10300 is ignored, and a tap at 10600 reloads and stores 10600.
        emptyReloadButton.setOnClickListener() {
            //防止连击
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                CollectionListFragment.reloadData(this)
            }
        }
    }

    companion object {
        fun onRefresh(fragment: CollectionListFragment) {
            fragment.refreshData()
        }

        private fun reloadData(fragment: CollectionListFragment) {
            fragment.refreshData()
        }

        /**
         * Refresh and load-more indicators are stopped first, so they close even when no rows
         * arrive; a null article list is taken as the end of the data and marks no more data.
         */
        private fun showArticles(fragment: CollectionListFragment, articles: RecommendArticle) {
            fragment.finishRefreshing()
            if (articles.article == null) {
                fragment.binding.refreshLayout.setNoMoreData(true)
            } else {
                // The row count before appending is the index of the first new row; with 20 rows
                // and 10 arriving, the range notified is rows 20 to 29.
                val page = getAdapterOf(fragment).itemCount
                //修改bookIds 关联出来
                for (article in articles.article) {
                    // Each article's book ids are looked up in the response's books map, and ids
                    // with no entry are skipped, so bookList can be shorter than bookIdsText;
                    // articles with no ids keep their bookList unchanged.
                    if (article.bookIdsText.isNotEmpty()) {
                        var bookList = ArrayList<BookEntity>()
                        for (bookId in article.bookIdsText) {
                            var book = articles.books[bookId]
                            if (book != null)
                                bookList.add(book)
                        }
                        article.bookList = bookList
                    }


                }
                getAdapterOf(fragment).addData(articles.article)
                getAdapterOf(fragment).notifyItemRangeChanged(page, articles.article.size)
            }
            // The empty view shows whenever the adapter holds no rows after this update, including
            // when the first page came back null.
            fragment.binding.emptyView.setVisibleOrGone(getAdapterOf(fragment).data.isEmpty())

        }

        /**
         * The page number is raised before the request, and showArticles appends whatever that
         * page returns.
         */
        fun onLoadMore(fragment: CollectionListFragment) {
            getViewModelOf(fragment).page = getViewModelOf(fragment).page + 1
            getViewModelOf(fragment).loadCollectList()
        }

        @Suppress("UNUSED_PARAMETER")
        fun handleChildClick(
            fragment: CollectionListFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {

            // The item is read before the debounce, so it is the row that was tapped; the cast
            // throws if that item is not an ArticleEntity.
            val articles =
                getAdapterOf(fragment).getItem(position) as ArticleEntity

            runDebounced {
                when (view.id) {
                    R.id.btnZan -> {//点赞
                        // A likedText of 1 means the article is already liked, so this unlikes it.
                        // The callback parses liveCountText, so "12" becomes "11", and a
                        // non-numeric count throws NumberFormatException. Only this row is
                        // redrawn.
                        if (articles.likedText == 1) {
                            //取消点赞

                            getViewModelOf(fragment).articleUnlike(
                                articles.idText,
                                "like"
                            ) {
                                articles.liked = 0
                                articles.liveCount = (articles.liveCountText.toInt() - 1).toString()
                                getAdapterOf(fragment).notifyItemChanged(position)
                            }

                        } else {
                            //点赞
                            getViewModelOf(fragment).articleLike(
                                articles.idText,
                                "like"
                            ) {
                                articles.liked = 1
                                articles.liveCount = (articles.liveCountText.toInt() + 1).toString()
                                getAdapterOf(fragment).notifyItemChanged(position)
                            }

                        }
                    }
                    // Same pattern as likes, but with the "collect" type and the collection count;
                    // "5" becomes "6" on collect.
                    R.id.btnCollect -> {//收藏
                        if (articles.collectedText == 1) {
                            //取消收藏
                            getViewModelOf(fragment)
                                .articleUnlike(
                                    articles.idText,
                                    "collect"
                                ) {
                                    articles.apply {
                                        collected = 0
                                        collectionCount =
                                            (articles.collectionCountText.toInt() - 1).toString()
                                    }
                                    getAdapterOf(fragment).notifyItemChanged(position)
                                }
                        } else {
                            //收藏
                            getViewModelOf(fragment)
                                .articleLike(
                                    articles.idText,
                                    "collect"
                                ) {
                                    articles.apply {
                                        collected = 1
                                        collectionCount =
                                            (articles.collectionCountText.toInt() + 1).toString()
                                    }
                                    getAdapterOf(fragment).notifyItemChanged(position)
                                }

                        }
                    }

                    R.id.btnEdit -> { //编辑
                        // The article is handed over through StoragePaths, and the intent carries
                        // only the isEdit flag.
                        StoragePaths.setEditArticle(articles)
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                BookPushActivity::class.java
                            )
                                .putExtra("isEdit", true)
                        )
                    }

                    R.id.btnDelete -> {//删除

                        getViewModelOf(fragment)
                            .deleteArticle(
                                articles.idText
                            ) {
                                // The row is removed by object rather than by the captured
                                // position, and the whole list is then redrawn.
                                getAdapterOf(fragment).remove(articles)
                                getAdapterOf(fragment).notifyDataSetChanged()
                            }
                    }
                }
            }


        }


        @Suppress("UNUSED_PARAMETER")
        fun handleItemClick(
            fragment: CollectionListFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Only the article id is passed on, through StoragePaths; ArticleDetailActivity is
            // started without extras.
            val article = getAdapterOf(fragment).getItem(position) as ArticleEntity
            runDebounced {

                // 跳转文章详情
                StoragePaths.setArticleId(article.idText)
                fragment.startActivity(
                    Intent(
                        fragment.context,
                        ArticleDetailActivity::class.java
                    )
                )
            }
        }

        /**
         * These accessors let the companion reach the private view model and the adapter.
         */
        private fun getViewModelOf(fragment: CollectionListFragment): HomeListViewModel {
            return fragment.viewModel
        }

        private fun getAdapterOf(fragment: CollectionListFragment): HomeListAdapter2 {
            return fragment.listAdapter
        }


    }

    /**
     * The JvmName keeps this private function from clashing with the JVM getter getListAdapter
     * that Kotlin generates for the public listAdapter property.
     */
    @JvmName("listAdapterValue") private fun getListAdapter(): HomeListAdapter2 {
        return listAdapter
    }

    /**
     * Clears and refills the existing list instead of reassigning it, so any reference to
     * recommendBooks stays valid.
     */
    fun setRecommendBooks(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    override fun getAppBarData(): AppBarData? = null

    override fun putArgs(bundle: Bundle) = Unit

    /**
     * Exposes the same HomeListViewModel as this fragment's LoadableViewModel.
     */
    override fun getLoadableViewModel(): LoadableViewModel? {
        return viewModel
    }
}
