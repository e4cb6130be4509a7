/*
 * Hosts the home screen's tabbed pager, where a HomeFragmentAdapter supplies one page per tab
 * title and a TabLayoutMediator ties those titles to the ViewPager. setupContent builds a new
 * adapter and configures the pager, then hands the titles to setupTabs. It is rerun on each
 * CloseLoginActivityEvent and on each refresh call, so the whole tab set is rebuilt every time. A
 * tab is marked as selected by disabling its title view, and the mark is cleared by re-enabling
 * it. The fragment is subscribed to the default EventBus from onActivityCreated until onDestroy.
 */
package com.evnevo.app.module.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.view.AppTextView
import app.frame.BaseBindingFragment
import app.databinding.FragmentHomePagerBinding
import app.event.CloseLoginActivityEvent
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.home.adapter.HomeFragmentAdapter
import app.settings.LoadableViewModel
import app.viewmodel2.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomePagerFragment : BaseBindingFragment<FragmentHomePagerBinding>() {

    /**
     * Fragment-scoped view model that is bound into the layout and also returned from
     * getViewModel.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    lateinit var adapter: HomeFragmentAdapter
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override fun initWithArgs(args: Bundle?) {

    }

    override fun restoreState(bundle: Bundle?) {}

    override fun saveState(bundle: Bundle) {}

    override fun getLayoutId(): Int = R.layout.fragment_home_pager

    override fun getLoadMode(): Int {
        return super.getLoadMode()
    }

    override fun getAppBarData(): AppBarData? = null

    override fun getViewModel(): LoadableViewModel? = homeViewModel

    override fun setupContent() {
        // Sets a white status bar on each call, including every rebuild.
        ImmersionBar.with(this).statusBarColor("#ffffff").init()
        binding.viewModel = homeViewModel
        // A new adapter is made on every call, and its category list is replaced with the current
        // titles so a rebuild never keeps stale tabs.
        adapter = HomeFragmentAdapter(this).apply {
            getCategories().clear()
            getCategories().addAll(buildTabTitles())
        }

        binding.viewPager.apply {
            // The limit equals the tab count (5 or 3), so every page stays created rather than
            // being recreated as the user moves between tabs.
            offscreenPageLimit = this@HomePagerFragment.adapter.getCategories().size
            adapter = this@HomePagerFragment.adapter
            // With swiping off, the page changes only through the tab listener in setupTabs or
            // through setCurrentItem calls.
            isUserInputEnabled = false // 禁用滑动
        }
        setupTabs(adapter.getCategories())
    }

    fun buildTabTitles(): ArrayList<String> {
        // The preference defaults to true, so a missing key gives the five-title list and false
        // gives the three-title list.
        val showTrending: Boolean = MemberPrefs.instance.getBoolean("sp_user_recommend", true)
        return if (showTrending) {
            arrayListOf(
                "\u5174\u8da3",
                "\u63a8\u4e66",
                "\u6c42\u4e66",
                "\u699c\u5355",
                "\u53d1\u73b0",
            )
        } else {
            arrayListOf(
                "\u63a8\u4e66",
                "\u6c42\u4e66",
                "\u699c\u5355",
            )
        }
    }

    /**
     * The old mediator and listener are removed before new ones are attached, so repeated rebuilds
     * do not stack duplicate tab callbacks.
     */
    fun setupTabs(titles: ArrayList<String>) {
        tabMediator?.detach()
        tabSelectedListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        binding.tabs.removeAllTabs()

        // Once attached, the mediator calls configureTab for each pager position to create that
        // position's tab.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            configureTab(titles, tab, position)
        }.also { tabMediator = it }.attach()

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Disabling the title is the selected-tab style, and onTabUnselected undoes it.
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).isEnabled = false
                val position = tab.position
                binding.viewPager?.setCurrentItem(position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).isEnabled = true
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }.also { tabSelectedListener = it })
        // Resets the pager to page 0 without animation, which matches configureTab marking
        // position 0 as selected.
        binding.viewPager.setCurrentItem(0, false)
    }

    /**
     * Inflates the shared tab layout and sets its title from the list at the same index, so titles
     * and pager positions must stay in the same order.
     */
    private fun configureTab(categories: ArrayList<String>, tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.view_tab_home)
        val tvName = tab.customView!!.findViewById<AppTextView>(R.id.tvName)
        tvName.text = categories[position]

        // Page 0 is the initial selection, so its title starts disabled before any selection
        // callback fires.
        if (position == 0) {
            tvName.isEnabled = false
        }
    }

    fun scrollToTop() {
        LogUtil.debugWithTag("aaa", "HomePagerFragment scrollToTop***************************")
        // The isBound check keeps the binding from being read when no view exists; pages of any
        // other type are left as they are.
        if (isBound) {
            var currentPosition = binding.viewPager.currentItem
            var currentFragment = adapter.getOrCreateFragment(currentPosition)
            if (currentFragment is HomeInterestListFragment) {
                currentFragment.scrollToTop()
            } else if (currentFragment is HomeListFragment) {
                currentFragment.scrollToTop()
            } else if (currentFragment is BookRankListFragment) {
                currentFragment.scrollToTop()
            } else if (currentFragment is AskBookListFragment) {
                currentFragment.scrollToTop()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check prevents a second registration, which the default EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: CloseLoginActivityEvent) {
        LogUtil.debugWithTag("aaa", "HomePagerFragment 登录状态改变event")
        // Rebuilds adapter and tabs because the title set depends on a stored preference.
        setupContent()
    }

    fun refresh() {
        setupContent()
    }

    override fun navigateUp() {
        // Leaving this screen closes the whole host activity.
        activity?.finish()
    }
}
