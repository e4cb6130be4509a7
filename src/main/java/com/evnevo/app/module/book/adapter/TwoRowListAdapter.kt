/*
 * Shows recommended books two per row. splitIntoTwoRows pairs the entries of a flat list into
 * TwoRowItem rows, replaces the adapter data and refreshes the list. convert then rebuilds each
 * row's children from scratch, inflating one item_book_list_2 view per book. A row with two or
 * more books shows its first two, and any other row shows only its first, so every row needs at
 * least one book.
 */
package com.evnevo.app.module.book.adapter

import android.view.View
import app.binding.loadImage
import app.databinding.BookListItemBinding
import app.databinding.ItemBookTwoRowBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.TwoRowItem

class TwoRowListAdapter :
    BaseQuickAdapter<TwoRowItem<RecommendBook>, BaseDataBindingHolder<ItemBookTwoRowBinding>>(R.layout.item_book_two_row) {


    private val coverPlaceholders = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )
    private val rowItems = ArrayList<TwoRowItem<RecommendBook>>()


    override fun convert(
        holder: BaseDataBindingHolder<ItemBookTwoRowBinding>,
        item: TwoRowItem<RecommendBook>
    ) {
        holder.dataBinding?.apply {
            // A recycled holder still contains the child views of the row it last showed; clearing
            // them first stops book views from piling up across binds.
            rootLayout.removeAllViews()
            // Only items[0] and items[1] are read, so any further books in a row are ignored.
            if (item.items.size > 1) {
                val itemLayout1 = BookListItemBinding.bind(View.inflate(context, R.layout.item_book_list_2, null))
                val itemLayout2 = BookListItemBinding.bind(View.inflate(context, R.layout.item_book_list_2, null))


                rootLayout.addView(itemLayout1.root)
                rootLayout.addView(itemLayout2.root)
                // Populate first view
                itemLayout1.ivCover.loadImage(item.items[0].icon)
                itemLayout1.tvName.text = item.items[0].title
                itemLayout1.tvAuthor.text = item.items[0].author
                itemLayout1.tvStatus.text = item.items[0].cate
                // The book's descript text goes into the view named tvLastChapter.
                itemLayout1.tvLastChapter.text = item.items[0].descript
                // Populate second view
                itemLayout2.ivCover.loadImage(item.items[1].icon)
                itemLayout2.tvName.text = item.items[1].title
                itemLayout2.tvAuthor.text = item.items[1].author
                itemLayout2.tvStatus.text = item.items[1].cate
                itemLayout2.tvLastChapter.text = item.items[1].descript

            } else {
                // Only one item, add the first view dynamically
                val itemLayout1 = BookListItemBinding.bind(View.inflate(context, R.layout.item_book_list_2, null))

                // Push the first view (itemLayout1) to the root layout
                rootLayout.addView(itemLayout1.root)

                // Reaching this branch with an empty items list would throw at items[0].
                itemLayout1.ivCover.loadImage(item.items[0].icon)
                itemLayout1.tvName.text = item.items[0].title
                itemLayout1.tvAuthor.text = item.items[0].author
                itemLayout1.tvStatus.text = item.items[0].cate
                itemLayout1.tvLastChapter.text = item.items[0].descript
            }
        }
    }

    fun getLatestChapterTitle(book: BookShelfModel): String {
        val list = book.chapterList
        return if (list.isNotEmpty()) list.last().title
            .trim().toString()
        else ""
    }
    /**
     * Even indices go left and odd indices go right, and the rows are formed by pairing the two
     * columns position by position. For A, B, C, D, E this gives left A, C, E and right B, D, so
     * the rows are [A,B], [C,D], [E]. An empty list yields no rows.
     */
    fun splitIntoTwoRows(list: ArrayList<RecommendBook>) {
        val leftColumn = mutableListOf<RecommendBook>()
        val rightColumn = mutableListOf<RecommendBook>()

        list.forEachIndexed { index, item ->
            if (index % 2 == 0) {
                leftColumn.add(item) // Alternate items go to the left column
            } else {
                rightColumn.add(item) // Alternate items go to the right column
            }
        }
        // Clear the existing data and update with new rows
        rowItems.clear()
        // data is the adapter's own backing list and is changed in place, so the
        // notifyDataSetChanged call at the end is what makes the list redraw.
        data.clear() // Clear the adapter's current data
        // Add the split lists into the adapter as TwoRowItem
        leftColumn.forEachIndexed { index, item ->
            val rowBooks = arrayListOf(item)
            // The right column is never longer than the left, and it is one shorter when the count
            // is odd, so only the last row can end up with a single book.
            if (index < rightColumn.size) {
                rowBooks.add(rightColumn[index])
            }
            data.add(TwoRowItem(rowBooks))
        }
        // Notify the adapter that data has changed
        notifyDataSetChanged()
    }
}
