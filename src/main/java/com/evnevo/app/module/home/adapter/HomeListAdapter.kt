/*
 * Binds each ArticleEntity into an item_home_list row: author avatar, first non-image text, like
 * and collect state, and author-only edit and delete buttons. A row shows either a horizontal
 * strip of books or a three-column grid of at most three images, never both. The books come from
 * the row's book ids, looked up in bookMap. bookMap is filled through addBooks and must be set
 * before any row with book ids binds or clearData runs, because reading an unset lateinit property
 * throws. The logged-in user is read once, when the adapter is created.
 */
@file:Suppress("INVISIBLE_SETTER")

package com.evnevo.app.module.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.User
import app.databinding.ItemHomeListBinding
import app.ui.decor.GridSpacingDecoration
import app.decoration.DividerItemDecoration
import app.helpers.CommonUtils
import app.helpers.MemberPrefs
import app.view.util.dpToPxInt
import app.view.util.setGone
import app.view.util.setVisible

class HomeListAdapter :
    BaseQuickAdapter<ArticleEntity, BaseDataBindingHolder<ItemHomeListBinding>>(R.layout.item_home_list) {

    val bookImages = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    /**
     * Read once at construction, and rows compare against this value until it is reassigned.
     */
    var user: User? = MemberPrefs.instance.getLoginUser()

    /**
     * Keyed by book id; convert looks up each id here and skips ids with no entry without any
     * error.
     */
    lateinit var bookMap: HashMap<String, BookEntity>

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeListBinding>,
        item: ArticleEntity,
    ) {
        holder.dataBinding?.apply {
            article = item
        }

        holder.dataBinding?.apply {
            val authorUser = item.authorText

            coverImage.loadImage(
                authorUser?.iconValue,
                R.drawable.ic_avatar_default,
                isCircleImage = true
            )

            // Setting empty text when there is no content keeps a recycled row from showing the
            // previous article's description. If every tag is an image, tagItem is null and the
            // text is set to null.
            if (item.contentText.isNotEmpty()) {
                // first tag that is not an image
                val tagItem = item.contentText.find { it.tag != "img" }
                descriptionText.setText(tagItem?.contText)
            } else {
                descriptionText.setText("")
            }

            // Initial visibility for the image grid; both branches below set it again, so when
            // books are present the grid ends up hidden.
            if (item.bookIdsText.isEmpty() && item.imgListText.isEmpty()) {
                recyclerView.setGone()
            } else {
                recyclerView.setVisible()
            }

            zanText.isActivated = item.likedText == 1
            collectText.isActivated = item.collectedText == 1

            if (item.bookIdsText.isNotEmpty()) {
                innerRecyclerView.setVisible()
                recyclerView.setGone()
                val gridAdapter = HomeBookAdapter()

                val bookList = ArrayList<BookEntity>()

                // Order follows bookIdsText; e.g. ids [a, b, c] with only a and c in bookMap give
                // a two-book strip.
                item.bookIdsText.forEach { key ->
                    val obj = bookMap.get(key)
                    obj?.let { bookList.add(it) }
                }

                val layoutManager: LinearLayoutManager =
                    LinearLayoutManager(context).also {
                        it.orientation = LinearLayoutManager.HORIZONTAL
                    }
                innerRecyclerView.layoutManager = layoutManager

                // Rows are recycled, so the decoration is added only on the first bind; adding it
                // on every bind would stack the 8dp and 16dp spacing.
                if (innerRecyclerView.getItemDecorationCount() == 0) {
                    val decoration = DividerItemDecoration(
                        context,
                        0,
                        R.color.white,
                        dpToPxInt(8)
                    )
                    decoration.setFirstDivider(true, dpToPxInt(16))
                    decoration.setLastDivider(true, dpToPxInt(16))
                    innerRecyclerView.addItemDecoration(decoration)
                }
                // A new HomeBookAdapter is built on each bind, and its data is set before it is
                // attached.
                gridAdapter.data = bookList
                innerRecyclerView.adapter = gridAdapter

                // Opens the detail screen for the tapped book, taken from the inner adapter's own
                // list.
                gridAdapter.setOnItemClickListener { _, _, position ->
                    val book = gridAdapter.getItem(position)

                    CommonUtils.openBookDetail(context, book)
                }
            } else {
                innerRecyclerView.setGone()
                if (item.imgListText.isNotEmpty()) recyclerView.setVisible() else recyclerView.setGone()
                val imgList = ArrayList<String>()
                // Caps the grid at one row of three; e.g. five URLs keep only the first three.
                if (item.imgListText.size > 3) {
                    imgList.addAll(item.imgListText.subList(0, 3))
                } else {
                    imgList.addAll(item.imgListText)
                }

                if (imgList.isNotEmpty()) {
                    val layoutManager: GridLayoutManager = GridLayoutManager(context, 3)
                    recyclerView.layoutManager = layoutManager

                    if (recyclerView.getItemDecorationCount() == 0) {
                        val decoration = GridSpacingDecoration(dpToPxInt(8), dpToPxInt(10))
                        decoration.setCenterDividerWidth(dpToPxInt(12))
                        decoration.setHasHeader(false)
                        recyclerView.addItemDecoration(decoration)
                    }

                    // A fresh image adapter is made per bind, and because its data is swapped in
                    // after it is attached, notifyDataSetChanged makes it redraw.
                    val mImagAdapter = HomeImageAdapter()
                    recyclerView.adapter = mImagAdapter
                    mImagAdapter.data = imgList
                    mImagAdapter.notifyDataSetChanged()
                }
            }

            // Edit and delete are shown only when the logged-in user's id equals the author's id;
            // with no logged-in user the buttons are left as they are.
            user?.let {
                if (it.id == authorUser?.id) {
                    editButton.setVisible()
                    deleteButton.setVisible()
                } else {
                    editButton.setGone()
                    deleteButton.setGone()
                }
            }
        }
    }

    /**
     * Returns the trimmed name of the last chapter in the list, or an empty string when the book
     * has no chapters.
     */
    fun getChapterSummary(book: BookShelfModel): String {
        val chapterList = book.chapterList
        if (chapterList.isNotEmpty()) {
            val chapter = chapterList.last()
            return chapter.chapterName.trim()
        }
        return ""
    }

    /**
     * Empties both the rows and the book lookup; the map stays initialized, so the next addBooks
     * merges into it instead of replacing it.
     */
    fun clearData() {
        data.clear()
        bookMap.clear()
    }

    /**
     * The first call keeps the given map itself as bookMap. Later calls copy entries in, and a
     * repeated key replaces the earlier book.
     */
    fun addBooks(books: HashMap<String, BookEntity>) {
        if (!this::bookMap.isInitialized) {
            bookMap = books
        } else {
            books.forEach { entity ->
                bookMap.put(entity.key, entity.value)
            }
        }
    }

}
