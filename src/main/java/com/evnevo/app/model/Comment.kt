package com.evnevo.app.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 评论
 */
@Parcelize
data class Comment(
    val id: String,
    val webId: String,
    val uuid: String,
    val replyId: String,
    val addTime: String,
    val remark: String,
    val status: String,
    val rid: String,
    val uuidData: User,
    val replyIdData: User,
    val number: Int,
    val replyRemark: String,
    val replyRemarkId: String,
    val commendCount: String,
    val likeNum: Int,
    val unlikeNum: Int
): Parcelable {
}
