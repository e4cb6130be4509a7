package app.frame

import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.app.model.CommentEntity
import com.evnevo.app.model.User
import java.io.File

/**
 * The app's storage folders, and an in-memory hand-off between screens: a screen stores the
 * objects the next screen needs here just before starting it, and the next screen reads them
 * and clears them. Each slot holds one object; a later store replaces it.
 */
object StoragePaths {

    val instance: StoragePaths
        get() = this

    //<editor-fold desc="paths">

    /** The app's root folder (external app storage when mounted, else internal). */
    val rootDir: String
        get() = (CommonApplication.application.getExternalFilesDir(null)
            ?: CommonApplication.application.filesDir).absolutePath

    /** rootDir with a trailing separator. */
    val rootPath: String
        get() = rootDir + File.separator

    /** Cached pages and book data (md5 of the url + ".zlj"). */
    val CACHE_PATH: String
        get() = rootPath + "cache" + File.separator
    val CACHE: String
        get() = CACHE_PATH

    fun cacheDirPath(): String = dir(CACHE_PATH)
    fun getBookDirectory(): String = dir(CACHE_PATH)
    fun getBasePath(): String = dir(CACHE_PATH)
    fun getStorageRootPath(): String = dir(CACHE_PATH)

    /** Downloaded chapters: one folder per book, one ".zlj" file per chapter. */
    val BOOK_CACHE_PATH: String
        get() = rootPath + "book" + File.separator
    val BOOK_CACHE_DIR: String
        get() = BOOK_CACHE_PATH
    val CHAPTER_CACHE_DIR: String
        get() = BOOK_CACHE_PATH
    val ROOT_PATH: String
        get() = BOOK_CACHE_PATH

    /** Chapter heading patterns for splitting a local text book, tried in this order. */
    val CHAPTER_PATTERNS = arrayOf(
        "^\\s*第[0-9零一二三四五六七八九十百千万两〇]+[章节回卷集部篇].{0,30}$",
        "^\\s*(序章|楔子|引子|序言|前言|尾声|后记|番外).{0,30}$",
        "^\\s*(Chapter|CHAPTER)\\s*[0-9]+.{0,30}$",
        "^\\s*[0-9]+[、.．]\\s*.{1,30}$"
    )

    private fun dir(path: String): String {
        File(path).mkdirs()
        return path
    }
    //</editor-fold>

    //<editor-fold desc="hand-off slots">
    internal var slotData: Any? = null
    internal var slotUser: Any? = null
    internal var slotComment: Any? = null
    internal var slotBookMap: Any? = null
    internal var slotBook: Any? = null

    /** Stores a user in the user slot and anything else in the data slot. */
    fun put(value: Any?) {
        if (value is User) slotUser = value else slotData = value
    }

    var pendingData: Any?
        get() = slotData
        set(value) {
            if (value is CommentEntity) slotComment = value else slotData = value
        }
    var article: Any?
        get() = slotData
        set(value) { slotData = value }

    fun setAskBook(value: Any?) { slotData = value }
    fun getAskBook(): Any? = slotData
    fun saveParam(value: Any?) { slotData = value }
    fun consumeParam(): Any? = slotData
    fun postBookList(value: Any?) { slotData = value }
    fun saveTopLists(value: Any?) { slotData = value }
    fun saveToStorage(value: Any?) { slotData = value }
    fun setEditArticle(value: Any?) { slotData = value }
    fun setArticleId(value: Any?) { slotData = value }
    fun setWebId(value: Any?) { slotData = value }
    fun putArticle(value: Any?) { slotData = value }
    fun putArticleId(value: Any?) { slotData = value }
    fun saveBookId(value: Any?) { slotData = value }

    var pendingUser: Any?
        get() = slotUser
        set(value) { slotUser = value }
    fun setUser(value: Any?) { slotUser = value }
    fun putUser(value: Any?) { slotUser = value }
    fun setAskUser(value: Any?) { slotUser = value }
    fun getUser(): Any? = slotUser

    fun setComment(value: Any?) { slotComment = value }
    fun putCommentEntity(value: Any?) { slotComment = value }
    fun setAskBookComment(value: Any?) { slotComment = value }
    fun getAskBookComment(): Any? = slotComment

    fun setBookMap(value: Any?) { slotBookMap = value }
    fun getBookMap(): Any? = slotBookMap

    fun setCurrentBook(value: Any?) { slotBook = value }
    fun getCurrentBook(): Any? = slotBook
    fun saveBook(value: Any?) { slotBook = value }
    fun saveBookModel(value: Any?) { slotBook = value }
    fun cacheBook(value: Any?) { slotBook = value }
    fun putBookEntity(value: Any?) { slotBook = value }
    fun getCachedData(): Any? = slotBook
    var pendingBook: Any?
        get() = slotBook
        set(value) { slotBook = value }
    var pendingComment: Any?
        get() = slotComment
        set(value) { slotComment = value }
    //</editor-fold>
}
