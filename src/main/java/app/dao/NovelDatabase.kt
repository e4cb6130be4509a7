/*
 * Opens the db_novel.db SQLite database through BookStore, keeps it in a shared field, and exports
 * each book's stored chapter list to a cache file. open must run before writeAllChapterLists,
 * which reads that field with a non-null assertion. For every my_book row with a non-blank
 * chaptersArray, writeChapterList deletes a .zlj file named from the MD5 of bookUrl under the base
 * storage path. It then writes the text to the file CacheFileHelper returns for that url.
 */
package app.dao

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.frame.StoragePaths
import app.helpers.CacheFileHelper
import app.util.CodecUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object NovelDatabase  {
    var database: SQLiteDatabase? = null


    /**
     * 把所有书的章节列表写入文件
     */
    @SuppressLint("Range")
    suspend fun writeAllChapterLists(onResult: () -> Unit) {

        val db: SQLiteDatabase = database!!

        val cursor = db.rawQuery("SELECT * FROM my_book  ORDER BY updateTime DESC", null)
        // On an empty table this returns before onResult, so onResult runs only after at least one
        // row has been visited.
        if (cursor.count == 0) {
            cursor.close()
            return
        }
        cursor.moveToFirst()
        do {
            val bookUrl = cursor.getString(cursor.getColumnIndex("bookUrl"))
            val chaptersArray = cursor.getString(cursor.getColumnIndex("chaptersArray"))
            // In a do-while loop, continue jumps to the condition, so moveToNext still moves past
            // the skipped row.
            if (chaptersArray == null || chaptersArray.isBlank()) {
                continue
            }
            writeChapterList(bookUrl , chaptersArray)
        }while (cursor.moveToNext())
        cursor.close()
        onResult()
    }

    /**
     * 删除旧的 .zlj 文件，再把章节列表写入书的缓存文件
     */
    fun writeChapterList(bookUrl: String, chaptersArray: String) {
        val filePath =
            StoragePaths.getBasePath() + CodecUtils.digestMd5(bookUrl) + ".zlj"
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }

        val bookFile = CacheFileHelper.getBookFile(bookUrl)
        var her: BufferedWriter? = null
        // An IOException is only printed, so the caller cannot tell whether the file was written.
        // The finally block closes the writer on both paths.
        try {
            her = BufferedWriter(FileWriter(bookFile))
            her.write(chaptersArray)
            her.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            her?.close()
        }

    }


    fun open(context: Context): NovelDatabase {
        database = BookStore(context , "db_novel.db" , null , 6).writableDatabase
        // Returning the object itself lets a caller chain open(context) with a call that uses the
        // database.
        return this
    }


}
