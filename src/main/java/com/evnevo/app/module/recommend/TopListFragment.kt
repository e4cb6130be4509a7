/*
 * Shows a vertical, divider-separated list of RecommendBook items, and a tap on a row opens
 * BookDetailActivity with that book's fields. setBooks fills the books list, setupContent puts
 * that same list into the view model's topBooks LiveData, and the observer hands each emitted
 * value to the adapter. Books must therefore be set before setupContent runs to appear in the
 * first emission. Pull-to-refresh and load-more are disabled, but the observer still finishes
 * both.
 */
package com.evnevo.app.module.recommend

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.module.recommend.adapter.TopListAdapter
import androidx.core.content.ContextCompat
import app.databinding.FragmentTopListBinding
import app.frame.BaseBindingFragment
import app.recommend.RecommendViewModel
import app.settings.LoadableViewModel
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced

class TopListFragment : BaseBindingFragment<FragmentTopListBinding>() {
    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_top_list
    }

    override fun initWithArgs(args: Bundle?) { }

    override fun putArgs(args: Bundle) { }

    override fun getViewModel(): LoadableViewModel? {
        return topListViewModel
    }

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun handleArgs(args: Bundle?) { }

    override fun setupContent() {
        binding.viewModel = topListViewModel
        // This assigns the list object itself, so a later setBooks changes the contents without
        // emitting, and the view shows the change only on a new emission.
        topListViewModel.topBooks.value = books

        initRecyclerView()
    }

    override fun observeExtraData() {
        super.observeExtraData()
        observeLiveDataInFragment(this, topListViewModel.topBooks) {
            hideRefreshing()
            // The adapter's whole list is replaced and every row is redrawn on each emission.
            listAdapter.setList(it)
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun navigateUp() {
        // Up navigation finishes the host activity instead of popping this fragment.
        activity?.finish()
    }

    fun onDataReady2() {

    }

    val topListViewModel by viewModels<RecommendViewModel>()
    val books = arrayListOf<RecommendBook>()
    lateinit var listAdapter: TopListAdapter

    fun initRecyclerView() {
        // listAdapter is lateinit, so this must run before the topBooks observer fires.
        listAdapter = TopListAdapter()

        val llm = LinearLayoutManager(requireContext())
        llm.setOrientation(LinearLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = llm

        val did = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        did.setDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.divider)!!)
        binding.recyclerView.addItemDecoration(did)
        binding.recyclerView.adapter = listAdapter

        listAdapter.setOnItemChildClickListener { _, _, position ->
            val rb = listAdapter.getItem(position) as RecommendBook
            runDebounced {
            }
        }
        // The book's fields travel as intent extras, with isFromRecommend set to 1, and the launch
        // is wrapped in runDebounced.
        listAdapter.setOnItemClickListener { _, _, position ->
            val b = listAdapter.getItem(position) as RecommendBook
            runDebounced {

                startActivity(Intent(requireContext(), BookDetailActivity::class.java).putExtra("isFromRecommend", 1).putExtra("bookId", b.bookid).putExtra("title", b.title).putExtra("author", b.author).putExtra("type", b.cate).putExtra("desc", b.description).putExtra("img", b.icon))
            }
        }
        // With both gestures disabled, users cannot trigger the empty listeners below.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {

        }
        binding.refreshLayout.setOnLoadMoreListener {

        }
    }

    fun setBooks(data: ArrayList<RecommendBook>) {
        // Clearing and refilling, instead of replacing the list, keeps books the same object that
        // topBooks already holds.
        books.clear()
        books.addAll(data)
    }

    fun hideRefreshing() {
        // Both calls pass a 200 ms delay before the header and footer finish.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }


}
