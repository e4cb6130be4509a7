/*
 * FragmentPagerAdapter over a fixed fragment list with tab titles; only the visible page is
 * resumed.
 */
package app.frame

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.fragment.BaseFragment

@SuppressLint("WrongConstant")
class TabPagerAdapter(
    fm: FragmentManager,
    private val mFragments: List<BaseFragment>,
    val tabList: Array<String>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return mFragments.size
    }


    /**
     * Indexes tabList by the fragment position, so tabList needs at least as many entries as
     * mFragments.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position]
    }

    /**
     * Returning null means the adapter saves no state of its own.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

}
