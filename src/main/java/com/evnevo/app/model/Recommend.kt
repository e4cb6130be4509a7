/*
 * Parcelable recommendation holding a User author, a description, three counts kept as strings,
 * and a list of image strings.
 */
package com.evnevo.app.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Recommend(val author: User, val description: String, val liveCount: String, val commendCount: String, val shareCount: String, val images: ArrayList<String>) : Parcelable
