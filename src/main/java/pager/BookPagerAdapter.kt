/*
 * The item count follows the titles list, and every position gets a new BookListFragment that is
 * given neither its title nor its position.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnevo.app.module.book.BookListFragment

/**
 * One book list page per title for a ViewPager2.
 */
class BookPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var titles: ArrayList<String> = arrayListOf()

    /**
     * The list is kept by reference, so later changes to it change getItemCount.
     */
    fun setTitles(titles: ArrayList<String>) {
        this.titles = titles
    }

    override fun createFragment(position: Int): Fragment = BookListFragment()

    override fun getItemCount(): Int = titles.size
}
