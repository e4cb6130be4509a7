/*
 * Builds the four profile pages for a ViewPager2, choosing the fragment by position. Position 2
 * reads the logged-in member's id when the page is created, and the titles list is kept on the
 * adapter for callers.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.helpers.MemberPrefs
import com.evnevo.app.module.account.CollectionListFragment
import com.evnevo.app.module.account.CommentHistoryListFragment
import com.evnevo.app.module.account.UserAskBookAnswerListFragment
import com.evnevo.app.module.account.WatchUserListFragment
import com.evnevo.app.module.recommend.RecommendListFragment
import java.util.ArrayList

class ProfileTabsAdapter (fragment: Fragment) : FragmentStateAdapter(fragment) {

    var titles: ArrayList<String> = arrayListOf()

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WatchUserListFragment()
            1 -> CommentHistoryListFragment.newInstance("")
            2 -> {
                // With no logged-in user, an empty id is passed instead of null.
                val userId = MemberPrefs.loginUser?.id ?: ""
                UserAskBookAnswerListFragment.newInstance(userId)
            }
            3 -> CollectionListFragment()
            else -> RecommendListFragment()
        }
    }

    /**
     * This fixed count of 4 limits pages to positions 0 to 3.
     */
    override fun getItemCount(): Int = 4

}
