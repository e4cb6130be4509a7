/*
 * One comment mapped from JSON by Gson, renaming snake-case keys through SerializedName and
 * carrying optional nested User objects; as a MultiItemEntity it reports a view type that a
 * multi-type adapter can use to choose a layout.
 */
package com.evnevo.app.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class AskBookCommentEntity(
    var id: String,
    @SerializedName("webid") val webId: String,
    @SerializedName("users_id") val uuid: String,
    @SerializedName("replyid") val replyId: String,
    @SerializedName("addtime") val addTime: String,
    val remark: String,
    val status: String,
    val rid: String,
    @SerializedName("users_id_data") val uuidData: User?,
    @SerializedName("replyid_data") val replyIdData: User?,
    @SerializedName("remark_num") val remarkNum: Int,
    @SerializedName("like_num") val likeNum: Int,
    @SerializedName("unlike_num") val unlikeNum: Int,
    @SerializedName("replyremark") val replyRemark: String,
    @SerializedName("replyremarkid") val replyRemarkId: String,
    @SerializedName("is_changed") val isChanged: String,
    @SerializedName("booksid") val bookIds: ArrayList<String>
) : MultiItemEntity {
    // 1 for a comment without linked books, 2 when books are attached
    override val itemType: Int
        get() {
            // isNullOrEmpty also counts a null list as no books, which guards against Gson leaving
            // an absent booksid null.
            return if (bookIds.isNullOrEmpty()) 1 else 2
        }
}
