/*
 * Binds ask-book comments into two row types: type 1 shows a plain comment with an optional
 * "@user: text" reply line, and type 2 also shows a horizontal list of books. Type-2 rows look up
 * each book by id in bookMap, which is filled through addBooks. Any type-2 bind or clearAll
 * therefore needs at least one addBooks call first. replyTo is set from outside and decides which
 * type-1 rows show the reply line.
 */
package com.evnevo.app.module.home.adapter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAdapters
import app.databinding.AskBookCommentType2Binding
import app.databinding.ItemviewAskBookCommentType1Binding
import app.decoration.DividerItemDecoration
import app.helpers.CommonUtils
import app.helpers.DateUtils
import app.helpers.MemberPrefs
import app.view.util.dpToPxInt
import app.view.util.getStringById
import app.view.util.setGone
import app.view.util.setInvisible
import app.view.util.setVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnevo.app.R
import com.evnevo.app.model.AskBookCommentEntity
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.User
import com.evnevo.app.module.book.adapter.BookGridSimpleAdapter

class AskBookCommentListAdapter
    : BaseMultiItemQuickAdapter<AskBookCommentEntity, BaseViewHolder>() {

    // Being lateinit, this map stays unset until the first addBooks call, and reading it before
    // then throws UninitializedPropertyAccessException.
    lateinit var bookMap: HashMap<String, BookEntity>
    // When set, type-1 rows whose replyRemarkId differs from this comment's id show the @ reply
    // line.
    var replyTo: AskBookCommentEntity? = null
    // Read once from MemberPrefs in init, so a later login change does not update it.
    var currentUser: User? = null
    private val bookCovers: Array<Int> = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )


    // Each entity's item type picks the layout: 1 is the plain comment row and 2 is the row with
    // books.
    init {
        addItemType(1, R.layout.itemview_ask_book_comment_type1)
        addItemType(2, R.layout.itemview_ask_book_comment_type2)
        currentUser = MemberPrefs.instance.loginUser
    }

    // Both collections are emptied in place, and no notify call is made here, so the caller must
    // refresh the list.
    fun clearAll() {
        data.clear()
        bookMap.clear()
    }

    // the list adapter's data setter is internal to BRVAH
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    override fun convert(holder: BaseViewHolder, item: AskBookCommentEntity) {
        when (holder.itemViewType) {
            1 -> {
                // bind returns the binding already attached to a recycled row or creates one; a
                // null result leaves the row as inflated.
                val binding = DataBindingUtil.bind<ItemviewAskBookCommentType1Binding>(holder.itemView)
                binding?.let {
                    // Invisible rather than gone, so the like area still takes its space in the
                    // layout.
                    it.zanLayout.setInvisible()
                    BindingAdapters.loadImage(
                        it.logo,
                        item.uuidData?.iconValue,
                        R.drawable.ic_avatar_default,
                        true
                    )
                    it.nameView.text = item.uuidData?.userNameValue
                    it.zanView.text = item.likeNum.toString()
                    it.caiView.text = item.unlikeNum.toString()
                    it.content.text = item.remark
                    // addTime is in seconds and is widened to Long before multiplying. For
                    // example, 90 becomes 90000 ms, and an Int product would overflow once addTime
                    // passes about 2147483.
                    it.time.text = DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)
                    // A count of 3 renders as "3" followed by the reply label, while 0 shows the
                    // label alone.
                    if (item.remarkNum != 0) {
                        it.replyView.text = "${item.remarkNum}${getStringById(R.string.comment_reply)}"
                    } else {
                        it.replyView.text = getStringById(R.string.comment_reply)
                    }

                    // A null replyTo gives false; otherwise the result is true only when the ids
                    // differ, so a matching replyRemarkId hides the line.
                    val isReplyTo = if (replyTo == null) {
                        false
                    } else if(replyTo!!.id != item.replyRemarkId) {
                        true
                    } else {
                        false
                    }
                    if (isReplyTo) {
                        it.atContent.setVisible()
                        it.atContent.text = "@${item.replyIdData?.userNameValue}: ${item.replyRemark}"
                    } else {
                        it.atContent.setGone()
                    }
                }
            }
            2 -> {
                val binding = DataBindingUtil.bind<AskBookCommentType2Binding>(holder.itemView)
                binding?.let {
                    it.zanLayout.setInvisible()
                    BindingAdapters.loadImage(
                        it.logoImage,
                        item.uuidData?.iconValue,
                        R.drawable.ic_avatar_default,
                        true
                    )
                    it.nameText.text = item.uuidData?.userNameValue
                    it.zanText.text = item.likeNum.toString()
                    it.caiText.text = item.unlikeNum.toString()
                    it.contentText.text = item.remark
                    it.timeText.text = DateUtils.formatRelativeTime(item.addTime.toLong() * 1000, true)
                    if (item.remarkNum != 0) {
                        it.replyText.text = "${item.remarkNum}${getStringById(R.string.comment_reply)}"
                    } else {
                        it.replyText.text = getStringById(R.string.comment_reply)
                    }

                    // Ids missing from bookMap are dropped, so the row can be shorter than
                    // bookIds or empty.
                    val bookList = item.bookIds.map { bookMap.get(it) }.filter { it != null }.map { it!! }.toMutableList()
                    // A new adapter and layout manager are created on every bind, so a recycled
                    // row never keeps the previous comment's books.
                    val listAdapter = BookGridSimpleAdapter()
                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    it.commentList.layoutManager = layoutManager
                    // Decorations survive recycling, so adding one only when none exists stops
                    // spacing from growing on each rebind. The divider is 8dp, and the first and
                    // last settings use 16dp.
                    if (it.commentList.getItemDecorationCount() == 0) {
                        val decoration = DividerItemDecoration(
                            context,
                            0,
                            R.color.white,
                            8.dpToPxInt(),
                        )
                        decoration.setFirstDivider(false, 16.dpToPxInt())
                        decoration.setLastDivider(false, 16.dpToPxInt())
                        it.commentList.addItemDecoration(decoration)
                    }
                    listAdapter.data = bookList
                    it.commentList.adapter = listAdapter
                    // Each click looks up the book at the clicked position and opens its detail
                    // page.
                    listAdapter.setOnItemClickListener { adapter, view, position: Int ->
                        val bookItem = listAdapter.getItem(position)
                        CommonUtils.openBookDetail(context, bookItem)
                    }
                }
            }
        }
    }

    // Returns the trimmed title of the last chapter, or an empty string when the list is empty.
    fun getLastChapterName(book: BookShelfModel): String {
        val chapters = book.chapterList
        return if (chapters.isNotEmpty()) {
            chapters.last().title.trim()
        } else {
            ""
        }
    }

    // The first call keeps the passed map itself rather than a copy, so clearAll later empties the
    // caller's map too. Later calls merge entries in, and a duplicate key takes the newer book.
    fun addBooks(books: HashMap<String, BookEntity>) {
        if (!::bookMap.isInitialized) {
            bookMap = books
        } else {
            for (book in books.entries) {
                bookMap.put(book.key, book.value)
            }
        }
    }
}
