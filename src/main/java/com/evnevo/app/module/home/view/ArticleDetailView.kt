/*
 * Renders an article into a vertical list: a header with title, author avatar, name and relative
 * time, then one view per content segment, with a divider after each segment. Segments tagged
 * "img" become images, segments tagged with a "bookid" prefix become book cards looked up in the
 * article's booksText map, and all others become text in which bracketed book titles that match a
 * known book turn into clickable links. setData stores the article before rendering, and
 * findBookIdByTitle and the link handler read that stored article. Card, avatar and link clicks
 * open other screens, and card and avatar clicks are throttled through the shared lastClickTime.
 */
package com.evnevo.app.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.module.book.adapter.BookDetailGridAdapter
import app.databinding.ArticleDetailBookItemBinding
import app.databinding.ArticleDetailTopBinding
import app.databinding.ItemArticleDetailTextBinding
import app.databinding.ViewHeaderArticleDetailBinding
import app.view.util.lastClickTime
import app.view.util.setClickableSpans
import app.view.util.setGone
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.binding.BindingAdapters.loadImage
import io.reactivex.subjects.PublishSubject

class ArticleDetailView : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(attributeSet)
    }

    @RequiresApi(21)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ) {
        init(attributeSet)
    }

    /**
     * Assigned in init from every constructor, and all rendered views are added to its
     * layoutDetail container.
     */
    lateinit var binding: ViewHeaderArticleDetailBinding
    var view: View? = null
    @DrawableRes
    var iconRes = R.drawable.icon_empty
    @DrawableRes
    var icArrowRes = R.drawable.ic_right_white
    var title = ""
    private var enabled = true

    private var adapter: BookDetailGridAdapter? = null

    var showIcon = true
    var inputValueCallback: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Assigned only by setData, so calling renderContent directly without setData throws once a
     * text segment needs findBookIdByTitle.
     */
    private lateinit var articleEntity: ArticleEntity
    fun init(set: AttributeSet? = null) {
        // Because this view is passed as the root, the layout is attached to it and the returned
        // view is this view itself, which bind then searches for the header's child views.
        val inflated = View.inflate(getContext(), R.layout.view_header_article_detail, this) ?: return
        view = inflated
        binding = ViewHeaderArticleDetailBinding.bind(inflated)
        setupViews()
    }

    fun setupViews() {

    }

    fun setData(articleEntity: ArticleEntity) {
        this.articleEntity = articleEntity
        renderContent(articleEntity)
    }

    /**
     * Clears layoutDetail first, so repeated calls replace the rendered article instead of
     * appending to it, then adds the header followed by the segments in their list order.
     */
    fun renderContent(article: ArticleEntity) {
        val content = article.contentText
        LogUtil.debugWithTag("aaa", "detail:" + JsonUtils.toJson(content))

        binding.layoutDetail.removeAllViews()
        addHeader(article)
        for (subContent in content) {
            if (subContent.tag == "img") {
                binding.layoutDetail.addView(createImageView(subContent.contText))
            } else if (subContent.tag.startsWith("bookid")) {
                // For a tag "bookid_42" the split gives ["bookid", "42"], so "42" is the booksText
                // key; a tag with no underscore has no second part and the index throws.
                val bookId = subContent.tag.split("_")[1]
                val book = article.booksText[bookId]
                if (book != null) {
                    addBookView(book, subContent.contText)
                }
            } else {
                binding.layoutDetail.addView(createTextView(subContent.contText))
            }
            // Added after every segment, including a book segment whose id had no entry in
            // booksText, so a missing book still leaves a divider.
            binding.layoutDetail.addView(createDivider())
        }
    }

    fun addBookView(book: BookEntity, reason: String) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemBinding = ArticleDetailBookItemBinding.inflate(inflater)
        // The card is inflated without a parent and only gets its layout params when it is added
        // here.
        binding.layoutDetail.addView(itemBinding.root)
        val iv_logo = itemBinding.ivLogo
        loadImage(iv_logo, book.imgUrl)
        itemBinding.tvName.text = book.title
        itemBinding.tvAuthor.text = book.author
        itemBinding.tvDesc.text = book.description
        itemBinding.tvReason.text = reason
        itemBinding.root.setOnClickListener {
            val now = System.currentTimeMillis()
            // lastClickTime is shared, so a tap lands only if more than 500 ms have passed since
            // the last accepted tap anywhere that uses it. A tap at 1000 ms followed by one at
            // 1300 ms is ignored, since 300 is not above 500.
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                CommonUtils.openBookDetail(context, book)
            }
        }
    }

    private fun createImageView(imgUrl: String?): View {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        val iv = ImageView(context)
        iv.adjustViewBounds = true   //设置图片的缩放类型为按长宽比缩放, 不然图片会变形
        iv.layoutParams = params      //设置布局参数
        iv.maxWidth = params.width

        loadImage(iv, imgUrl)
        return iv
    }

    private fun createTextView(content: String): TextView {
        // The non-greedy match turns "《A》 and 《B》" into the two matches "《A》" and "《B》" rather
        // than one span covering both.
        val tags = Regex("《.*?》").findAll(content)
        val list = mutableListOf<String>()
        for (item in tags) {
            // A span is kept when it contains some book's title. A book with an empty title would
            // match every span.
            if (findBookIdByTitle(this, item.value).isNotEmpty()) {
                list.add(item.value)
            }
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemBinding = ItemArticleDetailTextBinding.inflate(inflater)
        if (list.isNotEmpty()) {
            itemBinding.tvContent.setClickableSpans(
                content,
                list.toTypedArray(),
                false,
                R.color.blue
            ) {
                // The callback receives the tapped span's text, which is resolved to a book key
                // again; if the lookup finds no book, nothing is opened.
                val book = articleEntity.booksText[findBookIdByTitle(this, it)]
                if (book != null) {
                    CommonUtils.openBookDetail(context, book)
                }
            }
        } else {
            itemBinding.tvContent.text = content
        }
        return itemBinding.root
    }


    private fun addHeader(article: ArticleEntity) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemBinding = ArticleDetailTopBinding.inflate(inflater)
        binding.layoutDetail.addView(itemBinding.root)
        itemBinding.tvTitle.text = article.titleText
        val iv_cover = itemBinding.ivCover
        loadImage(iv_cover, article.authorText?.iconValue, R.drawable.ic_avatar_default, true)
        itemBinding.tvAuthor.text = article.authorText?.userNameValue
        itemBinding.tvTime.text =
            DateUtils.formatRelativeTime(article.createTime.toLong() * 1000, true)
        // The title text is still set before this check, and the view is only hidden when that
        // text is null or empty.
        if (article.titleText.isNullOrEmpty()) {
            itemBinding.tvTitle.setGone()
        }
        iv_cover.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                CommonUtils.openAccountHome(
                    context,
                    article.authorText
                )
            }
        }
    }

    private fun createDivider(): View {
        // Inflated with a null parent, so the divider has no layout params until layoutDetail adds
        // it.
        return View.inflate(context, R.layout.divider_20_white, null)
    }

    companion object {
        // Returns the key of the first book whose title occurs in the given text, or "" if none does
        fun findBookIdByTitle(mView: ArticleDetailView, title: String): String {
            for ((key, value) in mView.articleEntity.booksText) {
                if (title.contains(value.title)) {
                    return key
                }
            }
            return ""
        }
    }
}
