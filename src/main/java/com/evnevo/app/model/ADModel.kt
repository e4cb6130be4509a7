/*
 * Six-string value made Parcelable; Parcelize generates its parcel code from the constructor
 * properties.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ADModel(
    val type: String,
    val imgurl: String,
    val url: String,
    val title: String,
    val content: String,
    val viewtime: String
) : Parcelable
