/*
 * Parcelable wrapper carrying a list of Banner values.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeInfoModel(
    val banner: ArrayList<Banner>
) : Parcelable
