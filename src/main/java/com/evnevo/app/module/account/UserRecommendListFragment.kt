/*
 * Shows a user's recommended articles in a paged list that supports pull-to-refresh. setupContent
 * builds the RecyclerView around a HomeListAdapter2, wires the item and child-button clicks, and
 * starts the first load for userId. observeExtraData receives each page from
 * viewModel.recommendList, attaches books to its articles and appends them to the adapter. Refresh
 * and the empty view reset page to 1 and clear the adapter before loading, while load-more raises
 * page and appends. Like, collect and delete change the shown item only inside the callback passed
 * to the view model.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.home.ArticleDetailActivity
import com.evnevo.app.module.home.BookPushActivity
import com.evnevo.app.module.home.adapter.HomeListAdapter2
import app.databinding.FragmentUserRecommendListBinding
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced
import app.view.util.lastClickTime
import app.view.util.setVisibleOrGone
import app.viewmodel.UserRecommendViewModel

class UserRecommendListFragment :
    BaseBindingFragment<FragmentUserRecommendListBinding>() {
    /**
     * updateRecommendBooks replaces the whole contents of this list rather than adding to them.
     */
    private val recommendBooks: ArrayList<RecommendBook> = arrayListOf()

    companion object {
        fun newInstance(userId: String): UserRecommendListFragment {
            return UserRecommendListFragment().apply {
                // userId is stored in a field and in the arguments Bundle, which a recreated
                // fragment reads it back from before setupContent runs the first load.
                this.userId = userId
                arguments = Bundle().apply { putString("userId", userId) }
            }
        }
    }

    private lateinit var listAdapter: HomeListAdapter2

    private val viewModel by viewModels<UserRecommendViewModel>()

    /**
     * Stays empty until newInstance or handleArgs sets it, and each load sends whatever value it
     * holds at that moment.
     */
    var userId: String = ""

    fun updateRecommendBooks(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    /**
     * Reads the fragment's own arguments rather than the args parameter, and a missing key leaves
     * userId unchanged.
     */
    override fun handleArgs(args: Bundle?) {
        arguments?.getString("userId")?.let { userId = it }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_recommend_list
    }

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun setupContent() {
        binding.viewModel = viewModel
        setupRecyclerView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getPageFlags(): Int {
        return super.getPageFlags()
    }

    /**
     * The adapter is cleared and fully rebound so old rows vanish before a page-1 response is
     * appended.
     */
    private fun resetAdapter() {
        listAdapter.clearData()
        listAdapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        // listAdapter is lateinit and created only here, so resetAdapter and the observer throw if
        // they run before setupContent.
        listAdapter = HomeListAdapter2()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The same pool is set on the RecyclerView and on the adapter, so both use one store of
        // recycled views.
        val viewPool = RecyclerView.RecycledViewPool()
        binding.recyclerView.setRecycledViewPool(viewPool)
        listAdapter.viewPool = viewPool
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider
                    )!!
                )
            })
        // Up to 50 off-screen item views are kept before they go back to the pool.
        binding.recyclerView.setItemViewCacheSize(50)
        binding.recyclerView.isDrawingCacheEnabled
        binding.recyclerView.adapter = listAdapter

        listAdapter.addChildClickViewIds(R.id.btnZan)
        listAdapter.addChildClickViewIds(R.id.btnCollect)
        listAdapter.addChildClickViewIds(R.id.btnDelete)
        listAdapter.addChildClickViewIds(R.id.btnEdit)
        // Every tapped item is cast to ArticleEntity, so any other item type throws
        // ClassCastException. The action then runs inside runDebounced.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = (listAdapter.getItem(position) as ArticleEntity)
            runDebounced {
                when (view.id) {
                    R.id.btnEdit -> {
                        // The article goes to StoragePaths, and the intent carries only the isEdit
                        // flag.
                        StoragePaths.putArticle(itemData)
                        startActivity(
                            Intent(
                                context,
                                BookPushActivity::class.java
                            ).putExtra("isEdit", true)
                        )
                    }

                    R.id.btnZan -> {
                        // Only liked == 1 counts as liked, and any other value takes the like
                        // path. liveCount is text, so "7" becomes "6" after an unlike or "8" after
                        // a like. Non-numeric text throws NumberFormatException.
                        if (itemData.liked == 1) {
                            viewModel.unlikeArticle(itemData.idText, "like") {
                                itemData.liked = 0
                                itemData.liveCount =
                                    (itemData.liveCount.toInt() - 1).toString()
                                listAdapter.notifyItemChanged(position)
                            }
                        } else {
                            viewModel.likeArticle(itemData.idText, "like") {
                                itemData.liked = 1
                                itemData.liveCount =
                                    (itemData.liveCount.toInt() + 1).toString()

                                listAdapter.notifyItemChanged(position)
                            }
                        }
                    }

                    // Same pattern as the like button, but with the "collect" type and the
                    // collected and collectionCount fields.
                    R.id.btnCollect -> {
                        if (itemData.collected == 1) {
                            viewModel.unlikeArticle(itemData.idText, "collect") {
                                itemData.collected = 0
                                itemData.collectionCount =
                                    (itemData.collectionCount.toInt() - 1).toString()
                                listAdapter.notifyItemChanged(position)
                            }
                        } else {
                            viewModel.likeArticle(itemData.idText, "collect") {
                                itemData.collected = 1
                                itemData.collectionCount =
                                    (itemData.collectionCount.toInt() + 1).toString()
                                listAdapter.notifyItemChanged(position)
                            }
                        }
                    }

                    // A full rebind follows the removal because every row after the deleted one
                    // shifts position.
                    R.id.btnDelete -> {
                        viewModel.deleteArticle(itemData.idText) {
                            listAdapter.remove(itemData)
                            listAdapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }
        }

        // The detail screen gets the article id through StoragePaths rather than through an intent
        // extra.
        listAdapter.setOnItemClickListener { _, _, position ->
            val itemData = (listAdapter.getItem(position) as ArticleEntity)
            runDebounced {
                StoragePaths.putArticleId(itemData.idText)
                startActivity(Intent(context, ArticleDetailActivity::class.java))
            }
        }

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // page is raised before the request, and the observer appends the response after the
            // current rows.
            viewModel.page = viewModel.page + 1
            viewModel.loadRecommendList(userId)
        }
        // This throttle uses the shared lastClickTime, so a click within 500 ms of the last
        // recorded click is ignored.
        binding.emptyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if ((now - lastClickTime) > 500L) {
                    lastClickTime = now
                    reload()
                }
            }
        })

        viewModel.loadRecommendList(userId)
    }

    override fun initWithArgs(args: Bundle?) {

    }

    override fun putArgs(args: Bundle) {

    }

    /**
     * Both indicators are stopped after 200 ms whenever a page arrives, because the observer
     * cannot tell whether a refresh or a load-more started the request.
     */
    private fun finishRefreshing() {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }


    /**
     * page is reset before the adapter is cleared and the load starts, so the response is handled
     * as page 1 and appended to an empty list.
     */
    private fun reload() {
        viewModel.page = 1
        resetAdapter()
        viewModel.loadRecommendList(userId)
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    /**
     * Back navigation finishes the host only when it is an AccountHomeActivity; with any other
     * host nothing happens.
     */
    override fun navigateUp() {
        (activity as? AccountHomeActivity)?.finish()
    }

    override fun observeExtraData() {
        observeLiveDataInFragment(
            this,
            viewModel.recommendList
        ) { recommendArticle ->
            finishRefreshing()
            // A null or empty article list leaves the adapter untouched, so an empty load-more
            // page keeps the rows already shown.
            var isNoData = recommendArticle.article.isNullOrEmpty()
            if (!isNoData) {
                val oldSize = listAdapter.itemCount
                // Resolve each article's book ids against the returned book map
                recommendArticle.article.forEach {
                    if (!it.bookIdsText.isNullOrEmpty()) {
                        val bookList = arrayListOf<BookEntity>()
                        // Ids missing from the books map are skipped. Articles with a null or
                        // empty bookIdsText keep whatever bookList they already had.
                        it.bookIdsText.forEach { id ->
                            recommendArticle.books[id]?.let { it1 -> bookList.add(it1) }
                        }
                        it.bookList = bookList
                    }
                }
                listAdapter.addData(recommendArticle.article)
                // oldSize is read before addData so it marks where the new range starts. For
                // example, 20 existing rows plus 10 new ones notifies positions 20 to 29.
                listAdapter.notifyItemRangeChanged(oldSize, recommendArticle.article.size)
            }
            // The empty view appears only when the adapter holds no rows at all, whatever the
            // latest page contained.
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
        }
    }
}
