/*
 * Lists a book's comments, fetched page by page through getLatestComments, and pages further as
 * the user scrolls down. bindBook stores the book and its id and calls refresh, which empties the
 * list, bumps requestGeneration and asks for page 1. Downward scrolls near the end raise pageNum
 * and fetch again unless a request is running. Because the generation changes only in refresh,
 * responses to requests made before the latest refresh are dropped, while every page requested
 * since then is applied. Tapping a row passes the book and comment through StoragePaths and starts
 * BookCommentDetailActivity.
 */
package com.evnevo.app.module.book.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.BookCommentDetailActivity
import com.evnevo.app.module.book.adapter.BookLongCommentListAdapter
import androidx.core.content.ContextCompat
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.frame.StoragePaths
import app.helpers.LogUtil
import io.reactivex.subjects.PublishSubject
import app.view.util.runDebounced
import app.view.util.subscribeWithSchedulers

class BookLongCommentView : RecyclerView {

    var view: View? = null

    private lateinit var listAdapter: BookLongCommentListAdapter
    var scrollPosition: Int = 0
    var bookEntity: BookEntity? = null

    /**
     * Result of the last end-of-list test: last visible position plus one plus preLoadNum compared
     * with itemCount.
     */
    var ending: Boolean = false
    /**
     * Set by each fetch and cleared only by a current-generation callback; while true, scrolling
     * starts no fetch.
     */
    var loadingData: Boolean = false
    /**
     * How many rows before the end paging begins; 0 waits for the final row to be visible.
     */
    var preLoadNum = 0

    @DrawableRes
    var iconRes = R.drawable.icon_empty
    @DrawableRes
    var icArrowRes = R.drawable.ic_right_white

    var title = ""
    private var visibleFlag = true
    var showIcon = true

    /**
     * Page most recently requested; refresh resets it to 1 and each triggering scroll adds one.
     */
    var pageNum = 1

    /**
     * Changes only in refresh, marking which requests belong to the current list contents.
     */
    private var requestGeneration = 0

    var bookId = ""

    var inputValueCallback: PublishSubject<String> = PublishSubject.create()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        init(attributeSet)
    }

    private fun getBookComment() {
        loadingData = true
        // Read, not incremented, so pages fetched after the same refresh all pass the check.
        val generation = requestGeneration
        // Kept so the rollback on failure uses the page this request asked for.
        val requestPage = pageNum
        subscribeWithSchedulers(
            PrefApiClient.apiService
                .getLatestComments(bookId, pageNum),
            object : LoadingViewModel<ArrayList<BookCommentEntity>>(
                MutableLiveData(false)) {

                override fun showError(code: Int, message: String) {
                    LogUtil.debugWithTag("www", "获取书评列表 Failed:code:${code}----msg:${message}")
                    // Ignored if a refresh happened after this request.
                    if (generation != requestGeneration) return
                    loadingData = false
                    // Page 4 fails, pageNum becomes 3, and the next scroll retries 4. A failed
                    // page 1 leaves 0, and the next scroll asks for 1.
                    pageNum = requestPage - 1
                }

                override fun onSuccess(data: ArrayList<BookCommentEntity>?) {
                    LogUtil.debugWithTag("www", "获取书评列表 succeed")
                    if (generation != requestGeneration) return
                    loadingData = false
                    data?.let { bookComments ->
                        LogUtil.debugWithTag("www", "获取书评列表 succeed size:${bookComments.size} ")
                        // Appended to earlier pages; refresh is what empties the list.
                        listAdapter.addData(bookComments)
                        listAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looked up when tapped; the debounced block only receives the entity.
        val entity = listAdapter.getItem(position)
        runDebounced {
            openCommentDetail(entity)
        }
    }

    /**
     * Position of the last visible row: staggered grids report one per span and the largest is
     * taken; unknown managers fall back to the last item, and `!!` throws without a manager.
     */
    private fun lastVisiblePosition(recyclerView: RecyclerView): Int {
        val lm = recyclerView.layoutManager
        val position: Int
        if (lm is GridLayoutManager) {
            position = lm.findLastVisibleItemPosition()
        } else if (lm is LinearLayoutManager) {
            position = lm.findLastVisibleItemPosition()
        } else if (lm is StaggeredGridLayoutManager) {
            val into = IntArray(lm.spanCount)
            lm.findLastVisibleItemPositions(into)
            position = maxPosition(into)
        } else {
            position = lm!!.itemCount - 1
        }
        return position
    }

    /**
     * Scans for the maximum, e.g. [2, 9, 5] gives 9; with no entries the result stays
     * Int.MIN_VALUE.
     */
    private fun maxPosition(positions: IntArray) = IntArray(positions.size).run {
        var maxPosition = Int.MIN_VALUE
        for (position in positions) {
            maxPosition = maxPosition.coerceAtLeast(position)
        }
        return@run maxPosition
    }

    private fun openCommentDetail(entity: BookCommentEntity) {
        // Stored before startActivity, because the Intent itself holds no data.
        StoragePaths.putBookEntity(bookEntity)
        entity.let {
            StoragePaths.putCommentEntity(it)
        }
        context.startActivity(Intent(context, BookCommentDetailActivity::class.java))
    }

    /**
     * Clear, then bump the generation, so responses to any earlier page are ignored and page 1
     * starts a new list.
     */
    fun refresh() {
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
        requestGeneration++
        pageNum = 1
        getBookComment()
    }

    /**
     * With null, bookEntity becomes null but bookId, the rows and paging stay unchanged. Returns
     * this for chaining.
     */
    fun bindBook(bookEntity: BookEntity?): BookLongCommentView {
        this.bookEntity = bookEntity
        bookEntity?.let {
            bookId = it.idValue
            refresh()
        }
        return this
    }

    private fun setupRecyclerView() {
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        layoutManager = llm

        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        // `!!` throws if R.drawable.divider cannot be loaded.
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider)!!)
        addItemDecoration(itemDecoration)

        listAdapter = BookLongCommentListAdapter()
        adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        setBackgroundResource(R.color.white)

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the last visible item is within preLoadNum of the end
                if (dy > 0) {
                    // With 30 items and preLoadNum 2, last visible position 27 gives 30, so the
                    // next page is fetched three rows before the end.
                    val lastVisibleItem = lastVisiblePosition(this@BookLongCommentView) + 1 + preLoadNum
                    ending = lastVisibleItem >= listAdapter.itemCount
                    if (ending) {
                        // Only one request runs at a time, so a page is not requested twice.
                        if (!loadingData) {
                            pageNum++
                            getBookComment()
                        }
                    }
                }
            }
        })
    }

    private fun init(attributeSet: AttributeSet? = null) {
        setupRecyclerView()
    }

}
