/*
 * Models a book parsed by Gson, with SerializedName mapping descript, imgurl and comment_num to
 * readable names; books nests further BookEntity values, and isChoose defaults to false.
 */
package com.evnevo.app.model

import com.google.gson.annotations.SerializedName

data class BookEntity(
        var id: String,
        val title: String,
        val author: String,
        @SerializedName("descript")
        val description: String,
        @SerializedName("imgurl")
        val imgUrl: String,
        var isChoose: Boolean = false,
        var tags: ArrayList<String>,
        var nums: String,
        var source: HashMap<String, String>,
        var status: String,
        var recommendedReason: String?,
        var books: ArrayList<BookEntity>,
        @SerializedName("comment_num")
        val commentNum: Int
)
{
    // Name the screens read the book id under
    val idValue: String get() = id
    /**
     * Like idValue, these getters return their backing property unchanged, so reading either gives
     * the same value.
     */
    val imgUrlValue: String get() = imgUrl
    val descriptionValue: String get() = description
    val authorValue: String get() = author
    val tagsValue: ArrayList<String> get() = tags

}
