/*
 * Provides a shop header view that inflates its own layout and lists names in a vertical
 * RecyclerView backed by PeopleListAdapter. All constructors call inflateView, which binds the
 * layout and then creates the adapter, so setData works only after construction. setData appends
 * to the adapter's list instead of replacing it. A full refresh follows, so row numbers and the
 * last-row divider are recomputed.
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
import com.evnevo.app.module.shop.adapter.PeopleListAdapter
import app.databinding.ViewHeaderShopPeopleBinding
import io.reactivex.subjects.PublishSubject

class HeaderPeopleView : ConstraintLayout {
    var view: View? = null
    lateinit var binding: ViewHeaderShopPeopleBinding
    private lateinit var adapter: PeopleListAdapter
    @DrawableRes var iconRes: Int = R.drawable.icon_empty
    @DrawableRes var icArrowRes: Int = R.drawable.ic_right_white
    var title: String = ""
    private var enabled: Boolean = true
    var showIcon: Boolean = true
    private val items = ArrayList<String>()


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


    private fun inflateView(attr: AttributeSet? = null) {
        // inflate attaches the layout to this view and returns this view as the root, and that
        // root is what gets bound.
        val view = inflate(context, R.layout.view_header_shop_people, this) ?: return
        this.view = view
        binding = ViewHeaderShopPeopleBinding.bind(view)
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The lateinit adapter is assigned only here, so any access to it before inflateView runs
        // would throw.
        adapter = PeopleListAdapter()
        binding.recyclerView.adapter = adapter
    }

    /**
     * Repeated calls append rather than replace: calling twice with three names each time yields
     * six rows, numbered 01 to 06.
     */
    fun setData(list: ArrayList<String>) {
        adapter.data.addAll(list)
        // A full refresh is used instead of an insert notification because the previous last row
        // must show its divider again. It also matters because each row's number and colour depend
        // on its position.
        adapter.notifyDataSetChanged()
    }

}
