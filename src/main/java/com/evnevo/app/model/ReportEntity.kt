/*
 * Holds a name with an isChoose flag that can be changed in place, since it is a var.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReportEntity(val name: String, var isChoose: Boolean) : Parcelable
