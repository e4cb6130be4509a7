/*
 * Shows books in a horizontal, three-row grid backed by BookGridInterestAdapter, with a spacing
 * decoration and a scroll listener that tracks paging. Every constructor calls initAttributes,
 * which builds the layout manager, decoration, adapter, click handler and scroll listener, so
 * listAdapter is ready as soon as the view exists. Callers fill the grid with replaceBooks and
 * empty it with resetList. A rightward scroll near the end raises pageNum unless loadingData is
 * true; nothing in this class loads that page. Tapping a book opens its detail screen through
 * runDebounced.
 */
package com.evnevo.app.module.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.view.util.dpToPxInt
import app.view.util.runDebounced
import app.frame.BookCommentCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.BookShortCommentDetailActivity
import com.evnevo.app.module.home.adapter.BookGridInterestAdapter
import io.reactivex.subjects.PublishSubject
import app.helpers.CommonUtils

class UserInterestBookView : RecyclerView {
    @DrawableRes
    var iconRes: Int = R.drawable.icon_empty

    @DrawableRes
    var icArrowRes: Int = R.drawable.ic_right_white
    var title: String = ""

    var view: View? = null
    private var ready: Boolean = true
    var showIcon: Boolean = true
    var pageNum: Int = 1
    var bookId: String = ""
    var inputValueCallback: PublishSubject<String> = PublishSubject.create()

    //======loadMore======//
    var bookEntity: BookEntity? = null
    /**
     * Recomputed on every rightward scroll; true once the last visible position plus one plus
     * preLoadNum reaches the adapter's item count.
     */
    var ending: Boolean = false
    /**
     * While true, reaching the end during a rightward scroll does not advance pageNum.
     */
    var loadingData: Boolean = false
    private lateinit var listAdapter: BookGridInterestAdapter
    /**
     * Marks the end early by this many items: with 20 items, a last visible position of 15 and
     * preLoadNum 4, 15 + 1 + 4 = 20 sets ending.
     */
    var preLoadNum: Int = 0 //for loadMore
    internal var lastVisiblePosition: Int = 0

    constructor(context: Context) : super(context) {
        initAttributes()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initAttributes(attributeSet)
    }


    /**
     * The tapped item is cast to BookEntity, and runDebounced wraps only the navigation, so rapid
     * taps do not stack detail screens.
     */
    private fun onBookItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = listAdapter.getItem(position) as BookEntity
        runDebounced {
            CommonUtils.openBookDetail(context, book)
        }
    }


    //find last visible position
    private fun findLastVisiblePosition(mRecyclerView: RecyclerView): Int {
        // Staggered grids report one last position per span and take the largest; any other layout
        // manager falls back to itemCount - 1, and a missing one throws through the !!.
        val layoutManager = mRecyclerView.layoutManager
        var lastPosition: Int
        if (layoutManager is GridLayoutManager) {
            lastPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val into: IntArray = IntArray(layoutManager.spanCount)
            val staggeredGridLayoutManager: StaggeredGridLayoutManager =
                layoutManager as StaggeredGridLayoutManager
            staggeredGridLayoutManager.findLastVisibleItemPositions(into)
            lastPosition = findMaxPosition(into)
        } else {
            lastPosition = layoutManager!!.itemCount - 1
        }
        return lastPosition
    }

    //find max lastVisibleItem
    fun findMaxPosition(arrPos: IntArray): Int {
        // Starts at Integer.MIN_VALUE, so an empty array returns that value.
        var max = Integer.MIN_VALUE
        for (temp in arrPos) {
            max = Math.max(temp, max)
        }
        return max
    }

    /**
     * bookEntity, which may be null, and the comment are written to BookCommentCache before
     * startActivity; the Intent itself carries no extras.
     */
    fun openCommentDetail(entity: BookCommentEntity) {
        BookCommentCache.saveBookEntity(bookEntity)
        BookCommentCache.saveComment(entity)
        context.startActivity(Intent(context, BookShortCommentDetailActivity::class.java))
    }

    /**
     * Only the map values are kept, in HashMap iteration order rather than insertion order. The
     * old data is cleared before adding, and the view is returned for chaining.
     */
    fun replaceBooks(bookMap: HashMap<String, BookEntity>): UserInterestBookView {
        val list = arrayListOf<BookEntity>()
        bookMap.forEach {
            list.add(it.value)
        }
        this.listAdapter.data.clear()
        this.listAdapter.addData(list)
        this.listAdapter.notifyDataSetChanged()
        return this
    }

    ///
    ///  Recycler
    ///
    class GridDividerDecoration(context: Context) : ItemDecoration() {
        companion object {
            private val ATTRS =
                intArrayOf(
                    android.R.attr.listDivider
                )
        }

        /**
         * Applied to the left of the first column and the right of the last column.
         */
        private val edgeSpacing =
            dpToPxInt(16)

        private val itemSpacing =
            dpToPxInt(30)

        private val topSpacing =
            dpToPxInt(10)

        private val divider: Drawable?

        init {
            val a = context.obtainStyledAttributes(ATTRS)
            divider = context.getDrawable(R.drawable.divider_h_10)
            a.recycle()
        }

        /**
         * Casts without checking, so this decoration throws unless the RecyclerView uses a
         * GridLayoutManager.
         */
        private fun getSpanCount(parent: RecyclerView): Int {
            val layoutManager =
                parent.layoutManager as GridLayoutManager
            return layoutManager.spanCount
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: State,
        ) {

            val spanCount = getSpanCount(parent)
            val itemCount = parent.adapter!!.itemCount
            val params =
                view.layoutParams as LayoutParams
            val childViewAdapterPosition = params.viewLayoutPosition

            // In a horizontal grid, positions 0 to spanCount - 1 form the first column. With 10
            // items and 3 spans, (10 - 1) / 3 * 3 = 9, so only position 9 gets the trailing edge.
            // With spanCount items or fewer, the first branch wins and no right edge is set.
            if (childViewAdapterPosition < spanCount) {
                outRect.left = edgeSpacing
            } else if (childViewAdapterPosition >= (itemCount - 1) / spanCount * spanCount
            ) {
                outRect.left = itemSpacing
                outRect.right = edgeSpacing
            } else {
                outRect.left = itemSpacing
            }

            // Every item gets the same top gap, including the first row.
            outRect.top = topSpacing
        }
    }

    private fun initRecyclerView() {
        //for horizontal
        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        this.layoutManager = layoutManager

        // Added after the grid layout manager is set, because getItemOffsets casts
        // parent.layoutManager to GridLayoutManager.
        addItemDecoration(GridDividerDecoration(context))
        listAdapter = BookGridInterestAdapter()
        adapter = listAdapter

        listAdapter.setOnItemClickListener { adapter, view, position ->
            onBookItemClick(adapter, view, position)
        }
        setBackgroundResource(R.color.white)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only rightward horizontal scrolls are checked, so scrolling back never changes
                // ending or pageNum.
                if (dx > 0) {
                    val lastVisibleItem: Int =
                        findLastVisiblePosition(this@UserInterestBookView) + 1 + preLoadNum

                    ending = lastVisibleItem >= listAdapter.itemCount
                    if (ending && !loadingData) {
                        // Each qualifying onScrolled call adds one, so pageNum can rise several
                        // times in one scroll while loadingData stays false.
                        pageNum += 1
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Resets pageNum to 1 but leaves ending and loadingData as they were.
     */
    fun resetList() {
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
        pageNum = 1
    }

    /**
     * attrs is not read; the only work is building the list.
     */
    private fun initAttributes(attrs: AttributeSet? = null) {
        initRecyclerView()
    }
}
