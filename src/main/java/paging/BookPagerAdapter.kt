package paging

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of ready-made views for a ViewPager, one per index of views, titled from titles. The
 * caller replaces both together and then calls notifyDataSetChanged.
 */
class BookPagerAdapter(val context: Context) : PagerAdapter() {

    var titles: ArrayList<String> = arrayListOf()

    var views: SparseArray<View> = SparseArray()

    override fun getCount(): Int = views.size()

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // A view taken over from an earlier set may still sit in the pager.
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Views are rebuilt on every refresh, so all pages are recreated.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
