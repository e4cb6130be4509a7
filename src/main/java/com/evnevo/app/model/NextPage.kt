/*
 * Parcelable paging marker pairing an integer next-page flag with that page's URL.
 */
package com.evnevo.app.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NextPage(var isHaveNextPage: Int, var pageUrl: String) : Parcelable
