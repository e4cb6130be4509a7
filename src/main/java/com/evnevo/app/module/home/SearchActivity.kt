/*
 * Searches the web for a book keyword, keeps the result links that belong to known reading sites,
 * and opens a chosen one in the reader. A visible WebView shows the search page to the user. A
 * hidden second WebView loads up to six result pages in turn, runs a script that reports titles
 * and URLs through a JavaScript alert, and onJsAlert splits that text and matches each URL against
 * the client names held by ReadSettingManager. Matches collect in matchWebsites, sorted by weight
 * and shown by MatchWebsiteAdapter; after the last page they and the unmatched URLs go to
 * SearchViewModel. Tapping a match resolves its real URL, then either reuses a stored book when a
 * read record exists or asks the view model to load it, and handleBookData and the loading popup
 * follow the resulting LoadBookStatus.
 */
package com.evnevo.app.module.home

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.AppBaseActivity
import app.databinding.SearchBinding2
import app.databinding.LoadingPopupBinding
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.MatchWebsite
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.WebClientModel
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.NovelReadActivity
import app.event.GetJsRuleEvent
import app.event.SaveKeywordEvent
import app.frame.BookStore
import app.helpers.BookInfoParser
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.PageRegexes
import app.home.adapter.MatchWebsiteAdapter
import app.reader.ReadSettingManager
import app.settings.LoadableViewModel
import app.util.CodecUtils
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.lastClickTime
import app.viewmodel2.SearchViewModel
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.regex.Pattern

/**
 * 书籍搜索
 */
class SearchActivity : AppBaseActivity<SearchBinding2>(){

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Created in initData; clearMatchLists and updateMatchCount use it, so initState must not run
     * before initData has set it.
     */
    lateinit var searchListAdapter: MatchWebsiteAdapter
    /**
     * Reset to false on each list tap and set to true by the loading popup's close image;
     * openReader checks it, so a load that finishes after cancelling does not open the reader.
     */
    private var cancelled = false //用户是否取消了书籍加载

    /**
     * Filled and emptied within one onJsAlert call; an index into urlList is also used as the
     * index into titleList.
     */
    var urlList = ArrayList<String>() //存储解析的url链接
    var titleList = ArrayList<String>() //存储解析的书名
    /**
     * Both lists are synchronized. hasMatchWebsite is checked before adding to matchWebsites, so
     * its URLs stay unique, whereas unmatchedUrls may repeat a URL.
     */
    var matchWebsites: MutableList<MatchWebsite> = Collections.synchronizedList(ArrayList()) //存储jsbridge匹配的网址
    var unmatchedUrls: MutableList<String> = Collections.synchronizedList(ArrayList())   //存储jsbridge没匹配上的网址
    /**
     * Counts result pages loaded after the first one in the hidden WebView: 0 means the pn=0 page.
     * Each alert raises it by one until it equals searchRounds, and then updateSearchStatus
     * finishes the search. Back navigation and every intercepted link reset it to 0.
     */
    var searchRound: Int = 0  //查询轮次
    val searchRounds = 5 //最大查询轮次
    val pageSize = 10 //每页查询结果
    /**
     * searchUrlPrefix is used for the visible WebView and the text in searchText, searchUrl for
     * the hidden result pages; both are followed by a URL-encoded keyword and a pn offset.
     */
    val searchUrlPrefix = "https://m.baidu.com/s?wd="
    val searchUrl = "https://m.baidu.com/s?wd="

    /**
     * The current keyword: set from the EditKeyword extra, then replaced whenever the visible
     * page's word= parameter differs from it.
     */
    private var keywordData = MutableLiveData<String>()

    private val webClientRepo = ReadSettingManager.getInstance()

    /**
     * Maps a keyword to itself for searches that ended with no match; see updateSearchRules.
     */
    private var searchRuleCache = HashMap<String, String>()

    /**
     * Kept so that showLoadingPopup can detach the previous popup's observer before adding a new
     * one.
     */
    private var loadStatusObserver: Observer<LoadBookStatus?>? = null


