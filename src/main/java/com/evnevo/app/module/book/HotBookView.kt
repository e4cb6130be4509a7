/*
 * A custom layout that shows a horizontally scrolling book list split into two rows. Every
 * constructor inflates the header layout into this view and binds it, then builds the recycler and
 * its adapter. Because of this, binding and listAdapter are ready before setData is called.
 * setData passes the books to the adapter's row splitting.
 */
package com.evnevo.app.module.book

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ViewHeaderBookHome2Binding
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.book.adapter.TwoRowListAdapter
import io.reactivex.subjects.PublishSubject

/**
 * 两行图书列表控件
 */
class HotBookView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initHeaderView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initHeaderView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initHeaderView(attributeSet)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attributeSet, defStyleAttr) {
        initHeaderView(attributeSet)
    }

    private var headerView: View? = null
    /**
     * Reads and writes the private headerView; setting it does not rebind or re-inflate anything.
     */
    var view: View?
        get() = headerView
        set(value) {
            this.headerView = value
        }

    lateinit var binding: ViewHeaderBookHome2Binding
    lateinit var listAdapter: TwoRowListAdapter

    /**
     * A PublishSubject, so subscribers only get values emitted after they subscribe.
     */
    var inputValueCallback: PublishSubject<String> = PublishSubject.create()

    fun initHeaderView(attributeSet: AttributeSet?) {
        // Because a root is passed, View.inflate attaches the layout to this view and returns this
        // view itself, so headerView and the binding both refer to this container.
        this.headerView = View.inflate(context, R.layout.view_header_book_home2, this) ?: return
        binding = ViewHeaderBookHome2Binding.bind(headerView!!)

        setupRecycler()
    }

    fun setupRecycler() {
        listAdapter = TwoRowListAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = listAdapter
    }

    // 支持拆分橫方向走的两行列表
    fun setData(list: ArrayList<RecommendBook>) {
        listAdapter.splitIntoTwoRows(list)
    }

    /**
     * The annotation lets lint check that only drawable resource ids are assigned.
     */
    @DrawableRes
    var iconRes: Int = R.drawable.ic_book_detail

    @DrawableRes
    var icArrowRes: Int = R.drawable.ic_right_white

    var title: String = ""
    var defaultFlag: Boolean = true

    // 顯示圖標
    var showIcon: Boolean = true
}
