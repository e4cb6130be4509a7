/*
 * Names a list of recommended books; the list and its books are parcelable together.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendBookList(
        val name: String,
        val data: ArrayList<RecommendBook>
) : Parcelable
