/*
 * Wraps a single selector string so it can be parcelled.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Selector(val selector: String) : Parcelable
