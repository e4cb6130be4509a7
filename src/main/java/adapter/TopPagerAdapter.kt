package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnevo.app.model.RecommendBookList
import com.evnevo.app.module.recommend.TopListFragment

/**
 * One TopListFragment page per top list. The list is kept by reference, so the caller refills it
 * and calls notifyDataSetChanged.
 */
class TopPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var bookLists: ArrayList<RecommendBookList> = arrayListOf()

    fun setData(data: ArrayList<RecommendBookList>) {
        bookLists = data
    }

    override fun createFragment(position: Int): Fragment {
        return TopListFragment().apply { books.addAll(bookLists[position].data) }
    }

    override fun getItemCount(): Int = bookLists.size
}
