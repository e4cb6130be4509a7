/*
 * Holds one book's metadata as a Room row in table my_book that can also be passed as a
 * Parcelable. The chapter catalog lives in memory in chaptersArray and is cached as JSON in the
 * cache directory, in a file named after the MD5 of bookUrl with the ".zlj" suffix. The catalog
 * page's HTML is cached beside it with the "-html.zlj" suffix. chapterList loads the cached
 * catalog on first use, markChapterRead changes it in memory, and saveChapterList writes it back,
 * so changes persist only after that save.
 */
package com.evnevo.app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.frame.StoragePaths
import app.helpers.CacheFileHelper
import app.helpers.JsonUtils
import app.util.CodecUtils
import com.google.gson.reflect.TypeToken
import com.evnevo.app.utils.FileUtil
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Only the constructor properties are stored by Room and written to the parcel, so a parcelled
 * copy starts with an empty catalog and empty HTML.
 */
@Parcelize
@Entity(tableName = "my_book")
data class BookModel(

        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var bookId: String,
        var bookShelfId: Int = 0,
        var name: String = "",
        var bookUrl: String = "", //详情页url
        var realBookUrl: String = "", //目录页url
        var clientUrl: String = "",//本书当前使用源
        var cover: String = "",
        var author: String = "",
        var desc: String = "",

        var status: String = "",
        var type: String = "",
        var rule: String = "",//阅读规则
        var replaceRule: String = "",//净化规则
        var replaceRule2: String = "",//转码规则
        var isLocal: Int = 0,
        var favorite: Int = 0,

        var isUpdate: Int = 0,
        var updateTime: Long = 0L,
        var latestChapter: String = "",
        var chapterCount: Int = 0,

        var isHavePaging: Int = 0,//是否分页
        var latestPageUrl: String = ""//分页链接
) : Parcelable {


    /**
     * An empty list here means the catalog is not loaded yet, so chapterList tries the cache file
     * again on each access.
     */
    @IgnoredOnParcel
    @Ignore
    var chaptersArray: ArrayList<ChapterModel> = arrayListOf()



    @Ignore
    fun toBookShelfModel(): BookShelfModel {
        // favorite is set to 1 and updateTime to now; bookShelfId, replaceRule and the paging
        // fields are not copied.
        val bookShelf = BookShelfModel(
                bookId = bookId,
                name = name,
                bookUrl = bookUrl,
                realBookUrl = realBookUrl ?: "",
                clientUrl = clientUrl,
                cover = cover,
                author = author,
                desc = desc,
                type = type,
                status = status,
                rule = rule,
                replaceRule2 = replaceRule2,
                isLocal = isLocal,
                favorite = 1,
                updateTime = System.currentTimeMillis(),
                latestChapter = latestChapter,
                chapterCount = chapterCount
        )
        // The shelf model gets the same list object, not a copy, so marking a chapter read on
        // either object changes both.
        bookShelf.chaptersArray = chapterList
        return bookShelf
    }


    /**
     * This reads the cache file on every call and leaves chaptersArray untouched; a missing file
     * gives a new empty list.
     */
    @Ignore
    fun getCacheChapterList(): ArrayList<ChapterModel> {
        val md5 = CodecUtils.digestMd5(bookUrl)
        val path = StoragePaths.cacheDirPath() + md5 + ".zlj"
        val file = File(path)
        if (!file.exists()) {
            return arrayListOf()
        }
        val catalog = FileUtil.readFileWithIndent(file)
        val itemType = object : TypeToken<ArrayList<ChapterModel>>() {}.type
        return JsonUtils.fromJson(catalog, itemType)
    }


    /**
     * This reads the file written by saveCatalogHtml, so both must use the same MD5 name and
     * suffix.
     */
    @Ignore
    fun readCatalogHtml(): String {
        val md5 = CodecUtils.digestMd5(bookUrl)
        val path = StoragePaths.cacheDirPath() + md5 + "-html.zlj"
        return FileUtil.readFileWithIndent(File(path))
    }


    @IgnoredOnParcel
    @Ignore
    var catalogHtml: String = ""

    /**
     * A missing file returns the empty in-memory list. A cached file holding an empty JSON array
     * also leaves the list empty, so that file is read again on the next access.
     */
    @get:Ignore
    val chapterList: ArrayList<ChapterModel> get() {
        if (chaptersArray.isEmpty()) {
            val md5 = CodecUtils.digestMd5(bookUrl)
            val path = StoragePaths.cacheDirPath() + md5 + ".zlj"
            val file = File(path)
            if (!file.exists()) {
                return chaptersArray
            }
            val catalog = FileUtil.readFileWithIndent(file)

            val itemType = object : TypeToken<ArrayList<ChapterModel>>() {}.type
            chaptersArray = JsonUtils.fromJson(catalog, itemType)
        }
        return chaptersArray
    }

    /**
     * Only the first chapter with a matching URL is marked, and nothing is written to disk here.
     */
    @Ignore
    fun markChapterRead(chapterUrl:String){
        val chapter=chapterList.find { it.chapterUrl==chapterUrl }
        chapter?.isRead = true
    }





    /**
     * This writes the catalogHtml field, so it must be set before the call. The old file is
     * deleted first, and an IOException is only printed.
     */
    @Ignore
    fun saveCatalogHtml() {
        val md5 = CodecUtils.digestMd5(bookUrl)
        val path = StoragePaths.cacheDirPath() + md5 + "-html.zlj"
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        val html = catalogHtml
        var bw: BufferedWriter? = null
        try {
            bw = BufferedWriter(FileWriter(file))
            bw.write(html)
            bw.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        bw?.close()
    }

    /**
     * This deletes the file at the MD5 path, then writes the JSON to the file that
     * CacheFileHelper.getBookFile returns for bookUrl.
     */
    @Ignore
    fun saveChapterList() {
        val md5 = CodecUtils.digestMd5(bookUrl)
        val path = StoragePaths.cacheDirPath() + md5 + ".zlj"
        val file = File(path)
        // chapterList is read before the old file is deleted, so a list not yet in memory is read
        // back from it first.
        val chapters = JsonUtils.toJson(chapterList)
        if (file.exists()) {
            file.delete()
        }
        val bookCache = CacheFileHelper.getBookFile(bookUrl)

        var bw: BufferedWriter? = null

        try {
            bw = BufferedWriter(FileWriter(bookCache))
            bw.write(chapters)
            bw.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        bw?.close()
    }


    /**
     * Every field takes its default value, and bookId is the empty string.
     */
    @Ignore
    constructor() : this(bookId = "")

}
