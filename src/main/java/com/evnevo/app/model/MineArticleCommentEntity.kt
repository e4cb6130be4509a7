/*
 * Comment record parsed by Gson, where the webid and addtime JSON keys map to camel-case fields,
 * all held as strings.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

data class MineArticleCommentEntity(
    var id:String,
    var remark:String,
    @SerializedName("webid")
    var webId:String,
    var editable:String,
    var status:String,
    var icon:String,
    var cont:String,
    @SerializedName("addtime")
    val addTime:String
)
