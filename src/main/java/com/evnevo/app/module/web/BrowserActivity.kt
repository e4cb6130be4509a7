/*
 * A browser screen that loads or searches pages, keeps tabs and search history through
 * BrowserViewModel, and turns the page being viewed into a book opened in NovelReadActivity. When
 * a page starts loading, checkWebClientConfig looks for a configured web client whose string
 * appears in the URL. If none matches, it searches book sources by the author and title parsed
 * from the page HTML. Both paths end in loadRealBookUrl and then loadBook. Results come back
 * through LiveData: bookSources re-enters loadRealBookUrl, webBookData reaches onWebBookLoaded,
 * and loadStatus drives the loading popup. skipBookOpen is shared state that lets that popup
 * cancel a pending reader launch until the next loadRealBookUrl call.
 */
package com.evnevo.app.module.web

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.module.novelRead.NovelReadActivity
import com.evnevo.app.module.passBook.PassBookFragment
import com.evnevo.app.module.web.adapter.SearchHistoryAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.browser.BrowserPopupMenu
import app.browser.BrowserViewModel
import app.databinding.LoadingPopupBinding
import app.event.CloseBrowserEvent
import app.event.DeleteWebsitePageEvent
import app.event.NewWebsitePageEvent
import app.frame.StoragePaths
import app.helpers.BookInfoParser
import app.helpers.DataCache
import app.helpers.DialogFactory as PopupDialog
import app.helpers.LogUtil
import app.helpers.UrlValidator
import app.helpers.WebBookParser
import app.reader.ReadSettingManager
import app.shelf.ShelfFragment
import app.util.CodecUtils
import android.widget.Toast as ToastUtil
import app.settings.LoadableViewModel
import app.view.util.dpToPx
import app.view.util.lastClickTime
import app.view.util.observeLiveData
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.lastClickTime
import app.view.util.setVisible

class BrowserActivity : BaseWebActivity() {
    private val viewModel: BrowserViewModel by viewModels()

    /**
     * Shown in recyclerViewHistory; its rows are replaced wholesale each time the view model's
     * searchHistory LiveData emits.
     */
    private val searchHistoryAdapter = SearchHistoryAdapter()

    /**
     * Set when the user taps the popup image and cleared at the start of every loadRealBookUrl, so
     * a load finishing after that tap does not open the reader.
     */
    private var skipBookOpen = false

    private val popupMenu = BrowserPopupMenu()

    /**
     * Also used by searchInWebView, which appends only the encoded keyword, without the suffix and
     * page parameter that buildSearchUrl adds.
     */
    val searchBaseUrl = "https://m.sogou.com/web/searchList.jsp?keyword="
    /**
     * Filled only from the "keyword" intent extra and read only by buildSearchUrl.
     */
    private var keyword = ""

    private fun buildSearchUrl(): String {
        return if (keyword.isNotEmpty()) {
            // For example, keyword "abc" gives searchBaseUrl + "abc小说&pn=0" (URL-encoded), while a
            // keyword that already contains 小说 is used unchanged. An empty keyword returns the bare
            // base URL.
            val searchTerm = Uri.encode(if (keyword.contains("小说")) keyword else "${keyword}小说")
            "$searchBaseUrl$searchTerm&pn=0"
        } else {
            searchBaseUrl
        }
    }

