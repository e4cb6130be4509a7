package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnevo.app.model.RecommendBookList
import com.evnevo.app.module.recommend.RecommendListFragment

/**
 * One RecommendListFragment page per recommendation list. The list is kept by reference, so the
 * caller refills it and calls notifyDataSetChanged.
 */
class RecommendTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var bookLists: ArrayList<RecommendBookList> = arrayListOf()

    fun setData(data: ArrayList<RecommendBookList>) {
        bookLists = data
    }

    override fun createFragment(position: Int): Fragment {
        return RecommendListFragment().apply { setBooks(bookLists[position].data) }
    }

    override fun getItemCount(): Int = bookLists.size
}
