// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnevo.app.module.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.AskBookEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.User
import app.databinding.AskBookItemBinding2
import app.decoration.DividerItemDecoration
import app.view.util.dpToPxInt
import app.view.util.setGone
import app.view.util.setVisible
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.binding.loadImage

/**
 * Adapter for ask-book rows. Each row shows its author from userMap, its text, an optional
 * horizontal strip of the books it names (looked up in bookMap), and a comment count with a
 * relative time. Both maps are lateinit, so addUsers and addBooks must run before the first row is
 * bound.
 */
class AskBookListAdapter() : BaseQuickAdapter<AskBookEntity, BaseDataBindingHolder<AskBookItemBinding2>>(R.layout.item_ask_book_list) {
    private val placeholderIcons = arrayOf(
        R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2, R.drawable.ic_book3_img3
    )

    /**
     * Reading this before addUsers has run throws UninitializedPropertyAccessException.
     */
    lateinit var userMap:HashMap<String, User>
    lateinit var bookMap:HashMap<String, BookEntity>

    override fun convert(holder: BaseDataBindingHolder<AskBookItemBinding2>, item: AskBookEntity) {

        holder.dataBinding?.askBook = item
        holder.dataBinding?.apply {
            // 用户
            val user = userMap[item.userId]

            coverImage.loadImage(
                user?.iconValue,
                R.drawable.ic_avatar_default,
                true
            )

            nameText.text = user?.userNameValue

            titleText.text = item.title

            descriptionText.text = item.content

            val bookIds = item.bookIds
            // Both branches set visibility because a recycled row may still show the strip from
            // its previous item.
            if (!bookIds.isNullOrEmpty()) {
                recycler.setVisible()
                noticeText.setVisible()
            } else {
                recycler.setGone()
                noticeText.setGone()
            }

            if (!bookIds.isNullOrEmpty()) {

                val bookEntities = ArrayList<BookEntity>()
                // Ids missing from bookMap are skipped. For example, ids [a, b, c] with only a and
                // c in the map give a strip of two books.
                bookIds.forEach {
                    val bookEntity = bookMap[it]
                    bookEntity?.apply { bookEntities.add(this) }
                }

                // A new HomeBookAdapter and layout manager are created on every bind, replacing
                // those left by the row's previous item.
                val adapter = HomeBookAdapter()
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                recycler.setLayoutManager(layoutManager)
                // A recycled row's recycler already has its decoration. Adding another would stack
                // an extra 8 dp gap, plus 16 dp at each end.
                if (recycler.itemDecorationCount == 0) {
                    val itemDecoration = DividerItemDecoration(
                        context,
                        0,
                        R.color.white,
                        8.dpToPxInt()
                    )
                    itemDecoration.setFirstDivider(true, 16.dpToPxInt())
                    itemDecoration.setLastDivider(true, 16.dpToPxInt())

                    recycler.addItemDecoration(itemDecoration)
                }
                // Assigns through the library's internal setter, which is why the file suppresses
                // visibility errors.
                adapter.data = bookEntities
                recycler.adapter = adapter

                adapter.setOnItemClickListener { _, _, position ->
                    val book = adapter.getItem(position)
                    CommonUtils.openBookDetail(context, book)
                }
            }

            // addTime is multiplied by 1000, so it is read as seconds and passed to
            // formatRelativeTime as milliseconds.
            timeText.text =
                item.remarkNum + "条评论" + "  " + DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)

        }
    }

    /**
     * Returns the trimmed title of the last entry in chapterList, or an empty string when the list
     * is empty.
     */
    fun describeChapters(book: BookShelfModel): String {
        // name of the last chapter
        val chapters: ArrayList<ChapterModel> = book.chapterList
        return if (chapters.isNotEmpty()) {
            chapters.last().title.trim()
        } else {
            ""
        }
    }


    /**
     * The first call adopts the passed map itself as bookMap. Later calls copy their entries into
     * it, and a repeated key takes the newer value.
     */
    fun addBooks(map:HashMap<String, BookEntity>){
        if (!::bookMap.isInitialized){
            bookMap = map
        }else{
            map.forEach { (key, value) -> bookMap[key] = value }
        }
    }
    /**
     * Same rule as addBooks: the first map is adopted, and later maps are merged into it with
     * newer entries winning.
     */
    fun addUsers(map:HashMap<String, User>){
        if (!::userMap.isInitialized){
            userMap = map
        }else{
            map.forEach { (key, value) -> userMap[key] = value }
        }
    }

    /**
     * Clears the rows and the book lookup but keeps userMap.
     */
    fun clearAll() {
        data.clear()
        bookMap.clear()
    }
}
