package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "my_book_chapter")
@Parcelize
data class ChapterModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var key: Int = 0,
    var bookUrl: String? = "",
    var title: String = "",
    var chapterUrl: String = "",
    var content: String = "",
    var isCached: Boolean = false,
    @Ignore var isSelected: Boolean = false,
    var isRead: Boolean = false
) : Parcelable {
    // Names the parsers and the reader use for these fields (key is the chapter index)
    var url: String get() = chapterUrl; set(value) { chapterUrl = value }
    /**
     * Both index and chapterIndex alias key, so setting either also changes the other.
     */
    var index: Int get() = key; set(value) { key = value }
    var chapterIndex: Int get() = key; set(value) { key = value }
    var name: String get() = title; set(value) { title = value }
    var chapterName: String get() = title; set(value) { title = value }
    /**
     * isChoose aliases isSelected, which Room does not store, so a chapter read back from the
     * table starts unselected.
     */
    var isChoose: Boolean get() = isSelected; set(value) { isSelected = value }
}
