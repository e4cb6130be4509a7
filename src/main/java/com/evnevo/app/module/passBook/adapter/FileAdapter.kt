/*
 * Lists local files and folders as checkable rows and tracks which rows the user has ticked.
 * toggleSelected flips a row's isChecked flag and keeps selectedItems in step with it. convert
 * draws each row from that flag, and removeSelected drops every ticked row from the data and
 * clears the selection.
 */
package com.evnevo.app.module.passBook.adapter

import app.databinding.FileItemBinding
import app.view.util.setInvisible
import app.view.util.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.LocalBookBean
import com.evnevo.app.utils.FileUtil

class FileAdapter : BaseQuickAdapter<LocalBookBean, BaseDataBindingHolder<FileItemBinding>>(R.layout.item_file) {

    /**
     * Holds the beans whose isChecked is true, kept in step with that flag by toggleSelected.
     */
    val selectedItems = arrayListOf<LocalBookBean>()

    fun toggleSelected(pos: Int) {
        val item = getItem(pos)
        item.isChecked = !item.isChecked
        if (item.isChecked) selectedItems.add(item) else selectedItems.remove(item)
        notifyItemChanged(pos)
    }

    override fun convert(holder: BaseDataBindingHolder<FileItemBinding>, item: LocalBookBean) {
        holder.dataBinding!!.apply {
            fileImageCheck.isChecked = item.isChecked
            fileText.text = item.file.name
            // Folders hide the checkbox and show a fixed folder label in place of a size, so they
            // offer no visible tick box.
            if (item.file.isDirectory) {
                fileIcon.setImageResource(R.drawable.folder)
                fileImageCheck.setInvisible()
                fileTextSize.text = "文件夹"

            } else {
                fileIcon.setImageResource(R.drawable.file_type_txt)
                fileImageCheck.setVisible()
                fileTextSize.text = FileUtil.formatFileSize(item.size)
            }
        }
    }

    fun removeSelected() {
        // 删除选中的项
        data.removeAll(selectedItems)
        selectedItems.clear()
        notifyDataSetChanged()
    }
}
