/*
 * Shows a two-page pager whose tab labels come from pageTitles, each drawn in a custom tab view.
 * setupContent binds the SearchViewModel to the layout, builds a BookPagerAdapter with those
 * titles, and sets it on the ViewPager before calling setupTabs. That order matters, because
 * TabLayoutMediator.attach needs the pager's adapter to already be set. A label's isEnabled state
 * marks selection: the selected tab's label is disabled and all others are enabled.
 */
package com.evnevo.app.module.book

import app.settings.LoadableViewModel
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.view.AppTextView
import app.databinding.BookPagerBinding
import app.frame.BaseBindingFragment
import java.text.SimpleDateFormat
import pager.BookPagerAdapter
import app.viewmodel2.SearchViewModel

class BookPagerFragment : BaseBindingFragment<BookPagerBinding>() {

    // ViewModel 綁定
    val viewModel: SearchViewModel by viewModels()
    override fun getBaseViewModel(): LoadableViewModel? = viewModel

    // TabLayout 頁面標題
    val pageTitles = arrayListOf("完结", "连载")

    // Pager Adapter
    lateinit var adapter: BookPagerAdapter

    override fun getLayoutId(): Int
        = R.layout.fragment_book_pager

    override fun getAppBarData(): AppBarData?
        = null

    override fun getLoadMode(): Int
        = super.getLoadMode()

    override fun setupContent() {
        binding.viewModel = viewModel

        // 解析目前小時（結果未使用）
        val nowInTaipei = SimpleDateFormat("HH").format(System.currentTimeMillis())
        try {
            Integer.parseInt(nowInTaipei)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 初始化 ViewPager 與 Adapter
        binding.viewPager.offscreenPageLimit = 2
        adapter = BookPagerAdapter(this)

        // 設定分頁內容
        adapter.setTitles(pageTitles)

        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = true

        // 初始化 Tab Layout
        setupTabs(pageTitles)
    }

    fun setupTabs(pageTitles: ArrayList<String>) {
        // The mediator calls this block once for each page when it attaches. The selection
        // listener is added only after attach, so the initial selection never reaches it, and page
        // 0's label has to be marked selected here instead.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, index: Int ->
            tab.setCustomView(R.layout.view_tab_home)
            val customView = tab.customView!!
            customView.findViewById<AppTextView>(R.id.tvName).apply {
                // Reads the fragment's field rather than the parameter; setupContent passes that
                // same list, so the two match there.
                text = this@BookPagerFragment.pageTitles[index]
                // 預設第一頁為選中狀態
                if (index == 0) {
                    isEnabled = false
                }
            }
        }.attach()

        // 加入 Tab 切換與點擊邏輯
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView!!
                customView.findViewById<AppTextView>(R.id.tvName).isEnabled = false

                val index = tab.position

                // A tab tap smoothly scrolls the pager to that tab's position.
                binding.viewPager?.setCurrentItem(index, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView!!
                customView.findViewById<AppTextView>(R.id.tvName).isEnabled = true
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // 預設選中第一頁
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun initWithArgs(args: Bundle?) {
    }

    override fun putArgs(args: Bundle) {
    }

    override fun handleArgs(args: Bundle?) {
    }

    /**
     * Up navigation closes the whole hosting activity.
     */
    override fun navigateUp() {
        activity?.finish()
    }
}
