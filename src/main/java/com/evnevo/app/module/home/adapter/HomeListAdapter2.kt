/*
 * Binds ArticleEntity rows in one of three layouts chosen by view type: 1 for a horizontal book
 * strip, 2 for an image row, 3 for text only. Every type fills the same author name, counts, like
 * and collect state, avatar, description and author-only edit and delete buttons. Types 1 and 2
 * then add their book list or images. The type-1 book lists share viewPool, which must be assigned
 * before any type-1 row binds. The logged-in user is read once at creation to decide who sees the
 * edit controls.
 */
@file:Suppress("INVISIBLE_SETTER")

package com.evnevo.app.module.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.binding.loadImage
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnevo.app.R
import com.evnevo.app.model.ArticleEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.User
import com.makeramen.roundedimageview.RoundedImageView
import app.decoration.DividerItemDecoration
import app.helpers.MemberPrefs
import app.view.util.dpToPxInt

class HomeListAdapter2() : BaseMultiItemQuickAdapter<ArticleEntity, BaseViewHolder>() {

    val bookImages = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    var user: User? = MemberPrefs.instance.getLoginUser()

    /**
     * Registers the three layouts that convert's when branches expect, so every view id used in a
     * branch must exist in the matching layout.
     */
    init {
        addItemType(1, R.layout.item_home_list_type_1)
        addItemType(2, R.layout.item_home_list_type_2)
        addItemType(3, R.layout.item_home_list_type_3)
    }

    /**
     * Assigned from outside and shared by every type-1 book strip, so their item views can be
     * reused across rows.
     */
    lateinit var viewPool: RecycledViewPool

