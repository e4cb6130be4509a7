/*
 * Shows one category's recommended books in a vertical list and opens the book detail screen on
 * tap. A caller fills books through setBooks. setupContent publishes that list into the fragment's
 * own topBooks LiveData, whose observer passes it to refreshList, which stops the refresh
 * indicators and hands the list to ListAdapter. Pull-to-refresh and load-more are switched off.
 */
package com.evnevo.app.module.recommend

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentRecommendListBinding
import app.frame.BaseBindingFragment
import app.recommend.RecommendViewModel
import app.settings.LoadableViewModel
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.module.recommend.adapter.ListAdapter
import androidx.core.content.ContextCompat

class RecommendListFragment() : BaseBindingFragment<FragmentRecommendListBinding>() {


    /**
     * viewModels() scopes this instance to the fragment, so it is separate from the one
     * RecommendFragment holds.
     */
    private val viewModel: RecommendViewModel by viewModels()

    lateinit var listAdapter: ListAdapter

    /**
     * Only what is in this list when setupContent runs is published, so setBooks has to be called
     * before the view is set up.
     */
    val books = arrayListOf<RecommendBook>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend_list
    }

    override fun initWithArgs(args: Bundle?) {

    }

    override fun putArgs(args: Bundle) {

    }

    override fun restoreState(bundle: Bundle?) {

    }

    override fun getAppBarData(): AppBarData? = null


    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun setupContent() {
        binding.viewModel = viewModel
        viewModel.topBooks.setValue(books)
        setupList()


    }


    fun finishRefreshing() {
        // Both states are closed with a 200 ms delay.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    private fun setupList() {
        listAdapter = ListAdapter()
        addLayoutManager()
        addItemDecorator()

        binding.recyclerView.adapter = listAdapter

        listAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val book = listAdapter.getItem(position) as RecommendBook
            runDebounced {}
        }

        listAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val book = listAdapter.getItem(position) as RecommendBook
            runDebounced {
                // Passes the tapped book's id, title, author, category, description and image as
                // extras, with isFromRecommend set to 1.
                startActivity(
                    Intent(requireContext(), BookDetailActivity::class.java)
                        .putExtra("isFromRecommend", 1)
                        .putExtra("bookId", book.bookid)
                        .putExtra("title", book.title)
                        .putExtra("author", book.author)
                        .putExtra("type", book.cate)
                        .putExtra("desc", book.descript)
                        .putExtra("img", book.img)
                )
            }

        }

        // Both gestures are disabled, so the empty listeners below are not triggered by the user.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener { _ -> }


        binding.refreshLayout.setOnLoadMoreListener { _ -> }

    }


    private fun addItemDecorator() {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if R.drawable.divider cannot be loaded.
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        binding.recyclerView.addItemDecoration(decoration)
    }

    private fun addLayoutManager() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }


    fun onListReady() {

    }

    override fun observeExtraData() {
        super.observeExtraData()
        // Each value set on topBooks, including the one from setupContent, redraws the list.
        observeLiveDataInFragment(this, viewModel.topBooks) { books ->
            refreshList(books)

        }
    }


    fun setBooks(data: java.util.ArrayList<RecommendBook>) {
        books.clear()
        // Contents are replaced in place, and the list object itself stays the same.
        books.addAll(data)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    private fun refreshList(books: java.util.ArrayList<RecommendBook>?) {
        finishRefreshing()
        // setList replaces the adapter data, and the extra notify then redraws every row.
        listAdapter.setList(books)
        listAdapter.notifyDataSetChanged()


    }
}
