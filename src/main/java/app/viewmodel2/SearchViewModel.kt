/*
 * Finds book sites and book sources through the backend API, loads a book's catalog and first
 * chapter, reports load outcomes and failing URLs back, and reads or writes books, read records
 * and client rules in the local database. Network calls go through subscribeWithSchedulers with
 * LoadingViewModel or Observer callbacks that push results into MutableLiveData fields. Parsing
 * and database work runs in viewModelScope on Dispatchers.IO, and LiveData values are set back on
 * the main dispatcher. searchWebsites fills matchWebsiteList, which sendMatchWebsites and
 * getRuleItems later read, so a search must finish first. loadBookInfo passes its outcome to
 * loadBookResult, which sets loadStatus, and uploadLoadStatus reads that status together with
 * jsonData.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.MatchWebsite
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.persistence.AppDataBase

import app.frame.ApiClient
import app.frame.LoadingViewModel

import app.helpers.BookInfoParser
import app.helpers.JsonUtils
import app.helpers.WebBookParser
import app.helpers.LogUtil

import app.reader.ReadSettingManager

import app.util.CodecUtils

import app.view.util.subscribeWithSchedulers

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

open class SearchViewModel : AppBaseViewModel() {
    /**
     * Last outcome set by loadBookResult. uploadLoadStatus reads it with !!, so it must hold a
     * value before that call.
     */
    var loadStatus = MutableLiveData<LoadBookStatus>()
    val matchWebsites = MutableLiveData<ArrayList<MatchWebsite>>()
    val errorCode = MutableLiveData<Int>()
    val chapterContent = MutableLiveData<String>()
    val webBookData = MutableLiveData<WebBookData>()
    val jsonData = MutableLiveData<JSONObject>()
    val pageNumber = MutableLiveData<Int>(1)
    /**
     * Plain copy of the last search result, kept next to matchWebsites so that sendMatchWebsites
     * and getRuleItems can read it without LiveData.
     */
    val matchWebsiteList = ArrayList<MatchWebsite>()
    val successState = MutableLiveData<Boolean>()
    val failureState = MutableLiveData<Boolean>()
    var index  =  0
    /**
     * Sends {"updata": {"keyword": keyword}}. A null result clears both the list and the LiveData
     * to empty, so observers never keep the matches of an earlier search.
     */
    fun searchWebsites(keyword: String) {
        val jsonObject = HashMap<String, Any>()
        val jsonObject2 = HashMap<String, Any>()
        jsonObject2["keyword"] = keyword
        jsonObject["updata"] = jsonObject2
        ApiClient.apiService.getMatchResults(jsonObject)
            .subscribeWithSchedulers(
                object : LoadingViewModel<ArrayList<MatchWebsite>>(loadingState) {
                    override fun onSuccess(result: ArrayList<MatchWebsite>?) {
                        if (result != null) {
                            LogUtil.debugWithTag("aaa", "searchResult result succeed")
                            // Clearing before addAll makes a repeated search replace the earlier
                            // matches rather than append to them.
                            matchWebsiteList.clear()
                            matchWebsiteList.addAll(result)
                            matchWebsites.value = result
                        } else {
                            matchWebsiteList.clear()
                            matchWebsites.value = ArrayList()
                        }
                    }

                    override fun showError(code: Int, message: String) {
                        LogUtil.debugWithTag("www", "searchFailed:code:$code----msg:$message")
                        // Only the code is published to observers. The message is only logged.
                        errorCode.value = code
                    }
                })
    }

    /**
     * Posts the matches of the last search back with the keyword and returns without a request
     * when there are none.
     */
    fun sendMatchWebsites(keyword: String) {
        if (matchWebsiteList.isEmpty()) return
        val jsonObject = JSONObject()
        val jsonObject2 = JSONObject()
        // Serialising the list to a string and parsing it back turns the MatchWebsite objects into
        // a fastjson JSONArray that can sit inside the JSONObject payload.
        val matchUrlJson = JSON.parseArray(JSON.toJSONString(matchWebsiteList))
        jsonObject2["keyword"] = keyword
        jsonObject2["matchUrl"] = matchUrlJson
        jsonObject["updata"] = jsonObject2
        LogUtil.debugWithTag("aaa", "sendMatchWebsite:params:matchUrlJson:$matchUrlJson")
        loadingState.value = false
        ApiClient.apiService.uploadResults(jsonObject)
            .subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
                override fun onSuccess(result: Any?) {
                    LogUtil.debugWithTag("www", "sendMatchWebsite:succeed")
                }

                override fun showError(code: Int, message: String) {
                    LogUtil.debugWithTag("www", "sendMatchWebsite:code:$code----msg:$message")
                }
            })
    }

    /**
     * Maps loadStatus to a status code and a remark: "1" for catalog problems, "2" for chapter
     * problems, "3" when the site could not be fetched. For example,
     * ANALYSIS_CHAPTER_HTML_EXCEPTION sends status "2". Any other status, STATUS_SUCCEED included,
     * sends only url and any data.
     */
    fun uploadLoadStatus(url: String) {
        val jsonObject = HashMap<String, Any>()
        val jsonObject2 = HashMap<String, Any>()
        jsonObject2["url"] = url
        // The data key is added only when jsonData holds a value.
        jsonData.value?.let { jsonObject2["data"] = it }
        // Throws if loadStatus is still null. loadBookResult sets it through a launched coroutine,
        // so that coroutine must have run first.
        when (loadStatus.value!!) {
            LoadBookStatus.CATALOG_NO_DATA -> {
                jsonObject2["status"] = "1"
                jsonObject2["remark"] = "书籍目录页没有数据"
            }

            LoadBookStatus.CHAPTER_NO_DATA -> {
                jsonObject2["status"] = "2"
                jsonObject2["remark"] = "章节内容页没有数据"
            }

            LoadBookStatus.GET_CATALOG_HTML_EXCEPTION -> {
                jsonObject2["status"] = "3"
                jsonObject2["remark"] = "小说章节页面网站无法访问已取消错误"
            }

            // Both fetch failures share status "3". Only the remark tells a catalog failure from a
            // chapter failure.
            LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION -> {
                //章节正文请求异常
                jsonObject2["status"] = "3"
                jsonObject2["remark"] = "获取章节内容时网站无法访问已取消错误"
            }

            LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION -> {
                jsonObject2["status"] = "1"
                jsonObject2["remark"] = "章节解析错误，可能规则不匹配无法解析"
            }

            LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION -> {
                jsonObject2["status"] = "2"
                jsonObject2["remark"] = "内容解析错误，规则不匹配"
            }

            else -> {
                // 提供一个默认的 when 分支处理未处理的情况
            }
        }
        jsonObject["updata"] = jsonObject2
        ApiClient.apiService.reportRuleError(jsonObject)
            .subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
                override fun onSuccess(result: Any?) {
                    LogUtil.debugWithTag("www", "ruleErr succeed---------------------")
                }

                override fun showError(code: Int, message: String) {
                    LogUtil.debugWithTag("www", "ruleErr failed:code:$code----msg:$message")
                }

                override fun onResult(result: Any) {
                }
            })
    }

    /**
     * Sends the URL list under "updata" and returns early on an empty list. A raw Observer over
     * Response is used, so the HTTP body is logged in onNext instead of going through the
     * LoadingViewModel success and error split.
     */
    fun uploadNotUrlList(NotUrlList: List<String>) {
        if (NotUrlList.isEmpty()) return
        val json = org.json.JSONObject()
        json.put("updata", NotUrlList)
        val jsonObject = HashMap<String, Any>()
        jsonObject["updata"] = NotUrlList
        LogUtil.debug("上报链接:${JsonUtils.toJson(jsonObject)}")
        ApiClient.apiService.uploadUrls(jsonObject)
            .subscribeWithSchedulers(object : Observer<Response<Any>> {
                override fun onComplete() {
                    LogUtil.debugWithTag("www", "发送与域名匹配失败的网页链接到服务器---成功")
                }

                override fun onError(throwable: Throwable) {
                    LogUtil.debugWithTag(
                        "www",
                        "发送与域名匹配失败的网页链接到服务器---失败:${throwable.message}"
                    )
                }

                override fun onSubscribe(disposable: Disposable) {}

                override fun onNext(response: Response<Any>) {
                    LogUtil.debugWithTag(
                        "www",
                        "发送与域名匹配失败的网页链接到服务器结果：${response.body()}"
                    )
                }
            })
    }
    /**
     * The timestamp is set on the calling thread before the IO write starts, so the object already
     * carries it when this returns, even though the database update is still running.
     */
    fun saveBook(book: BookModel) {
        book.updateTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().bookDao.updateBook(book)
        }
    }
    /**
     * Runs on an IO thread. A null parse result, or one with no chapter URLs, is reported with the
     * status that came through the parser callback, and !! needs that callback to have fired.
     * Otherwise only the first chapter is fetched. Blank content gives CHAPTER_NO_DATA. Content
     * equal to an exception status's msg gives that status. Anything else is written to a file and
     * gives STATUS_SUCCEED.
     */
    fun loadBookInfo(clientUrl: String, bookUrl: String, type : Int? =0) {
        viewModelScope.launch(Dispatchers.IO) { // 在后台线程启动整个流程
            var readStatus: LoadBookStatus? = null
            // The callback may fire more than once. readStatus keeps the last status it gave, and
            // the bundle is ignored.
            val webBookData = BookInfoParser.loadBookInfo(clientUrl, bookUrl) { status, bundle ->
                readStatus = status
            }
            if (webBookData != null) {
                val chapterUrl = webBookData.chapterFullUrlList
                if (chapterUrl.isEmpty()) {
                    loadBookResult(readStatus!!, bookUrl,type)
                    // viewModelScope runs on the main dispatcher, and LiveData.value may only be
                    // set there. this@SearchViewModel picks the field over the local of the same
                    // name.
                    viewModelScope.launch {
                        this@SearchViewModel.webBookData.value = webBookData
                    }
                } else {
                    // Index 0 is read from both the URL list and the title list, so the title list
                    // must not be empty when the URL list is not.
                    val start = chapterUrl[0]
                    val title = webBookData.chapterTitleList[0]
                    var content:String? = null
                    // isHavePaging == 1 uses the paged loader with an empty second argument. Any
                    // other value uses the rule-based loader with rule and replaceRule2.
                    if (webBookData.isHavePaging == 1) {//分页
                        content = WebBookParser.loadPagedChapter(start,"")
                    } else {//不分页
                        content = BookInfoParser.loadChapterContent(start,webBookData.rule,webBookData.replaceRule2)
                    }
                    if (content.isNullOrBlank()) {
                        loadBookResult(LoadBookStatus.CHAPTER_NO_DATA, bookUrl,type)
                        viewModelScope.launch {
                            this@SearchViewModel.webBookData.value = webBookData
                        }
                        return@launch
                    }
                    // Parse failures arrive as content equal to the status's msg text, hence the
                    // string comparison. These two branches report the chapter URL instead of
                    // bookUrl and leave the webBookData LiveData unset.
                    if (content == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION.msg) {
                        loadBookResult(
                            LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION,
                            webBookData.chapterFullUrlList[0],type
                        )
                        return@launch
                    }
                    if (content == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION.msg) {
                        loadBookResult(
                            LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION,
                            webBookData.chapterFullUrlList[0],type
                        )
                        return@launch
                    }
                    //正常获取到章节内容 保存到本地文件
                    val dir = CodecUtils.digestMd5(start)
                    BookInfoParser.writeContentFile(dir, title, content)
                    loadBookResult(LoadBookStatus.STATUS_SUCCEED, bookUrl,type)
                    viewModelScope.launch {
                        this@SearchViewModel.webBookData.value = webBookData
                    }
                }
            } else {
                loadBookResult(readStatus!!, bookUrl,type)
            }
        }
    }
    /**
     * 加载小说的结果
     * @param c LoadBookStatus
     * @param url String
     */
    fun loadBookResult(c: LoadBookStatus, url: String, type : Int? =0) {
        // The caller is usually on an IO thread, so the LiveData update is posted to the main
        // dispatcher. The report below runs at once on the calling thread and may finish before
        // loadStatus changes.
        viewModelScope.launch { loadStatus.value = c }
        LogUtil.debugWithTag("mmmg", "loadBookResult 上报解析结果 type:${type}")
        // With type 0, the default, nothing is reported.
        if (type != 0) {
            // STATUS_SUCCEED and both no-data statuses go out with first argument 1, and every
            // other status with 2. For example, CATALOG_NO_DATA sends 1 and
            // GET_CATALOG_HTML_EXCEPTION sends 2.
            when (c) {
                LoadBookStatus.STATUS_SUCCEED -> {
                    sendMatchWebsite(1, url, c.msg , type!!)
                }

                LoadBookStatus.CATALOG_NO_DATA -> {
                    sendMatchWebsite(1, url, c.msg , type!!)
                }

                LoadBookStatus.CHAPTER_NO_DATA -> {
                    sendMatchWebsite(1, url, c.msg , type!!)
                }

                else -> {
                    sendMatchWebsite(2, url, c.msg,type!!)
                }
            }
        }
    }
    @Deprecated(
        message = "这个接口目前先停用",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("")
    )
    /**
     * Takes its arguments and returns Unit without doing anything. It stays callable, and callers
     * get a deprecation warning.
     */
    fun deprecatedPlaceholder(
        bookId: String,
        List: ArrayList<String>,
        List2: ArrayList<String>,
        url: String,
        bookTitle: String
    ) = Unit

    /**
     * Sibling of deprecatedPlaceholder for screens that pass the book's name, author, cover and
     * URLs; the upload is stopped in the same way.
     */
    @Deprecated(
        message = "这个接口目前先停用",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("")
    )
    fun uploadBookInfo(name: String, author: String, cover: String, catalogUrl: String, bookUrl: String) = Unit

    /**
     * The site matches found by the last searchWebsites call.
     */
    fun getRuleItems(): ArrayList<MatchWebsite> = matchWebsiteList

    override fun load() {
    }

    companion object {
        /**
         * Held in the companion, so every instance shares the same ReadSettingManager object and
         * its webClients list.
         */
        const val TAG2 = "SearchViewModel"
        val cache = ReadSettingManager.instance

    }

    override fun reset() {
        super.reset()
    }

    /**
     * onResult is called on the IO thread, so a caller touching views or LiveData.value must
     * switch to the main thread first.
     */
    fun getBookByUrl(bookUrl: String, onResult: (BookModel?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val book = AppDataBase.getInstance().bookDao.findBookByUrl(bookUrl)
            onResult(book)
        }
    }

    /**
     * Sends {"updata": {"url": url, "type": type}}.
     */
    fun uploadBookUrl(url: String, type: Int) {
        val jsonObject = HashMap<String, Any>()
        val jsonObject2 = HashMap<String, Any>()
        jsonObject2["url"] = url
        jsonObject2["type"] = type
        jsonObject["updata"] = jsonObject2
        LogUtil.debugWithTag("aaa", "uploadBookUrl:params:${JsonUtils.toJson(jsonObject)}")

        ApiClient.apiService.uploadLink(jsonObject)
            .subscribeWithSchedulers(object : LoadingViewModel<Any>(loadingState) {
                override fun onSuccess(result: Any?) {
                    LogUtil.debugWithTag("www", "uploadBookUrl:succeed")
                }

                override fun showError(code: Int, message: String) {
                    LogUtil.debugWithTag("www", "uploadBookUrl failed:code:$code----msg:$message")
                }
            })
    }

    fun loadChapterContent(
        chapterUrl: String, rule: String, replaceRuler2: String,
        onSucceed: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // The parser runs on an IO thread, and .value is set back on the main thread. A
        // null result calls neither callback.
        viewModelScope.launch {
            chapterContent.value = withContext(Dispatchers.IO) {
                BookInfoParser.loadChapterContent(chapterUrl, rule, replaceRuler2)
            }
            chapterContent.value?.let {
                // A whitespace-only string counts as blank and goes to onFailed with a fixed
                // message.
                if (!it.isBlank())onSucceed(it)
                else onFailed("获取内容失败")
            }
        }
    }
    /**
     * The book is inserted before its chapter list and catalog page are saved. It is then read
     * back by bookUrl, so the callback gets the stored row rather than the converted object. The
     * !! needs that lookup to find the row just inserted.
     */
    fun convertAndSaveBook(
        webBookData: WebBookData,
        onResult: (BookModel) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // 1. 转换为 BookModel
            val book = webBookData.toBookModel()

            // 2. 插入数据库
            AppDataBase.getInstance().bookDao.insertBook(book)

            // 3. 保存目录
            book.saveChapterList()

            // 4. 保存目录页
            book.saveCatalogHtml()

            // 5. 重新查询 BookModel
            val updatedBook = AppDataBase.getInstance().bookDao.findBookByUrl(book.bookUrl)

            // Unlike getBookByUrl and getReadRecord, this callback runs on the main thread.
            withContext(Dispatchers.Main) {  // 切回主线程回调
                onResult(updatedBook!!)
            }
        }
    }

    /**
     * Replaces the shared client list with every row of the table. Clearing and refilling happen
     * under one lock on the list, so other code that locks on the same list never sees it
     * half-filled.
     */
    fun loadCacheFromDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().webClientDao.getAll()
            LogUtil.debugWithTag("aaa", "client list size:${list.size}")
            synchronized(cache.webClients) {
                cache.webClients.clear()
                cache.webClients.addAll(list)
            }
            // loadRules is called only when the table gave no clients.
            if (cache.webClients.isEmpty()) {
                loadRules()
            }
        }
    }

    /**
     * Reads every book and only logs how many there are.
     */
    fun loadMyBookList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().bookDao.getAllBooks()
            LogUtil.debugWithTag("aaa", "my book list size:${list.size}")
        }
    }
    /**
     * onResult is called on the IO thread with the record, or with null when no record matches
     * bookMd5.
     */
    fun getReadRecord(
        bookMd5: String,
        onResult: (ReadRecordBean?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val record = AppDataBase.getInstance().readRecordDao.findByBookMd5(bookMd5)
            onResult(record)
        }
    }


    /**
     * Upload callback that logs success or failure with the book title. It reports loading on the
     * LiveData it is given instead of this view model's loadingState.
     */
    class SendBookTitleCallback(
        private val bookTitle: String,
        liveData: MutableLiveData<Boolean>
    ) :
        LoadingViewModel<Any>(liveData) {
        override fun onSuccess(result: Any?) {
            LogUtil.debugWithTag(
                "aaa",
                "发送自己提取的目录到服务器：参数：bookTitle：${bookTitle}---发送成功"
            )
        }

        override fun showError(code: Int, message: String) {
            LogUtil.debugWithTag(
                "aaa",
                "发送自己提取的目录到服务器：参数：bookTitle：${bookTitle}---发送失败"
            )
        }

        override fun onResult(result: Any) {
        }
    }

    /**
     * A null author or title is put into the payload as it is. On success, sources are sorted by
     * num in descending order, and those with pr2 == 1 are then moved to the end in their sorted
     * order. For example, num 3, 5 and 1 with pr2 == 1 on 5 becomes 5, 3, 1 and then 3, 1, 5. A
     * null result or an error publishes an empty list.
     */
    fun searchBookSources( author:String?,bookName:String?) {
        val dataObj = JSONObject()
        val map = JSONObject()
        map["author"] = author
        map["title"] = bookName
        dataObj["updata"] = map
        LogUtil.debugWithTag("aaa", "根据小说名字 作者获取书源:${dataObj.toJSONString()}")
        ApiClient.apiService.getBookLinks(dataObj)
            .subscribeWithSchedulers(object : LoadingViewModel<ArrayList<BookSource>>(loadingState) {
                override fun onSuccess(result: ArrayList<BookSource>?) {
                    LogUtil.debugWithTag("www", "getBookSourceByName:succeed")
                    if (result != null) {
                        if (result.size > 1) {
                            result.sortByDescending { it.num }
                        }
                        val zbList: MutableList<BookSource> = ArrayList()
                        for (source in result) {
                            if (source.pr2 == 1) {
                                zbList.add(source)
                            }
                        }
                        if (zbList.isNotEmpty()) {
                            // removeAll followed by addAll moves the pr2 entries to the tail and
                            // keeps their relative order.
                            result.removeAll(zbList)
                            result.addAll(zbList)
                        }
                        bookSources.value = result
                    } else {
                        bookSources.value = ArrayList()
                    }
                }
                override fun showError(code: Int, message: String) {
                    LogUtil.debugWithTag("www", "getBookSourceByName failed:code:$code----msg:$message")
                    bookSources.value = ArrayList()
                }
            })
    }
    /**
     * Declared after the method that uses it. It is read only inside network callbacks, which run
     * after construction has finished, so it is already initialised by then.
     */
    val bookSources = MutableLiveData<ArrayList<BookSource>>()
}
