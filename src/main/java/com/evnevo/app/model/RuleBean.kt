package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to null, so an empty instance is valid and parcels.
 */
@Parcelize
data class RuleBean(
    var data2: Data2? = null,
    var data: Data? = null
) : Parcelable {
    // Name the parsers read the rule data under
    val data22: Data2? get() = data2
}
