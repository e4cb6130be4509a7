/*
 * Backs the novel reader screen: it keeps the current book, shelf record, source list, chapter
 * position and reader toggles in LiveData, and runs database, file and network work in
 * viewModelScope, mostly on Dispatchers.IO, handing results back on the main thread. Chapter text
 * goes through loadChapterContent, which reads the per-book cache first, otherwise fetches through
 * BookInfoParser or WebBookParser and writes the text back with saveChapterContent; page-turn
 * loading reaches it through loadChapters. Three trigger LiveData (requestChaptersLive,
 * readRecordLive, bookUrlLive) are mapped by switchMap into result LiveData, so setting a trigger
 * starts a new load. onBookLoaded, refreshCatalog and changeSource write bookModelHolder, which
 * the shelf, source and upload methods read, while cacheChapters and refreshBookUrl use the
 * separate collBookLive, so setCollBook must come first.
 */
package com.evnevo.app.module.novelRead

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.request.RequestChapter
import app.util.CodecUtils
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.McApplication
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookShelfModel
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.ChapterModel
import com.evnevo.app.model.ReadRecordBean
import com.evnevo.app.model.ReplaceBean
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.persistence.AppDataBase
import com.evnevo.android.booster.commons.base.CommonApplication
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiCallback
import app.view.util.enqueue
import app.frame.ApiClient
import app.frame.StoragePaths
import app.bookshelf.NovelRepository
import app.reader.ReadSettingManager
import app.util.time.TimeFormatter
import android.widget.Toast as ToastUtil
import app.helpers.BookInfoParser
import app.helpers.CacheFileHelper
import app.helpers.CommonUtils
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.WebBookParser

class NovelReadViewModel : AppBaseViewModel() {

    /**
     * Companion state is shared by every instance, so the source-list fetch time carries over from
     * one reader screen to the next within the process.
     */
    companion object {
        const val TAG6 = "NovelReadViewModel"

        /**
         * 书源列表上次从服务器获取的时间
         */
        var bookSourceFetchTime: Long = 0
    }

    /**
     * Server-side id of the book; it starts at 0, is replaced by the extra data of the fetchBookId
     * or loadBookSources responses, and is sent with the sources request.
     */
    var bookId = 0
    var bookSource: BookSource? = null
    /**
     * Holds the latest batch-caching coroutine from cacheChapters; each new batch replaces it, so
     * only the newest job stays reachable.
     */
    var cacheJob: Job? = null
    var syncJob: Job? = null
    /**
     * When true, getChapterContent fetches raw HTML through WebBookParser.loadHtml and ignores the
     * book's rule fields.
     */
    var preferLocalSource = false
    /**
     * Reading-session start in milliseconds; uploadReadTime measures from it and resets it to 0
     * when the session is too short to report.
     */
    var readStartTime: Long = 0
    var readEndTime: Long = 0
    /**
     * Book read by cacheChapters and refreshBookUrl through getCollBook; it is separate from
     * bookModelHolder and must be set through setCollBook before those calls.
     */
    private var collBookLive = MutableLiveData<BookModel>()
    private val chapterLive = MutableLiveData<ChapterModel>()
    val chapterIndexLive = MutableLiveData<Int>()
    private val readAnimFlag = MutableLiveData<Boolean>()
    private val volumeKeyFlag = MutableLiveData<Boolean>()
    private val pageIndexLive = MutableLiveData<Int>()
    private val nightModeLive = MutableLiveData<Boolean>()
    private val bookNameLive = MutableLiveData<String>()
    private val requestChaptersLive = MutableLiveData<List<ChapterModel>>()
    private val pageTurnLive = MutableLiveData<Int>()
    private val themeLive = MutableLiveData<RequestChapter>()
    private val readRecordLive = MutableLiveData<ReadRecordBean>()
    private val bookUrlLive = MutableLiveData<String>()
    val chapterContentLive = MutableLiveData<String>()
    val fontSizeLive = MutableLiveData<Int>()
    val lineSpaceLive = MutableLiveData<Int>()
    /**
     * Current book as stored in the database; most methods below read it and return early or use
     * an empty URL when it is null.
     */
    var bookModelHolder = MutableLiveData<BookModel?>()
    var bookShelfHolder = MutableLiveData<BookShelfModel?>()
    /**
     * Alternative sources from the server, sorted by URL with the current book's entry marked
     * isChoose; an empty list means the server returned none.
     */
    var bookSourcesHolder = MutableLiveData<ArrayList<BookSource>?>()
    /**
     * Set to true when the sources request fails.
     */
    var fetchChapterRangeFlow = MutableLiveData<Boolean>()
    var loadingFlagLive = MutableLiveData<Boolean>()
    val chapterCache = ArrayList<ChapterModel>()
    /**
     * Rules for the current book, cleared and refilled by loadReplaceRules on the main thread.
     */
    val replaceRules = ArrayList<ReplaceBean>()
    var novelRepository: NovelRepository? = null

    val bookName: LiveData<String>
        get() = bookNameLive

    val pageTurn: LiveData<Int>
        get() = pageTurnLive

