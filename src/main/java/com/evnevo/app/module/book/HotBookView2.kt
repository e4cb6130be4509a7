/*
 * Shows a row of book-category tabs above a three-column grid of books. setTabData fills the
 * parallel lists categoryIds and tabTitles from a JSON object, rebuilds the tabs and selects the
 * first one. Selecting a tab stores its index in selectedPosition and requests that category's
 * books, and the response replaces the adapter's items. Tapping a book opens its detail screen,
 * and tapping tvCount opens the full list for the selected category. The tab listener, the request
 * callback and the click handlers all read selectedPosition and the two lists, so the tabs only
 * work after setTabData has run.
 */
package com.evnevo.app.module.book

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayout
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.module.book.adapter.BookGridAdapter
import com.evnevo.app.view.AppTextView
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.databinding.HeaderBookHomeBinding
import app.helpers.LogUtil
import app.ui.decor.ProportionalGridSpacingDecoration
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.runDebounced
import app.view.util.lastClickTime
import app.view.util.subscribeWithSchedulers
import io.reactivex.subjects.PublishSubject

class HotBookView2 : ConstraintLayout {

    /**
     * Holds the root returned by inflate in initView, which is the same object the binding is
     * built from.
     */
    var view: View? = null
    lateinit var binding: HeaderBookHomeBinding
    private lateinit var adapter: BookGridAdapter
    
    /**
     * Index into both categoryIds and tabTitles for the current tab; setTabData resets it to 0.
     */
    private var selectedPosition = 0
    @DrawableRes
    var iconRes: Int = R.drawable.ic_book_detail
    @DrawableRes
    var icArrowRes: Int = R.drawable.ic_right_white
    var title: String = ""
    private var showTitle: Boolean = true
    var showIcon: Boolean = true
    
    private val tabTitles = ArrayList<String>()
    /**
     * Kept parallel to tabTitles: the same index names the same category in both lists.
     */
    private val categoryIds = ArrayList<String>()
    private val bookGroups = ArrayList<ArrayList<BookEntity>>()
    
    /**
     * Each constructor creates this before initView runs.
     */
    var inputValueCallback: PublishSubject<String>

    constructor(context: Context) : super(context) {
        inputValueCallback = PublishSubject.create()
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inputValueCallback = PublishSubject.create()
        initView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        inputValueCallback = PublishSubject.create()
        initView(attributeSet)
    }

