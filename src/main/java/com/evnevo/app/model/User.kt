/*
 * User profile that Gson fills from snake_case JSON keys mapped by SerializedName, and that can be
 * passed between Android components as a Parcelable; only id and userName are non-null.
 */
package com.evnevo.app.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties to the parcel, so the read-only getters below
 * are not stored.
 */
@Parcelize
data class User(
    @SerializedName("users_id")
    val id:String,
    @SerializedName("username")
    val userName:String,
    val icon:String?,
    val ip:String?,
    val ipaddr:String?,
    @SerializedName("descript")
    val description:String?,
    @SerializedName("attention_num")
    val attentionNum:String?,
    @SerializedName("myattention_num")
    val myAttentionNum: String?,
    val attentioned:Int?
):Parcelable {
    // Names the screens read these fields under
    val idValue: String get() = id
    val iconValue: String? get() = icon
    val userNameValue: String get() = userName
    val descriptionValue: String? get() = description
}
