/*
 * Shows related books as rows with a round cover image, author and cleaned description. While a
 * cover loads, a placeholder is drawn from four drawables picked by row position.
 */
package com.evnevo.app.module.novelRead.adapter

import app.binding.loadImage
import app.databinding.OtherBookItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookEntity

class OtherBookAdapter : BaseQuickAdapter<BookEntity, BaseDataBindingHolder<OtherBookItemBinding>>(
    R.layout.itemview_other_book) {

    private val placeholderIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    override fun convert(
        holder: BaseDataBindingHolder<OtherBookItemBinding>, item: BookEntity,
    ) {

        holder.dataBinding?.run {
            book = item
            // The placeholder cycles by position modulo 4, so position 6 uses the third drawable,
            // at index 2.
            logo.loadImage(
                item.imgUrlValue,
                placeholderIcons[holder.adapterPosition % 4],
                isCircleImage = true
            )
            // The second replace removes the two characters backslash and t, not a tab character.
            description.text = item.descriptionValue.replace("<br>", "").replace("\\t", "").trim()
            type.text = item.authorValue
        }
    }
}
