/*
 * Parcelable tag with an id, a name and a mutable selection flag.
 */
package com.evnevo.app.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagEntity(
        val id: String,
        val name: String,
        var isChoose: Boolean
) : Parcelable
