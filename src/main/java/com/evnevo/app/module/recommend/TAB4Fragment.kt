/*
 * Hosts a two-page pager, a RecommendFragment then an AccountFragment, with tab titles from a
 * string array and swiping turned off, so pages change only through the tabs. Each topList
 * emission goes to setBookList. setBookList copies the lists, rebuilds the tab mediator and
 * listener, and passes the lists to the first page. Because it reads binding, tabList and adapter,
 * setupContent must have run before any emission. The first time the fragment is shown, it asks
 * the view model to load cached data.
 */
package com.evnevo.app.module.recommend

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBookList
import com.evnevo.app.module.account.AccountFragment
import app.databinding.TabFragmentBinding
import app.fragment.BaseFragment
import app.frame.BaseBindingFragment
import app.frame.TabStateAdapter
import app.recommend.RecommendViewModel2
import app.settings.LoadableViewModel
import app.view.util.observeLiveDataInFragment
import adapters.RecommendTabAdapter

class TAB4Fragment : BaseBindingFragment<TabFragmentBinding>() {
    override fun getAppBarData(): AppBarData? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_4
    }

    override fun initWithArgs(args: Bundle?) { }

    override fun putArgs(args: Bundle) { }

    override fun getViewModel(): LoadableViewModel? {
        return recommendViewModel
    }

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun observeExtraData() {
        super.observeExtraData()
        // Every emission rebuilds the tab wiring in setBookList, so the old mediator and listener
        // must be removed there, or they would stack up.
        observeLiveDataInFragment(this, recommendViewModel.topList) { setBookList(it) }
    }

    override fun handleArgs(args: Bundle?) { }

    override fun setupContent() {
        binding.viewModel = recommendViewModel

        // The mediator looks titles up by page position, so the array needs at least as many
        // entries as the pager has pages (two here).
        tabList = resources.getStringArray(R.array.tab_4_title)
        // Clearing first keeps exactly two pages if setupContent runs again.
        fragments.clear()
        fragments.add(RecommendFragment())
        fragments.add(AccountFragment())

        binding.viewPager.offscreenPageLimit = 2

        adapter = RecommendTabAdapter(this)

        adapter.setData(bookLists)
        binding.viewPager.adapter = TabStateAdapter(this, fragments, tabList)
        // With swiping off, page changes come only from the tab listener added in setBookList.
        binding.viewPager.isUserInputEnabled = false
    }

    lateinit var tabList: Array<String>
    lateinit var adapter: RecommendTabAdapter
    val recommendViewModel by viewModels<RecommendViewModel2>()
    val fragments: MutableList<BaseFragment> = arrayListOf()
    val bookLists = arrayListOf<RecommendBookList>()
    private var tabMediator: TabLayoutMediator? = null
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    fun setBookList(bookList: ArrayList<RecommendBookList>) {
        bookLists.clear()
        bookLists.addAll(bookList)

        // Detaching the previous mediator first means only one mediator links the tabs to the
        // pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabList[position]

            // This callback runs as each tab is created, so page 0 gets the new lists as soon as
            // the mediator attaches, before any tab is selected.
            if (position == 0) {
                refreshRecommendFragment(
                    this@TAB4Fragment,
                    bookList,
                    0
                )
            }
        }.also { it.attach() }

        // Removing the old listener means each selection refreshes once, not once for every past
        // emission.
        tabListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager?.setCurrentItem(tab.position, true)
                // Only position 0 does anything in refreshRecommendFragment. The closure captures
                // this call's bookList argument, not the shared bookLists copy.
                refreshRecommendFragment(this@TAB4Fragment, bookList, tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabUnselected(tab: TabLayout.Tab) { }
        }
        tabListener = listener
        binding.tabs.addOnTabSelectedListener(listener)

        adapter.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(0, true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Load the cached data once, the first time this tab becomes visible
        if (!isHidden && !recommendViewModel.loading) {
            binding.viewPager.postDelayed({
                recommendViewModel.loadCachedData()
            }, 50L)
            recommendViewModel.loading = true
        }
    }

    /**
     * The cast of fragments[0] relies on setupContent having put RecommendFragment first in the
     * list.
     */
    private fun refreshRecommendFragment(
        f: TAB4Fragment,
        bookList: ArrayList<RecommendBookList>,
        i: Int
    ) {
        when (i) {
            0 -> {
                (f.fragments[i] as RecommendFragment).setBookList(bookList)
            }
            else -> {}
        }
    }

    /**
     * After two seconds this drops the first entry of bookLists and notifies adapter. bookLists
     * must be non-empty by then, or removeAt(0) throws.
     */
    fun scheduleRemoveFirstBook() {
        binding.viewPager.postDelayed({
            bookLists.removeAt(0)
            adapter.notifyDataSetChanged()
        }, 2000L)
    }
}
