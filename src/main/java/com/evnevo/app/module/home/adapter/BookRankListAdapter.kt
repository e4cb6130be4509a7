/*
 * Binds a ranked book list. The first three rows show medal icons for ranks one to three, and
 * every other row shows its 1-based number. Each row's tags are joined into the score text.
 */
package com.evnevo.app.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity
import app.databinding.ItemBookRankListBinding
import app.view.util.setGone
import app.view.util.setVisible
import app.binding.loadImage

class BookRankListAdapter() : BaseQuickAdapter<BookEntity, BaseDataBindingHolder<ItemBookRankListBinding>>(R.layout.item_book_rank_list) {
    private val placeholderIcons = arrayOf(
        R.drawable.ic_book0_img0, R.drawable.ic_book1_img1, R.drawable.ic_book2_img2, R.drawable.ic_book3_img3
    )

    override fun convert(holder: BaseDataBindingHolder<ItemBookRankListBinding>, item: BookEntity) {
        holder.dataBinding?.book = item
        holder.dataBinding?.apply {
            cover.loadImage(item.imgUrlValue)
            // Icon and number visibility is set in every branch because reused rows may come from
            // any position. For example, position 3 hides the icon and shows "4".
            when (holder.layoutPosition) {
                0 -> {
                    rankIcon.setVisible()
                    rank.setGone()
                    rankIcon.setImageResource(R.drawable.ic_rank_one)
                }
                1 -> {
                    rankIcon.setVisible()
                    rank.setGone()
                    rankIcon.setImageResource(R.drawable.ic_rank_two)
                }
                2 -> {
                    rankIcon.setVisible()
                    rank.setGone()
                    rankIcon.setImageResource(R.drawable.ic_rank_three)
                }
                else -> {
                    rankIcon.setGone()
                    rank.setVisible()
                    rank.text = (holder.layoutPosition + 1).toString()
                }
            }


            var score = ""
            val tags = item.tagsValue
            // Tags are joined with " | ", and no separator follows the last one. For example,
            // ["a", "b", "c"] gives "a | b | c". Null or empty tags leave an empty string.
            tags?.forEachIndexed { index, s ->
               var str = s
                score += if (index < tags.size - 1){
                    "$str | "
                }else{
                    str

                }
            }
            // "this." selects the binding's score view, which the local score string shadows.
            this.score.text = score
        }
    }


}
