/*
 * Room entity and Parcelable for one cached chapter in the cached_chapters table, where url
 * identifies the row; title is an unstored alias of name.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * The unique index on url stops two cached rows from sharing one chapter url.
 */
@Entity(
    tableName = "cached_chapters"
    , indices = [
        Index("url", unique = true)
    ]
)
@Parcelize
data class ChapterBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var shopName:String ="",
    var bookUrl:String ="",
    var url :String ="",// 用于识别章节的唯一性
    var name :String ="",
    var index:Int =0,
    var content:String ="",
    var start : Long = 0,
    var end: Long = 0
): Parcelable {
    /**
     * Room skips this no-argument constructor, which leaves every field at its default.
     */
    @Ignore
    constructor() : this(0)

    // Name the local-book splitter gives the chapter name
    @get:Ignore
    var title: String get() = name; set(value) { name = value }
}
