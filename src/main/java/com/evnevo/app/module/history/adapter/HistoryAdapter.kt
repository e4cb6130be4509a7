/*
 * Binds each read-history book into a list row showing the last-read time, the title of the
 * chapter from its matching read record, a delete button that appears only in edit mode, and a
 * cover with a rotating placeholder. Read records sit in a private list that setReadRecords
 * replaces, and convert matches them to books by bookUrl.
 */
package com.evnevo.app.module.history.adapter

import app.binding.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.ReadRecordBean
import app.databinding.ReadHisListBinding
import app.view.util.*
import app.util.time.TimeFormatter

class HistoryAdapter : BaseQuickAdapter<BookModel, BaseDataBindingHolder<ReadHisListBinding>>(R.layout.me_read_his_list) {

    /**
     * Only convert reads this, so a change appears on rows once they are rebound.
     */
    var editMode: Boolean = false
    private val readRecords = mutableListOf<ReadRecordBean>()

    private val defaultCovers = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<ReadHisListBinding>, item: BookModel) {
        holder.dataBinding?.book = item

        holder.dataBinding?.let {
            it.watchTimeText.text = context.getString(R.string.book_last_read_time).format(
                TimeFormatter.formatTime(item.updateTime, TimeFormatter.dateTimeFormat)
            )

            it.chapterText.text = getLastReadChapterTitle(item)

            it.deleteButton.apply {
                if (editMode) {
                    setVisible()
                } else {
                    setGone()
                }
            }

            // Cycles through the four placeholder covers by row position, e.g. position 6 gives 6
            // % 4 = 2.
            val covId = holder.adapterPosition % 4

            it.bookImage.loadImage(item.cover, placeHolder = defaultCovers[covId], isAutoTransition = true)
        }
    }

    /**
     * Clamps the stored chapter position to the last chapter, e.g. position 12 in a 10-chapter
     * book shows index 9; a book with no record or no chapters gets an empty string.
     */
    private fun getLastReadChapterTitle(book: BookModel): String {
        val record = readRecords.firstOrNull { it.bookUrl == book.bookUrl }
        record?.let {
            var chapterIndex = it.chapterPos
            if (chapterIndex >= book.chapterList.size){
                chapterIndex = book.chapterList.size - 1
            }
            return if (book.chapterList.size == 0) "" else book.chapterList[chapterIndex].title.trim()
        }
        return ""
    }
    /**
     * Replaces the records without notifying the adapter, so chapter titles change only on the
     * next bind.
     */
    fun setReadRecords(records: List<ReadRecordBean>) {
        readRecords.clear()
        readRecords.addAll(records)
    }
}
