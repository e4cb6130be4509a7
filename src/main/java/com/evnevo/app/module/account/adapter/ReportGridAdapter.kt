/*
 * Multi-select grid of report reasons. toggleSelection flips an item's isChoose flag, keeps
 * selectedReports in step with it, publishes the new count through selectedCount and redraws that
 * one cell. convert shows isChoose as the tag's activated state and as a bold or normal name font.
 */
package com.evnevo.app.module.account.adapter

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.ReportEntity
import app.databinding.ItemReportBinding
import app.view.util.setBoldFont
import app.view.util.setNormalFont

class ReportGridAdapter : BaseQuickAdapter<ReportEntity, BaseDataBindingHolder<ItemReportBinding>>(R.layout.item_report) {
    /**
     * Kept in selection order; the contains check stops an item from being added twice.
     */
    val selectedReports = arrayListOf<ReportEntity>()
    val selectedCount = MutableLiveData<Int>()

    fun toggleSelection(position: Int) {
        val item = this.getItem(position)
        item.isChoose = !item.isChoose
        if (item.isChoose) {
            if (!selectedReports.contains(item)) {
                selectedReports.add(item)
            }
        } else {
            selectedReports.remove(item)
        }
        // This uses the LiveData value setter, so toggleSelection must run on the main thread.
        selectedCount.value = selectedReports.size
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemReportBinding>, item: ReportEntity) {
        holder.dataBinding?.apply {
            report = item
        }
        holder.dataBinding?.apply {
            layoutTag.isActivated = item.isChoose
            // Both branches set a font because cells are recycled and would otherwise keep a
            // previous item's weight.
            if (item.isChoose) {
                tvName.setBoldFont()
            } else {
                tvName.setNormalFont()
            }
        }
    }

}
