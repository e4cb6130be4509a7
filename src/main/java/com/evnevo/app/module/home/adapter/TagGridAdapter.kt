/*
 * Shows selectable tags whose look follows each TagEntity's isChoose flag. toggleSelection flips
 * that flag, keeps selectedTags in step and publishes the selected count through
 * selectedCountLiveData. convert only reads the flag.
 */
package com.evnevo.app.module.home.adapter

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.TagEntity
import app.databinding.ItemTagBinding
import app.view.util.setBoldFont
import app.view.util.setNormalFont

class TagGridAdapter :
    BaseQuickAdapter<TagEntity, BaseDataBindingHolder<ItemTagBinding>>(R.layout.item_tag) {

    val tagImages = arrayOf(
        R.drawable.ic_book0_img0,
        R.drawable.ic_book1_img1,
        R.drawable.ic_book2_img2,
        R.drawable.ic_book3_img3
    )

    /**
     * Holds each chosen tag at most once, in the order the tags were chosen.
     */
    val selectedTags = ArrayList<TagEntity>()

    val selectedCountLiveData = MutableLiveData<Int>()

    override fun convert(
        holder: BaseDataBindingHolder<ItemTagBinding>,
        item: TagEntity,
    ) {
        holder.dataBinding?.apply {
            tagEntity = item
        }

        holder.dataBinding?.apply {
            // Activated state and bold font both come from isChoose, so the rebind triggered by
            // toggleSelection redraws the tag.
            layoutTag.isActivated = item.isChoose

            if (item.isChoose) {
                nameView.setBoldFont()
            } else {
                nameView.setNormalFont()
            }
        }
    }

    /**
     * 切換選取狀態並更新清單和數量
     * @param position 目前點擊的 Position
     */
    fun toggleSelection(position: Int) {
        val item = getItem(position) // 取得 Model
        item.isChoose = !item.isChoose // 切換狀態

        // For example, choosing two tags and then unchoosing one leaves one entry and publishes 1.
        // The count is set through value, so this must run on the main thread.
        if (item.isChoose) {
            // The contains check stops a tag from being listed twice.
            if (!selectedTags.contains(item)) {
                selectedTags.add(item)
            }
        } else {
            selectedTags.remove(item)
        }

        // 更新 LiveData，通知數量變化
        selectedCountLiveData.value = selectedTags.size

        notifyItemChanged(position) // 刷新畫面
    }

}
