/*
 * Binds bookshelf entries into list rows and tracks which ones are chosen for deletion. Each
 * book's isChoose flag drives its check icon, while selectedBooks mirrors those flags for callers.
 * selectAll and toggleSelection update the flags and the list together, then refresh the affected
 * rows. Edit mode only controls whether the check icon is shown.
 */
package com.evnevo.app.module.history.adapter

import app.binding.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import app.databinding.ItemShelfListBinding
import app.view.util.*

class ShelfListAdapter : BaseQuickAdapter<BookShelfModel, BaseDataBindingHolder<ItemShelfListBinding>>(R.layout.item_shelf_list) {

    var editMode: Boolean = false
    // Holds the books whose isChoose is true, in the order they were chosen.
    val selectedBooks: ArrayList<BookShelfModel> = ArrayList()

    private val defaultCovers = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    // Clears the selection first, so a repeated call never duplicates entries. It then marks every
    // row and, when selecting, copies the whole data list.
    fun selectAll(selectAll: Boolean) {
        this.selectedBooks.clear()
        for (book in this.data) {
            book.isChoose = selectAll
        }
        if (selectAll) {
            this.selectedBooks.addAll(this.data)
        }
        notifyDataSetChanged()
    }

    // Flips one book's flag and adds it to or removes it from selectedBooks, then redraws only
    // that row. The given position must be that book's row.
    fun toggleSelection(adapterPosition: Int, book: BookShelfModel) {
        if (book.isChoose) {
            book.isChoose = false
            selectedBooks.remove(book)
        } else {
            book.isChoose = true
            selectedBooks.add(book)
        }
        notifyItemChanged(adapterPosition)
    }


    override fun convert(holder: BaseDataBindingHolder<ItemShelfListBinding>, item: BookShelfModel) {
        holder.dataBinding?.bookShelf = item

        holder.dataBinding?.let {

            it.lastChapterText.text = context.getString(R.string.shelf_last_chapter).format(item.latestChapter)

            it.deleteImage.apply {
                if (editMode) {
                    setVisible()
                } else {
                    setGone()
                }
            }

            // In edit mode the same view serves as the check mark, so its image follows isChoose.
            if (item.isChoose) {
                it.deleteImage.setImageResource(R.drawable.ic_checked_cycle)
            } else {
                it.deleteImage.setImageResource(R.drawable.ic_uncheck_cycle)
            }


            if (item.status.isNullOrBlank()) {
                it.dividerText.setInvisible()
            }else{
                it.dividerText.setVisible()
            }
            // Uses the same four-way placeholder rotation as the history list, keyed on row
            // position.
            val covId = holder.adapterPosition % 4
            it.coverImage.loadImage(item.cover, placeHolder = defaultCovers[covId], isAutoTransition = true)

        }

    }
    private fun getLastChapterName(book: BookShelfModel): String {
        val chapterList = book.chapterList
        return if (chapterList.isNotEmpty()) {
            val lastChapter = chapterList.last()
            return lastChapter.title.trim()
        } else {
            ""
        }
    }
}
