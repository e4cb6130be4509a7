/*
 * Lists books for the user to pick, each with an editable recommendation reason that is written
 * back into its BookEntity as the text changes. Selection is driven by the caller: it sets
 * isChoose on an entity, then calls toggleSelection, which updates selectedBooks and publishes its
 * size through selectedCount. When editable is false, the reason field is hidden.
 */
package com.evnevo.app.module.home.adapter

import android.text.TextWatcher
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.ChapterModel
import app.databinding.ItemAddBookBinding
import app.view.util.setGone
import app.view.util.setVisible
import app.binding.loadImage

class BookPushListAdapter() :
    BaseQuickAdapter<BookEntity, BaseDataBindingHolder<ItemAddBookBinding>>(R.layout.itemview_add_book) {
    private val placeholderIcons = arrayOf(
        R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2, R.drawable.ic_book3_img3
    )
    private val selectedBooks: ArrayList<BookEntity> = ArrayList()
    /**
     * Returns the adapter's own list rather than a copy, so callers see later toggles.
     */
    fun getSelectedBooks(): ArrayList<BookEntity> = selectedBooks
    private val selectedCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds no value until toggleSelection first runs.
     */
    fun getSelectedCount(): MutableLiveData<Int> = selectedCount
    var editable:Boolean = true

    /**
     * 添加/移除图书到选中列表
     * @param entity 图书实体
     */
    fun toggleSelection(entity: BookEntity) {
        // Follows the entity's current isChoose, so the flag must be flipped before this call. The
        // contains check keeps an entity from being added twice.
        if (entity.isChoose) {
            if (!selectedBooks.contains(entity)) {
                selectedBooks.add(entity)
            }
        } else {
            selectedBooks.remove(entity)
        }
        // setValue must be called on the main thread.
        selectedCount.value = selectedBooks.size
    }

    override fun convert(holder: BaseDataBindingHolder<ItemAddBookBinding>, item: BookEntity) {
        holder.dataBinding?.book = item
        holder.dataBinding?.apply {
            logo.loadImage(item.imgUrlValue)

            // The watcher of the row's previous item is removed before its text is set, so the
            // trimmed reason is written only into this item on each text change.
            (editContent.tag as? TextWatcher)?.let { editContent.removeTextChangedListener(it) }
            editContent.setText(item.recommendedReason)
            // The new watcher is attached only after setText, so filling the field does not write
            // back into the item. The TextWatcher returned here is stored in the tag so the next
            // bind can remove it.
            editContent.tag = editContent.doOnTextChanged { text, _, _, _ ->
                item.recommendedReason = text.toString().trim()
            }

            if (editable) editContent.setVisible()
            else editContent.setGone()

        }
    }

    fun describeChapters(book: BookShelfModel): String {
        // name of the last chapter
        val chapters: ArrayList<ChapterModel> = book.chapterList
        return if (chapters.isNotEmpty()) {
            chapters.last().title.trim()
        } else {
            ""
        }
    }


}
