/*
 * A RecyclerView that lists the current user's comments on one book under a header showing the
 * comment count. bindBook sets bookId and calls refresh, which clears the adapter and loads page 1
 * from the API. Scrolling down near the end loads the next page, and isLoadingData keeps only one
 * request in flight. The edit icon on each row opens either the score screen or the comment
 * editor, depending on the item's bookLCommentId. Each constructor builds the layout manager,
 * adapter, header and listeners, so bindBook only has to supply the book.
 */
package com.evnevo.app.module.book.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evnevo.app.R
import com.evnevo.app.model.BookCommentEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.BookDetailActivity
import com.evnevo.app.module.book.BookScoreActivity
import com.evnevo.app.module.book.BookSendCommentActivity
import com.evnevo.app.module.book.adapter.BookMineCommentListAdapter
import app.databinding.CommentMineHeaderBinding
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.frame.StoragePaths
import app.helpers.LogUtil
import io.reactivex.subjects.PublishSubject
import app.view.util.getStringById
import app.view.util.setGone
import app.view.util.setVisible
import app.view.util.subscribeWithSchedulers

class BookCommentMineView : RecyclerView {
    constructor(context: Context) : super(context) {
        initAttributes()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initAttributes(attributeSet)
    }

    var view: View? = null
    private lateinit var listAdapter: BookMineCommentListAdapter


    private var selectedIndex = 0
    var bookEntity : BookEntity? = null
    /**
     * Recomputed on each downward scroll: true when the last visible row is within preLoadNum rows
     * of the end.
     */
    var isEnding = false
    /**
     * Stays true from the moment a request starts until it succeeds or fails, which keeps
     * scrolling from starting a second page request.
     */
    var isLoadingData = false
    /**
     * A 1-based page number that is raised before a request and lowered again if that request
     * fails.
     */
    var pageNum = 1
    /**
     * How many rows before the end the next page is requested; 0 waits until the last row is
     * visible.
     */
    var preLoadNum = 0
    lateinit var headerBinding: CommentMineHeaderBinding
    var inputValueCallback: PublishSubject<String> = PublishSubject.create<String>()
    @DrawableRes
    var iconRes = R.drawable.icon_empty
    @DrawableRes
    var icArrowRes = R.drawable.ic_right_white
    var title :String = ""
    private var _enabled = true
    var showIcon = true
    var bookId = ""

    /**
     * Resets to page 1 and reloads from scratch, so previously appended pages are dropped.
     */
    fun refresh(){
        listAdapter.data.clear()
        listAdapter.notifyDataSetChanged()
        pageNum = 1
        getBookComment()

    }

