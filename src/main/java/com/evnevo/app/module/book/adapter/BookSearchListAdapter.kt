/*
 * Binds each BookEntity row of a search list by loading its cover and wiring its checkbox so that
 * a toggle writes the entity's isChoose flag and then calls updateSelection. updateSelection keeps
 * selectedBooks in step with those flags and publishes the list's size through selectedCount, so
 * observers get a fresh count after every toggle.
 */
package com.evnevo.app.module.book.adapter

import androidx.lifecycle.MutableLiveData
import app.binding.loadImage
import app.databinding.SearchBookItemBinding
import app.helpers.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel

class BookSearchListAdapter :
    BaseQuickAdapter<BookEntity, BaseDataBindingHolder<SearchBookItemBinding>>(R.layout.itemview_search_book) {

    private val coverPlaceholders = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )
    val selectedCount = MutableLiveData<Int>()
    val selectedBooks = ArrayList<BookEntity>()

    override fun convert(
        holder: BaseDataBindingHolder<SearchBookItemBinding>,
        item: BookEntity
    ) {
        holder.dataBinding?.book = item
        holder.dataBinding?.apply {
            ivLogo.loadImage(item.imgUrl)
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous item's listener; it writes isChoose on the bound item itself.
            cbChoose.setOnCheckedChangeListener { compoundButton, isChecked ->
                LogUtil.debug("isChecked:$isChecked")
                item.isChoose = isChecked
                this@BookSearchListAdapter.updateSelection(item)
            }
        }
    }

    fun updateSelection(book: BookEntity) {
        if (book.isChoose) {
            // The contains check, which uses equals, stops a book from being listed twice if a
            // true check arrives again; removing a book that is not listed leaves the list
            // unchanged.
            if (!selectedBooks.contains(book)) selectedBooks.add(book)
        } else selectedBooks.remove(book)
        selectedCount.value = selectedBooks.size
    }

    fun getLatestChapterTitle(book: BookShelfModel): String {
        val list = book.chapterList
        // Returns the trimmed title of the last chapter, or an empty string when the chapter list
        // is empty.
        return if (list.isNotEmpty()) list.last().title
            .trim().toString()
        else ""
    }
}
