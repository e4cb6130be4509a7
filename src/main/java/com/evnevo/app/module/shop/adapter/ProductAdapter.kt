/*
 * Binds plain strings as product names into shop product item views. Every row also gets a logo
 * loaded from the same remote image through the project's loadImage binding helper.
 */
package com.evnevo.app.module.shop.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.BookShelfModel
import app.databinding.ShopProductBinding
import app.binding.loadImage

class ProductAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ShopProductBinding>>(R.layout.itemview_shop_product) {


    private val coverIcons = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ShopProductBinding>,
        item: String
    ) {
        // Holders without a data binding are skipped.
        val binding = holder.dataBinding ?: return
        binding.nameText.text = item

        if (holder.layoutPosition == data.size -1) {
        }

        binding.logoImage.loadImage("http://gips3.baidu.com/it/u=1022347589,1106887837&fm=3028&app=3028&f=JPEG&fmt=auto?w=960&h=1280")
    }

    /**
     * Gives the title of the book's final chapter without leading whitespace, or an empty string
     * if its chapter list is empty.
     */
    fun getLastChapterTitle(book: BookShelfModel): String {
        val chapterList = book.chapterList
        return chapterList.takeIf { it.isNotEmpty() }?.let {
            it[it.size.dec()].title.trimStart()
        } ?: ""
    }
}
