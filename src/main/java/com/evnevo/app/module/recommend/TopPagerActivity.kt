/*
 * Shows several ranking lists as swipeable pages, with a tab strip that has one tab per list. The
 * lists come either from data that BookStore is holding for this screen or from
 * viewModel.loadRecommend(). Both sources end up in viewModel.topLists. Each update of topLists
 * goes through setBookList, which refills recommendBooks, rebuilds the tab mediator and the
 * selection listener, and refreshes the pager. Selecting a tab pushes that list's books into
 * viewModel.topBooks.
 */
package com.evnevo.app.module.recommend

import androidx.activity.viewModels
import adapter.TopPagerAdapter
import app.databinding.TopPagerBinding
import app.frame.BookStore
import app.recommend.RecommendViewModel
import app.settings.LoadableViewModel
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.lastClickTime
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.RecommendBookList

class TopPagerActivity : AppBaseActivity<TopPagerBinding>() {
    /**
     * topLists feeds the tabs and pages, and topBooks receives the books of the selected tab.
     */
    private val viewModel: RecommendViewModel by viewModels()
    lateinit var adapter: TopPagerAdapter
    /**
     * The same instance is passed to the adapter in initData and refilled in place by setBookList,
     * so the adapter always reads the current lists.
     */
    val recommendBooks = ArrayList<RecommendBookList>()
    private var tabMediator: TabLayoutMediator? = null
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    override fun getViewModel(): LoadableViewModel? {
        return viewModel
    }

    override fun getAppBarData(): AppBarData? {
        return AppBarData(R.drawable.back, getString(R.string.tab_6))
    }

    override fun getLayoutId(): Int = R.layout.activity_top_pager

    override fun initViews() {
        super.initViews()
        // Use the lists handed over by the previous screen, otherwise load them
        if (BookStore.getPendingData() != null) {
            // Pending data is read once and then cleared, so a later opening of this screen falls
            // back to loadRecommend.
            viewModel.topLists.setValue(BookStore.getPendingData() as ArrayList<RecommendBookList>)
            BookStore.setPendingData(null)
        } else {
            viewModel.loadRecommend()
        }
    }

    override fun isDataReady(): Boolean {
        return false
    }

    override fun initData() {
        setStatusBarColor(R.color.transparent)
        setStatusBarFitting(true)
        setDarkStatusBar(false)
        binding.btnBack.setOnClickListener {
            // Ignore taps that follow the previous one within 500 ms
            val currentTime = System.currentTimeMillis()
            // lastClickTime is the shared value imported from app.view.util. For example, with a
            // last tap at 700 ms, a tap at 1000 ms gives 300, which is not over 500, so it is
            // ignored.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                finish()
            }
        }
        binding.viewModel = viewModel
        // ViewPager2 keeps up to 50 pages on each side of the current one alive instead of
        // recreating them.
        binding.viewPager.offscreenPageLimit = 50
        adapter = TopPagerAdapter(this)
        // The list is still empty here and only gets content when setBookList runs.
        adapter.setData(recommendBooks)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = true
    }

    override fun setupListeners() {
        super.setupListeners()

        observeLiveData(viewModel.topLists) { books ->
            setBookList(books)
        }
    }

    private fun setBookList(books: ArrayList<RecommendBookList>) {
        recommendBooks.clear()
        recommendBooks.addAll(books)

        // Attach TabLayouts with ViewPager2
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = recommendBooks[position].component1()
        }
        tabMediator?.attach()

        // Listen to tab selection
        tabListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                // Scroll ViewPager2 to the selected position
                binding.viewPager?.setCurrentItem(position, true)

                // The position comes from a tab built from recommendBooks, so it indexes the list
                // that was just filled.
                openBook(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        }
        tabListener = listener
        binding.tabs.addOnTabSelectedListener(listener)

        // Pages are rebuilt only after the list has been refilled and the tabs reattached.
        adapter.notifyDataSetChanged()

        binding.viewPager.setCurrentItem(0, true)
    }

    private fun openBook(position: Int) {
        // This publishes the selected list's books. The position must be within recommendBooks.
        viewModel.topBooks.setValue(recommendBooks[position].data)
    }

}
