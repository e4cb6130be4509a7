/*
 * Turns web browsing into opening books in the reader. The activity starts from a search built
 * from the intent's keyword, and each page start triggers source resolution: a known web client
 * name found in the page URL leads straight to openBookPage, otherwise author and title parsed
 * from the page HTML drive a source search whose results come back through bookSources.
 * openBookPage reuses a stored book when a read record exists, or asks the view model to load book
 * info. handleBookData and the loading popup's observer both branch on viewModel.loadStatus, and
 * blockReading, set from the popup, stops the reader from opening.
 */
package com.evnevo.app.module.book

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.BaseViewModel
import app.browser.BrowserViewModel
import app.util.CodecUtils
import com.evnevo.app.R
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.module.web.BaseWebActivity
import com.evnevo.app.module.web.adapter.SearchHistoryAdapter
import androidx.core.content.ContextCompat
import app.databinding.LoadingPopupBinding
import app.event.CloseBrowserEvent
import app.event.DeleteWebsitePageEvent
import app.event.NewWebsitePageEvent
import app.view.util.dpToPx
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.helpers.DataCache
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.UrlValidator
import app.helpers.WebBookParser
import org.greenrobot.eventbus.Subscribe
import app.reader.ReadSettingManager
import android.widget.Toast as ToastUtil

/**
 * 书籍搜索（浏览器）界面
 */
class SearchBookBrowserActivity : BaseWebActivity() {

    override fun provideViewModel(): BaseViewModel? {
        return viewModel
    }

    /**
     * Created lazily by the viewModels delegate on first access, so provideViewModel above can
     * return it even though it is declared after that method.
     */
    private val viewModel: BrowserViewModel by viewModels()

    private val historyAdapter = SearchHistoryAdapter()

    /**
     * Set when the user closes the loading popup through its image, so a book that resolves
     * afterwards does not open the reader; cleared again at the start of every loadSearchResult.
     */
    private var blockReading = false
    /**
     * Holds the loading popup's current observer of loadStatus so that the next showLoadingPopup
     * can detach it before attaching its own.
     */
    private var loadStatusObserver: Observer<LoadBookStatus>? = null

    override fun initViews() {
        super.initViews()
        // With no extras, the keyword and book fields keep their empty defaults and no initial
        // search is loaded.
        if (intent.extras == null) return
        if (intent.extras!!.containsKey("keyword")) {
            keyword = intent.getStringExtra("keyword") ?: ""
            // Example: keyword "三体" becomes the search prefix plus "三体小说&pn=0" (see
            // buildSearchUrl).
            loadPage(buildSearchUrl())
        }
        LogUtil.debugWithTag("ggga", "browser url:" + pageUrl)
        bookId = getIntentString("bookId")
        bookIcon = getIntentString("bookIcon")
        bookAuthor = getIntentString("bookAuthor")
        bookTag = getIntentString("bookTag")
        bookDesc = getIntentString("bookDesc")
    }

    fun getIntentString(key: String): String {
        // Gives "" when extras are absent, when the key is missing, or when the stored value is
        // null or not a String, so callers never see null.
        return if (intent.extras == null) "" else (if (intent.extras!!.containsKey(key)) intent.getStringExtra(key) ?: "" else "")
    }

