/*
 * Shows a paged book list from BookListViewModel in a RecyclerView, with a HotBookView2 header and
 * pull-to-refresh. setupContent calls initViews to build the adapter, headers and listeners.
 * observeExtraData then appends each books page to the adapter and sends featured and grouped data
 * to the two header views. reloadData resets the ViewModel to page 1 and empties the adapter,
 * while the load-more listeners bump the page before each fetch. The header's tabs come from the
 * "sp_choose_tag" preference, or from "sp_category_cache" when it is empty, and they reload on
 * onDataReady and on every RefreshChooseTagEvent.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.BookListViewModel
import app.databinding.FragmentBookListBinding
import app.event.RefreshChooseTagEvent
import app.frame.BaseBindingFragment
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.settings.LoadableViewModel
import app.view.util.addLoadMoreListener
import app.view.util.getLastVisiblePosition
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.resetSelected
import app.view.util.runDebounced
import app.view.util.setVisibleOrGone
import com.alibaba.fastjson.JSON
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.book.adapter.BookListAdapter
import androidx.core.content.ContextCompat.getDrawable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BookListFragment : BaseBindingFragment<FragmentBookListBinding>() {
    private val viewModel: BookListViewModel by viewModels()

    private lateinit var listAdapter: BookListAdapter
    /**
     * Receives featuredBooks data but is never added to the adapter. Only headerViewHot2 is a list
     * header.
     */
    private lateinit var headerViewHot: HotBookView
    private lateinit var headerViewHot2: HotBookView2

    private val recommendBooks = ArrayList<RecommendBook>()

    override fun setupContent(){
        binding.viewModel = viewModel
        initViews()
    }

    fun initViews() {
        listAdapter = BookListAdapter()

        // Runs before the headers exist, so a first launch with no saved tag opens
        // ChooseTagActivity right away.
        openChooseTagIfNeeded()
        headerViewHot = HotBookView(requireContext())
        headerViewHot2 = HotBookView2(requireContext())
        listAdapter.addHeaderView(headerViewHot2)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawable(requireContext(), R.drawable.divider)!!)}
        )
        binding.recyclerView.adapter = listAdapter
        // Both item and child clicks cast the item to BookEntity and open details through
        // runDebounced.
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val book = listAdapter.getItem(position) as BookEntity
            runDebounced {
                openBookDetail(book)
            }
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            val book = listAdapter.getItem(position) as BookEntity
            runDebounced {
                openBookDetail(book)
            }
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            reloadData()
        }

        binding.recyclerView.addLoadMoreListener(5) {
            // page is raised before loadBookList so the request fetches the next page, and the
            // books observer appends the result.
            viewModel.page++
            viewModel.loadBookList()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.page++
            viewModel.loadBookList()
        }

        binding.emptyView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                reloadData()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws on a second register of the same subscriber, so the check guards repeat
        // onActivityCreated calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Order matters here: page 1 and an empty adapter must be in place before the fetch, or old
     * rows would stay ahead of the new first page.
     */
    private fun reloadData() {
        viewModel.page = 1
        clearList()
        binding.refreshLayout.setNoMoreData(false)
        viewModel.loadBookList()
    }

    override fun onDataReady() {
        super.onDataReady()
        loadTabData()
    }

    fun scrollToTop(){
        // The scroll happens only when a row past position 0 is visible. Jumping to 5 first keeps
        // the smooth scroll to 0 short, even from far down.
        val lastVisiblePosition = binding.recyclerView.getLastVisiblePosition()
        if (lastVisiblePosition > 0){
            binding.recyclerView.scrollToPosition(5)
            binding.recyclerView.smoothScrollToPosition(0)
        }

    }

    fun replaceRecommendBooks(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    /**
     * A null isEdit counts as false. Only an explicit true opens ChooseTagActivity when a tag is
     * already saved.
     */
    fun openChooseTagIfNeeded(isEdit:Boolean?=false) {
        if (isEdit == true){
            startActivity(Intent(requireContext(), ChooseTagActivity::class.java))
            return
        }
        val chooseTag = MemberPrefs.getString("sp_choose_tag")
        if (chooseTag.isNullOrEmpty()){
            startActivity(Intent(requireContext(), ChooseTagActivity::class.java))
        }

    }

    override fun observeExtraData() {
        super.observeExtraData()
        observeLiveDataInFragment(this,viewModel.books) {data ->
            finishLoading()

            // lastIndex is the old size. With 20 rows and 10 new ones, positions 20 to 29 are
            // notified, and the empty view shows only if nothing is loaded at all.
            val lastIndex = listAdapter.data.size
            listAdapter.addData(data)
            listAdapter.notifyItemRangeChanged(lastIndex, data.size)
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())

        }

        observeLiveDataInFragment(this,viewModel.featuredBooks) { data ->
            finishLoading()

            headerViewHot.setData(data)

        }

        observeLiveDataInFragment(this,viewModel.groupedBooks) {data ->
            finishLoading()

            headerViewHot2.setData(data)
        }
    }

    fun finishLoading() {
        // Both indicators are closed after 200 ms whichever action started the load, so any of the
        // three observers can end a refresh or load-more.
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
        binding.recyclerView.resetSelected()
    }

    fun clearList() {
        // The adapter's own data list is cleared in place, then the whole list is redrawn.
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
    }

    fun loadTabData(){
        LogUtil.debugWithTag("rrr","getData}")
        val chooseTag = MemberPrefs.getString("sp_choose_tag")
        if (chooseTag.isNullOrEmpty()){
            // With no chosen tag, the header falls back to the cached category JSON, and both
            // branches pass the parsed object to setTabData.
            val json = JSON.parseObject(MemberPrefs.getString("sp_category_cache"))
            headerViewHot2.setTabData(json)
        }else{
            val json = JSON.parseObject(chooseTag)
            headerViewHot2.setTabData(json)
        }


    }

    override fun initWithArgs(args: Bundle?) {
    }

    override fun putArgs(bundle: Bundle) {
    }

    override fun getAppBarData(): AppBarData? = null

    override fun handleArgs(args: Bundle?) {
    }

    override fun getViewModel(): LoadableViewModel? = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_book_list

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun onPause() {
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * Triggers a reload of the header tabs from preferences, so a tag change posted by another
     * screen shows up without a full list reload.
     */
    @Subscribe()
    fun onEvent(event: RefreshChooseTagEvent) {
        loadTabData()
    }

}
