/*
 * Supplies ViewPager2 pages, one for each label in categories. getOrCreateFragment caches each
 * fragment under its label in fragments, so a label reuses its first instance and duplicate labels
 * share one. Four fixed labels each pick their own fragment class, and any other label gets
 * HomeCardFragment.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.helpers.LogUtil
import com.evnevo.app.module.home.AskBookListFragment
import com.evnevo.app.module.home.BookRankListFragment
import com.evnevo.app.module.home.HomeCardFragment
import com.evnevo.app.module.home.HomeInterestListFragment
import com.evnevo.app.module.home.HomeListFragment

class HomeFragmentAdapter(fragmentActivity: Fragment) :
    FragmentStateAdapter(fragmentActivity) {

    private var categories: ArrayList<String> = ArrayList<String>()
    var fragments: HashMap<String, Fragment> = HashMap<String, Fragment>()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        LogUtil.debugWithTag("rbrb", "category[position]:" + categories[position])
        return getOrCreateFragment(position)
    }

    fun getCategories() = categories
    /**
     * Replaces the list without notifying the pager or clearing fragments, so a label seen again
     * returns its cached fragment.
     */
    fun setCategories(value: ArrayList<String>) {
        categories = value
    }

    fun getOrCreateFragment(position: Int): Fragment {
        if (fragments.containsKey(categories[position])) {
            return fragments.get(categories[position])!!
        }

        var fragment: Fragment? = null
        when (categories[position]) {
            "兴趣" -> {
                fragment = HomeInterestListFragment()
            }

            "榜单" -> {
                fragment = BookRankListFragment()
            }

            "求书" -> {
                fragment = AskBookListFragment()
            }

            "推书" -> {
                fragment = HomeListFragment()
            }


            else->{
                fragment = HomeCardFragment()
            }

        }
        // Every branch of the when assigns fragment, so the non-null assertion holds here.
        fragments.put(categories[position], fragment!!)
        return fragment
    }
}
