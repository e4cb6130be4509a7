/*
 * Parcelable file entry holding its size and a mutable checked flag.
 */
package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.File

@Parcelize
data class LocalBookBean(val file: File, val size: Long, var isChecked: Boolean):Parcelable {
}
