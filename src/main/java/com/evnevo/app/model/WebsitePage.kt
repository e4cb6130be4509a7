/*
 * Defines a Room row for the website_page table that can be written to a Parcel. It holds a page
 * url, an icon url, an HTML title and a sort value, and Room generates the id when it is left at
 * 0.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "website_page", indices = [Index("id",unique = true)])
@Parcelize
data class WebsitePage(
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0,

    /**
     * 排序
     */
    var sort:Int=0,


    /**
     * 页面的url
     */
    var url: String="",

    /**
     * 图标地址
     */
    var iconUrl:String="",

    /**
     * html标题
     */
    var title:String=""


) : Parcelable {


}
