/*
 * Stores a searched keyword with its update time as a parcelable Room row.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * An id of 0 lets Room generate the key.
 */
@Parcelize
@Entity(tableName = "search_history")
data class SearchHistoryModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var keyword: String = "",
    var updateTime: Long = 0
) : Parcelable
