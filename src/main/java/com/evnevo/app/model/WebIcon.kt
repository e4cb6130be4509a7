package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * des : 网站图标
 */

@Entity(tableName = "website_common", indices = [Index("id",unique = true)])
@Parcelize
data class WebIcon(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    var sort:Int=0,
    /**
     * 图标地址
     */
    var imgUrl:String="",

    /**
     * 标题
     */
    var name:String="",


    /**
     * 点击直接跳转的地址
     */
    var url:String="",

    /**
     * 是否可以删除 true是添加 false是已有的
     */
    var isAdd:Boolean = false
) : Parcelable
