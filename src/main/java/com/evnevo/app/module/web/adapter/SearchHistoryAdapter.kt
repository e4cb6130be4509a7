/*
 * Adapter that shows saved search keywords in a list, binding each keyword to the title view of
 * its row layout.
 */
package com.evnevo.app.module.web.adapter

import app.databinding.ItemSearchHistoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.SearchHistoryModel

class SearchHistoryAdapter : BaseQuickAdapter<SearchHistoryModel, BaseDataBindingHolder<ItemSearchHistoryBinding>>(R.layout.item_search_history) {
    val highlightTags = arrayListOf("<span>","</span>")
    override fun convert(holder: BaseDataBindingHolder<ItemSearchHistoryBinding>, item: SearchHistoryModel) {
        val dataBind = holder.dataBinding
        dataBind?.apply {
            title.text = item.keyword;
        }
    }

    /**
     * Swaps in the given list as the adapter's data, replacing whatever history it held before.
     */
    fun setHistoryList  (list: ArrayList<SearchHistoryModel>){
        data = list
    }
}
