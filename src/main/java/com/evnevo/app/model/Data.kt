/*
 * Parcelable holder pairing a book id with rule strings and a list of replacement rules.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
    val bookId: String,
    val rule: String,
    val rule2: String,
    val  replaceRule: String,
    val  replaceRule2 : ArrayList<String>
) : Parcelable
