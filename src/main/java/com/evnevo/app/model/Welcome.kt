/*
 * Parcelable data for one welcome page: title, intro text, an image string and an image resource
 * id.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Welcome(
    val title: String,
    val intro: String,
    val img: String,
    val imgResId: Int
) : Parcelable