    /**
     * Shows the alert format that onJsAlert parses. For each .c-result element it reads the mu
     * field of the element's data-log JSON. When that field is non-empty and a .tts-b-hl title
     * exists at the same index, it appends title plus "&&&&" and url plus "&&&&". It then alerts
     * all titles followed by all URLs.
     */
    val showAlertScript: String
        get() = """
        function showAlert1(){
            var r = document.querySelectorAll('.c-result');
            var t = document.querySelectorAll('.tts-b-hl');
            var allTitle = ''; 
            var allUrl = '';
            for(var i=0; i<r.length; i++) {
                  var logjson=r[i].getAttribute('data-log'); 
                  var obj = eval('('+logjson+')');
                  if(obj.mu != ''){
                        if (i < t.length) {
                            var title_text = t[i].innerText;
                            allTitle = allTitle +  title_text + '&&&&';
                            allUrl = allUrl+obj.mu + '&&&&'; 
                        }

                    }
            }; 
            alert(allTitle+''+allUrl)
        }

            
            """

    /**
     * 获取JS规则
     */
    val jsRule: String
        get() = MemberPrefs.getString("sp_js_rule",
            PageRegexes.collectLinksScript)

    override fun getLayoutId(): Int
        = R.layout.activity_search

    override fun getAppBarData(): AppBarData?
        = AppBarData(R.drawable.ic_back_white, "")

    override fun getBaseViewModel(): LoadableViewModel?
        = viewModel

    override val useDataBinding: Boolean
        get() = true

    override fun initViews() {
        super.initViews()
        // An absent extra becomes an empty string, so the keyword is not null after this line.
        keywordData.setValue(intent.getStringExtra("EditKeyword")?:"")
    }

    override fun initState() {
        // Starts a fresh search: earlier matches are dropped before the view model and the hidden
        // WebView are asked again. The visible page's onPageFinished calls this when the keyword
        // changes.
        clearMatchLists()
        updateMatchCount()

        // Client names are needed to match URLs, so when the in-memory list is empty the view
        // model is asked to load it from the database.
        if (webClientRepo.webClients.isNullOrEmpty()) {
            viewModel.loadCacheFromDatabase()
        }

        val key = keywordData.getValue()
        viewModel.searchWebsites(key ?: "")
        loadSearchPage()
    }

    @SuppressLint("JavascriptInterface", "SetTextI18n", "SetJavaScriptEnabled")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initData() {
        setDarkStatusBar(false)
        binding.viewModel = viewModel
        searchListAdapter = MatchWebsiteAdapter(baseContext)
        // The adapter draws from matchWebsites, and changes to that list are followed by
        // notifyDataSetChanged.
        searchListAdapter.data = matchWebsites
        binding.include1.popwindowListview.adapter = searchListAdapter
        setupWebView()
        setupJsWebView()

        //返回键中添加退出功能
        binding.webImageButton.setOnClickListener {
            // Going back in the visible page puts the keyword URL back into searchText and resets
            // searchRound; with no history the button closes the screen.
            if (binding.webView.canGoBack()) {
                showEncodedSearchUrl()
                binding.webView.goBack()
                searchRound = 0
            } else {
                finish()
            }
        }

        binding.homeText.setOnClickListener {
            finish()
        }
        setupListClick()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        binding.webView2.destroy()
        super<AppBaseActivity>.onDestroy()
    }

