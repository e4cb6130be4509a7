package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * http 解析依赖的规则
 */
@Parcelize
data class SelfRule(
    val AUTHOR_PREG: String,
    val TITLE_PREG: String,
    val DESCRIPTION_RULE: String,
    val CATEGOTY_RULE: String,
    val STATUS_RULE: String,
    /* 封面获取规则 */
    val COVER_RULE: String,
    val CATALOG_RULE: String,
    val PREG_KEYWORD: String,
    val CATALOG_RANGE_RULE: String,
    val CATALOG_LIST_ITEM_RULE: String,
    val CHAPTER_CONTENT_NEXT_PAGE_RULE: String,
    val CATALOG_LIST_NEXT_PAGE_RULE: String
) : Parcelable
