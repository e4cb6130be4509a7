/*
 * Keeps the app's scraping rules, web client list, proxy address and category cache current by
 * pulling them from remote services and from a downloaded rule archive. downloadWebClientRules
 * streams the archive to app storage and hands it to extractRuleArchive. The extracted JSON
 * becomes database rows through importWebClientRules and preference strings through
 * applySelfRuleFile. loadClientsFromDb then copies the rows into the webClients list held by the
 * ReadSettingManager singleton, which also stores the time stamps that limit both rule fetches to
 * once per four hours. Callbacks write straight into MemberPrefs, so when two paths set the same
 * key, such as sp_js_rule or sp_catalog_rule, the later write wins.
 */
package app.home

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ad.AdViewFactory
import app.frame.ApiClient
import app.frame.ApiUrls
import app.frame.PrefApiClient
import app.helpers.BookInfoParser
import app.helpers.DelayedTaskScheduler
import app.helpers.HtmlFetcher
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.WebBookParser
import app.helpers.ZipUtils
import app.reader.ReadSettingManager
import app.view.util.subscribeWithSchedulers
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.SelfRule
import com.evnevo.app.model.WebClientModel
import com.evnevo.app.persistence.AppDataBase
import com.evnevo.app.utils.FileUtil
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import io.reactivex.Observer
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class HomeViewModel : AppBaseViewModel() {

    companion object {
        const val TAG = "HomeViewModel"
        /**
         * One settings singleton is shared by every instance. It holds lastGetRuleTime,
         * getJsRuleTime and the webClients list, so throttling and the client list survive this
         * view model being recreated.
         */
        private val preferences = ReadSettingManager.getInstance()
        fun getPreferences(): ReadSettingManager {
            return preferences
        }
    }

    /**
     * Throttled download of the rule archive. The throttle check and directory setup run on the
     * caller's thread, while the network read and the extraction hand-off run in an IO coroutine,
     * so the call returns before any data arrives.
     */
    fun downloadWebClientRules(context: Context) {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        val lastUpdateTime: Long = preferences.lastGetRuleTime

        // 计算时间戳差值（毫秒）
        val timeDiff = currentTime - lastUpdateTime
        // 4 * 60 * 60 * 1000 = 14,400,000 ms. After a failed extraction the extractors set
        // lastGetRuleTime to 0, so the difference equals the current epoch time and the download
        // proceeds on the next call.
        if (timeDiff < 4 * 60 * 60 * 1000) { // 4小时内不重新获取
            return
        }

        val webClientPath =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/webClient/"
        LogUtil.debugWithTag("aaa", "webClientPath:$webClientPath")
        val zipUrl = "https://data.example/rule.zip"
        val downloadUrl = webClientPath + "rule.zip"
        LogUtil.debugWithTag("aaa", "webClientPath:downloadUrl:$zipUrl")

        // Create download directory
        val dir = File(webClientPath)
        if (!dir.exists()) {
            dir.mkdir()
        }

        viewModelScope.launch(Dispatchers.IO) {
            var isSucceed = false
            try {
                LogUtil.debugWithTag("aaa", "开始下载rule.zip")

                // When external storage is not mounted, nothing is downloaded and the time stamp
                // is left as it was, so the next call tries again.
                if (Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED)
                ) {

                    val url = URL(zipUrl)
                    val httpConnection = url.openConnection() as HttpURLConnection

                    try {
                    httpConnection.connect()

                    httpConnection.inputStream.use { inputStream ->

                    FileOutputStream(File(downloadUrl)).use { outputStream ->
                    isSucceed = true
                    var bytesRead = 0
                    val buffer = ByteArray(1024)

                    // isSucceed is already true here, so the loop runs until the first read
                    // returns 0 or less (-1 at end of stream). That branch records the time,
                    // starts extraction and leaves the loop.
                    while (isSucceed) {
                        bytesRead = inputStream.read(buffer)
                        if (bytesRead > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        } else {
                            LogUtil.debugWithTag("aaa", "rule.zip下载完成")
                            if (Looper.myLooper() == null) Looper.prepare() // once per thread: IO threads are reused
                            // The time is saved before extraction, which runs in its own
                            // coroutine. Only extractZipRules resets the time to 0 on failure, so
                            // an archive that fails to extract is fetched again on the next call.
                            getPreferences().lastGetRuleTime = currentTime
                            extractRuleArchive(downloadUrl, File(webClientPath))
                            break
                        }
                    }
                    }
                    }
                    } finally {
                        httpConnection.disconnect()
                    }
                }
            } catch (e: Exception) {
                // A failed connection or read leaves lastGetRuleTime unchanged, so the four-hour
                // wait does not start.
                e.printStackTrace()
            }
        }
    }

    /**
     * fetch rules from remote server
     */
    fun fetchRules(isForceGet: Boolean? = false) {
        val lastUpdateTime: Long = preferences.getJsRuleTime
        // 4小时内不重新获取
        if (isForceGet == false && System.currentTimeMillis() - lastUpdateTime < 4 * 60 * 60 * 1000) {
            return
        }

        val apiService = ApiClient.apiService
        subscribeWithSchedulers(apiService.getJsRule(), object : Observer<Response<Any>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onNext(result: Response<Any>) {
                // 在这里处理 onNext 事件
                LogUtil.debugWithTag(
                    "www",
                    "获取JS规则：" + result.body()
                )

                // The time is stored for any response, including one with a null body, so such a
                // response still holds off the next fetch for four hours. onError leaves the time
                // stamp alone.
                getPreferences().getJsRuleTime = System.currentTimeMillis()

                if (result.body() != null) {
                    val json = JSON.toJSONString(result.body())
                    val objJson = JSON.parseObject(json)
                    // The body is re-serialized and parsed so that the "data" field can be read as
                    // a string. If that field is absent, getString returns null and null is what
                    // gets stored.
                    val result = objJson.getString("data")
                    MemberPrefs.putString(
                        "sp_js_rule",
                        result
                    )
                }
            }
        })
    }

    fun applySelfRuleFile(ruleSelfFilePath: String) {
        val ruleJson = FileUtil.readFileWithIndent(File(ruleSelfFilePath))
        // A blank file writes nothing, so the rules already in MemberPrefs stay in force.
        if (!ruleJson.isBlank()) {
            val rule = JsonUtils.fromJson(ruleJson, SelfRule::class.java)
            // Each of the twelve SelfRule fields goes to its own key. sp_author_rule,
            // sp_book_name_rule and sp_catalog_rule are also written by loadDefaultRules, so
            // whichever of the two runs last decides their value.
            MemberPrefs.putString(
                "sp_author_rule",
                rule.AUTHOR_PREG
            )
            MemberPrefs.putString(
                "sp_book_name_rule",
                rule.TITLE_PREG
            )
            MemberPrefs.putString(
                "sp_description_rule",
                rule.DESCRIPTION_RULE
            )
            MemberPrefs.putString(
                "sp_category_rule",
                rule.CATEGOTY_RULE
            )
            MemberPrefs.putString(
                "sp_status_rule",
                rule.STATUS_RULE
            )
            MemberPrefs.putString(
                "sp_image_rule",
                rule.COVER_RULE
            )
            MemberPrefs.putString(
                "sp_catalog_rule",
                rule.CATALOG_RULE
            )
            MemberPrefs.putString(
                "sp_keyword_rule",
                rule.PREG_KEYWORD
            )
            MemberPrefs.putString(
                "sp_chapter_list_range_rule",
                rule.CATALOG_RANGE_RULE
            )
            MemberPrefs.putString(
                "sp_chapter_list_rule",
                rule.CATALOG_LIST_ITEM_RULE
            )
            MemberPrefs.putString(
                "sp_chapter_content_next_page_rule",
                rule.CHAPTER_CONTENT_NEXT_PAGE_RULE
            )
            MemberPrefs.putString(
                "sp_next_page_rule",
                rule.CATALOG_LIST_NEXT_PAGE_RULE
            )
        }
    }

    fun importWebClientRules(
        jsonObjectParent: JSONObject,
        objJson: String
    ) {
        // keys is the object's live key set. Removing "rules" from it also removes that entry from
        // jsonObjectParent, which is why rules is read first.
        val keys = jsonObjectParent.keys
        val clientList = ArrayList<WebClientModel>()
        // 遍历所有 key-value 对
        val rules = jsonObjectParent.getJSONObject("rules")
        val ruleKeysCount: Int = keys.size
        keys.remove("rules")
        for (key in keys) {
            var webClientContent = ""
            if (rules != null && rules.containsKey(key)) {
                webClientContent = rules.getString(key)
            }
            // Every top-level key other than "rules" names a client whose value is its weight. For
            // example, {"a":3,"b":1,"rules":{"a":"x"}} gives client a with rule "x" and weight 3,
            // and client b with rule "" and weight 1.
            val webClientPriority: Int = jsonObjectParent.getInteger(key)

            clientList.add(
                WebClientModel(
                    client = key,
                    ruleString = webClientContent,
                    weight = webClientPriority
                )
            )
        }
        LogUtil.debugWithTag("aaa", "导入所有web client数据 clientList：size:${clientList.size}")
        if (clientList.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                val clientRepo = AppDataBase.getInstance().webClientDao
                // The table is replaced as a whole: existing clients and the cache are cleared
                // before the new list is inserted, and the in-memory list is then reloaded from
                // the database.
                clientRepo.deleteAllClients() // 删除所有现有客户端
                clientRepo.clearClientCache() // 清除缓存
                clientRepo.insertClients(clientList)
                LogUtil.debugWithTag("aaa", "导入所有web client数据====================")
                loadClientsFromDb()
            }
        } else {
            // With no clients parsed, the database is left untouched and only the in-memory copy
            // is refreshed.
            loadClientsFromDb()
        }
    }

    fun extractRuleArchive(
        downloadUrl: String,
        dir: File
    ) {
        // The name is tested against ".7z" to pick an extractor. Both extractors launch their own
        // IO coroutine, so this call returns before any file is unpacked.
        if ("rule.zip".endsWith(".7z")) {
            extractSevenZipRules(downloadUrl, dir)
        } else {
            extractZipRules(downloadUrl, dir)
        }
    }

    /**
     * Loads clients from the database first, then starts the proxy and category requests. The two
     * requests run independently and store their results when they arrive.
     */
    override fun load() {
        loadClientsFromDb() // 从数据库加载客户端
        fetchProxy()
        fetchCategories()
    }

    override fun reset() {
        super.reset()
    }

    /**
     * 注册刷新回调
     */
    fun registerRefreshCallback() {
        // Registers an empty callback with AdViewFactory, so a refresh it triggers does nothing
        // here.
        AdViewFactory.setRefreshCallback { }
    }

    /**
     * fetch categories and cache them
     */
    fun fetchCategories() {

        val apiService = PrefApiClient.apiService
        subscribeWithSchedulers(apiService.getTagJson(), object : Observer<Response<Any>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onNext(result: Response<Any>) {
                // 在这里处理 onNext 事件
                LogUtil.debugWithTag(
                    "www",
                    "category succeed：" + result.body()
                )

                if (result.body() != null) {
                    // The whole response body is re-serialized to a JSON string and cached as-is
                    // under sp_category_cache.
                    val categoryStr =
                        JSON.toJSONString(result.body())
                    MemberPrefs.putString(
                        "sp_category_cache",
                        categoryStr
                    )
                }
            }
        })
    }

    /**
     * load client info from database
     */
    fun loadClientsFromDb() {
        viewModelScope.launch(Dispatchers.IO) {
            val clientRepo = AppDataBase.getInstance().webClientDao
            val local = clientRepo.getAll()
            LogUtil.debugWithTag("aaa", "client list size:" + local.size)
            val webClients = getPreferences().webClients
            // The shared list is cleared and refilled under its own lock, so a reader that
            // synchronizes on it never sees a half-filled list. The emptiness check below reads it
            // after the lock is released.
            synchronized(webClients) {
                webClients.clear()
                webClients.addAll(local)
            }
            // An empty client table falls back to loadRules.
            if (getPreferences().webClients.isNullOrEmpty()) {
                loadRules()
            }
        }
    }

    // 获取代理服务器地址
    fun fetchProxy() {

        val apiService = ApiClient.apiService
        subscribeWithSchedulers(apiService.getProxyJson(), object : Observer<Response<Any>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            override fun onNext(result: Response<Any>) {
                // 在这里处理 onNext 事件
                LogUtil.debugWithTag(
                    "www",
                    "获取代理地址：" + result.body()
                )
                if (result.body() != null) {
                    val json = JSON.toJSONString(result.body())
                    val objJson = JSON.parseObject(json)
                    val proxyAddress = objJson.getString("ip")

                    // The address is held in memory for BookInfoParser and also persisted. If the
                    // body has no "ip" field, both receive null.
                    BookInfoParser.proxyAddress = proxyAddress

                    MemberPrefs.putString(
                        "sp_proxy_address",
                        proxyAddress
                    )
                }
            }
        })
    }

    /**
     * load default preg rules
     */
    fun loadDefaultRules() {
        viewModelScope.launch(Dispatchers.IO) {

            // The three rule files are fetched one after another in this coroutine. Each result is
            // stored as soon as it arrives, whatever text came back.
            val catalogResult =
                HtmlFetcher.fetchHtmlDirect(
                    ApiUrls.getFirstUrl() + "data/73.txt",
                    Charset.forName("UTF-8")
                )
            LogUtil.debugWithTag("www", "获取目录页规则：$catalogResult")
            MemberPrefs.putString(
                "sp_catalog_rule",
                catalogResult
            )
            val titleResult =
                HtmlFetcher.fetchHtmlDirect(
                    ApiUrls.getFirstUrl() + "data/75.txt",
                    Charset.forName("UTF-8")
                )
            LogUtil.debugWithTag("www", "获取书名规则：$titleResult")
            MemberPrefs.putString(
                "sp_book_name_rule",
                titleResult
            )
            val authorResult =
                HtmlFetcher.fetchHtmlDirect(
                    ApiUrls.getFirstUrl() + "data/74.txt",
                    Charset.forName("UTF-8")
                )
            LogUtil.debugWithTag("www", "获取作者规则：$authorResult")
            MemberPrefs.putString(
                "sp_author_rule",
                authorResult
            )
        }
    }

    /**
     * parse a fixed test page
     */
    fun openTestPage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Parses one fixed page with an empty second argument, and its result is not used.
            WebBookParser.parsePage(
                "https://wap.7duxs.com/book/28454/4.html",
                ""
            )
        }
    }

    /**
     * extract 7z rules
     * @param downloadUrl
     * @param dir
     */
    fun extractSevenZipRules(
        downloadUrl: String,
        dir: File
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The archive is opened with a fixed password before being unpacked into dir.
                val sevenZFile = SevenZFile(
                    File(downloadUrl),
                    "ARCHIVE_PASSWORD".toCharArray()
                )
                // The callback runs after unpacking. It imports clients from web/web2.json, stores
                // web/bd.txt under sp_js_rule, which fetchRules also writes, and applies
                // web/preg.json. Any exception in this path is caught and discarded, and the time
                // stamp is not reset.
                ZipUtils.unzipFile(sevenZFile, dir.path) {
                    val ruleDirPath = dir.toString() + "/web/web2.json"
                    val ruleWeb2 = FileUtil.readFileWithIndent(File(ruleDirPath))
                    val ruleSelfWeb2JsonParent =
                        JSON.parseObject(ruleWeb2)
                    LogUtil.debugWithTag(
                        "aaa",
                        "下载解压规则成功:==========================="
                    )
                    importWebClientRules(ruleSelfWeb2JsonParent, ruleWeb2)
                    val jsContentPath = dir.toString() + "/web/bd.txt"
                    val jsContent =
                        FileUtil.readFileWithIndent(File(jsContentPath))
                    MemberPrefs.putString(
                        "sp_js_rule",
                        jsContent
                    )
                    val ruleSelfFilePath =
                        dir.toString() + "/web/preg.json"
                    applySelfRuleFile(ruleSelfFilePath)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * extract zip rules
     * @param downloadUrl
     * @param dir
     */
    fun extractZipRules(
        downloadUrl: String,
        dir: File
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ZipUtils.unzip(downloadUrl, dir.path) {
                    DelayedTaskScheduler.schedule(1000) {
                        try {
                        val ruleDirPath = dir.toString() + "/rule/pr2.json"
                        val rulePr = FileUtil.readFileWithIndent(File(ruleDirPath))
                        val ruleSelfPr2JsonParent =
                            JSON.parseObject(rulePr)
                        LogUtil.debugWithTag(
                            "aaa",
                            "下载解压规则成功:==========================="
                        )
                        importWebClientRules(ruleSelfPr2JsonParent, rulePr)
                        val ruleSelfFilePath =
                            dir.toString() + "/rule/preg.json"
                        applySelfRuleFile(ruleSelfFilePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Resetting the time to 0 makes the next downloadWebClientRules call
                            // pass its four-hour check, so a bad archive is fetched again.
                            getPreferences().lastGetRuleTime = 0L
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures in starting the unzip get the same reset as failures inside the delayed
                // task.
                getPreferences().lastGetRuleTime = 0L
            }
        }
    }
}