    override fun setupListeners() {
        super.setupListeners()

        //列表网址添加到了matchWebsiteList中
        observeLiveData(this, viewModel.matchWebsites) { list ->
            LogUtil.debugWithTag("aaa", "matchWebsite size:" + list.size)

            // Results from the view model are matched the same way as in onJsAlert. The first
            // client whose clientName occurs in the URL wins, URLs already listed are skipped,
            // URLs without a client go to unmatchedUrls, and items with a null url are ignored.
            for (websiteItem in list) {
                val urlValue = websiteItem.url
                if (urlValue != null) {
                    var key: WebClientModel? = null
                    for (webClient in webClientRepo.webClients) {
                        if (urlValue.indexOf(webClient.clientName) != -1) {
                            key = webClient
                            break
                        }
                    }
                    if (key != null) {
                        if (!hasMatchWebsite(urlValue)) {
                            matchWebsites.add(websiteItem)
                        }
                    } else {
                        unmatchedUrls.add(urlValue)
                    }
                }

            }
            LogUtil.debugWithTag("aaa", "matchWebsite size2:" + matchWebsites.size)
            updateMatchCount()
            updateSearchStatus()

        }

        // An error still refreshes the count and, at the last round, finishes the search.
        observeLiveData(this, viewModel.errorCode) {
            updateMatchCount()
            updateSearchStatus()
        }

        observeLiveData(this, viewModel.webBookData) { data ->
            handleBookData(data)
        }
    }

    //点击匹配的站点打开书籍
    fun setupListClick() {
        binding.include1.popwindowListview.setOnItemClickListener { _, _, position, _ ->
            searchListAdapter.notifyDataSetChanged()
            // Clearing loadStatus first means the popup's new observer, which ignores null, is not
            // triggered by a status left over from an earlier book.
            viewModel.loadStatus.setValue(null)
            showLoadingPopup()
            cancelled = false
            // matchWebsites is re-sorted by weight in updateMatchCount, so position refers to the
            // order the adapter currently shows.
            val originalUrl = matchWebsites[position].url ?: ""
            val clientUrl = matchWebsites[position].domain

            LogUtil.debugWithTag("aaa", "originalUrl:$originalUrl")
            LogUtil.debugWithTag("aaa", "clientUrl:$clientUrl")

            val realBookUrl = BookInfoParser.resolveRealUrl(clientUrl, originalUrl)
            LogUtil.debugWithTag("aaa", "realBookUrl:$realBookUrl")
            openBook(clientUrl, realBookUrl)
        }
    }

