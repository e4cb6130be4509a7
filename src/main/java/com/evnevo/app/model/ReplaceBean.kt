/*
 * Persists content text in the Room table user_replace, keyed by bookUrlMd5, and is also
 * parcelable.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * The key is primary and uniquely indexed, so no two rows share one bookUrlMd5.
 */
@Entity(tableName = "user_replace", indices = [Index("bookUrlMd5", unique = true)])
@Parcelize
data class ReplaceBean(
        @PrimaryKey
        var bookUrlMd5:String="",
        var content:String="",
): Parcelable
