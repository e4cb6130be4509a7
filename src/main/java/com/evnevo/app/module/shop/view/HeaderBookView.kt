/*
 * Provides a shop header view that inflates its own layout and shows recommended books in a
 * horizontal RecyclerView backed by TwoRowListAdapter. Every constructor funnels into inflateView,
 * which attaches the layout to this ConstraintLayout, creates the binding and then sets up the
 * recycler. Because of this, binding and listAdapter are ready once construction ends. Callers
 * push data through setData, which hands the list to the adapter to split into two rows.
 */
package com.evnevo.app.module.shop.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnevo.app.R
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.book.adapter.TwoRowListAdapter
import app.databinding.ViewHeaderShopBookBinding
import io.reactivex.subjects.PublishSubject

class HeaderBookView : ConstraintLayout {
    /**
     * Holds the root returned by inflate. Since the layout is attached to this view, that root is
     * this view itself.
     */
    var view: View? = null
    lateinit var binding: ViewHeaderShopBookBinding
    private lateinit var listAdapter: TwoRowListAdapter
    @DrawableRes var iconRes: Int = R.drawable.icon_empty
    @DrawableRes var icArrowRes: Int = R.drawable.ic_right_white
    var title: String = ""
    private var enabled: Boolean = true
    var showIcon: Boolean = true
    var inputValueCallback: PublishSubject<String> = PublishSubject.create<String>()

    constructor(context: Context) : super(context) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateView(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        inflateView(attrs)
    }


    /**
     * Must finish before setData is called, because setupRecycler initialises the lateinit
     * listAdapter that setData uses. The binding must exist before setupRecycler runs, since that
     * method reads binding.recyclerView.
     */
    private fun inflateView(attr: AttributeSet? = null) {
        val view = inflate(context, R.layout.view_header_shop_book, this) ?: return
        this.view = view
        binding = ViewHeaderShopBookBinding.bind(view)
        setupRecycler()
    }

    private fun setupRecycler() {
        listAdapter = TwoRowListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.recyclerView.adapter = listAdapter
    }

    /**
     * Delegates to TwoRowListAdapter.splitIntoTwoRows, which decides how the list is divided
     * between the rows.
     */
    fun setData(list: ArrayList<RecommendBook>) {
        listAdapter.splitIntoTwoRows(list)
    }

}
