package com.evnevo.app.module.home

import app.helpers.MemberPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomePagerFragmentTest {
    @Test
    fun homeTabShowsItsTabsAndEachLoadsItsList() {
        HomeScreens.fresh()
        MemberPrefs.putBoolean("sp_user_recommend", true)
        val home = HomeScreens.homeTab()
        val tabs = home.binding.tabs
        assertEquals(listOf("兴趣", "推书", "求书", "榜单", "发现"), (0 until tabs.tabCount).map { HomeScreens.tabTitle(tabs.getTabAt(it)!!) })

        assertTrue(HomeScreens.page(home, "推书", "烟火气十足的小说，适合周末。") is HomeListFragment)
        val ask = HomeScreens.page(home, "求书", "求一本太空基地题材的小说") as AskBookListFragment
        assertTrue("a row without books leaves the list shown", ask.binding.recyclerView.isShown)
        assertTrue(HomeScreens.page(home, "榜单", "星河剑歌") is BookRankListFragment)
        assertEquals(3, home.binding.viewPager.currentItem)
    }
}
