/*
 * Parcelable model where Gson maps the JSON key regule_trn to reguleTrn, while the other fields
 * match by property name.
 */
package com.evnevo.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data2(
    var title: Selector,
    var links: Links,
    @SerializedName("regule_trn")
    var reguleTrn: String
) : Parcelable
