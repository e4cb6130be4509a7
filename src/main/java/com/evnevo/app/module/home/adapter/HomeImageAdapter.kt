/*
 * Shows each string item as an image by loading it into the row's cover view.
 */
package com.evnevo.app.module.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import app.databinding.ItemHomeImageBinding
import app.binding.loadImage

class HomeImageAdapter() : BaseQuickAdapter<String, BaseDataBindingHolder<ItemHomeImageBinding>>(R.layout.item_home_image) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeImageBinding>, item: String) {
        holder.dataBinding?.apply {
            cover.loadImage(item)
        }
    }

}