    fun selectIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * Requests one page for bookId at pageNum; on success the results are appended, never
     * replaced.
     */
    private fun getBookComment() {
        isLoadingData= true
        PrefApiClient.instance.getApiService().getMyCommentsList(
            bookId,pageNum
        )
            .subscribeWithSchedulers(object : LoadingViewModel<java.util.ArrayList<BookCommentEntity>>(MutableLiveData(false)) {

                override fun showError(code: Int, msg: String) {
                    LogUtil.debugWithTag("www", "getMineBookComment Failed:code:$code----msg:$msg")
                    // A failed later page undoes the increment made by the scroll listener, so the
                    // next scroll retries the same page; page 1 stays at 1.
                    if (pageNum > 1) pageNum--
                    isLoadingData=false
                }

                override fun onSuccess(t: java.util.ArrayList<BookCommentEntity>?) {
                    LogUtil.debugWithTag("www", "getMineBookComment succeed")
                    isLoadingData=false
                    if (t != null) {
                        LogUtil.debugWithTag("www", "getMineBookComment succeed size:${t.size} ")
                        listAdapter.addData(t)
                        listAdapter.notifyDataSetChanged()
                        // The count subtracts one for the header, so a header plus 3 comments
                        // gives itemCount 4 and shows "3" followed by the localized label.
                        headerBinding!!.time.text = "${listAdapter.itemCount-1}"+ getStringById(
                            R.string.book_comment_mine_record_count
                        )
                    }
                    // The header is shown only when at least one comment row exists besides
                    // itself.
                    if (listAdapter.itemCount>1){
                        headerBinding!!.root.setVisible()
                    }else{
                        headerBinding!!.root.setGone()
                    }
                }
            })
    }
    fun initAttributes(set: AttributeSet? = null) {
        initView()
    }
    /**
     * Takes the last visible position according to the layout manager type; a staggered grid
     * reports one position per span, and the largest is used. Any other manager falls back to the
     * last index, which always counts as being at the end.
     */
    private fun findLastVisiblePosition(mRecyclerView: RecyclerView): Int {
        val layoutManager = mRecyclerView.layoutManager
        val lastVisibleItemPosition = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val intArray = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(intArray)
                findMaxPosition(intArray)
            }
            else -> layoutManager!!.itemCount - 1
        }

        return lastVisibleItemPosition
    }

    private fun findMaxPosition(positions: IntArray): Int {
        // Starting from MIN_VALUE lets any real position win; an empty array would return
        // MIN_VALUE.
        var maxPosition = Integer.MIN_VALUE
        for (position in positions) {
            maxPosition = maxOf(maxPosition, position)
        }
        return maxPosition
    }

    private fun openBookDetail(entity: BookEntity) {
        context.startActivity(
            Intent(
                context,
                BookDetailActivity::class.java
            ).putExtra("isFromRecommend", 1)
                .putExtra(
                    "bookId",
                    entity.idValue
                )
                .putExtra(
                    "title",
                    entity.title
                )
                .putExtra(
                    "author",
                    entity.authorValue
                )
                .putExtra("type", "")
                .putExtra(
                    "desc",
                    entity.descriptionValue
                )
                .putExtra(
                    "img",
                    entity.imgUrlValue
                )
        )
    }
    /**
     * A null book leaves bookId and the list unchanged; in either case the view is returned for
     * chaining.
     */
    fun bindBook(bookEntity: BookEntity?): BookCommentMineView {
        this.bookEntity = bookEntity
        if (bookEntity != null) {
            bookId = bookEntity.idValue
            refresh()
        }
        return this
    }
    private fun initView() {
        // A vertical LinearLayoutManager, so findLastVisiblePosition takes its linear branch.
        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        listAdapter = BookMineCommentListAdapter()
        // The header is inflated without a parent and then attached to the adapter as its header
        // view.
        headerBinding = CommentMineHeaderBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        )
        listAdapter.addHeaderView(headerBinding!!.root)
        adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            // 条目点击不做处理
        }

        // Only taps on ivEdit reach the child click listener below.
        listAdapter.addChildClickViewIds(R.id.ivEdit)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position) as BookCommentEntity
            // A bookLCommentId of "0" opens the score screen with action 1, the comment id, its
            // content and its score. Any other value saves bookEntity and opens the comment
            // editor.
            if (item.bookLCommentId == "0") {
                var score = 0.0f
                // A null or blank score is sent as 0.0f; "4.5" is sent as 4.5f.
                if (!item.score.isNullOrBlank()) {
                    score = item.score?.toFloat()!!
                }
                context.startActivity(
                    Intent(
                        context,
                        BookScoreActivity::class.java
                    ).putExtra("bookId", bookId).putExtra("action", 1).putExtra("id", item.id)
                        .putExtra(
                            "content",
                            item.content
                        ).putExtra("score", score)
                )
            }else{
                StoragePaths.saveBook(bookEntity)
                context.startActivity(
                    Intent(
                        context,
                        BookSendCommentActivity::class.java
                    ).putExtra("bookId", bookId).putExtra("id", item.id)
                )
            }
        }


        this.setBackgroundResource(R.color.white)
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can trigger paging.
                if (dy > 0) {
                    val lastItemPosition = findLastVisiblePosition(this@BookCommentMineView)
                    // For example, a header plus 9 comments gives 10 items; with the last visible
                    // position at 9 and preLoadNum 0, 9 + 1 + 0 >= 10, so the next page is due.
                    isEnding = lastItemPosition + 1 + preLoadNum >= listAdapter.itemCount
                    if (isEnding && !isLoadingData) {
                        // The page number is raised before the request, and showError lowers it
                        // again if the request fails.
                        pageNum++
                        getBookComment()
                    }
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
}