    @RequiresApi(21)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
    ) {
        inputValueCallback = PublishSubject.create()
        initView(attributeSet)
    }

    fun initView(attributeSet: AttributeSet? = null) {
        val view = inflate(context, R.layout.view_header_book_home3, this) ?: return
        this.view = view
        // binding must be assigned before setupViews, because setupViews reaches every child view
        // through it.
        binding = HeaderBookHomeBinding.bind(view)
        
        setupViews()
    }

    fun setupViews() {
        // Setup RecyclerView with 3 columns grid
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        // This check stops a second spacing decoration from stacking on the first if setupViews
        // runs again.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val decoration = ProportionalGridSpacingDecoration(dpToPxInt(16), dpToPxInt(10)).apply {
                centerDividerWidth = dpToPxInt(12)
                hasHeader = false
                includeEdge = true
            }
            binding.recyclerView.addItemDecoration(decoration)
        }

        adapter = BookGridAdapter()
        binding.recyclerView.adapter = adapter
        
        adapter.setOnItemClickListener { _, _, position ->
            val book = adapter.getItem(position) as BookEntity
            runDebounced {
                openBookDetail(book)
            }
        }
        binding.tvCount.setOnClickListener {
            val now = System.currentTimeMillis()
            // Ignores taps within 500 ms of the last one. The bounds check covers taps made before
            // setTabData: with empty lists, 0 < 0 is false and nothing opens.
            if (now - lastClickTime > 500 && selectedPosition < categoryIds.size) {
                lastClickTime = now
                // Navigate to CategoryBookListActivity
                context.startActivity(
                    Intent(context, CategoryBookListActivity::class.java)
                        .putExtra("categoryId", categoryIds[selectedPosition])
                        .putExtra("categoryName", tabTitles[selectedPosition])
                )
            }
        }
    }

    /**
     * For example, {"12":"Fantasy","7":"Romance"} gives categoryIds [12, 7] and tabTitles
     * [Fantasy, Romance], in the JSONObject's iteration order. Every value must be a String, or
     * the cast throws.
     */
    fun setTabData(json: JSONObject){
        tabTitles.clear()
        categoryIds.clear()
        binding.tabs.removeAllTabs()
        selectedPosition = 0
        for ((key, value) in json) {
            categoryIds.add(key)
            tabTitles.add(value as String)
        }
        addTabs()
    }
    fun setData(list: ArrayList<ArrayList<RecommendBook>>) {
    }

    /**
     * The listener is attached after the tabs are added, so adding tab 0 does not trigger a load;
     * selectCategory(0) starts it directly. This needs at least one category, because getBook
     * reads categoryIds[0].
     */
    fun addTabs() {
        // Add tabs
        tabTitles.forEachIndexed { index, _ ->
            binding.tabs.addTab(createTabView(index))
        }
        
        // Initialize with first category
        selectCategory(0)
        
        // Setup tab selection listener
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A disabled label marks the selected tab, matching how createTabView sets up tab
                // 0; onTabUnselected enables the label again.
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).isEnabled = false
                selectCategory(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<AppTextView>(R.id.tvName).isEnabled = true
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * position must be a valid index in tabTitles.
     */
    fun createTabView(position: Int): TabLayout.Tab {
        val tab = binding.tabs.newTab()
        tab.setCustomView(R.layout.view_tab_home)
        
        val customView = tab.customView!!
        val tvName = customView.findViewById<AppTextView>(R.id.tvName)
        tvName.text = tabTitles[position]
        
        // Tab 0 starts disabled because it is the tab selected first and no listener exists yet to
        // disable it.
        if (position == 0) {
            tvName.isEnabled = false
        }
        
        return tab
    }

    private fun selectCategory(position: Int) {
        selectedPosition = position
        getBook()
    }

    private fun getBook() {
        // Captured here so the callback can check that this category is still the selected one.
        val categoryId = categoryIds[selectedPosition]
        // Builds {"updata": {"cateid": [id], "num": 18, "page": 1}}, which asks for the first page
        // of 18 books, or six full rows in the three-column grid.
        val params = hashMapOf<String, Any>().apply {
            val updata = hashMapOf<String, Any>().apply {
                put("cateid", arrayOf(categoryId))
                put("num",18)
                put("page", 1)
            }
            put("updata", updata)
        }
        subscribeWithSchedulers(PrefApiClient.apiService.getCategoryBooks(params), object :LoadingViewModel<ArrayList<BookEntity>>(MutableLiveData(false)) {
            override fun onSuccess(data:ArrayList<BookEntity>?) {
                LogUtil.debugWithTag("www","categoryBooks succeed")
                // Discards a late response. For example, if the user switches from tab 0 to tab 1
                // before tab 0's books arrive, those books are not shown. getOrNull returns null
                // when the lists have been cleared or shortened.
                if (categoryIds.getOrNull(selectedPosition) != categoryId) return
                // A null payload leaves the grid's current books in place.
                data?.let {
                    // Update the adapter with new data
                    adapter.data.clear()
                    adapter.addData(it)
                    adapter.notifyDataSetChanged()
                }
            }
            // Failures are only logged, and the grid keeps whatever it showed before.
            override fun showError(code:Int, msg:String) {
                LogUtil.debugWithTag("www","categoryBooks Failed:code:$code----msg:$msg")
            }

        })
    }

    /**
     * Passes the book's fields as extras, with isFromRecommend fixed at 1 and type left empty.
     */
    private fun openBookDetail(book: BookEntity) {
        context.startActivity(
            Intent(context, BookDetailActivity::class.java)
                .putExtra("isFromRecommend", 1)
                .putExtra("bookId", book.id)
                .putExtra("title", book.title)
                .putExtra("author", book.author)
                .putExtra("type", "")
                .putExtra("desc", book.description)
                .putExtra("img", book.imgUrl)
        )
    }
}
