/*
 * Parcelable selector with a begin and replace word, which Gson fills from snake_case JSON keys.
 */
package com.evnevo.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Links (val selector: String, @SerializedName("begin_word") val beginWord: String, @SerializedName("replace_word") val replaceWord: String): Parcelable
