/*
 * Shows a list of RecommendBook items that another component hands in through setData; the
 * fragment loads nothing itself, and its refresh and load-more gestures are switched off. Data can
 * arrive before or after the view exists: setData always fills recommendBooks, and
 * setupRecyclerView later gives that same list to the new adapter, so an early call still shows
 * up. A tap on a row opens BookDetailActivity and passes the row's book fields as intent extras.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentHistoryListBinding
import app.frame.BaseBindingFragment
import app.settings.LoadableViewModel
import app.view.util.runDebounced
import app.viewmodel.AccountViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.novelRead.BookDetailActivity
import com.evnevo.app.module.recommend.adapter.ListAdapter
import androidx.core.content.ContextCompat

class HistoryListFragment : BaseBindingFragment<FragmentHistoryListBinding>() {

    val viewModel: AccountViewModel by viewModels()

    /**
     * Backing list shared by setData and the adapter; it outlives the view, so data set before
     * setupContent is not lost.
     */
    val recommendBooks = arrayListOf<RecommendBook>()

    private lateinit var listAdapter: ListAdapter

    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun initWithArgs(arguments: Bundle?) {

    }

    override fun putArgs(bundle: Bundle) {

    }

    override fun handleArgs(bundle: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_list
    }

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun setupContent() {
        // The layout binding reads from the same AccountViewModel that getViewModel exposes to the
        // base class.
        binding.viewModel = viewModel
        setupRecyclerView()

    }

    private fun finishRefreshing() {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }


    override fun observeExtraData() {
        super.observeExtraData()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLoadMode(): Int {
        return super.getLoadMode()

    }

    fun loadData() {

    }


    private fun setupRecyclerView() {
        listAdapter = ListAdapter()
        listAdapter.setList(recommendBooks)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // The non-null assertion throws if the divider drawable cannot be loaded, so that resource
        // must exist.
        divider.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.adapter = listAdapter

        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val b = adapter.getItem(position) as RecommendBook
            runDebounced {
            }
        }

        // The detail screen gets the book's id, title, author, category, description and image as
        // extras, plus isFromRecommend set to 1, instead of looking the book up again.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val b = adapter.getItem(position) as RecommendBook
            runDebounced {
                startActivity(
                    Intent(
                        requireContext(),
                        BookDetailActivity::class.java
                    ).putExtra("isFromRecommend", 1).putExtra("bookId", b.bookid)

                        .putExtra("title", b.title).putExtra("author", b.author)
                        .putExtra("type", b.cate).putExtra("desc", b.descript)
                        .putExtra("img", b.img)
                )
            }
        }
        // With both gestures disabled, the user cannot trigger the refresh and load-more listeners
        // below; the list changes only through setData.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->


        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->

        }

    }

    /**
     * Clears the list before copying, so passing recommendBooks itself leaves it empty. If the
     * adapter is not built yet, only the list changes, and setupRecyclerView displays it later.
     */
    fun setData(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
        if (this::listAdapter.isInitialized) listAdapter.setList(recommendBooks)
    }
}
