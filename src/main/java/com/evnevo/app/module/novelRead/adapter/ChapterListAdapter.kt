/*
 * Shows the catalogue's chapters with one row per ChapterModel, colouring the selected chapter
 * with the main colour and the others black. Titles are shown after HTML entities are decoded and
 * the span highlight tags are removed. selectChapter keeps a single chapter selected and redraws
 * every row, and setChapters swaps in a new backing list.
 */
package com.evnevo.app.module.novelRead.adapter

import app.databinding.CatalogueItemBinding
import app.helpers.UrlValidator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evnevo.app.R
import com.evnevo.app.model.ChapterModel
import androidx.core.content.ContextCompat

/**
 * 目录章节的适配器
 */
class ChapterListAdapter : BaseQuickAdapter<ChapterModel, BaseDataBindingHolder<CatalogueItemBinding>>(
    R.layout.rlv_item_catalogue
) {
    /**
     * Highlight markup that stripTags removes from chapter titles before display.
     */
    private val highlightTags = arrayListOf("<span>", "</span>")

    override fun convert(
        holder: BaseDataBindingHolder<CatalogueItemBinding>, item: ChapterModel,
    ) {
        holder.dataBinding?.run {
            chapter = item
            categoryTvChapter.text = stripTags(item.title)
            if (item.isSelected) {
                categoryTvChapter.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            } else {
                categoryTvChapter.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }
    }

    /**
     * 去除标题里面系统插入的的格式化内容
     */
    private fun stripTags(title: String) =
        UrlValidator.decodeHtml(title).trim().run{
            // Tags are removed before the final trim, so "<span> A</span>" becomes "A" without
            // its leading space.
            var newTitle = this
            // Entities are decoded first, so tags written as encoded entities are also matched
            // here.
            highlightTags.forEach {
                if(newTitle.contains(it)){
                    newTitle = newTitle.replace(it, "")
                }
            }
            newTitle.trim()
        }

    /**
     * 选择
     */
    fun selectChapter(index: Int) {
        data.forEach {
                it.isSelected = false
        }
        // index must be within data or this throws. Every other chapter was cleared above, so
        // exactly one stays selected.
        data[index].isSelected = true
        notifyDataSetChanged()
    }

    /**
     * 设置章节
     */
    @Suppress("INVISIBLE_SETTER")
    fun setChapters(list: ArrayList<ChapterModel>) {
        // The suppression lets this class assign data even though its setter is not visible here.
        data = list
    }

}
