/*
 * Shows a search results page in a WebView for a keyword passed in the intent, and lets the user
 * open the page currently shown as a book in the reader. initViews stores the keyword, and
 * initData then sets up the bars, the list adapter, the WebView and the buttons. The WebView
 * callbacks track the loading and finished URLs, pick up a changed keyword from the page URL, and
 * store alert messages as htmlSource. The pure-read button picks a host or parsed book details and
 * goes through startBookSearch to openBookUrl. The loadStatus and webBookData LiveData then drive
 * the loading popup and handleBookData, which opens NovelReadActivity unless readBlocked is set.
 */
package com.evnevo.app.module.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.base.AppBaseActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.MatchWebsite
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.NovelReadActivity
import app.databinding.ActivitySearchNoDialogBinding
import app.databinding.LoadingPopupBinding
import app.event.GetJsRuleEvent
import app.event.SaveKeywordEvent
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.PageRegexes
import app.helpers.WebBookParser
import app.home.adapter.MatchWebsiteAdapter
import app.reader.ReadSettingManager
import app.util.CodecUtils
import app.viewmodel2.SearchViewModel
import app.view.util.observeLiveData
import app.view.util.setDebouncedClickListener
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.regex.Pattern

class SearchNoDialogActivity : AppBaseActivity<ActivitySearchNoDialogBinding>() {

    // -------------------------------------------------------
    // State
    // -------------------------------------------------------

    var pageState = 0
    @get:JvmName("searchViewModel") private val viewModel: SearchViewModel by viewModels()
    lateinit var searchListAdapter: MatchWebsiteAdapter
    /**
     * Set to true when the user closes the loading popup through its image, which makes
     * openNovelRead return early; each startBookSearch resets it to false.
     */
    private var readBlocked = false
    /**
     * Keeps the observer attached by the latest popup so it can be removed before the next popup
     * attaches its own; otherwise older, dismissed dialogs would keep receiving status changes.
     */
    private var loadStatusObserver: Observer<LoadBookStatus?>? = null

    var historyKeywords: ArrayList<String> = ArrayList()
    var keywordList: ArrayList<String> = ArrayList()
    /**
     * The adapter is given this same list instance in initData, so clearing or sorting it here
     * only shows up after notifyDataSetChanged.
     */
    var matchWebsites: MutableList<MatchWebsite> = Collections.synchronizedList(ArrayList<MatchWebsite>())
    var keywordBlacklist: MutableList<String> = Collections.synchronizedList(ArrayList<String>())

    val minItemCount = 5
    val maxItemCount = 10
    /**
     * Last alert message received from the page, or empty before any arrives; startPureRead parses
     * author and book name from it.
     */
    var htmlSource = ""

    val baiduSearchUrl = "https://m.baidu.com/s?wd="
    val sogouSearchUrl = "https://m.sogou.com/web/searchList.jsp?keyword="
    /**
     * Current keyword, first taken from the "EditKeyword" extra and replaced whenever a finished
     * page's URL carries a different word.
     */
    private val keywordLiveData = MutableLiveData<String>()
    private val webClientStore = ReadSettingManager.getInstance()
    private var ruleCache = HashMap<String, String>()


    // 记录页面加載的信息
    private var currentUrl = ""
    /**
     * loadingUrl is set when a page starts and currentUrl when it finishes; currentUrl alone
     * drives the button states and pure read.
     */
    private var loadingUrl = ""

    override fun isDataReady() = false

    override fun getViewModel() = viewModel


