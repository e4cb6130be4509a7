package com.evnevo.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 评论
 */
@Parcelize
data class CommentEntity(
    var id: String,
    @SerializedName("webid")
    val webId: String,
    @SerializedName("users_id")
    val uuid: String,
    @SerializedName("replyid")
    val replyId: String,
    @SerializedName("addtime")
    val addTime: String,
    val remark: String,
    val status: String,
    val rid: String,
    @SerializedName("users_id_data")
    val uuidData: User?,
    @SerializedName("replyid_data")
    val replyIdData: User?,
    @SerializedName("remark_num")
    val remarkNum: Int,
    @SerializedName("like_num")
    val likeNum: Int,
    @SerializedName("unlike_num")
    val unlikeNum: Int,
    @SerializedName("replyremark")
    val replyRemark: String,
    @SerializedName("replyremarkid")
    val replyRemarkId: String,
    @SerializedName("is_changed")
    val isChanged: String,
): Parcelable {
    // Names the screens read these fields under
    val idText: String get() = id
    val ridText: String get() = rid
    val remarkText: String get() = remark
    val uuidDataText: User? get() = uuidData
    val ruserText: User? get() = replyIdData
    val addTimeText: String get() = addTime
    val unlikeNumValue: Int get() = unlikeNum
}
