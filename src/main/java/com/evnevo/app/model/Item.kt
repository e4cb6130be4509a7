/*
 * Parcelable item whose like flag is also exposed as observable LiveData.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Item(
    val id: String,
    val title: String,
    val intro: String,
    val content: String,
    val like: Boolean = false
) : Parcelable {
    /**
     * Seeded from like on first access and not parcelled, so changes made here are lost after
     * parceling.
     */
    val likeLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(like) }
}
