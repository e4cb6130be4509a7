/*
 * Holds one question entry as parsed by Gson, where SerializedName maps JSON keys such as users_id
 * and booksid onto these properties.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

data class AskBookEntity(
    var id: String,
    @SerializedName("users_id")
    var userId: String,
    @SerializedName("booksid")
    var bookIds: ArrayList<String>,
    val title: String,
    val content: String,
    @SerializedName("addtime")
    val addTime: String,
    @SerializedName("remark_num")
    val remarkNum: String
)
