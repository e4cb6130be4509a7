// The adapter's data setter is internal to BRVAH.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnevo.app.module.account.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.User
import com.evnevo.app.module.home.adapter.HomeBookAdapter
import app.databinding.ItemUserAskBookListBinding
import app.decoration.DividerItemDecoration
import app.view.util.dpToPxInt
import app.view.util.setGone
import app.view.util.setVisible
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.binding.loadImage

class UserAskBookListAdapter :
    BaseQuickAdapter<AskBookEntity, BaseDataBindingHolder<ItemUserAskBookListBinding>>(R.layout.item_user_ask_book_list) {

    val coverIcons = arrayOf(R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2, R.drawable.ic_book3_img3)
    /**
     * Every row shows this one user's avatar and name, so it must be assigned before the first
     * bind.
     */
    lateinit var user: User
    /**
     * Resolves each item's bookIds into books; set or merged through addBooks.
     */
    lateinit var bookMap: HashMap<String, BookEntity>

    /**
     * bookMap is cleared here without an isInitialized check, so addBooks must have run before
     * this is called.
     */
    fun clearAll() {
        data.clear()
        bookMap.clear()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemUserAskBookListBinding>, item: AskBookEntity) {
        holder.dataBinding?.apply {
            askBook = item
        }
        holder.dataBinding?.apply {
            cover.loadImage(user.iconValue, placeHolder = R.drawable.ic_avatar_default, isCircleImage = true)
            name.text = user.userNameValue
            title.text = item.title
            description.text = item.content
            // The book strip and notice show only for a non-null, non-empty id list; otherwise
            // both are hidden, so a recycled row drops the strip it showed before.
            if (!item.bookIds.isNullOrEmpty()) {
                recyclerView.setVisible()
                notice.setVisible()
            } else {
                recyclerView.setGone()
                notice.setGone()
            }

            if (!item.bookIds.isNullOrEmpty()) {

                val books = arrayListOf<BookEntity>()

                // Ids missing from bookMap are skipped. With ids [a, b, c] and only a and c known,
                // the strip shows two books in id order.
                for (id in item.bookIds) {

                    bookMap[id]?.run {
                        books.add(this)
                    }

                }

                // A new nested adapter and layout manager are built on every bind, so the strip
                // always matches this item.
                val recommendBookAdapter = HomeBookAdapter()

                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                recyclerView.layoutManager = linearLayoutManager
                // Recycled RecyclerViews keep their decorations, so one is added only once: 8dp
                // between books, plus 16dp before the first and after the last.
                if (recyclerView.itemDecorationCount == 0) {
                    val itemDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL, R.color.white, 8.dpToPxInt())
                    itemDecoration.setFirstDivider(true, 16.dpToPxInt())
                    itemDecoration.setLastDivider(true, 16.dpToPxInt())
                    recyclerView.addItemDecoration(itemDecoration)
                }

                // The books are assigned straight to the internal data setter that the file-level
                // suppression allows, before the adapter is attached.
                recommendBookAdapter.data = books
                recyclerView.adapter = recommendBookAdapter

                // The position is resolved against this row's nested adapter, so the click opens
                // the book shown in this strip.
                recommendBookAdapter.setOnItemClickListener { _, _, position ->
                    val book = recommendBookAdapter.getItem(position)
                    CommonUtils.openBookDetail(context, book)
                }
            }

            // For example, remarkNum 5 gives "5条评论", then two spaces, then the relative time built
            // from addTime in seconds times 1000.
            time.text = "${item.remarkNum}条评论  ${DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)}"


        }
    }

    // Returns the trimmed title of the last chapter, or an empty string when there is none.
    fun joinChapterTitles(book: BookShelfModel): String {
        val chapters = book.chapterList
        return if (chapters.isNotEmpty()) {
            chapters.last().title.trim()
        } else {
            ""
        }
    }

    /**
     * On the first call the caller's map is kept by reference; later calls copy each entry in, and
     * an incoming key replaces an existing one.
     */
    fun addBooks(map: HashMap<String, BookEntity>) {
        if (!this::bookMap.isInitialized) {
            bookMap = map
        } else {
            for ((k, v) in map) {
                bookMap[k] = v
            }
        }
    }

}
