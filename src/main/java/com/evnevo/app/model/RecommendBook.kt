/*
 * Holds one recommended book's descriptive fields, all as strings.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendBook(
        val cate: String,
        val title: String,
        val author: String,
        val descript: String,
        val description: String,
        val sort: String,
        val bookid: String,
        val img: String,
        val icon: String
) : Parcelable
