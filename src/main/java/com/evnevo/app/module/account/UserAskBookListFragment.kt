/*
 * Shows one user's book requests in a paged vertical list with pull-to-refresh and load-more. The
 * user id travels in the fragment arguments and is passed to every loadUserAskBooks call,
 * alongside the view model's page counter. Results come back through two observed LiveData
 * streams: one appends books, author and items to the adapter, and the other signals that no more
 * data exists. Each tap stores the row's entity or the adapter's user in StoragePaths before
 * starting another activity.
 */
package com.evnevo.app.module.account

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.databinding.FragmentUserAskBookListBinding
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.lastClickTime
import app.view.util.setVisibleOrGone
import app.viewmodel.UserAskBookViewModel
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.account.adapter.UserAskBookListAdapter
import com.evnevo.app.module.home.AskBookDetailActivity
import com.evnevo.app.module.home.BookPush2Activity
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import java.util.ArrayList

class UserAskBookListFragment() :BaseBindingFragment<FragmentUserAskBookListBinding>() {

    private val viewModel by viewModels<UserAskBookViewModel>()

    companion object{
        // Sets userId in the field and also in the arguments bundle. The bundle copy survives
        // system recreation of the fragment, and initWithArgs restores the field from it.
        fun newInstance(userId:String):UserAskBookListFragment{
            val fragment = UserAskBookListFragment()
            fragment.userId = userId
            fragment.arguments = Bundle().apply { putString("userId", userId) }
            return fragment
        }
    }

    var userId = ""

    lateinit var listAdapter:UserAskBookListAdapter
    val recommendBooks = arrayListOf<RecommendBook>()

    /**
     * Finishes the host only when it is an AccountHomeActivity; in any other host this up action
     * does nothing.
     */
    override fun navigateUp() {
        activity?.run {
            if(this is AccountHomeActivity) {
                finish()
            }
        }
    }

    override fun initWithArgs(arguments: Bundle?) {
        // Reads this.arguments rather than the parameter; if the key is absent, userId stays
        // empty.
        this.arguments?.getString("userId")?.let { userId = it }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_ask_book_list

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun putArgs(bundle: Bundle) {

    }

    override fun handleArgs(args: Bundle?) {

    }

    override fun getAppBarData(): AppBarData? =null

    override fun setupContent() {
        binding.viewModel = viewModel
        setupRecyclerView()
    }

    /**
     * Order matters. The page returns to 1 and the adapter is emptied before the request, because
     * results are appended rather than replaced. The no-more-data flag is cleared so load-more
     * works again after an earlier end.
     */
    fun reload() {
        viewModel.page = 1
        clearAdapter()
        binding.refreshLayout.setNoMoreData(false)
        viewModel.loadUserAskBooks(userId)
    }

    fun clearAdapter(){
        listAdapter.clearAll()
        listAdapter.notifyDataSetChanged()
    }

    fun setRecommendBooks(data: ArrayList<RecommendBook>) {
        recommendBooks.clear()
        recommendBooks.addAll(data)
    }

    /**
     * Both calls run with a 200 ms delay, whichever of refresh or load-more was active.
     */
    fun finishRefreshAndLoad() {
        binding.refreshLayout.finishRefresh(200)
        binding.refreshLayout.finishLoadMore(200)
    }

    override fun observeExtraData() {
        // Each emission appends to the adapter's current contents. The empty view is shown only
        // when the adapter still holds no data after the append.
        observeLiveDataInFragment(viewModel.userAskBooks){
            finishRefreshAndLoad()
            listAdapter.run {
                addBooks(it.book)
                user = it.authors
                addData(it.data)
                notifyDataSetChanged()
            }
            binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
        }

        // Only a true value acts; false is ignored, so the no-more-data flag is cleared only by
        // reload.
        observeLiveDataInFragment(viewModel.reachedEnd){
            if(it) {
                finishRefreshAndLoad()
                binding.refreshLayout.setNoMoreData(true)
                binding.emptyView.setVisibleOrGone(listAdapter.data.isEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
    fun setupRecyclerView() {
        listAdapter = UserAskBookListAdapter()
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(this@UserAskBookListFragment.context, DividerItemDecoration.VERTICAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
                }
            )
        }


        binding.recyclerView.adapter = listAdapter
        listAdapter.addChildClickViewIds(R.id.tvPush)
        listAdapter.addChildClickViewIds(R.id.ivCover)
        // Receives taps on the child views registered above. tvPush stores the row entity and
        // opens BookPush2Activity, and ivCover stores the adapter's user and opens
        // AccountHomeActivity.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = listAdapter.getItem(position)
            when (view.id) {
                R.id.tvPush -> {
                    StoragePaths.put(entity)
                    startActivity(Intent(context, BookPush2Activity::class.java))
                }
                R.id.ivCover -> {
                    StoragePaths.put(listAdapter.user)
                    startActivity(Intent(context, AccountHomeActivity::class.java))
                }
            }

        }
        // A tap on the whole row stores both the entity and the user before opening the detail
        // screen.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val entity = listAdapter.getItem(position)
            StoragePaths.put(entity)
            StoragePaths.putUser(listAdapter.user)
            startActivity(Intent(context, AskBookDetailActivity::class.java))
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener{
            reload()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page rises before the request, so after a reload sets it to 1, the first
            // load-more leaves it at 2.
            viewModel.page++
            viewModel.loadUserAskBooks(userId)
        }


        binding.emptyView.setOnClickListener {
            // Ignore repeated taps within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500L) {
                lastClickTime = currentTimeMillis
                reload()
            }
        }


        // The first load runs once the list and listeners exist, using whatever page the view
        // model currently holds.
        viewModel.loadUserAskBooks(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