    override fun getWebPresenter(): LoadableViewModel? {
        return viewModel
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.searchBar.btnMenu.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is a single imported variable, so this 500 ms window is shared with
            // every other button checking it: a tap on one blocks a tap on another within half a
            // second.
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                popupMenu.show(context2, binding.searchBar.btnMenu, object : BrowserPopupMenu.PopupActions {
                    override fun onImport() {
                        ContainerActivity.start(context2, PassBookFragment())
                    }

                    override fun onStar() {
                        viewModel.addFavorite(getCurrentUrl(), getCurrentTitle())
                    }

                    override fun onShelf() {
                        ContainerActivity.start(context2, ShelfFragment())
                    }
                })
            }
        }
        binding.searchBar.btnFrame.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                // Passes the current page's id, or null when no page is set, so
                // WebsitePageActivity can tell which tab is active.
                startActivity(Intent(context2, WebsitePageActivity::class.java)
                    .putExtra("pageId", viewModel.currentPage?.id)
                )
            }
        }
        binding.searchBar.etContent.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                // The search panel slides up from 150 dp below into place over 100 ms, and focus
                // goes to its input. History is reloaded on every open so recently saved keywords
                // appear.
                binding.layoutSearch.setVisible()
                val moveSearch = TranslateAnimation(0f, 0f, dpToPx(150), 0f)
                moveSearch.setDuration(100)
                binding.layoutSearch.startAnimation(moveSearch)
                binding.searchLayout.etContent.requestFocus()
                viewModel.loadSearchHistory()
            }
        }
        setupSearchList()
    }



    /**
     * The page snapshot is stored under id 0 when no current page exists. Clearing currentPage
     * before addNewTab means the next session starts on a new tab, and the event is posted before
     * finish so listeners learn of it.
     */
    override fun exitBrowser() {
        super.exitBrowser()
        val currentPage = viewModel.currentPage
        DataCache.saveWebPage(currentPage?.id ?: 0, getCurrentUrl(), getPageHtml()
        )
        viewModel.currentPage = null
        viewModel.addNewTab()
        EventBus.getDefault().post(NewWebsitePageEvent("", false))
        finish()
    }


    override fun onStartLoad() {
        super.onStartLoad()
        // Every page load restarts the book detection chain.
        checkWebClientConfig()
    }


    override fun onResumeData() {
        super.onResumeData()
        viewModel.loadWebsitePages()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The tab button's label shows the number of open website pages.
        observeLiveData(this, viewModel.websitePages) {
            showResultCount(it)
        }
        observeLiveData(this, viewModel.searchHistory) {
            onSearchHistoryUpdated(it)
        }
        observeLiveData(this, viewModel.webBookData) {
            onWebBookDataChanged(it)
        }
        observeLiveData(this, viewModel.bookSources) {
            onBookSourcesLoaded(it)
        }
    }

    private fun showResultCount(resultList: ArrayList<WebsitePage>) {
        binding.searchBar.btnFrame.setText(resultList.size.toString())
    }

    private fun onSearchHistoryUpdated(data: ArrayList<SearchHistoryModel>) {
        searchHistoryAdapter.setHistoryList(data)
        searchHistoryAdapter.notifyDataSetChanged()
    }


    private fun onWebBookDataChanged(data: WebBookData) {
        onWebBookLoaded(data)
    }

    private fun onBookSourcesLoaded(data: ArrayList<BookSource>?) {
        // Only the first source is used. Its URL is matched against the configured web clients by
        // substring, and an empty client name is passed when none matches. With no sources at all,
        // the current page URL is tried with no client.
        if (!data.isNullOrEmpty()) {
            val sourceUrl = data[0].url
            val clientName = ReadSettingManager.instance.webClients.firstOrNull { sourceUrl.indexOf(it.client) != -1 }
            loadRealBookUrl(clientName?.client ?: "", sourceUrl)
        } else {
            loadRealBookUrl("", getCurrentUrl())
        }
    }

    private fun checkWebClientConfig() {
        // Resetting to null first matters: the popup observes loadStatus, and LiveData would
        // otherwise redeliver the previous load's status and dismiss or fail the new popup at
        // once. applyLoadStatus ignores null.
        viewModel.loadStatus.value = null
        val clientConfig = ReadSettingManager.instance.webClients.firstOrNull { getCurrentUrl().indexOf(it.client) != -1 }
        val clientUrl = clientConfig?.client ?: ""
        viewModel.uploadBookUrl(getCurrentUrl(), 1)
        LogUtil.debugWithTag("sss", "clientUrl:$clientUrl")
        showLoadingPopup()
        // Without a client, the author/title search runs if either value was parsed. Only when
        // both are missing does it fall back to the raw URL with an empty client.
        if (clientUrl.isNullOrBlank()) {
            LogUtil.debugWithTag("sss", "网站没有配置   通过作者 书名获取书源")
            val authorName = WebBookParser.parseAuthorName(getPageHtml())
            val bookName = WebBookParser.parseBookName(getPageHtml())
            if (authorName.isNullOrEmpty() && bookName.isNullOrEmpty()) {
                loadRealBookUrl(clientUrl, getCurrentUrl())
            } else {
                viewModel.searchBookSources(authorName, bookName)
            }
        } else {
            loadRealBookUrl(clientUrl, getCurrentUrl())
        }

    }

    private fun loadRealBookUrl(clientName: String, bookUrl: String) {
        skipBookOpen = false
        // The URL is first resolved for the client, and that resolved URL is what gets hashed and
        // looked up in loadBook.
        val realBookUrl = BookInfoParser.resolveRealUrl(clientName, bookUrl)
        LogUtil.debugWithTag("aaa", "realBookUrl:$realBookUrl")
        loadBook(clientName, realBookUrl)
    }

    private fun loadBook(clientName: String, bookUrl: String) {
        LogUtil.debugWithTag("ttt", "bookUrl:$bookUrl")
        // The MD5 of the resolved URL is the key for the read record, so the same book reached
        // through a different URL is treated as new.
        val urlMd5 = CodecUtils.digestMd5(bookUrl)
        // A stored book is reused only if both a read record and a saved book exist for this URL.
        // The chapter position is restored and updateTime is refreshed before opening. Any other
        // case fetches book info afresh, and that result arrives later through webBookData.
        viewModel.getReadRecord(urlMd5) {
            if (it != null) {
                viewModel.index = it.chapterPos
                viewModel.getBookByUrl(bookUrl) { book ->
                    if (book != null) {
                        book.updateTime = System.currentTimeMillis()
                        viewModel.saveBook(book)
                        // setValue must run on the main thread, and this callback may not, so the
                        // status update is posted. That status dismisses the popup through
                        // applyLoadStatus.
                        runOnUiThread {
                            viewModel.loadStatus.setValue(LoadBookStatus.STATUS_SUCCEED)
                        }
                        openNovelReader(book, true)
                    } else {
                        viewModel.loadBookInfo(clientName, bookUrl, 1)
                    }
                }
            } else {
                viewModel.loadBookInfo(clientName, bookUrl, 1)
            }
        }
    }

    private fun onWebBookLoaded(data: WebBookData) {
        // The outcome depends on the loadStatus at delivery time. A success or an empty chapter
        // still converts, saves and opens the book, but an empty chapter also reports the chapter
        // URL. Chapter errors report the chapter URL, catalog errors report the book URL, and any
        // other status, including null, does nothing.
        if (viewModel.loadStatus.value == LoadBookStatus.STATUS_SUCCEED || viewModel.loadStatus.value == LoadBookStatus.CHAPTER_NO_DATA) {
            viewModel.convertAndSaveBook(data) { book ->
                openNovelReader(book, true)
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

    private fun openNovelReader(book: BookModel, needRefresh: Boolean) {
        // Set by the popup's image tap to abandon this load.
        if (skipBookOpen) {
            return
        }
        // The book is stored first and the activity is started without it as an extra, so
        // NovelReadActivity reads it from storage.
        StoragePaths.saveBook(book)
        startActivity(
            Intent(baseContext, NovelReadActivity::class.java)
                .putExtra("needRefresh", needRefresh)
        )
    }

    private fun showLoadingPopup() {
        val dialog = PopupDialog.DialogBuilder(context2).inflateLayout(R.layout.popwindow_loading1)
        val popupBinding = dialog.getOrBindBinding() as LoadingPopupBinding
        popupBinding.progressView.startAnimation()
        popupBinding.button.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                dialog.dismiss()
            }
        }
        popupBinding.image.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                dialog.dismiss()
                skipBookOpen = true
            }
        }
        // Dropping earlier observers keeps only this popup's binding and dialog wired to
        // loadStatus. Otherwise each page load would stack another observer acting on popups that
        // were already dismissed.
        viewModel.loadStatus.removeObservers(this)
        observeLiveData(this, viewModel.loadStatus) {
            applyLoadStatus(popupBinding, dialog, it)
        }
        dialog.showWindowDefault()
    }

    /**
     * Success or an empty chapter closes the popup. Any other non-null status keeps it open with
     * the status message and a dismiss button, and starts the author/title fallback search.
     */
    private fun applyLoadStatus(popupBinding: LoadingPopupBinding, dialog: PopupDialog.DialogBuilder, it: LoadBookStatus?) {
        if (it != null) {
            if (it == LoadBookStatus.STATUS_SUCCEED || it == LoadBookStatus.CHAPTER_NO_DATA) {
                popupBinding.progressView.stopAnimation()
                popupBinding.progressView.setVisibility(View.GONE)
                dialog.dismiss()
            } else {
                popupBinding.progressView.stopAnimation()
                popupBinding.progressView.setVisibility(View.GONE)
                popupBinding.loadingText.setText(it.msg)
                popupBinding.button.setVisibility(View.VISIBLE)
                fallbackBookSource()
            }
        }
    }


    private fun fallbackBookSource() {
        LogUtil.debugWithTag("sss", "网站配置出错   通过作者 书名获取书源")
        val authorName = WebBookParser.parseAuthorName(getPageHtml())
        val bookName = WebBookParser.parseBookName(getPageHtml())
        // Unlike checkWebClientConfig, this fallback needs both author and title to be present.
        if (!authorName.isNullOrEmpty() && !bookName.isNullOrEmpty()) {
            viewModel.searchBookSources(authorName, bookName)
        } else {
            LogUtil.debugWithTag("sss", "网站配置出错   通过作者 书名获取书源 失败 没有获取到作者或者书名")
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Both extras may be present. Then the keyword search URL is loaded last and replaces the
        // "url" one.
        val bundle = intent.extras ?: return
        if (bundle.containsKey("url")) {
            loadUrl(intent.getStringExtra("url") ?: "")
        }
        if (bundle.containsKey("keyword")) {
            keyword = intent.getStringExtra("keyword") ?: ""
            loadUrl(buildSearchUrl())
        }
        LogUtil.debugWithTag("ggga", "browser url:${getUrl()}")
        // The "page" extra is read even when neither URL extra exists, so currentPage is null when
        // the caller omits it.
        viewModel.currentPage = intent.getParcelableExtra<WebsitePage>("page")
    }

    private fun setupSearchList() {
        binding.searchLayout.etContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                // A hardware Enter sends IME_NULL with both a down and an up event. Consuming the
                // non-down events makes the search run once per key press.
                if (event != null && event.action != KeyEvent.ACTION_DOWN) return@OnEditorActionListener true
                val keyword = binding.searchLayout.etContent.getText().toString().trim()
                LogUtil.debugWithTag("aaa", "keyword:$keyword")
                if (keyword.isNullOrBlank()) {
                    ToastUtil.makeText(this@BrowserActivity, "输入的内容不得为空", 0).show()
                } else {
                    // Text that passes the URL check is opened directly and not saved to history;
                    // anything else is saved as a keyword and searched.
                    if (UrlValidator.isValidUrl(keyword)) {
                        loadUrlInWebView(keyword)
                    } else {
                        viewModel.saveSearchKeyword(keyword)
                        searchInWebView(keyword)
                    }
                    binding.layoutSearch.setGone()
                }
                return@OnEditorActionListener true
            }
            false
        })
        val layoutManager = LinearLayoutManager(context2)
        binding.recyclerViewHistory.setLayoutManager(layoutManager)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        val itemDecoration = DividerItemDecoration(context2, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(context2, R.drawable.divider)!!)
        binding.recyclerViewHistory.addItemDecoration(itemDecoration)
        binding.recyclerViewHistory.setAdapter(searchHistoryAdapter)
        searchHistoryAdapter.setOnItemClickListener { _, _, i ->
            val model = searchHistoryAdapter.getItem(i)
            // The history row is read before debouncing, so a repeated tap within the debounce
            // acts on the same row at most once. touchSearchHistory runs before the search so the
            // entry is updated first.
            runDebounced {
                viewModel.touchSearchHistory(model)
                searchInWebView(model.keyword)
                binding.layoutSearch.setGone()
            }
        }
    }

    fun loadUrlInWebView(url: String) {
        getWebView()?.loadUrl(url)
    }

    private fun searchInWebView(keyword: String) {
        // The URL is set through loadUrl, and then whatever getUrl returns is loaded into the web
        // view directly.
        loadUrl(searchBaseUrl + Uri.encode(keyword))
        getWebView()?.loadUrl(getUrl())
    }

    @Subscribe
    fun onEvent(event: CloseBrowserEvent) {
        LogUtil.warnWithTag("vvv", "close browser event:${event.readMessage()}")
        finish()
    }


    @Subscribe
    fun onEvent(event: DeleteWebsitePageEvent) {
        LogUtil.warnWithTag("vvv", "delete website page:${event.readMessage()}")
        val list = viewModel.websitePages.value
        list?.remove(event.readPage())
        // The same list is reassigned so observers fire and the tab count updates.
        viewModel.websitePages.value = list
        val currentPage = viewModel.currentPage
        if (currentPage != null && currentPage.id == event.readPage().id) {
            // When the deleted tab was the current one, the last remaining tab becomes current. If
            // none is left, the URL ends up blank and the activity finishes rather than showing an
            // empty page.
            viewModel.currentPage = list?.let { it.lastOrNull() }
            loadUrl(viewModel.currentPage?.url ?: "")
            if (getUrl().isNullOrBlank()) {
                finish()
            } else {
                getWebView()?.loadUrl(getUrl())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The snapshot and page title are saved on every pause, so the tab list reflects the
        // latest page even if the activity is killed afterward.
        saveCurrentPage()
    }

    fun saveCurrentPage() {
        val currentPage = viewModel.currentPage
        DataCache.saveWebPage(
            currentPage?.id ?: 0, getCurrentUrl(),
            getPageHtml()
        )
        viewModel.updatePage(getCurrentUrl(), getCurrentTitle())
    }

    override fun saveReadProgress() {
        super.saveReadProgress()
        // The current URL and title are recorded as browsing history alongside the base class's
        // progress saving.
        viewModel.saveHistory(getCurrentUrl(), getCurrentTitle())
    }
}