    override fun initState() {
        super.initState()
        // Loads the saved website pages that DeleteWebsitePageEvent handling and saveProgress
        // later work with.
        viewModel.loadWebsitePages()
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.webBookData) {
            handleBookData(it)
        }
        // Results of searchBookSources: only the first source is used, and its client name is the
        // first configured web client whose name occurs in the source URL, or "" if none matches.
        observeLiveData(viewModel.bookSources) { sources ->
            if (sources != null && sources.isNotEmpty()) {
                val sourceUrl = sources[0].url
                loadSearchResult(
                    ReadSettingManager.instance.webClients.firstOrNull {
                        sourceUrl.indexOf(it.clientName) != -1
                    }?.clientName ?: "",
                    sourceUrl
                )
            } else {
                // No source found, so the current page URL is resolved as-is with no client name.
                loadSearchResult("", originUrl)
            }
        }
    }

    override fun initData() {
        super.initData()
        binding.searchBar.browserTitle.setGone()
        binding.searchBar.etContent.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is shared with the loading popup's button handlers, so a tap within
            // 500 ms of any of these taps is ignored.
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                binding.layoutSearch.setVisible()
                // Slides the search panel up from 150 dp below its final position over 100 ms.
                val anim = TranslateAnimation(
                    0f,
                    0f,
                    dpToPx(150),
                    0f
                )
                anim.duration = 100
                binding.layoutSearch.startAnimation(anim)
                binding.searchLayout.etContent.requestFocus()
                viewModel.loadSearchHistory()
            }
        }
        initHistoryViews()
    }

    private fun initHistoryViews() {
        binding.searchLayout.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hardware Enter delivers both down and up events; only ACTION_DOWN proceeds, and
                // the up event is consumed so the search is not submitted twice.
                if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true
                val keyword = binding.searchLayout.etContent.text.toString().trim()
                LogUtil.debugWithTag("aaa", "keyword:" + keyword)
                if (keyword.isBlank()) {
                    ToastUtil.makeText(this, "输入的内容不得为空", Toast.LENGTH_SHORT).show()
                } else {
                    // Text that validates as a URL is opened directly and not saved to history;
                    // anything else is stored as a search keyword and sent to the search page.
                    if (UrlValidator.isValidUrl(keyword)) {
                        loadUrlDirect(keyword)
                    } else {
                        viewModel.saveSearchKeyword(keyword)
                        loadSearchKeyword(keyword)
                    }
                    binding.layoutSearch.setGone()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.recyclerViewHistory.layoutManager = LinearLayoutManager(context)
        (binding.recyclerViewHistory.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
        var dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.divider
            )!!
        )
        binding.recyclerViewHistory.addItemDecoration(dividerItemDecoration)
        binding.recyclerViewHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            val searchHistory = historyAdapter.getItem(position)
            // touchSearchHistory runs before the search so the chosen entry is updated before the
            // panel is hidden.
            runDebounced {
                viewModel.touchSearchHistory(searchHistory)
                loadSearchKeyword(searchHistory.keyword)
                binding.layoutSearch.setGone()
            }
        }
    }

    private fun loadSearchResult(clientName: String, originalUrl: String) {
        blockReading = false
        // Converts the source URL into the book URL for the given client; the result feeds
        // openBookPage.
        val url = BookInfoParser.resolveRealUrl(clientName, originalUrl)
        LogUtil.debugWithTag("YUYU", "realBookUrl:" + url)
        openBookPage(clientName, url)
    }

    /**
     * Each tap on "read" re-runs source resolution and shows a new loading popup.
     */
    override fun onPageStarted() {
        super.onPageStarted()
        // Every page start repeats resolution and shows a new loading popup, including pages
        // reached by plain navigation.
        resolveWebsite()
    }

    override fun onPageFinished() {
        super.onPageFinished()
        // Records a history entry once the page has loaded, using the URL and title held by the
        // base activity.
        viewModel.saveHistory(originUrl, pageTitle)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the cached HTML and page record follow the latest page even if
        // the activity is later killed.
        saveProgress()
    }

    /**
     * 解析网站配置规则
     */
    private fun resolveWebsite() {
        // Clears the previous status first: the new popup's observer is registered with loadStatus
        // and ignores null, so an old SUCCEED or error is not applied to this popup.
        viewModel.loadStatus.setValue(null)
        val clientUrl: String = ReadSettingManager.instance.webClients.firstOrNull {
            originUrl.indexOf(it.clientName) != -1
        }?.clientName ?: ""
        showLoadingPopup()
        viewModel.uploadBookUrl(originUrl, 1)
        LogUtil.debugWithTag("YUYU", "clientUrl:" + clientUrl)
        when {
            clientUrl.isNullOrBlank() -> {
                LogUtil.debugWithTag("YUYU", "网站没有配置   通过作者 书名获取书源")
                val keyword = WebBookParser.parseAuthorName(pageHtml)
                val name = WebBookParser.parseBookName(pageHtml)
                // Either author or title alone is enough here, whereas loadSourceByAuthorAndName
                // needs both; with neither, the page URL is resolved with an empty client name.
                if (!keyword.isNullOrEmpty() || !name.isNullOrEmpty()) {
                    viewModel.searchBookSources(keyword, name)
                }else{
                    loadSearchResult(clientUrl, originUrl)
                }
            }
            else -> {
                loadSearchResult(clientUrl, originUrl)
            }
        }
    }

    /**
     * Fallback used by the loading popup when a status other than SUCCEED or CHAPTER_NO_DATA
     * arrives; it searches sources only when both author and title can be parsed from the current
     * HTML.
     */
    private fun loadSourceByAuthorAndName() {
        LogUtil.debugWithTag("sss", "网站配置出错   通过作者 书名获取书源")
        val keyword = WebBookParser.parseAuthorName(pageHtml)
        val name = WebBookParser.parseBookName(pageHtml)
        if (!keyword.isNullOrEmpty() && !name.isNullOrEmpty()) {
            viewModel.searchBookSources(keyword, name)
        } else {
            LogUtil.debugWithTag("sss", "网站配置出错   通过作者 书名获取书源 失败 没有获取到作者或者书名")
        }
    }

    /**
     * 保存进度
     */
    private fun saveProgress() {
        // A missing current page is stored under id 0.
        DataCache.saveWebPage(viewModel.currentPage?.id ?: 0L, originUrl, pageHtml)
        viewModel.updatePage(originUrl, pageTitle)
    }

    override fun onExit() {
        super.onExit()
        // 退出之前保存缓存
        DataCache.saveWebPage(viewModel.currentPage?.id ?: 0L, originUrl, pageHtml)
        // The current page is cleared before a new tab is added and NewWebsitePageEvent is posted,
        // so the cached page above is the last one written for it.
        viewModel.currentPage = null
        viewModel.addNewTab()
        org.greenrobot.eventbus.EventBus.getDefault().post(NewWebsitePageEvent("", false))
        finish()
    }

    private fun loadSearchKeyword(keyword: String) {
        // The keyword is appended as typed, without the "小说" suffix that buildSearchUrl adds.
        val url = getSearchUrl() + keyword
        loadPage(url)
        webView?.loadUrl(pageUrl)
    }

    fun getSearchUrl(): String {
        return "https://m.baidu.com/s?wd="
    }

    private fun loadUrlDirect(url: String) {
        webView?.loadUrl(url)
    }

    private fun buildSearchUrl(): String {
        // Appends "小说" only when it is absent: "三体" becomes "三体小说", while "三体小说" stays unchanged;
        // an empty keyword yields the bare prefix with no page parameter.
        var shortKeyword = keyword
        if (keyword.isNotEmpty()) {
            if (!keyword.contains("小说")) {
                shortKeyword += "小说"
            }
            return getSearchUrl() + shortKeyword + "&pn=0"
        }
        return getSearchUrl()
    }

    //将当前书籍信息覆盖的过程  最终展示的是当前网页展示的书籍信息而且不是书源网站的
    private fun applyBookExtras(book: BookModel) {
        // Intent extras override parsed book data only when the launch keyword equals the current
        // page name, and only for fields that are non-blank. Example: a launch for "X" with a
        // cover extra replaces the cover of the book parsed from a page named "X", but keeps the
        // parsed author if no author extra was given.
        if (keyword == pageName) {
            if (!keyword.isNullOrBlank()) {
                book.name = keyword
            }
            if (!bookIcon.isNullOrBlank()) {
                book.cover = bookIcon
            }
            if (!bookAuthor.isNullOrBlank()) {
                book.author = bookAuthor
            }
            if (!bookTag.isNullOrBlank()) {
                book.type = bookTag
            }
            if (!bookId.isNullOrBlank()) {
                book.bookId = bookId
            }
            if (!bookDesc.isNullOrBlank()) {
                book.desc = bookDesc
            }
        }
    }

    private fun handleBookData(data: WebBookData) {
        // Books are converted, saved and opened for SUCCEED and CHAPTER_NO_DATA; the second also
        // reports the chapter URL. Chapter errors report the chapter URL, catalog errors report
        // the book URL, and any other status, including null, does nothing.
        if (viewModel.loadStatus.value == LoadBookStatus.STATUS_SUCCEED || viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA) {
            viewModel.convertAndSaveBook(data) { book ->
                applyBookExtras(book)
                viewModel.saveBook(book)
                openReaderActivity(book, true)
            }
            viewModel.deprecatedPlaceholder(
                data.bookId,
                data.chapterUrlList,
                data.chapterTitleList,
                data.bookUrl,
                data.bookName
            )
            if (viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA) {
                viewModel.uploadLoadStatus(data.chapterUrl ?: "")
            }
        } else if (viewModel.loadStatus.value == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION || viewModel.loadStatus.value == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION) {
            viewModel.uploadLoadStatus(data.chapterUrl ?: "")
        } else if (viewModel.loadStatus.value == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION || viewModel.loadStatus.value == LoadBookStatus.CATALOG_NO_DATA || viewModel.loadStatus.value == LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION) {
            viewModel.uploadLoadStatus(data.bookUrl ?: "")
        }
    }

    private fun showLoadingPopup() {
        val builder = DialogFactory.DialogBuilder(context).inflateLayout(R.layout.popwindow_loading1)
        val popupBinding = builder.getOrBindBinding() as LoadingPopupBinding
        popupBinding.progressView.startAnimation()
        popupBinding.button.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                builder.dismiss()
            }
        }
        popupBinding.image.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime
                builder.dismiss()
                blockReading = true
            }
        }
        // The previous popup's observer is removed, so only this popup follows the status.
        loadStatusObserver?.let { viewModel.loadStatus.removeObserver(it) }
        loadStatusObserver = Observer {
            if (it == null) {
                return@Observer
            }
            // A failure status replaces the spinner with the status message and a dismiss button,
            // then starts the author-and-title fallback; SUCCEED or CHAPTER_NO_DATA closes the
            // popup.
            if (it != LoadBookStatus.STATUS_SUCCEED && it != LoadBookStatus.CHAPTER_NO_DATA) {
                popupBinding.progressView.stopAnimation()
                popupBinding.progressView.visibility = View.GONE
                popupBinding.loadingText.text = it.msg
                popupBinding.button.visibility = View.VISIBLE
                loadSourceByAuthorAndName()
            } else {
                popupBinding.progressView.stopAnimation()
                popupBinding.progressView.visibility = View.GONE
                builder.dismiss()
            }
        }
        observeLiveData(viewModel.loadStatus, loadStatusObserver!!)
        builder.showWindowDefault()
    }

    fun openBookPage(clientName: String, bookUrl: String) {
        LogUtil.debugWithTag("YUYU", "bookUrl:" + bookUrl)
        // The id is the MD5 digest of the book URL, so the same URL always maps to the same read
        // record.
        val bookId = CodecUtils.digestMd5(bookUrl)
        viewModel.getReadRecord(bookId) {
            if (it != null) {
                // Restores the saved chapter position before the stored book is looked up.
                viewModel.index = it.chapterPos
                viewModel.getBookByUrl(bookUrl) { bookModel ->
                    if (bookModel != null) {
                        applyBookExtras(bookModel)
                        bookModel.updateTime = System.currentTimeMillis()
                        viewModel.saveBook(bookModel)
                        runOnUiThread {
                            // Setting SUCCEED on the main thread lets the popup's observer close
                            // it, because this callback may not run on the UI thread.
                            viewModel.loadStatus.setValue(LoadBookStatus.STATUS_SUCCEED)
                        }
                        openReaderActivity(bookModel, true)
                        return@getBookByUrl
                    }
                    // A read record without a stored book falls back to loading book info, the
                    // same as having no record.
                    viewModel.loadBookInfo(clientName, bookUrl, 1)
                }
            } else {
                viewModel.loadBookInfo(clientName, bookUrl, 1)
            }
        }
    }

    private fun openReaderActivity(book: BookModel, needRefresh: Boolean) {
        if (blockReading) {
            return
        }
        // The intent carries only needRefresh, so the book reaches the reader only through this
        // StoragePaths.saveBook call.
        StoragePaths.saveBook(book)
        startActivity(
            Intent(baseContext, NovelReadActivity::class.java)
                .putExtra("needRefresh", needRefresh)
        )
    }

    @Subscribe
    fun onEvent(event: CloseBrowserEvent) {
        LogUtil.warnWithTag("vvv", "close browser event:" + event.readMessage())
        finish()
    }

    @Subscribe
    fun onEvent(event: DeleteWebsitePageEvent) {
        LogUtil.warnWithTag("vvv", "delete website page:" + event.readMessage())
        val websitePages = viewModel.websitePages.value
        // The page list is modified in place and then set again so its observers are notified.
        websitePages?.remove(event.readPage())
        viewModel.websitePages.setValue(websitePages)
        // Only deleting the open page changes the view: the last remaining page becomes current,
        // and if the resulting pageUrl is blank the activity finishes.
        if (viewModel.currentPage?.id == event.readPage().id) {
            viewModel.currentPage = websitePages?.lastOrNull()
            var url = viewModel.currentPage?.url ?: ""
            loadPage(url)
            if (pageUrl.isNullOrBlank()) {
                finish()
            } else {
                webView?.loadUrl(pageUrl)
            }
        }
    }

    /**
     * Filled from the intent in initViews and used by buildSearchUrl and applyBookExtras; each
     * stays "" when its extra is absent.
     */
    private var keyword = ""
    private var bookId = ""
    private var bookIcon = ""
    private var bookAuthor = ""
    private var bookTag = ""
    private var bookDesc = ""
}
