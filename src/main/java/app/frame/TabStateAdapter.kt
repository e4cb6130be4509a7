/*
 * ViewPager2 adapter that returns the given fragment instances; the page count follows tabList, so
 * mFragments needs at least tabList.size entries.
 */
package app.frame

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragment.BaseFragment

class TabStateAdapter(
    fragment: Fragment,
    val mFragments: List<BaseFragment>,
    val tabList: Array<String>,
) : FragmentStateAdapter(
    fragment
) {
    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return tabList.size
    }


}
