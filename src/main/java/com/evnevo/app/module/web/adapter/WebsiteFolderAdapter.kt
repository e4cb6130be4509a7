/*
 * Adapter that lists website folders, showing each folder's name with a folder icon. The icon's
 * left margin grows with the folder's nesting level, so deeper folders appear further indented.
 */
package com.evnevo.app.module.web.adapter

import android.widget.RelativeLayout
import app.databinding.ItemWebsiteFolderBinding
import app.view.util.dpToPxInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.WebsiteHistory

class WebsiteFolderAdapter : BaseQuickAdapter<WebsiteHistory, BaseDataBindingHolder<ItemWebsiteFolderBinding>> (R.layout.item_website_folder){
    override fun convert(holder: BaseDataBindingHolder<ItemWebsiteFolderBinding>, item: WebsiteHistory) {
        val dataBind = holder.dataBinding
        dataBind?.apply {
            tvTitle.text = item.name
            ivClock.setImageResource(R.drawable.baseline_folder_24)

            // Indent the folder icon according to its nesting level
            val layoutParams = ivClock.layoutParams as RelativeLayout.LayoutParams
            // Both branches work out to 10 + 20 × level dp: level 0 gives 10 dp, level 1 gives 2 ×
            // 10 + 10 = 30 dp, and level 2 gives 4 × 10 + 10 = 50 dp.
            if (item.level == 0){
                layoutParams.leftMargin = (item.level + 1) * dpToPxInt(10)
            }else{
                layoutParams.leftMargin = (item.level * 2) * dpToPxInt(10) + dpToPxInt(10)
            }
            // Assigning the params back makes the view apply the new margin, because
            // setLayoutParams asks for a fresh layout.
            ivClock.layoutParams = layoutParams

        }
    }

    fun setFolderList (list: ArrayList<WebsiteHistory>){
        data = list
    }
}
