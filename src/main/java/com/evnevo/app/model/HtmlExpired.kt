/*
 * Parcelable pair of an expiry flag and a string of HTML.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HtmlExpired(
    val isExpired: Boolean,
    val newHtml: String
) : Parcelable
