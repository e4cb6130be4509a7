/*
 * Parcelable singly linked chain of URLs, where a null next ends the chain.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DomainModel(
    val url: String,
    val next: DomainModel?
) : Parcelable
