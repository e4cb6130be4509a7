/*
 * Stores a bookshelf entry as a Room row that can also be passed as a Parcelable, and lazily fills
 * its chapter list from a cached JSON file named by the MD5 digest of bookUrl.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.frame.StoragePaths
import app.helpers.JsonUtils
import app.util.CodecUtils
import com.google.gson.reflect.TypeToken
import com.evnevo.app.utils.FileUtil
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.io.File

@Parcelize
@Entity(tableName = "my_book_shelf")
data class BookShelfModel @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var bookIdInt: Int = 0,
    var bookId: String,
    var name: String="",        //名称
    var bookUrl: String="",       //链接
    var realBookUrl:String="",    // 默认为空
    var clientUrl: String="",
    var cover: String="",
    var author: String="",
    var desc: String="",
    var status: String="",
    var rule: String="",
    var replaceRule: String="",
    var replaceRule2: String="",
    var isLocal: Int=0,
    var favorite: Int=0,
    var isUpdate: Int=0,
    var updateTime:Long=0,
    var type: String="",
    var latestChapter: String="",  //最新章节
    var chapterCount: Int=0,
    @ColumnInfo(defaultValue = "0") var isReverse: Int = 0
) : Parcelable {
  /**
   * Neither stored in Room nor written to the parcel, so a copy rebuilt from a parcel starts with
   * false.
   */
  @IgnoredOnParcel
    @Ignore
    var isChoose = false

    /**
     * Acts as the in-memory cache behind chapterList and is likewise never persisted or parceled.
     */
    @IgnoredOnParcel
    @Ignore
    var chaptersArray = ArrayList<ChapterModel>()

    // Loads the cached chapter list file for this book on first access
    @get:Ignore
    val chapterList: ArrayList<ChapterModel> get() {
        // An empty list counts as not loaded, so a book whose file holds no chapters rereads the
        // file on every access.
        if (chaptersArray.isEmpty()) {
            // Books sharing a bookUrl share one file, and changing bookUrl after loading keeps the
            // old cached list.
            val chapterListPath =
                    StoragePaths.getStorageRootPath() + CodecUtils.digestMd5(bookUrl) + ".zlj"
            val zljFile = File(chapterListPath)
            // With no file, the empty cache is returned and a later access retries the read.
            if (!zljFile.exists()) {
                return chaptersArray
            }
            val chapterStr = FileUtil.readFileWithIndent(zljFile)
            // The TypeToken keeps the generic element type so the parsed list holds ChapterModel
            // items.
            val type = object : TypeToken<ArrayList<ChapterModel>>() {}.type
            chaptersArray = JsonUtils.fromJsonWithType<ArrayList<ChapterModel>>(chapterStr, type)
        }
        return chaptersArray
    }
}
