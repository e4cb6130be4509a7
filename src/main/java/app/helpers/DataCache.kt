/*
 * Keeps three kinds of cached data as text files in a cache folder under StoragePaths.rootPath: an
 * ad list serialized through JsonUtils, a recommendation JSONObject, and raw HTML pages. Each save
 * creates the folder and file if they are missing, then overwrites the whole file. Each load
 * rebuilds the same path and returns an empty or null result when the file is absent. A save and
 * its load must build exactly the same path, because the file name is the only thing linking them.
 */
package app.helpers

import app.frame.StoragePaths
import app.util.CodecUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.evnevo.app.model.ADModel
import com.evnevo.app.utils.FileUtil
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

object DataCache {
    val instance: DataCache
        get() = this

    /***
     * 保存廣告數據
     */
    fun saveAdData(data: ArrayList<ADModel>) {
        // No separator is added between rootPath and "cache", so rootPath must end in a separator
        // for the file to land inside it.
        val file = File(
            StoragePaths.rootPath + "cache" + File.separator + "adData.zlj"
        )
        if (!file.exists()) {
            FileUtil.createDir(file.parent)
            // createNewFile sits outside the try, so an IOException here is not caught and leaves
            // the method.
            file.createNewFile()
        }
        var bw: BufferedWriter? = null
        try {
            // FileWriter without an append flag truncates the file, so each save replaces the
            // previous list.
            bw = BufferedWriter(FileWriter(file))
            bw.write(JsonUtils.toJson(data))
            bw.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bw?.close()
        }
    }

    /***
     * 讀取廣告數據
     */
    fun loadAdData(): ArrayList<ADModel> {
        val f = File(
            StoragePaths.rootPath + "cache" + File.separator + "adData.zlj"
        )
        if (!f.exists()) {
            // A missing file yields an empty list, so callers need no null check.
            return arrayListOf()
        }
        val str = FileUtil.readFileWithIndent(f)
        return JsonUtils.fromJsonWithType(
            str,
            object : TypeToken<ArrayList<ADModel>>() {}.type
        ) as ArrayList<ADModel>
    }

    /**
     * 清除廣告數據
     */
    fun clearAdData(){
        val f = File(
            StoragePaths.rootPath + "cache" + File.separator + "adData.zlj"
        )
        if (f.exists()) {
            f.delete()
        }
    }

    /***
     * 保存推薦數據
     */
    fun saveRecommendData(data: JSONObject) {
        val file = File(
            StoragePaths.rootPath + "cache" + File.separator + "recommendData.zlj"
        )
        if (!file.exists()) {
            FileUtil.createDir(file.parent)
            file.createNewFile()
        }
        var bw: BufferedWriter? = null
        try {
            bw = BufferedWriter(FileWriter(file))
            bw.write(data.toJSONString())
            bw.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bw?.close()
        }
    }

    /***
     * 讀取推薦數據
     */
    fun loadRecommendData(): JSONObject? {
        val f = File(
            StoragePaths.rootPath + "cache" + File.separator + "recommendData.zlj"
        )
        if (!f.exists()) {
            return null
        }
        val str = FileUtil.readFileWithIndent(f)
        return JSON.parseObject(str)
    }

    /***
     * 保存网页数据
     */
    fun saveWebPage(pageId: Long,url: String, html: String) {
        // The name joins the URL's md5 and the page id, so one URL saved with pageId 7 and 8 gives
        // two files, "<md5>-7.zlj" and "<md5>-8.zlj".
        val file = File(
            StoragePaths.rootPath + "cache" + File.separator + "webCache" +
                    File.separator + CodecUtils.md5(url) + "-" + pageId + ".zlj"
        )
        if (!file.exists()) {
            FileUtil.createDir(file.parent)
            file.createNewFile()
        }
        var bw: BufferedWriter? = null
        try {
            bw = BufferedWriter(FileWriter(file))
            bw.write(html)
            bw.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bw?.close()
        }
    }

    /***
     * 讀取网页数据
     */
    fun loadWebPage(pageId: Long,url: String): String {
        val f = File(
            StoragePaths.rootPath + "cache" + File.separator + "webCache" +
                    File.separator + CodecUtils.md5(url) + "-" + pageId + ".zlj"
        )
        if (!f.exists()) {
            // Here an absent file and a saved empty page both return an empty string.
            return ""
        }
        return FileUtil.readFileAsString(f)
    }
}