    /**
     * The repository is built from the three DAOs of the shared database; the read-record
     * switchMap lambdas below dereference it with !!, so it must stay non-null.
     */
    init {
        LogUtil.debug("init NovelReadViewModel")
        novelRepository = NovelRepository(
            AppDataBase.getInstance().bookDao,
            AppDataBase.getInstance().chapterDao,
            AppDataBase.getInstance().readRecordDao
        )
    }

    /**
     * 翻页时填充请求章节的内容
     */
    val chapterListLive: LiveData<ArrayList<ChapterModel>> = Transformations.switchMap(requestChaptersLive) { requestChapters ->
        loadingState.postValue(true)
        // Each new request list replaces the previous liveData source; the block runs loadChapters
        // on IO and emits once, after every chapter is done, so an empty request emits an empty
        // list. pageTurnLive gets each finished index, and both messages and errors go to
        // bookNameLive.
        LogUtil.debugWithTag("aaa", "翻页时填充章节详情 列表大小：" + requestChapters.size + ": ")
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            loadChapters(
                requestChapters,
                { pageTurnLive.postValue(it) },
                { bookNameLive.postValue(it) },
                { bookNameLive.postValue(it) }
            ).firstOrNull()?.let { emit(it) }
            // Clears the loading flag that was posted as true when the request arrived, and only
            // after the emit.
            loadingState.postValue(false)
        }
    }

    /**
     * Each record posted through setReadRecord is saved by the repository, whose flow is forwarded
     * as LiveData; callbacks built from this view model are handed to it.
     */
    val readRecordLiveData: LiveData<String> = Transformations.switchMap(readRecordLive) { readRecordBean ->
        loadingState.postValue(true)
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emitSource(novelRepository!!.saveReadRecord(readRecordBean, LoadingHideCallback(this@NovelReadViewModel), ErrorShowCallback(this@NovelReadViewModel)).asLiveData())
        }
    }

    /**
     * Each URL set by refreshBookUrl fetches that book's read record through the repository and
     * forwards its flow.
     */
    val bookRecordLive: LiveData<ReadRecordBean> = Transformations.switchMap(bookUrlLive) { bookUrl ->
        loadingState.postValue(true)
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emitSource(novelRepository!!.fetchReadRecord(bookUrl, LoadingHideCallback(this@NovelReadViewModel), ErrorShowCallback(this@NovelReadViewModel)).asLiveData())
        }
    }

    /**
     * 书籍加载完成后写入数据库，再回到主线程回调
     */
    fun onBookLoaded(onResult: (Int, Int, BookModel?) -> Unit, code: Int, status: Int, book: BookModel?) {
        // With a book, it is tied to the current shelf, inserted and read back by URL, so the
        // holder and callback get the stored row instead of the passed instance; with no book the
        // callback runs through viewModelScope's main dispatcher, so it always arrives on the main
        // thread.
        if (book != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val shelf = bookShelfHolder.value
                if (shelf != null) {
                    // The shelf id is copied only when loadBookShelf or loadBookSources has
                    // already filled bookShelfHolder.
                    book.bookShelfId = shelf.id
                }
                AppDataBase.getInstance().bookDao.insert(book)
                book.author
                book.desc
                val savedBook = AppDataBase.getInstance().bookDao.findBookByUrl(book.bookUrl)
                withContext(Dispatchers.Main) {
                    bookModelHolder.value = savedBook
                    onResult(code, status, savedBook)
                }
            }
        } else {
            viewModelScope.launch {
                onResult(code, status, book)
            }
        }
    }

    @MainThread
    fun isNightMode(): Boolean {
        // The preference is read once and cached; later preference changes are not seen here,
        // which isNightModeChanged relies on.
        if (nightModeLive.value == null) {
            nightModeLive.value = MemberPrefs.getBoolean("NIGHT")
        }
        return nightModeLive.value!!
    }

    /**
     * 加载当前书籍的替换规则
     */
    fun loadReplaceRules(onResult: (ArrayList<ReplaceBean>) -> Unit) {
        // The rules are read on IO, and the shared list is cleared and refilled on the main
        // thread. The callback receives this shared field, not a copy.
        viewModelScope.launch(Dispatchers.IO) {
            // Rules are keyed by the MD5 of the current book URL, the same key saveReplaceRules
            // writes with.
            val bookKey = CodecUtils.md5(getBookUrl())
            val rules = AppDataBase.getInstance().replaceDao.getByBookUrlMd5(bookKey)
            viewModelScope.launch(Dispatchers.Main) {
                replaceRules.clear()
                replaceRules.addAll(rules)
                onResult(replaceRules)
            }
        }
    }

    fun addToBookShelf() {
        // Favourite, update time and isUpdate are changed on the caller's thread before the IO
        // insert, then SaveBookAction runs in the same IO coroutine after the insert.
        val model = bookModelHolder.value
        if (model != null) {
            model.updateTime = System.currentTimeMillis()
            model.favorite = 1
            model.isUpdate = 0
            viewModelScope.launch(Dispatchers.IO) {
                AppDataBase.getInstance().bookDao.insert(model)
                SaveBookAction(model, this@NovelReadViewModel).run()
            }
        }
    }

    fun loadBook(clientUrl: String, bookUrl: String, onResult: (Int, Int, BookModel?) -> Unit) {
        // loadStatus is written by the parser's status callback; if the callback never fires, the
        // load counts as succeeded.
        var loadStatus: LoadBookStatus? = null
        viewModelScope.launch(Dispatchers.IO) {
            val webBookData = BookInfoParser.loadBookInfo(clientUrl, bookUrl) { s, _ -> loadStatus = s }
            val status = loadStatus ?: LoadBookStatus.STATUS_SUCCEED
            onLoadStatus(status, status.msg)
            // Codes sent on: 0 success with the catalogue URL count as status, 1 empty catalogue,
            // 2 empty chapter, -1 any other status. Only success passes a book, and it is the one
            // already in bookModelHolder; e.g. a 120-URL catalogue calls onBookLoaded(onResult, 0,
            // 120, holder book), which takes the no-book path if the holder is null.
            when (status) {
                LoadBookStatus.STATUS_SUCCEED -> onBookLoaded(onResult, 0, webBookData?.chapterUrlList?.size ?: 0, bookModelHolder.value)
                LoadBookStatus.CATALOG_NO_DATA -> onBookLoaded(onResult, 1, 0, null)
                LoadBookStatus.CHAPTER_NO_DATA -> onBookLoaded(onResult, 2, 0, null)
                else -> onBookLoaded(onResult, -1, 0, null)
            }
        }
    }

    fun uploadReadProgress(chapterIndex: Int) {
        val time = TimeFormatter.formatTime(System.currentTimeMillis(), TimeFormatter.dateTimeFormat)
        val bookUrl = bookModelHolder.value?.bookUrl ?: ""
        val name = bookModelHolder.value?.name ?: ""
        // A blank URL, including when no book is loaded, sends nothing.
        if (bookUrl.isBlank()) {
            return
        }
        val call = ApiClient.apiService.logClick(bookUrl, bookId, chapterIndex, time, name)
        // The response body is ignored; requestLoading is handed to the callback.
        call.enqueue(object : ApiCallback<String>(requestLoading) {
            override fun onSuccess(data: String?) {}
        })
    }

    @MainThread
    fun isNightModeChanged(): Boolean {
        // The first call caches the preference through isNightMode and compares it with itself, so
        // it returns false until the preference changes afterwards.
        val current = isNightMode()
        return MemberPrefs.getBoolean("NIGHT") != current
    }

    @MainThread
    fun changePageIndex(offset: Int) {
        // The page starts at 0 and the offset is added with no bounds: page 3 with offset -1 gives
        // 2.
        val pageIndex = getPageIndex()
        pageIndexLive.value = pageIndex + offset
    }

    @MainThread
    fun toggleReadAnim(): Boolean {
        val current = isReadAnimOn()
        // postValue applies the new value only after the main loop runs, so right after the call
        // the returned value is current while readAnimFlag may still hold the old one.
        readAnimFlag.postValue(!current)
        return !current
    }

    /**
     * 缓存章节范围 [index, index + cacheCount)，cacheCount 为 0 时缓存到末尾
     */
    @MainThread
    fun cacheChapters(index: Int = 0, cacheCount: Int = 100, needCache: Boolean = false) {
        // A negative index means "start at the current chapter".
        // Without needCache the range is computed and logged, and no loading starts.
        var startIndex = index
        if (startIndex <= -1) {
            startIndex = getChapterIndex()
        }
        LogUtil.debugWithTag("aaa", "是否缓存章节：" + needCache + "------缓存章节范围：【" + startIndex + "：" + cacheCount + "]")
        // The end is clamped to the catalogue size: with 500 chapters, start 450 and count 100 the
        // end stays 500; start 10 and count 100 gives 110; count 0 runs to the end.
        var cacheEndPosition = getCollBook().chapterList.size
        if (cacheCount != 0) {
            val end = cacheCount + startIndex
            if (end <= cacheEndPosition) {
                cacheEndPosition = end
            }
        }
        // An empty range, including a start at or beyond the catalogue size, returns here before
        // subList could throw.
        if (cacheEndPosition <= startIndex) {
            return
        }
        val chapters = getCollBook().chapterList.subList(startIndex, cacheEndPosition)
        LogUtil.debugWithTag("aaa", "是否缓存章节：" + needCache + "------缓存章节范围2：【" + startIndex + "：" + cacheEndPosition + "]")
        LogUtil.debugWithTag("aaa", "是否缓存章节：" + needCache + "------缓存章节列表大小：" + chapters.size)
        if (needCache) {
            val needCacheList = ArrayList<ChapterModel>()
            for (chapter in chapters) {
                // Chapters that already have a cache file are skipped, so only missing ones are
                // fetched.
                if (!isChapterCached(chapter)) {
                    needCacheList.add(chapter)
                }
            }
            LogUtil.infoWithTag("aaa", "needCacheList.size:" + needCacheList.size)
            if (needCacheList.isNotEmpty()) {
                // The coroutine runs loadChaptersCoroutine with this view model and is kept in
                // cacheJob.
                cacheJob = viewModelScope.launch(Dispatchers.IO) {
                    loadChaptersCoroutine(needCacheList, this@NovelReadViewModel)
                }
            }
        }
    }

    /**
     * 重新解析网页目录，章节数增加时更新书籍
     */
    fun refreshCatalog(onResult: () -> Unit) {
        // Only loaded, non-local books are refreshed; otherwise, or when the parse returns null,
        // onResult is never called.
        if (bookModelHolder.value != null) {
            if (bookModelHolder.value!!.isLocal != 1) {
                viewModelScope.launch(Dispatchers.IO) {
                    val book = bookModelHolder.value ?: return@launch
                    val webBookData = BookInfoParser.loadBookInfo(book.clientUrl, book.bookUrl) { _, _ -> } ?: return@launch
                    val chapters = ArrayList<ChapterModel>()
                    val oldChapters = book.chapterList
                    val oldSize = oldChapters.size
                    for ((index, chapterUrl) in webBookData.chapterUrlList.withIndex()) {
                        // Titles are read at the same index as URLs, so the title list must be at
                        // least as long as the URL list.
                        val title = webBookData.chapterTitleList[index]
                        val chapter = ChapterModel(key = index, title = title, chapterUrl = chapterUrl, content = "")
                        // Cached flags are carried over by position from the old catalogue.
                        if (index < oldSize) {
                            chapter.isCached = oldChapters[index].isCached
                        }
                        chapters.add(chapter)
                    }
                    LogUtil.infoWithTag("aaa", "bookUrlMd5:" + CodecUtils.md5(book.bookUrl))
                    // The book is changed and saved only when the new catalogue is longer than the
                    // stored chapterCount: stored 120 and fetched 125 updates it with the 125th
                    // title as latest; the holder is reassigned and onResult runs either way.
                    if (chapters.size > book.chapterCount) {
                        book.chaptersArray = chapters
                        book.latestChapter = chapters.last().title
                        book.chapterCount = chapters.size
                        book.latestPageUrl = webBookData.latestPageUrl
                        AppDataBase.getInstance().bookDao.update(book)
                        book.author
                        book.desc
                    }
                    withContext(Dispatchers.Main) {
                        bookModelHolder.value = book
                        onResult()
                    }
                }
            }
        }
    }

    fun loadChapterFromNet(bookChapter: ChapterModel, onResult: (Boolean) -> Unit) {
        // A blank URL returns without calling onResult.
        if (bookChapter.chapterUrl.isNullOrBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val book = bookModelHolder.value
            if (book != null) {
                book.rule
                book.replaceRule2
            }
            // HTML is fetched directly without the book's rules; non-blank text is cached under
            // the MD5 of the URL and the title, and onResult receives whether any text came back.
            val content = WebBookParser.requestHtml(bookChapter.chapterUrl, "", true)
            LogUtil.debugWithTag("chapterContent", "网络加载第" + bookChapter.title + "-章节数据为空：" + content.isNullOrBlank())
            if (!content.isNullOrBlank()) {
                saveChapterContent(CodecUtils.md5(bookChapter.chapterUrl), bookChapter.title, content)
            }
            withContext(Dispatchers.Main) {
                onResult(!content.isNullOrBlank())
            }
        }
    }

    fun fetchBookId(bookUrl: String) {
        val map = HashMap<String, Any>()
        val params = HashMap<String, Any>()
        val zero = 0
        // The request sends isget and bookId as 0 with the URL; the id comes back through
        // onExtraData, which stores it and then runs loadBookShelf.
        params["isget"] = zero
        params["bookId"] = zero
        params["url"] = bookUrl
        map["updata"] = params
        val call = ApiClient.apiService.getBookIdString(map)
        call.enqueue(object : ApiCallback<String>(requestLoading) {
            override fun onExtraData(data: Any) {
                val id = data as Int
                LogUtil.debugWithTag("aaa", "getBookId bookId:$id")
                this@NovelReadViewModel.bookId = id
                loadBookShelf()
            }

            override fun onFailed(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "getBookId:code:$code----msg:$msg")
            }

            override fun onSuccess(data: String?) {}
        })
    }

    @WorkerThread
    private fun loadRecordChapter(
        readRecordBean: ReadRecordBean,
        onMessage: (String) -> Unit,
        onError: (String) -> Unit
    ): Flow<String> =
        flow {
            // An out-of-range position or missing book emits nothing; otherwise the content of the
            // loaded chapter is emitted.
            val chapter = bookModelHolder.value?.chapterList?.getOrNull(readRecordBean.chapterPos)
            if (chapter != null) {
                emit(loadChapterContent(chapter, onError).content)
            }
        }.flowOn(Dispatchers.IO)

    @WorkerThread
    private fun saveChapterContent(dirName: String, fileName: String, content: String) {
        // An existing .zlj file for this chapter is deleted first, and only if its path stays
        // inside the book's cache folder; a title whose path climbs out of it stops the whole
        // save.
        val oldPath = StoragePaths.BOOK_CACHE_PATH + dirName + File.separator + fileName + ".zlj"
        if (!isInsideDir(File(StoragePaths.BOOK_CACHE_PATH + dirName), File(oldPath))) {
            return
        }
        if (File(oldPath).exists()) {
            File(oldPath).delete()
        }
        // The pattern matches the literal backslash-n text written twice in a row, and each such
        // pair becomes one real newline.
        val text = Regex("\\\\n\\\\n").replace(content, "\n")
        val file = CacheFileHelper.getFileInFolder(dirName, fileName)
        // The final file from CacheFileHelper is checked against the whole cache root before
        // anything is written.
        if (!isInsideDir(File(StoragePaths.BOOK_CACHE_PATH), File(file.toString()))) {
            return
        }
        var writer: Writer? = null
        // An IOException is only printed, so the caller is not told the write failed.
        try {
            writer = BufferedWriter(FileWriter(file))
            writer.write(text)
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
            writer?.close()
        }
    }

    private fun isInsideDir(baseDir: File, target: File): Boolean {
        // Both paths are canonicalised, which resolves .. parts, then the target's parents are
        // walked up until the base or the filesystem root; the target itself counts as inside.
        // E.g. base /cache/abc and target /cache/abc/../x resolve to /cache/x, whose parents never
        // reach the base, so it is false. An IOException counts as outside.
        return try {
            val base = baseDir.canonicalFile
            var current: File? = target.canonicalFile
            while (current != null && current != base) {
                current = current.parentFile
            }
            current != null
        } catch (e: IOException) {
            false
        }
    }

    @WorkerThread
    private fun loadReadRecord(
        bookUrl: String,
        onMessage: (String) -> Unit,
        onError: (String) -> Unit
    ): Flow<ReadRecordBean> =
        flow {
            // The record is looked up by CodecUtils.digestMd5 of the URL; nothing is emitted when
            // no record exists.
            AppDataBase.getInstance().readRecordDao.findByBookMd5(CodecUtils.digestMd5(bookUrl))?.let { emit(it) }
        }.flowOn(Dispatchers.IO)

    fun uploadReadTime() {
        readEndTime = System.currentTimeMillis()
        // 阅读不足 5 分钟时只清零计时，不上报
        if (readEndTime - readStartTime < 300000L) {
            readStartTime = 0L
            readEndTime = 0L
            return
        }
        val json = JSONObject()
        val data: MutableMap<String, Any?> = JSONObject()
        data["uuid"] = McApplication.uuid
        // Times are sent in whole seconds by integer division: 3,600,500 ms becomes 3,600. After a
        // successful send the two fields keep their values.
        val startTime = readStartTime
        val unit: Long = 1000
        data["readStartTime"] = startTime / unit
        data["readEndTime"] = readEndTime / unit
        json["updata"] = data
        ApiClient.apiService.uploadStatistics(json).enqueue(object : ApiCallback<String>() {
            override fun onSuccess(data: String?) {}
        })
    }

    fun uploadReplaceRules(data: ArrayList<String>) {
        val map = JSONObject()
        val json = JSONObject()
        // A loaded book is required; the site's base URL goes as domain together with the full URL
        // and the raw rule strings.
        json["domain"] = CommonUtils.getBaseUrl(bookModelHolder.value!!.bookUrl)
        json["url"] = bookModelHolder.value!!.bookUrl
        json["replaceRegularArr"] = data
        map["updata"] = json
        ApiClient.apiService.saveUserRule(map).enqueue(object : ApiCallback<String>() {
            override fun onSuccess(result: String?) {}
        })
    }

    /**
     * 按书源地址（没有书源时用当前书籍地址）查询书架记录
     */
    fun loadBookShelf() {
        var urls = ArrayList<String>()
        // Each cached source adds its URL; with no sources the book's own URL is used, or an empty
        // string if no book is loaded.
        bookSourcesHolder.value?.forEach { urls.add(it.url) }
        if (urls.isEmpty()) {
            urls.add(bookModelHolder.value?.bookUrl ?: "")
        }
        if (urls.isNotEmpty()) {
            LogUtil.debugWithTag("aaa", "获取书架urls:" + JsonUtils.toJson(urls))
            viewModelScope.launch(Dispatchers.IO) {
                // BookShelfLoader runs on IO with the URL list wrapped in a reference holder and
                // this view model.
                BookShelfLoader(kotlin.jvm.internal.Ref.ObjectRef<ArrayList<String>>().apply { element = urls }, this@NovelReadViewModel)()
            }
        }
    }

    fun loadBookSources(onSuccess: (ArrayList<BookSource>) -> Unit, onError: (String) -> Unit) {
        // With no book neither callback is called.
        if (bookModelHolder.value == null) {
            return
        }
        // 本地书籍只查询书架记录
        if (bookModelHolder.value!!.bookUrl.startsWith("/storage")) {
            // Paths under /storage skip the server and fill bookShelfHolder only when a shelf row
            // exists; neither callback runs.
            viewModelScope.launch(Dispatchers.IO) {
                val shelf = AppDataBase.getInstance().bookShelfDao.findByUrl(bookModelHolder.value!!.bookUrl)
                if (shelf != null) {
                    withContext(Dispatchers.Main) {
                        bookShelfHolder.value = shelf
                    }
                }
            }
            return
        }
        // 12 小时内复用已获取的书源列表
        if (System.currentTimeMillis() - bookSourceFetchTime < 43200000L && bookSourcesHolder.value != null) {
            if (bookSourcesHolder.value!!.isNotEmpty()) {
                // Re-setting the holder to its own value notifies its observers again before the
                // cached list goes to onSuccess.
                val holder = bookSourcesHolder
                holder.value = holder.value
                onSuccess(bookSourcesHolder.value!!)
                return
            }
        }
        val map = HashMap<String, Any>()
        val params = HashMap<String, Any>()
        params["isget"] = 6
        params["bookId"] = bookId
        params["url"] = bookModelHolder.value?.bookUrl ?: ""
        map["updata"] = params
        val call = ApiClient.apiService.getBookIdSources(map)
        call.enqueue(object : ApiCallback<ArrayList<BookSource>>(requestLoading) {
            override fun onExtraData(data: Any) {
                val id = data as Int
                LogUtil.debugWithTag("aaa", "bookId:$id")
                this@NovelReadViewModel.bookId = id
            }

            override fun onSuccess(list: ArrayList<BookSource>?) {
                // A non-empty list is sorted by URL, the entry equal to the book URL gets isChoose
                // and the fetch time is recorded, so later calls reuse it; a null or empty list
                // stores an empty list without a fetch time, so the next call asks the server
                // again.
                if (!list.isNullOrEmpty()) {
                    if (list.size > 1) {
                        list.sortWith(compareBy { it.url })
                    }
                    val selected = list.firstOrNull { it.url == bookModelHolder.value?.bookUrl }
                    selected?.isChoose = true
                    bookSourceFetchTime = System.currentTimeMillis()
                    bookSourcesHolder.value = list
                    onSuccess.invoke(list)
                    LogUtil.debugWithTag("aaa", "mBookSourceList:size:" + list.size)
                    return
                }
                bookSourcesHolder.value = ArrayList()
                onSuccess.invoke(bookSourcesHolder.value!!)
            }

            override fun onFailed(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "getBookSourceFailed:code:$code----msg:$msg")
                // Failure sets fetchChapterRangeFlow and passes the message on; the cached sources
                // stay as they were.
                fetchChapterRangeFlow.value = true
                onError.invoke(msg)
            }
        })
    }

    @MainThread
    fun setCurrentChapter(index: Int, bean: ChapterModel) {
        // The index is set first, so observers of the chapter already see the matching index.
        chapterIndexLive.value = index
        chapterLive.value = bean
    }

    /**
     * 先读本地缓存，没有时按书籍规则从网络加载并写入缓存
     */
    suspend fun loadChapterContent(bookChapter: ChapterModel, onError: (String) -> Unit): ChapterModel {
        try {
            // A blank URL returns the chapter unchanged without calling onError.
            if (bookChapter.chapterUrl.isNullOrBlank()) {
                return bookChapter
            }
            // Non-blank cached text wins; the network is used only when the cache has none.
            val localContent = BookInfoParser.readCachedChapter(bookChapter.chapterUrl, bookChapter.title)
            LogUtil.debugWithTag("chapterContent", "章节本地缓存为空：" + localContent.isNullOrBlank())
            if (!localContent.isNullOrBlank()) {
                bookChapter.content = localContent
                return bookChapter
            }
            var rule = ""
            var replaceRuler2 = ""
            val book = bookModelHolder.value
            if (book != null) {
                rule = book.rule
                replaceRuler2 = book.replaceRule2
            }
            // Rule fields come from the current book, or are empty when none is loaded.
            val content = getChapterContent(rule, bookChapter.chapterUrl, replaceRuler2)
            LogUtil.debugWithTag("chapterContent", "网络加载第" + bookChapter.title + "-章节数据为空：" + content.isNullOrBlank())
            // Any result other than the parser's exception message counts as content, including an
            // empty one, which is then written as an empty cache file.
            if (content != LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION.msg) {
                bookChapter.content = content
                // The copy's fields are written under the MD5 of the URL and the title, the same
                // pair isChapterCached checks.
                val chapter = ChapterModel()
                chapter.key = bookChapter.key
                chapter.title = bookChapter.title
                chapter.chapterUrl = bookChapter.chapterUrl
                chapter.content = bookChapter.content
                saveChapterContent(CodecUtils.md5(chapter.chapterUrl), chapter.title, chapter.content)
                return bookChapter
            }
            LogUtil.debugWithTag("chapterContent", "网络加载第" + bookChapter.title + "-章节数据为空：" + content.isNullOrBlank())
            onError("章节内容加载失败")
            return bookChapter
        } catch (e: Exception) {
            LogUtil.debugWithTag("chapterContent", "网络加载第" + bookChapter.title + "-章节数据为空 Exception：" + e.message)
            onError("章节内容加载失败")
            return bookChapter
        }
    }

    suspend fun getChapterContent(rule: String, chapterUrl: String, replaceRuler2: String): String {
        return if (preferLocalSource) {
            WebBookParser.loadHtml(chapterUrl, "")
        } else {
            BookInfoParser.loadChapterContent(chapterUrl, rule, replaceRuler2)
        }
    }

    @WorkerThread
    private fun loadChapters(
        chapters: List<ChapterModel>,
        onProgress: (Int) -> Unit,
        onMessage: (String) -> Unit,
        onError: (String) -> Unit
    ): Flow<ArrayList<ChapterModel>> =
        flow {
            // Chapters load one after another in request order; onProgress gets each finished
            // index and one list with the same chapter objects is emitted at the end.
            val result = ArrayList<ChapterModel>()
            for ((index, chapter) in chapters.withIndex()) {
                result.add(loadChapterContent(chapter, onError))
                onProgress(index)
            }
            emit(result)
        }.flowOn(Dispatchers.IO)

    @MainThread
    fun getPageIndex(): Int {
        // The first read stores 0, so later reads and changePageIndex start from page 0.
        if (pageIndexLive.value == null) {
            pageIndexLive.value = 0
        }
        return pageIndexLive.value!!
    }

    @MainThread
    fun getChapterIndex(): Int {
        if (chapterIndexLive.value == null) {
            chapterIndexLive.value = 0
        }
        return chapterIndexLive.value!!
    }

    @MainThread
    fun isVolumeKeyOn(): Boolean {
        // The first read takes the preference, which defaults to true, and later preference
        // changes are not seen.
        if (volumeKeyFlag.value == null) {
            volumeKeyFlag.value = isVolumeTurnPage()
        }
        return volumeKeyFlag.value!!
    }

    fun updateBook() {
        // Update time and isUpdate change on the caller's thread, then the row is updated on IO;
        // unlike addToBookShelf it leaves favorite alone and uses update rather than insert.
        val model = bookModelHolder.value
        if (model != null) {
            model.updateTime = System.currentTimeMillis()
            model.isUpdate = 0
            viewModelScope.launch(Dispatchers.IO) {
                AppDataBase.getInstance().bookDao.update(model)
            }
        }
    }

    @MainThread
    fun isReadAnimOn(): Boolean {
        if (readAnimFlag.value == null) {
            readAnimFlag.value = ReadSettingManager.getInstance().isReadAnimEnabled()
        }
        return readAnimFlag.value!!
    }

    fun updateBookName(bookName: String) {
        val model = bookModelHolder.value
        if (model != null) {
            model.name = bookName
            updateBook()
            // The toast shows before the IO update finishes; 0 is Toast.LENGTH_SHORT.
            ToastUtil.makeText(CommonApplication.application, "修改成功", 0).show()
        }
    }

    private fun postBookShelf(shelf: BookShelfModel) {
        // Sets the holder from viewModelScope's main dispatcher, so it may be called from a worker
        // thread.
        viewModelScope.launch {
            bookShelfHolder.value = shelf
        }
    }

    fun isChapterCached(chapter: ChapterModel): Boolean {
        // toString turns a null URL or title into the text null before hashing and lookup.
        return CacheFileHelper.fileExists(CodecUtils.md5(chapter.chapterUrl.toString()), chapter.title.toString())
    }

    fun onLoadStatus(status: LoadBookStatus, msg: String) {}

    @MainThread
    fun isVolumeTurnPage(): Boolean {
        return MemberPrefs.getBoolean("volume_turn_page", true)
    }

    @MainThread
    fun requestChapters(requestChapters: List<ChapterModel>) {
        // Each call sets the trigger behind chapterListLive and starts a fresh load, even for an
        // equal list.
        requestChaptersLive.value = requestChapters
    }

    @MainThread
    fun setReadRecord(readRecordBean: ReadRecordBean?) {
        // Null records are ignored; with postValue, two records posted before the main loop runs
        // leave only the last one saved.
        if (readRecordBean != null) {
            readRecordLive.postValue(readRecordBean)
        }
    }

    fun checkBookShelf(bookUrl: String, needLoadData: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val shelf = AppDataBase.getInstance().bookShelfDao.findByUrl(bookUrl)
            withContext(Dispatchers.Main) {
                // needLoadData receives true, on the main thread, when no shelf row matches the
                // URL.
                needLoadData(shelf == null)
            }
        }
    }

    @MainThread
    fun refreshBookUrl() {
        // Sets the trigger behind bookRecordLive, so the read record of the setCollBook book is
        // fetched.
        bookUrlLive.value = getCollBook().bookUrl
    }

    fun saveReplaceRules(data: ArrayList<String>, onResult: (ArrayList<ReplaceBean>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val rules = ArrayList<ReplaceBean>()
            // Each string becomes a rule keyed by the MD5 of the book URL; after the insert the
            // rules are reloaded, so onResult receives every stored rule for the book, not only
            // the new ones.
            val bookKey = CodecUtils.md5(getBookUrl())
            for (str in data) {
                rules.add(ReplaceBean(bookKey, str))
            }
            AppDataBase.getInstance().replaceDao.insert(rules)
            loadReplaceRules(onResult)
        }
    }

    @MainThread
    fun setCollBook(collBook: BookModel) {
        collBookLive.value = collBook
    }

    private fun getBookUrl(): String {
        return bookModelHolder.value?.bookUrl ?: ""
    }

    public override fun onCleared() {
        super.onCleared()
    }

    fun initData() {}

    @MainThread
    fun getCollBook(): BookModel {
        // Throws if setCollBook has not been called.
        return collBookLive.value!!
    }

    /**
     * 从最新章节页加载新增章节并追加到目录
     */
    fun loadLatestChapters(onResult: () -> Unit) {
        // The coroutine is kept in syncJob, and its Job is handed to the parser.
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            // Chapters count as duplicates when their URLs are equal, found by a linear scan over
            // the current list.
            fun containsChapter(chapters: ArrayList<ChapterModel>, chapter: ChapterModel): Boolean {
                return chapters.firstOrNull { it.chapterUrl == chapter.chapterUrl } != null
            }

            val book = bookModelHolder.value ?: return@launch
            val latestPageUrl = book.latestPageUrl
            LogUtil.infoWithTag("YUYUGG", "latestPageUrl:$latestPageUrl")
            val chapterList = book.chapterList
            // New chapters get keys that continue the count: with 120 chapters, two new ones get
            // keys 120 and 121 and chapterCount becomes 122.
            var chapterCount = chapterList.size
            WebBookParser.loadLatestChapters(latestPageUrl, coroutineContext[Job]) { newChapters ->
                for (chapter in newChapters) {
                    if (!containsChapter(chapterList, chapter)) {
                        chapter.key = chapterCount
                        chapterList.add(chapter)
                        chapterCount++
                    }
                }
                book.chapterCount = chapterCount
                // onResult runs inside the parser's callback, after book.chapterCount is set;
                // nothing is written to the database here.
                onResult()
            }
        }
    }

    /**
     * Whether the reader hides the navigation bar together with the status bar.
     */
    var navigationHidden = false

    var isFinished = false

    val isLocalBook = MutableLiveData<Boolean>()

    /**
     * The book is on the shelf when its shelf record is a favourite.
     */
    fun isInShelf(): Boolean = bookShelfHolder.value?.favorite == 1

    /**
     * Tells onResult whether a site rule (web client) matches the source URL, so the source can
     * be parsed with it.
     */
    fun checkSource(sourceUrl: String, onResult: (Boolean) -> Unit) {
        // Rules with an empty client name are skipped, because every URL contains the empty
        // string.
        onResult(ReadSettingManager.instance.webClients.any { it.client.isNotEmpty() && sourceUrl.contains(it.client) })
    }

    /**
     * Loads the book from another source with the given site rule, then calls onDone.
     */
    fun parseSource(host: String, sourceUrl: String, onDone: () -> Unit) {
        // onDone runs whatever code loadBook reports, failures included.
        loadBook(host, sourceUrl) { _, _, _ -> onDone() }
    }

    /**
     * Moves the book to another source: the catalogue is read from the source's site (with the
     * site rule whose client name occurs in its URL, else by the app's own parser) and the book
     * takes its address, rules and chapters; onChanged runs once the book holds them.
     */
    fun changeSource(source: BookSource, onChanged: () -> Unit = {}) {
        // bookSource is recorded even when no book is loaded or the source equals the current URL;
        // both cases return without loading.
        bookSource = source
        val book = bookModelHolder.value ?: return
        if (source.url == book.bookUrl) return
        // The first rule whose client name occurs in the URL gives the host; with none the host is
        // empty.
        val host = ReadSettingManager.instance.webClients.firstOrNull { it.client.isNotEmpty() && source.url.contains(it.client) }?.client ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            val data = BookInfoParser.loadBookInfo(host, source.url) { _, _ -> }
            // A failed parse or an empty full-URL catalogue leaves the book unchanged and
            // onChanged is not called.
            if (data == null || data.chapterFullUrlList.isEmpty()) return@launch
            val fresh = data.toBookModel()
            // The book object is changed in place on the main thread and put back into
            // bookModelHolder; no database write happens here.
            withContext(Dispatchers.Main) {
                book.bookUrl = source.url
                book.clientUrl = host
                book.rule = fresh.rule
                book.replaceRule2 = data.replaceRule2
                book.chaptersArray = fresh.chaptersArray
                book.chapterCount = fresh.chapterCount
                bookModelHolder.value = book
                onChanged()
            }
        }
    }

    fun refreshSources() {
        // No-op callbacks mean only bookSourcesHolder reflects the result, and cached sources
        // newer than the reuse window are kept as they are.
        loadBookSources({}, {})
    }

    fun loadSourceFinish() {
        loadingFlagLive.value = false
    }
}