    /**
     * 设置浏览器
     **/
    fun setupWebView() {

        showEncodedSearchUrl()

        val webSettings = binding.webView.settings

        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The URL is decoded before word= is read, so a percent-encoded keyword compares
                // equal to the stored plain keyword.
                val decodeUrl = URLDecoder.decode(url, "UTF-8")
                LogUtil.debugWithTag("search", "onPageFinished  url:$decodeUrl")

                // Captures the text between word= and the next &; for a decoded URL ending in
                // ?word=abc&pn=0 the group is abc. A word= value with no & after it is not
                // captured.
                val m = Pattern.compile("(?<=word=).*?(?=&)").matcher(decodeUrl)
                while (m.find()) {
                    val bookname = m.group()
                    LogUtil.debugWithTag("search", "bookname:$bookname")
                    LogUtil.debugWithTag("search", "keyword:${keywordData.getValue()}")
                    if (bookname != keywordData.getValue()) {
                        // A different keyword means the user searched again in the visible page.
                        // The hidden search then restarts with the new keyword, and
                        // SaveKeywordEvent is posted to EventBus subscribers.
                        runOnUiThread {
                            keywordData.setValue(bookname)
                            initState()
                            LogUtil.warnWithTag("vvv", "save key word:=================}")
                            EventBus.getDefault().post(SaveKeywordEvent(bookname))
                        }
                    }
                }

                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                val url = request?.url.toString()
                LogUtil.debugWithTag("www", "url:$url")
                // Any link the user follows resets the round counter.
                searchRound = 0

                // http and https links load in this same WebView and their address replaces
                // searchText. Other schemes also return true, so they are not loaded at all.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view?.loadUrl(url)
                    binding.searchText.text = url
                    return true
                }
                return true
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }
        }
        binding.webView.webViewClient = webViewClient
        webSettings.javaScriptEnabled = true
        // The first visible page uses the keyword, URL-encoded as UTF-8, with pn=0; unlike the
        // hidden search, it does not add the 小说 suffix.
        binding.webView.loadUrl("$searchUrlPrefix${URLEncoder.encode(keywordData.getValue(), "UTF-8")}&pn=0")

    }

    /**
     * 设置js浏览器
     */
    @SuppressLint("JavascriptInterface")
    fun setupJsWebView() {

        val webSettings = binding.webView2.settings

        val webViewClient = object : WebViewClient() {
            // Each finished result page gets the stored rule script injected and then showAlert1
            // called. onJsAlert below catches the resulting alert and loads the next page, so
            // pages follow one another one alert at a time.
            override fun onPageFinished(view: WebView?, url: String?) {
                val jsCode = jsRule

                //页面加载完成后执行js规则
                binding.webView2.loadUrl("javascript:$jsCode")
                binding.webView2.loadUrl("javascript:showAlert1()")
                super.onPageFinished(view, url)
            }
        }

        binding.webView2.webChromeClient = object : WebChromeClient() {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {

                LogUtil.debugWithTag("search", "time:$searchRound===message:$message")

                //解析文本以一个符号分割
                val new_message = message?.split("&&&&")

                LogUtil.debugWithTag("search", "time:$searchRound===new_message:$new_message")

                //分割标题与url
                if (!new_message.isNullOrEmpty()) {
                    // Pieces starting with http are URLs and all others are titles, so the empty
                    // last piece lands in titleList.
                    for (bookInfo in new_message) {
                        if (!bookInfo.startsWith("http")) {
                            titleList.add(bookInfo)
                        } else {
                            urlList.add(bookInfo)
                        }
                    }
                }

                titleList.removeAt(titleList.size - 1)

                LogUtil.debugWithTag("search", "time:$searchRound===urlList:size:" + urlList.size)
                LogUtil.debugWithTag("search", "webClient Count:" + webClientRepo.webClients.size)

                // A URL that contains a client's clientName becomes a MatchWebsite with the title
                // at the same index and that client's weight, unless the URL is already listed.
                for ((i, bookUrl) in urlList.withIndex()) {
                    var key: WebClientModel? = null
                    for (webClient in webClientRepo.webClients) {
                        if (bookUrl.indexOf(webClient.clientName) != -1) {
                            key = webClient
                            break
                        }
                    }

                    LogUtil.debugWithTag("aaa",
                        "分析搜索链接 url:$bookUrl------webClient isNull:${key == null}"
                    )
                    if (key != null) {
                        if (!hasMatchWebsite(bookUrl)) {
                            val website = MatchWebsite(
                                titleList[i], key.weight, key.clientName, bookUrl)
                            matchWebsites.add(website)
                        }
                    } else {
                        unmatchedUrls.add(bookUrl)
                    }
                }

                // Cleared so the next page's alert starts from empty lists.
                titleList.clear()
                urlList.clear()
                LogUtil.debugWithTag("www", "webview2:time:$searchRound")

                //循环加载
                if (searchRound < searchRounds) {
                    // The first page used pn=0. Alerts then raise searchRound to 1 through 5 and
                    // load pn=10, 20, 30, 40 and 50. When searchRound reaches 5 the inner check
                    // skips updateSearchStatus, and only the alert from the pn=50 page takes the
                    // else branch that finishes the search.
                    searchRound++
                    val finalKeyword = if (keywordData.getValue()!!.contains("小说"))
                        keywordData.getValue() else (keywordData.getValue() + "小说")
                    // Adds the 小说 suffix unless the keyword already contains it, the same as
                    // loadSearchPage, and sets the offset to searchRound times pageSize.
                    val url = searchUrl + URLEncoder.encode(finalKeyword, "UTF-8") + "&pn=" + searchRound * pageSize
                    LogUtil.debugWithTag("aaa", "search url:$url")
                    binding.webView2.loadUrl(url)
                    updateMatchCount()
                    if (searchRound < searchRounds) updateSearchStatus()
                } else {
                    updateMatchCount()
                    updateSearchStatus()
                }

                // Confirming the alert and returning true means no dialog is shown to the user.
                result?.confirm()
                return true
            }
        }

        binding.webView2.webViewClient = webViewClient
        webSettings.javaScriptEnabled = true
        // The hidden WebView only gathers links and is never shown.
        binding.webView2.visibility = View.GONE
        binding.webView2.addJavascriptInterface(this, "obj")
        // clearCache(true) also removes the disk cache, so result pages are fetched fresh.
        binding.webView2.clearCache(true) //清除缓存
    }

    /**
     * 查询指定网址是否已在匹配列表中
     * */
    private fun hasMatchWebsite(url: String): Boolean {
        // Compares URL strings exactly, so any difference in the text counts as a new site entry.
        val pairShow = matchWebsites.find {
            return@find it.url == url
        }
        return pairShow != null
    }

    fun handleBookData(data: WebBookData) {
        // Branches on the current loadStatus: success or an empty chapter saves the book and opens
        // the reader, and any status not listed here does nothing.
        if (viewModel.loadStatus.getValue() == LoadBookStatus.STATUS_SUCCEED ||
            viewModel.loadStatus.getValue() == LoadBookStatus.CHAPTER_NO_DATA
        ) {
            viewModel.convertAndSaveBook(data) {
                openReader(it, true)
            }

            viewModel.deprecatedPlaceholder(
                data.bookId,
                data.chapterUrlList,
                data.chapterTitleList,
                data.bookUrl,
                data.bookName
            )

            // An empty chapter still opens the book, but its chapter URL is also reported.
            if (viewModel.loadStatus.getValue() == LoadBookStatus.CHAPTER_NO_DATA) {
                val url = data.chapterUrl ?: ""
                viewModel.uploadLoadStatus(url)
            }

        } else if (viewModel.loadStatus.getValue() == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION ||
            viewModel.loadStatus.getValue() == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION
        ) {
            // Chapter errors report the chapter URL and catalog errors below report the book URL;
            // a null URL is sent as an empty string.
            val url = data.chapterUrl ?: ""
            viewModel.uploadLoadStatus(url)

        } else if (viewModel.loadStatus.getValue() == LoadBookStatus.GET_CATALOG_HTML_EXCEPTION ||
            viewModel.loadStatus.getValue() == LoadBookStatus.CATALOG_NO_DATA ||
            viewModel.loadStatus.getValue() == LoadBookStatus.ANALYSIS_CATALOG_HTML_EXCEPTION) {
            val url = data.bookUrl ?: ""
            viewModel.uploadLoadStatus(url)
        }
    }

    // 打开阅读器
    private fun openReader(book: BookModel, isOnline: Boolean) {
        // The user closed the loading popup with its image, so this finished load is dropped.
        if (cancelled) {
            return
        }
        // The book goes to BookStore before NovelReadActivity starts, and needRefresh carries
        // isOnline.
        BookStore.setBook(book)

        // 通过 startActivity 打开阅读器
        val intent = Intent(baseContext, NovelReadActivity::class.java)
        intent.putExtra("needRefresh",isOnline)
        startActivity(intent)

    }

    fun showEncodedSearchUrl() {
        val encodeUrl = URLEncoder.encode(keywordData.getValue(), "utf-8")
        // Shows the visible search URL for the current keyword; tapping searchText copies it, see
        // showAnalyzingState.
        binding.searchText.text = searchUrlPrefix + encodeUrl
    }

    fun showLoadingPopup() {
        val builder = DialogFactory.DialogBuilder(context)
            .inflateLayout(R.layout.popwindow_loading1)
        val dataBinding = builder.getOrBindBinding() as LoadingPopupBinding
        dataBinding.progressView.startAnimation()
        dataBinding.button.setOnClickListener {
            // Clicks within 500 ms of the last accepted click are ignored, using the imported
            // lastClickTime rather than a field of this activity. The button only closes the
            // popup; the image also marks the load as cancelled.
            val time = System.currentTimeMillis()
            if (time - lastClickTime > 500L) {
                lastClickTime = time
                builder.dismiss()
            }
        }
        dataBinding.image.setOnClickListener {
            val time = System.currentTimeMillis()
            if (time - lastClickTime > 500L) {
                lastClickTime = time
                builder.dismiss()
                cancelled = true
            }
        }
        // Removing the previous observer keeps a single popup observer even when the popup is
        // opened many times.
        loadStatusObserver?.let { viewModel.loadStatus.removeObserver(it) }
        // Null statuses are ignored. Success or an empty chapter closes the popup; any other
        // status stops the spinner, shows the status msg and reveals the button so the user can
        // close the popup.
        val observer = Observer<LoadBookStatus?> { loadBookStatus ->
            loadBookStatus?.let { finalLoadBookStatus ->
                if (loadBookStatus == LoadBookStatus.STATUS_SUCCEED || loadBookStatus == LoadBookStatus.CHAPTER_NO_DATA) {
                    dataBinding.progressView.stopAnimation()
                    dataBinding.progressView.visibility = View.GONE
                    builder.dismiss()
                } else {
                    dataBinding.progressView.stopAnimation()
                    dataBinding.progressView.visibility = View.GONE
                    dataBinding.loadingText.setText(finalLoadBookStatus.msg)
                    dataBinding.button.visibility = View.VISIBLE
                }
            }
        }
        loadStatusObserver = observer
        viewModel.loadStatus.observe(this, observer)
        builder.showWindowDefault()

    }

    fun showAnalyzingState() {
        // Resets the label and spinner for a new search. popwindowBtn1 and textView select page 0,
        // while popwindow2Btn1 and layoutInclude select page 1 through viewModel.pageNumber.
        binding.include1.popwindowTextview1.text = "正在分析..."
        binding.include1.ivLoading.startAnimation()
        binding.include1.ivLoading.visibility = View.VISIBLE

        binding.include1.popwindowBtn1.setOnClickListener {
            viewModel.pageNumber.setValue(0)
        }
        binding.include2.popwindow2Btn1.setOnClickListener {
            viewModel.pageNumber.setValue(1)
        }

        binding.include1.textView.setOnClickListener { viewModel.pageNumber.setValue(0) }
        binding.layoutInclude.setOnClickListener { viewModel.pageNumber.setValue(1) }
        binding.searchText.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setText(binding.searchText.text) //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
            Toast.makeText(this,"已复制到粘贴板",Toast.LENGTH_SHORT).show()
        }
    }

    // 根据匹配网址，打开小说
    fun openBook(domainValue: String, bookUrl: String) {
        LogUtil.debugWithTag("ttt", "bookUrl:$bookUrl")
        // 计算书籍链接的md5并查询阅读记录
        val bookUrlMd5 = CodecUtils.digestMd5(bookUrl)
        // The read record is keyed by the MD5 of bookUrl. With a record, its chapterPos goes to
        // viewModel.index and a stored book with that URL is reused: its updateTime is refreshed,
        // it is saved, STATUS_SUCCEED closes the popup and the reader opens. Without a record or a
        // stored book, loadBookInfo fetches the book, and handleBookData continues once
        // webBookData arrives.
        viewModel.getReadRecord(bookUrlMd5) { readRecord ->
            if (readRecord != null) {
                // 记录当前章节数
                viewModel.index = readRecord.chapterPos

                // 判断是否已存在该书籍，没有则进行加载
                viewModel.getBookByUrl(bookUrl) { book ->
                    if (book != null) {
                        // 查找到数据后进行打开
                        book.updateTime = System.currentTimeMillis()
                        viewModel.saveBook(book)

                        runOnUiThread {
                            // LiveData.setValue must run on the main thread, and this callback is
                            // not guaranteed to be on it.
                            viewModel.loadStatus.setValue(LoadBookStatus.STATUS_SUCCEED)
                        }
                        // 打开书籍
                        openReader(book, true)
                    } else {
                        // 从网址加载书籍
                        viewModel.loadBookInfo(domainValue, bookUrl)
                    }
                }
            } else {

                // 从网址加载书籍
                viewModel.loadBookInfo(domainValue, bookUrl)
            }
        }
    }

    fun loadSearchPage() {
        // With no keyword nothing is loaded. Otherwise the analyzing state is shown and the hidden
        // WebView loads pn=0; keyword abc becomes abc小说, while abc小说 stays unchanged.
        keywordData.getValue()?.let { keyword ->
            val finalKeyword = if (keyword.contains("小说")) keyword else (keyword + "小说")
            val url = searchUrl + URLEncoder.encode(finalKeyword, "UTF-8") + "&pn=0"
            showAnalyzingState()
            binding.webView2.loadUrl(url)
        }
    }

    //搜索规则
    fun updateSearchRules() {
        // Runs after updateSearchStatus has refilled matchWebsiteList. A keyword that ends with no
        // match is stored, and any search with matches empties the cache; the map is keyed by
        // keyword, so repeating one keyword does not make it grow.
        if (viewModel.matchWebsiteList.size == 0) {
            searchRuleCache[keywordData.getValue()!!] = keywordData.getValue()!!
        } else {
            searchRuleCache.clear()
        }
        // On the ninth distinct unmatched keyword in a row the size reaches 9, GetJsRuleEvent is
        // posted and the cache starts over.
        if (searchRuleCache.size > 8) {
            EventBus.getDefault().post(GetJsRuleEvent("获取js搜索规则"))
            searchRuleCache.clear()
        }
    }

    //清空匹配的信息列表
    fun clearMatchLists() {
        // Empties both lists and redraws the adapter before a new search fills them.
        matchWebsites.clear()
        unmatchedUrls.clear()
        searchListAdapter.notifyDataSetChanged()
    }

    private fun updateMatchCount() {
        // Sorts by descending weight, so weights 3, 7, 5 show as 7, 5, 3. The adapter is then
        // redrawn and both labels show the count.
        if (matchWebsites.size > 1) {
            //以权重降序排序
            matchWebsites.sortWith(compareByDescending { it.weight })
        }
        LogUtil.debugWithTag("aaa", "列表大小：" + matchWebsites.size)
        searchListAdapter.notifyDataSetChanged()

        val newDataCount = matchWebsites.size
        binding.include1.popwindowTextview2.text = "共有${newDataCount}个站点拥有不良广告，可进入"
        binding.include2.popwindowTextview1.text = "共有${newDataCount}个站点有不良广告，可进入纯净阅读模式"

    }

    //更新查询状态
    private fun updateSearchStatus() {
        LogUtil.debugWithTag("search",
            "time:$searchRound===matchWebsites:size:" + matchWebsites.size
        )
        //查询完毕
        if (searchRound == searchRounds) {
            // Runs only at the final round. It shows the finished label, hides the spinner and
            // copies the sorted matches into viewModel.matchWebsiteList. It then uploads the
            // unmatched URLs and sends the matches with the keyword. updateSearchRules comes last
            // because it reads the list just filled.
            binding.include1.popwindowTextview1.text = "解析成功"
            binding.include1.ivLoading.stopAnimation()
            binding.include1.ivLoading.visibility = View.GONE  //解析完成隐藏环形进度条

            updateMatchCount()
            viewModel.matchWebsiteList.clear()
            viewModel.matchWebsiteList.addAll(matchWebsites)
            LogUtil.debugWithTag("aaa", "sendMatchWebsite:size:" + viewModel.matchWebsiteList.size)

            viewModel.uploadNotUrlList(unmatchedUrls)

            viewModel.sendMatchWebsites(keywordData.getValue() ?: "")
            updateSearchRules()
        }

        //更新数量
        val newDataCount = matchWebsites.size
        // The count labels are refreshed on every call, not only at the end.
        binding.include1.popwindowTextview2.text = "共有${newDataCount}个站点拥有不良广告，可进入"
        binding.include2.popwindowTextview1.text = "共有${newDataCount}个站点有不良广告，可进入纯净阅读模式"

    }


}
