package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnevo.app.module.account.CommentHistoryListFragment
import com.evnevo.app.module.account.UserAskBookAnswerListFragment
import com.evnevo.app.module.account.UserAskBookListFragment
import com.evnevo.app.module.account.UserRecommendListFragment
import java.util.ArrayList

/**
 * Serves four ViewPager2 pages about one user, each fragment built with the current userId.
 * Callers should set userId before pages are created, because each page receives the value at
 * creation time.
 */
class UserTabsAdapter (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    var titles: ArrayList<String> = arrayListOf()
    var userId = ""

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UserRecommendListFragment.newInstance(userId)
            1 -> UserAskBookListFragment.newInstance(userId)
            2 -> CommentHistoryListFragment.newInstance(userId)
            else -> UserAskBookAnswerListFragment.newInstance(userId)
        }
    }

    override fun getItemCount(): Int = 4

}
