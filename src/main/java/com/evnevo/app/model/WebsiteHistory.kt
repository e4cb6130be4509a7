/*
 * Defines a Room row for the website_history table that can be written to a Parcel. A row is a
 * history entry, a favorite link or a folder, told apart by isFavorites and isGroup and nested
 * through parentId, with -1 marking top level. The companion factories fill those flags and stamp
 * updateTime with the current epoch milliseconds. Each leaves id at 0 so Room assigns it on
 * insert.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "website_history", indices = [Index("id",unique = true)])
@Parcelize
data class WebsiteHistory(
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0,
    /**
     * 排序
     */
    var sort:Int = 0,
    /**
     * 上一级ID parentId=-1 为父级
     */
    var parentId:Long = 0,
    /**
     * 历史标题
     */
    var name:String="",

    /**
     * 图标地址
     */
    var iconUrl:String="",


    /**
     * 历史的url 如果parentId不等于 -1那么他应该是空
     */
    var url: String="",

    /**
     * 0表示的历史 1表示的收藏
     */
    var isFavorites:Int = 0,

    /**
     * 是否是文件夹
     */
    var isGroup:Int = 0,

    /**
     * 层级 不一定传
     */
    var level:Int = 0,

    /**
     * 更新时间
     */
    var updateTime:Long=0

) : Parcelable {


    /**
     * 是否在编辑状态下选中
     */
    @Ignore
    var isChoose:Boolean = false



    companion object {

        /**
         * Builds a top-level favorite link: parentId is -1, isFavorites is 1, isGroup stays 0 and
         * the caller supplies sort.
         */
        @Ignore
        fun createFromUrl(url: String,title:String,sort:Int): WebsiteHistory {
            return WebsiteHistory().apply {
                this.url = url
                parentId = -1
                this.name = title
                this.sort = sort
                isFavorites = 1
                updateTime = System.currentTimeMillis()
            }
        }


        /**
         * Builds a folder with no url. For example, createGroup("News", 2, 5, 1) gives a favorite
         * group at level 1 inside row 5, with sort 2.
         */
        @Ignore
        fun createGroup(title:String,sort:Int,parentId:Long,level:Int): WebsiteHistory {
            return WebsiteHistory().apply {
                this.parentId = parentId
                this.name = title
                this.isFavorites = 1
                isGroup = 1
                this.level=level
                this.sort=sort
                updateTime = System.currentTimeMillis()
            }
        }


        /**
         * Builds a plain history entry at top level; isFavorites, sort and level keep their
         * defaults of 0.
         */
        @Ignore
        fun createLink(url: String,title:String): WebsiteHistory {
            return WebsiteHistory().apply {
                this.url = url
                parentId = -1
                this.name = title
                updateTime = System.currentTimeMillis()
            }
        }
    }
}
