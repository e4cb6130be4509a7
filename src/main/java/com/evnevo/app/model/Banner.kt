/*
 * Banner record made Parcelable through Parcelize, so instances can be passed in Android Intents
 * or Bundles.
 */
package com.evnevo.app.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Banner (
    val id: Long,
    val name: String,
    val imageUrl: String,
    val linkType: Int,
    val linkId: Int,
    val imgResId: Int
): Parcelable
