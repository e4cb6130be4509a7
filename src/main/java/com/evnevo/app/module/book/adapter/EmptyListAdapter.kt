/*
 * Supplies a placeholder list whose rows inflate itemview_empty for each String item, while
 * convert binds nothing, so the item values never change what is shown.
 */
package com.evnevo.app.module.book.adapter

import app.databinding.EmptyItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R

class EmptyListAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<EmptyItemBinding>>(
        R.layout.itemview_empty
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<EmptyItemBinding>,
        item: String
    ) {
        // Do nothing
    }
}
