/*
 * Article record filled from JSON by Gson and shown by a multi-type list adapter, which picks a
 * row layout from the book references and images it carries. SerializedName maps the snake_case
 * JSON keys to camelCase properties, and the read-only Text properties give the screens a second
 * name for each field. itemType is worked out from bookIds and imgList each time it is read, so
 * changing the contents of those lists changes the row type.
 */
package com.evnevo.app.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class ArticleEntity(
    var id: String,
    var title: String,
    val content: ArrayList<ArticleTagEntity>,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("img_list")
    val imgList: ArrayList<String>,
    @SerializedName("author_id")
    val authorId: String,
    val author: User?,
    val source: String,
    @SerializedName("bookids")
    val bookIds: ArrayList<String>,
    @SerializedName("like_num")
    var liveCount: String,
    @SerializedName("remark_num")
    var commendCount: String,
    @SerializedName("collection_num")
    var collectionCount: String,
    val books: HashMap<String, BookEntity>,
    var collected: Int,
    @SerializedName("likeed")
    var liked: Int,
    var bookList: ArrayList<BookEntity> = ArrayList()
): MultiItemEntity {
    // Names the screens read these fields under
    val idText: String get() = id
    val titleText: String get() = title
    val authorText: User? get() = author
    val contentText: ArrayList<ArticleTagEntity> get() = content
    val bookIdsText: ArrayList<String> get() = bookIds
    val liveCountText: String get() = liveCount
    val collectionCountText: String get() = collectionCount
    val commendCountText: String get() = commendCount
    val likedText: Int get() = liked
    val collectedText: Int get() = collected
    val imgListText: ArrayList<String> get() = imgList
    val booksText: HashMap<String, BookEntity> get() = books


    // 1 when the article references books, otherwise 2 with images and 3 without
    fun resolveItemType() = when {
        // For example, empty bookIds with one image URL gives 2, and both lists empty gives 3. Any
        // book id gives 1, whatever the images.
        bookIds.isEmpty() -> {
            when {
                imgList.isNotEmpty() -> 2
                else -> 3
            }
        }else -> 1
    }

    /**
     * It is not stored, so it always follows the current contents of bookIds and imgList.
     */
    override val itemType: Int get() {
      return resolveItemType()
    }
}
