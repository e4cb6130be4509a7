/*
 * Shows recommendation categories as tabs over a pager and wires the search and top-list buttons.
 * The fragment's own RecommendViewModel loads once on attach. Each list it publishes in
 * recommendLists reaches setupTabs through the observer, which copies the list into bookList,
 * rebuilds the tab mediator and listener, and resets to the first page. Selecting a tab scrolls
 * the pager and pushes that category's books into recommendBooks. setBookList feeds the same path
 * from outside.
 */
package com.evnevo.app.module.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.databinding.RecommendBinding
import app.frame.BaseBindingFragment
import app.frame.StoragePaths
import app.helpers.LogUtil
import app.recommend.RecommendViewModel
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.lastClickTime
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBookList
import com.evnevo.app.module.home.SearchHomeActivity
import adapters.RecommendTabAdapter

class RecommendFragment : BaseBindingFragment<RecommendBinding>() {
    private val viewModel: RecommendViewModel by viewModels()

    /**
     * Backing list for tab titles and per-tab data; setupTabs replaces its contents in place, so
     * tab positions index straight into it.
     */
    val bookList = arrayListOf<RecommendBookList>()
    lateinit var adapter: RecommendTabAdapter
    lateinit var tabLayout: TabLayoutMediator
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend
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

        // Keeps up to 50 pages on each side of the current one alive, so switching tabs rarely
        // recreates pages.
        binding.viewPager.offscreenPageLimit = 50
        adapter = RecommendTabAdapter(this)
        adapter.setData(bookList)

        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.isSaveEnabled = false

        binding.tvTop.setOnClickListener {
            val current = System.currentTimeMillis()
            // Half-second guard shared through lastClickTime: a click at 1000 ms sets it, and a
            // second click at 1300 ms is ignored because 300 is not over 500.
            if (current - lastClickTime > 500) {
                lastClickTime = current
                // The top lists are written first, so the write happens before TopPagerActivity is
                // created.
                StoragePaths.saveTopLists(viewModel.topLists.value)
                startActivity(Intent(requireContext(), TopPagerActivity::class.java))
            }

        }

        binding.ivSearch.setOnClickListener {
            val current = System.currentTimeMillis()
            if (current - lastClickTime > 500) {
                lastClickTime = current
                startActivity(Intent(requireContext(), SearchHomeActivity::class.java))
            }

        }
    }

    fun setupTabs(list: ArrayList<RecommendBookList>) {
        bookList.clear()
        bookList.addAll(list)
        // Detaching the old mediator and removing the old listener before creating new ones keeps
        // repeated emissions from stacking listeners on the same TabLayout.
        if (::tabLayout.isInitialized) tabLayout.detach()
        tabSelectedListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        tabLayout = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            setTabTitle(this, tab, position)
        }
        tabLayout.attach()

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                binding.viewPager?.setCurrentItem(position, true)
                // This indexes into bookList, so the tab count is expected to match its size.
                requestTabData(this@RecommendFragment, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        }.also { tabSelectedListener = it })
        adapter.notifyDataSetChanged()
        // Every rebuild returns to the first tab.
        binding.viewPager.setCurrentItem(0, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugWithTag("RecommendFragment","onAttach:")
        // The loaded flag lives in the view model, so the load runs once per view model instance
        // rather than on every attach.
        if (!viewModel.loaded) {
            viewModel.loadRecommend()
            viewModel.loaded = true
        }
    }

    override fun observeExtraData() {
        super.observeExtraData()
        observeLiveDataInFragment(this, viewModel.recommendLists) {
            LogUtil.debugWithTag("RecommendFragment","  observe(pvm.mRecommendList):")
            setupTabs(it)
        }
    }

    //处理tab选中和对应数据请求
    private fun requestTabData(recommendFragment: RecommendFragment, position: Int) {
        viewModel.recommendBooks.value = recommendFragment.bookList[position].data
    }

    //设置tab标题信息
    private fun setTabTitle(recommendFragment: RecommendFragment, tab: TabLayout.Tab, i: Int) {
        tab.text = recommendFragment.bookList[i].name
    }

    fun setBookList(list: ArrayList<RecommendBookList>) {
        // The value goes through the observer in observeExtraData and so ends in setupTabs;
        // LiveData.setValue must be called on the main thread.
        viewModel.recommendLists.setValue(list)
    }
}
