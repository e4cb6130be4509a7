package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Reading position of one book: bookMd5 is unique, so each book keeps one record.
 */
@Entity(tableName = "my_read_records", indices = [Index("bookMd5", unique = true)])
@Parcelize
data class ReadRecordBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var bookUrl: String = "",
    var bookMd5: String = "",
    var chapterPos: Int = 0,
    var pagePos: Int = 0,
    var lastRead: Long = 0
) : Parcelable {
    @Ignore
    constructor() : this(0)
}