    override fun convert(
        holder: BaseViewHolder, item: ArticleEntity,
    ) {
        holder.apply {
            // Dispatches on the holder's view type, which matches a layout registered in init; any
            // other value binds nothing.
            when (getItemViewType()) {
                1 -> {
                    //type 1 => contains book list
                    setText(R.id.description, "")
                    val authorUser = item.authorText

                    setText(R.id.tvName, authorUser?.userNameValue)
                    setText(R.id.tvZan, item.liveCountText)
                    setText(R.id.tvComment, item.commendCountText)
                    setText(R.id.tvCollect, item.collectionCountText)

                    // Activated only when the flag is exactly 1; any other value gives the
                    // inactive state.
                    getView<TextView>(R.id.tvZan).setActivated(item.likedText == 1)
                    getView<TextView>(R.id.tvCollect).setActivated(item.collectedText == 1)

                    getView<ImageView>(R.id.ivCover).loadImage(
                        authorUser?.iconValue,
                        R.drawable.ic_avatar_default,
                        isCircleImage = true
                    )

                    // Uses the first content tag that is not an image; if every tag is an image,
                    // the text is set to null.
                    if (item.contentText.isNotEmpty()) {
                        val tagItem = item.contentText.find { it.tag != "img" }
                        setText(R.id.description, tagItem?.contText)
                    }

                    //check use permission for [edit, delete]
                    user?.let {
                        // Runs only with a logged-in user. A matching author id shows both
                        // buttons, any other id hides both, and with no user they are left as they
                        // are.
                        if (it.id == authorUser?.id) {
                            setVisible(R.id.btnEdit, true)
                            setVisible(R.id.btnDelete, true)
                        } else {
                            setVisible(R.id.btnEdit, false)
                            setVisible(R.id.btnDelete, false)
                        }
                    }

                    // A new book adapter is made on every bind and fed straight from
                    // item.bookList, with no id lookup.
                    val gridAdapter = HomeBookAdapter()

                    val layoutManager: LinearLayoutManager =
                        LinearLayoutManager(context).also {
                            it.orientation = LinearLayoutManager.HORIZONTAL
                        }

                    getView<RecyclerView>(R.id.recyclerView2).apply {
                        // changeDuration is zeroed on the current animator first, and then the
                        // animator is removed entirely, so list updates redraw without animation.
                        itemAnimator?.changeDuration =
                            0  // 禁用 ItemChange AIO 動畫
                        setLayoutManager(layoutManager)
                        itemAnimator = null // 禁用 ItemAnimator 動畫
                        // The decoration is added once per view; rebinding a recycled row would
                        // otherwise stack another 8dp divider and 16dp edges.
                        if (getItemDecorationCount() == 0) {
                            val innerDecoration = DividerItemDecoration(
                                this@HomeListAdapter2.context,
                                0,
                                R.color.white,
                                dpToPxInt(8)
                            ).also {
                                it.setFirstDivider(true, dpToPxInt(16))
                                it.setLastDivider(true, dpToPxInt(16))
                            }
                            addItemDecoration(innerDecoration)
                        }
                        gridAdapter.data = item.bookList
                        adapter = gridAdapter
                        // Needs viewPool to be set already; reading the unset lateinit throws
                        // here.
                        setRecycledViewPool(viewPool)
                    }

                }

                2 -> {
                    //type 2 => contains images
                    setText(R.id.description, "")
                    val authorUser = item.authorText

                    setText(R.id.tvName, authorUser?.userNameValue)
                    setText(R.id.tvZan, item.liveCountText)
                    setText(R.id.tvComment, item.commendCountText)
                    setText(R.id.tvCollect, item.collectionCountText)

                    getView<TextView>(R.id.tvZan).setActivated(item.likedText == 1)
                    getView<TextView>(R.id.tvCollect).setActivated(item.collectedText == 1)

                    getView<ImageView>(R.id.ivCover).loadImage(
                        authorUser?.iconValue,
                        R.drawable.ic_avatar_default,
                        isCircleImage = true
                    )

                    if (item.contentText.isNotEmpty()) {
                        val tagItem = item.contentText.find { it.tag != "img" }
                        setText(R.id.description, tagItem?.contText)
                    }

                    //check use permission for [edit, delete]
                    user?.let {
                        if (it.id == authorUser?.id) {
                            setVisible(R.id.btnEdit, true)
                            setVisible(R.id.btnDelete, true)
                        } else {
                            setVisible(R.id.btnEdit, false)
                            setVisible(R.id.btnDelete, false)
                        }
                    }

                    //load images
                    if (item.imgListText.size >= 3) {
                        getView<ViewGroup>(R.id.layoutImages).children.forEachIndexed { index, view ->
                            (view as RoundedImageView).loadImage(item.imgListText[index])
                        }
                    } else {
                        // With fewer than three URLs, every child is cleared first so a recycled
                        // row shows no stale image, then the children are filled from the left.
                        // For example, two URLs load children 0 and 1 and leave the rest empty.
                        getView<ViewGroup>(R.id.layoutImages).children.forEach { view ->
                            (view as RoundedImageView).setImageDrawable(null)
                        }
                        item.imgListText.forEachIndexed { index, s ->
                            val view = getView<LinearLayout>(R.id.layoutImages)
                                .getChildAt(index)
                            (view as RoundedImageView).loadImage(s)
                        }
                    }
                }

                // Text-only rows bind just the shared author, counts, description and buttons.
                3 -> {
                    //type 3 => text only
                    setText(R.id.description, "")
                    val authorUser = item.authorText

                    setText(R.id.tvName, authorUser?.userNameValue)

                    setText(R.id.tvZan, item.liveCountText)
                    setText(R.id.tvComment, item.commendCountText)
                    setText(R.id.tvCollect, item.collectionCountText)

                    getView<TextView>(R.id.tvZan).setActivated(item.likedText == 1)
                    getView<TextView>(R.id.tvCollect).setActivated(item.collectedText == 1)

                    getView<ImageView>(R.id.ivCover).loadImage(
                        authorUser?.iconValue,
                        R.drawable.ic_avatar_default,
                        isCircleImage = true
                    )

                    if (item.contentText.isNotEmpty()) {
                        val tagItem = item.contentText.find { it.tag != "img" }
                        setText(R.id.description, tagItem?.contText)
                    }

                    //check use permission for [edit, delete]
                    user?.let {
                        if (it.id == authorUser?.id) {
                            setVisible(R.id.btnEdit, true)
                            setVisible(R.id.btnDelete, true)
                        } else {
                            setVisible(R.id.btnEdit, false)
                            setVisible(R.id.btnDelete, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the trimmed name of the last chapter, or an empty string when the chapter list is
     * empty.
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
     * Removes the rows without notifying the RecyclerView, so the shown list changes only after a
     * later notify or data reset.
     */
    fun clearData() {
        data.clear()
    }


}