    /**
     * Back first walks the WebView's own history and only leaves the activity when there is none.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack() // go back in in-page history
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity is
        // still being torn down.
        binding.webview.destroy()
        super.onDestroy()
    }


    override fun getAppBarData(): AppBarData? {
        return AppBarData(com.evnevo.app.R.drawable.ic_back_white, "")
    }

    override fun getLayoutId() = com.evnevo.app.R.layout.activity_search_no_dialog

    /**
     * Keyed by the MD5 of the URL: with a read record and a stored book, the book is reused; in
     * every other case the view model is asked to load the book info, and that result comes back
     * through the webBookData observer.
     */
    private fun openBookUrl(
        host: String,
        bookUrl: String
    ) {
        LogUtil.debugWithTag("ttt","bookUrl:$bookUrl")
        val bookUrlMd5 = CodecUtils.digestMd5(bookUrl)
        viewModel.getReadRecord(bookUrlMd5) { recentRead ->
            if (recentRead != null) {
                // The recorded chapterPos is copied into the view model before the stored book is
                // looked up.
                viewModel.index = recentRead.chapterPos
                viewModel.getBookByUrl(bookUrl) { existedBook ->
                    if (existedBook != null) {
                        existedBook.updateTime = System.currentTimeMillis()
                        viewModel.saveBook(existedBook)
                        // LiveData.setValue must run on the main thread, and this callback is not
                        // assumed to be on it; the STATUS_SUCCEED value makes updateLoadStatus
                        // dismiss the popup.
                        runOnUiThread {
                            viewModel.loadStatus.value = LoadBookStatus.STATUS_SUCCEED
                        }
                        openNovelRead(existedBook, true)
                    } else {
                        viewModel.loadBookInfo(host, bookUrl, 1)
                    }
                }
            } else {
                viewModel.loadBookInfo(host, bookUrl, 1)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Falls back to an empty string, so the !! reads of keywordLiveData below rely on
        // initViews having run first.
        keywordLiveData.value = intent.getStringExtra("EditKeyword") ?: ""
    }

    /**
     * Touches searchListAdapter, so it relies on initData having assigned it; the web client list
     * is loaded from the database only when empty, because startPureRead matches URLs against it.
     */
    override fun initState() {
        clearSearchResults()
        sortAndRefreshList()
        if(webClientStore.webClients.isNullOrEmpty()) viewModel.loadCacheFromDatabase()
    }

    override fun onLoadComplete() {
        super.onLoadComplete()
        hideLoading()
    }

    /**
     * Keyword "斗破" gives sogouSearchUrl + "斗破小说&pn=0", the keyword URL-encoded. An empty keyword
     * gives the bare search URL.
     */
    private fun buildSearchUrl(): String {
        val keyword = keywordLiveData.value!!
        return if (keyword.isNotEmpty()) {
            // A keyword that already contains the suffix, such as "斗破小说全本", is used unchanged.
            val finalKeyword = if (!keyword.contains("小说")) {
                "${keyword}小说"
            } else {
                keyword
            }
            sogouSearchUrl + URLEncoder.encode(finalKeyword, "UTF-8") + "&pn=0"
        } else {
            sogouSearchUrl
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun setupWebView() {
        validateKeyword()

        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {

            override fun onPageFinished(webView: WebView?, pageUrl: String?) {
                hideLoading()

                val decodedUrl = URLDecoder.decode(pageUrl, "UTF-8")
                LogUtil.debugWithTag("search", "onPageFinished  url:$decodedUrl")

                // Lazily takes the text between "word=" and the next "&". For example, decoded
                // "…searchList.jsp?keyword=斗破小说&pn=0" gives "斗破小说", which is cleaned to "斗破". A
                // URL whose word parameter is the last one, with no "&" after it, gives no match.
                val bookNameMatcher = Pattern.compile("(?<=word=).*?(?=&)").matcher(decodedUrl)
                while (bookNameMatcher.find()) {
                    val bookName = bookNameMatcher.group()
                    LogUtil.debugWithTag("search", "bookname:$bookName")
                    LogUtil.debugWithTag("search", "keyword:${keywordLiveData.value}")
                    val cleanedName = bookName.replace("小说", "").trim()
                    // Reacts only when the cleaned name differs, so repeat pages of the same
                    // search do not clear the list again; the posted event carries the uncleaned
                    // name.
                    if (cleanedName != keywordLiveData.value) {
                        runOnUiThread {
                            keywordLiveData.value = cleanedName
                            initState() // 清空 matchWebsites 數據列表
                            LogUtil.warnWithTag("vvv","save key word:=================}")
                            EventBus.getDefault().post(SaveKeywordEvent(bookName))
                        }
                    }
                }

                // Updated after the keyword check, so the nav buttons and pure read follow the
                // page that just finished.
                currentUrl = pageUrl ?: ""
                refreshNavButtons()

                // On every finished page, the script from PageRegexes is run first and
                // saveHtmlSource() is called second.
                val script = PageRegexes.saveHtmlScript
                binding.webview.loadUrl("javascript:$script")
                binding.webview.loadUrl("javascript:saveHtmlSource()")

                super.onPageFinished(webView, pageUrl)
            }

            override fun onPageStarted(webView: WebView?, pageUrl: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, pageUrl, favicon)
                // Remembered so shouldOverrideUrlLoading can tell a reload of the page in progress
                // from a new link.
                loadingUrl = pageUrl ?: ""
                showLoading(true)
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView?, resourceRequest: WebResourceRequest?
            ): Boolean {
                val requestUrl = resourceRequest?.url.toString()
                LogUtil.debugWithTag("www","url:$requestUrl")
                pageState = 0
                // Links with this app scheme are replaced by a search for the current keyword, and
                // returning true stops the WebView from handling them.
                if (requestUrl.startsWith("baiduboxapp://")) {
                    webView?.loadUrl(buildSearchUrl())
                } else {
                    // Any URL other than the one currently loading goes to the default handling.
                    // Only a request equal to loadingUrl is loaded explicitly and consumed. For
                    // example, after page A starts, a request for A is reloaded with loadUrl.
                    if (loadingUrl.isBlank() || loadingUrl != requestUrl) {
                        return super.shouldOverrideUrlLoading(webView, resourceRequest)
                    }
                    webView?.loadUrl(requestUrl)
                }
                return true
            }

            override fun onLoadResource(webView: WebView?, resourceUrl: String?) {
                super.onLoadResource(webView, resourceUrl)
            }
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            // Returning true after confirm() means no alert dialog is shown; the message is only
            // stored.
            override fun onJsAlert(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                htmlSource = message ?: ""
                LogUtil.debugWithTag("WEBDEBUG", "HTML SOURCE:$htmlSource")
                result?.confirm()
                return true
            }
        }

        with(binding.webview.settings) {
            javaScriptEnabled = true
        }

        // Exposes this activity to page scripts under the name "obj".
        binding.webview.addJavascriptInterface(this, "obj")
        val keyword = keywordLiveData.value
        // Unlike buildSearchUrl, an empty keyword is not special here: "" becomes a search for
        // "小说" with "&pn=0".
        if (keyword != null) {
            val finalKeyword = if (!keyword.contains("小说")) {
                "${keyword}小说"
            } else keyword
            val searchUrl = sogouSearchUrl + URLEncoder.encode(finalKeyword, "UTF-8") + "&pn=0"
            binding.webview.loadUrl(searchUrl)
        }
    }

    private fun isMatchedWebsite(url: String): Boolean {
        return matchWebsites.any { it.url == url }
    }

    private fun startBookSearch(host: String, bookUrl: String) {
        showLoadingPopup()
        readBlocked = false

        // The read record lookup in openBookUrl is keyed on this resolved URL, not on the URL
        // passed in.
        val realUrl = BookInfoParser.resolveRealUrl(host, bookUrl)
        LogUtil.debugWithTag("aaa","realBookUrl:$realUrl")
        openBookUrl(host, realUrl)
    }

    /**
     * Success and CHAPTER_NO_DATA both save the book, open the reader and upload the book info;
     * CHAPTER_NO_DATA also uploads the chapter URL. Chapter failures upload chapterUrl and catalog
     * failures upload bookUrl. Any other status does nothing.
     */
    private fun handleBookData(webBookData: WebBookData) {
        if (viewModel.loadStatus.value == LoadBookStatus.STATUS_SUCCEED || viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA) {
            viewModel.convertAndSaveBook(webBookData) { bookModel ->
                openNovelRead(bookModel, true)
            }
            viewModel.uploadBookInfo(webBookData.bookName,webBookData.author,webBookData.cover,webBookData.bookUrl,webBookData.bookUrl)
            if (viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA) {
                viewModel.uploadLoadStatus(webBookData.chapterUrl ?: "")
            }
        } else if (viewModel.loadStatus.value == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION || viewModel.loadStatus.value == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION) {
            viewModel.uploadLoadStatus(webBookData.chapterUrl ?: "")
        } else if (viewModel.loadStatus.value == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION || viewModel.loadStatus.value == LoadBookStatus.CATALOG_NO_DATA || viewModel.loadStatus.value == LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION) {
            viewModel.uploadLoadStatus(webBookData.bookUrl ?: "")
        }
    }

    private fun openNovelRead(bookModel: BookModel, saveBook: Boolean) {
        // Stops the reader from opening after the user has closed the popup through its image.
        if (readBlocked) return
        StoragePaths.saveBookModel(bookModel)
        // The book is saved through StoragePaths before the reader starts; the saveBook flag is
        // passed as the "needRefresh" extra.
        startActivity(Intent(baseContext, NovelReadActivity::class.java).putExtra("needRefresh", saveBook))
    }

    private fun refreshNavButtons() {
        binding.btnGoBack.isEnabled = binding.webview.canGoBack()
        binding.btnGoForward.isEnabled = binding.webview.canGoForward()
        binding.btnPureRead.isEnabled = currentUrl.isNotBlank() && !currentUrl.startsWith("https://m.baidu.com")
    }

    private fun showLoadingPopup() {
        val dialogBuilder = DialogFactory.DialogBuilder(context2).inflateLayout(com.evnevo.app.R.layout.popwindow_loading1)
        val loadingBinding = dialogBuilder.getOrBindBinding() as LoadingPopupBinding

        loadingBinding.progressView.startAnimation()
        // The button only closes the dialog, while the image also sets readBlocked so that a later
        // success does not open the reader.
        loadingBinding.button.setDebouncedClickListener {
            dialogBuilder.dismiss()
        }
        loadingBinding.image.setDebouncedClickListener {
            dialogBuilder.dismiss()
            readBlocked = true
        }
        loadStatusObserver?.let { viewModel.loadStatus.removeObserver(it) }
        val statusObserver = Observer<LoadBookStatus?> { status ->
            updateLoadStatus(loadingBinding, dialogBuilder, status)
        }
        loadStatusObserver = statusObserver
        // Tied to this activity's lifecycle, and LiveData delivers the current value to the new
        // observer right away.
        viewModel.loadStatus.observe(this, statusObserver)

        dialogBuilder.showWindowDefault()
    }

    private fun updateLoadStatus(dataBinding: LoadingPopupBinding, thisApply: DialogFactory.DialogBuilder, status: LoadBookStatus?) {
        // A null status is ignored. Success or CHAPTER_NO_DATA closes the dialog; any other status
        // shows its msg and reveals the button for closing it.
        status?.also {
            if (it == LoadBookStatus.STATUS_SUCCEED || it == LoadBookStatus.CHAPTER_NO_DATA) {
                dataBinding.progressView.stopAnimation()
                dataBinding.progressView.visibility = View.GONE
                thisApply.dismiss()
            } else {
                dataBinding.progressView.stopAnimation()
                dataBinding.progressView.visibility = View.GONE
                dataBinding.loadingText.text = it.msg
                dataBinding.button.visibility = View.VISIBLE
            }
        }
    }

    private fun startPureRead() {
        val loadStatus = viewModel.loadStatus
        // Clearing the status first means a popup opened by this run receives null, which is
        // ignored, rather than the previous run's status, which could close or relabel it at once.
        loadStatus.value = null

        // Picks the first web client whose clientName appears anywhere in the URL; the host stays
        // empty when none matches.
        val matchedWebClient = ReadSettingManager.getInstance().webClients
            .firstOrNull { currentUrl.indexOf(it.clientName) != -1 }

        val clientHost = matchedWebClient?.clientName ?: ""
        viewModel.uploadBookUrl(currentUrl, 1)
        // With no known host, author and book name are parsed from htmlSource. If both are
        // missing, the page is opened directly; otherwise the book source search answers through
        // the bookSources observer.
        if (clientHost.isBlank()) {
            val authorName = WebBookParser.parseAuthorName(htmlSource)
            val bookName = WebBookParser.parseBookName(htmlSource)

            if (authorName.isNullOrEmpty() && bookName.isNullOrEmpty()) {
                startBookSearch(clientHost, currentUrl)
            } else {
                viewModel.searchBookSources(authorName, bookName)
            }
        } else {
            startBookSearch(clientHost, currentUrl)
        }
    }

    @SuppressLint("JavascriptInterface", "SetTextI18n", "SetJavaScriptEnabled")

    @RequiresApi(29)
    override fun initData() {
        // -------------------------------------------------------
        // 基础配置
        // -------------------------------------------------------
        setDarkStatusBar(true)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(com.evnevo.app.R.color.white)
            .navigationBarColor(com.evnevo.app.R.color.white)
            .init()

        // The binding gets the view model before the list and WebView are set up.
        binding.setViewModel(viewModel)

        // -------------------------------------------------------
        // 搜索列表初始化
        // -------------------------------------------------------
        searchListAdapter = MatchWebsiteAdapter(baseContext)
        // Shares the matchWebsites instance, so the list changes made elsewhere reach this
        // adapter.
        searchListAdapter.data = matchWebsites
        setupWebView()
        // Runs before any page has finished, so pure read starts disabled because currentUrl is
        // still empty.
        refreshNavButtons()

        // -------------------------------------------------------
        // 点击事件
        // -------------------------------------------------------
        binding.btnClose.setDebouncedClickListener {
            finish()
        }

        // 返回
        binding.btnGoBack.setDebouncedClickListener {
            binding.webview.goBack()
        }

        // 前进
        binding.btnGoForward.setDebouncedClickListener {
            binding.webview.goForward()
        }

        // 纯阅读
        binding.btnPureRead.setDebouncedClickListener {
            startPureRead()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        observeLiveData(viewModel.webBookData) { webBookData ->
            handleBookData(webBookData)
        }

        // An empty result opens the current page with no host; otherwise the first source's URL is
        // opened, with the host of the first web client whose name it contains.
        observeLiveData(viewModel.bookSources) { list ->
            if (list.isNullOrEmpty()) {
                startBookSearch("", currentUrl)
            } else {
                val matchedHost = list[0].url
                val matchedWebClient = ReadSettingManager.getInstance().webClients
                    .firstOrNull { matchedHost.indexOf(it.clientName) != -1 }
                startBookSearch(matchedWebClient?.clientName ?: "", matchedHost)
            }
        }
    }


    private fun updateRuleCache() {
        if (viewModel.getRuleItems().size == 0) {
            ruleCache[keywordLiveData.value!!] = keywordLiveData.value!!
        } else {
            ruleCache.clear()
        }
        if(ruleCache.size>8) {
            EventBus.getDefault().post(GetJsRuleEvent("获取js搜索规则"))
            ruleCache.clear()
        }
    }

    private fun sortAndRefreshList() {
        if (matchWebsites.size > 1) {
            // Sorts by weight from highest to lowest; for example, weights 3 and 7 become 7 and 3.
            matchWebsites.sortWith(Comparator { item1, item2 -> compareValues(item2.weight, item1.weight) })
        }
        LogUtil.debugWithTag("aaa","列表大小："+matchWebsites.size)
        searchListAdapter.notifyDataSetChanged()
    }

    private fun clearSearchResults() {
        // The blacklist is cleared together with the results, so a new keyword starts with
        // neither.
        matchWebsites.clear()
        keywordBlacklist.clear()
        searchListAdapter.notifyDataSetChanged()
    }

    private fun validateKeyword() {
        URLEncoder.encode(keywordLiveData.value, "utf-8")
    }

}
