/*
 * Shows a titled row of recommended books, either as a horizontally scrolling list or, when
 * exactly one book is given, as a single card with image, title, description and author. Each
 * constructor calls initView, which inflates and binds the layout and then sets up the list, so
 * setData, setTheme and setTitle depend on that having completed. Tapping a list item or the
 * single card opens that book's detail screen through CommonUtils.
 */
package com.evnevo.app.module.book.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingAdapters
import app.databinding.ViewBookDetailRecommendBookBinding
import app.decoration.LegacyDividerItemDecoration
import app.helpers.CommonUtils
import io.reactivex.subjects.PublishSubject
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.setGone
import app.view.util.setTextColorResource
import app.view.util.setVisible
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookDetailGridAdapter

class RecommendBookView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(attributeSet)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr) {
        initView(attributeSet)
    }

    var view: View? = null

    @DrawableRes
    var iconRes: Int = R.drawable.icon_empty

    @DrawableRes
    var icArrowRes: Int = R.drawable.ic_right_white

    private var visible: Boolean = true

    var showIcon: Boolean = true

    lateinit var binding: ViewBookDetailRecommendBookBinding
    private lateinit var listAdapter: BookDetailGridAdapter

    var inputValueCallback: PublishSubject<String> = PublishSubject.create()

    fun initView(attrs: AttributeSet? = null) {
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so bind then looks up the child views inside it.
        val inflated = View.inflate(context, R.layout.view_book_detail_recommend_book, this) ?: return
        view = inflated

        binding = ViewBookDetailRecommendBookBinding.bind(inflated)
        initList()
    }

    fun initList() {
        listAdapter = BookDetailGridAdapter()

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager

        // The item gap is 12 dp in white; the first and last dividers below use 16 dp instead.
        val decoration = LegacyDividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.color.white, dpToPxInt(12))
        decoration.setFirstDivider(true, dpToPxInt(16))
        decoration.setLastDivider(true, dpToPxInt(16))
        binding.recyclerView.addItemDecoration(decoration)

        binding.recyclerView.adapter = listAdapter

        // The position indexes the adapter's current data, which setData fills only when two or
        // more books are given.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.data[position] as BookEntity

            CommonUtils.openBookDetail(context, item)
        }

        binding.layoutOneBook.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For example, a click at 1000 ms followed by one at 1300 ms is dropped because
                // the difference of 300 is not above 500.
                val now = System.currentTimeMillis()

                // Ignore clicks that follow the previous one within 500 ms
                if (now - lastClickTime > 500) {
                    lastClickTime = now

                    // The tag is the BookEntity that setData stored when it showed a single book.
                    val item = binding.layoutOneBook.tag as BookEntity

                    CommonUtils.openBookDetail(context, item)
                }
            }
        })
    }

    fun setData(list: ArrayList<BookEntity>) {
        // An empty list returns early, so whatever the view showed before stays on screen.
        if (list.isEmpty()) {
            return
        }

        // For example, three books show the scrolling list and hide the card, while a list of one
        // takes the else branch.
        if (list.size > 1) {
            binding.recyclerView.setVisible()
            binding.layoutOneBook.setGone()

            listAdapter.setList(list)
        } else {
            val item = list[0]

            binding.recyclerView.setGone()
            binding.layoutOneBook.setVisible()

            // The click handler on layoutOneBook reads this tag to know which book to open.
            binding.layoutOneBook.tag = item

            BindingAdapters.loadImage(binding.ivLogo, item.imgUrlValue)
            binding.tvName.text = item.title
            binding.tvDesc.text = item.descriptionValue
            // The author is shown in tvType.
            binding.tvType.text = item.authorValue
        }
    }

    fun setTheme(isNightMode: Boolean) {
        // The adapter is always told the mode, even when isNightMode is false.
        listAdapter.setNightMode(isNightMode)

        // When isNightMode is false, no text colors are changed here and the current ones are
        // kept.
        if (isNightMode) {
            binding.tvTitle.setTextColorResource(R.color.white)
            binding.tvName.setTextColorResource(R.color.white)
            binding.tvDesc.setTextColorResource(R.color.white2)
            binding.tvType.setTextColorResource(R.color.white)
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
