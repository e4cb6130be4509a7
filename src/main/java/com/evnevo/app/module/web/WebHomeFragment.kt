/*
 * Builds the browser home screen: a five-column grid of website shortcuts, a search panel with
 * keyword history, and a row of navigation buttons. The ViewModel's three LiveData lists (icons,
 * search history, website pages) are observed in observeExtraData and pushed into the two adapters
 * and the title bar count. User actions go the other way, into ViewModel calls that add, remove,
 * reorder or save data. EventBus handlers, active between onCreate and onDestroy, switch, add or
 * drop the current website page. Every browser launch carries that current page as an extra.
 * setupContent must create websiteAdapter before addDefaultWebsites reads its itemCount.
 */
package com.evnevo.app.module.web

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.browser.BrowserPopupMenu
import app.browser.WebHomeViewModel
import com.evnevo.android.booster.commons.base.CommonApplication
import app.databinding.FragmentHomeChinaBinding
import app.databinding.AddWebsiteDialogBinding
import app.decoration.DividerItemDecoration
import app.event.ChooseWebsitePageEvent
import app.event.DeleteWebsitePageEvent
import app.event.NewWebsitePageEvent
import app.event.OpenBrowserEvent
import app.view.util.dpToPxInt
import app.view.util.lastClickTime
import app.view.util.observeLiveDataInFragment
import app.view.util.runDebounced
import app.view.util.setGone
import app.view.util.setVisible
import app.frame.BaseBindingFragment
import app.helpers.DialogFactory
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.helpers.UrlValidator
import app.history.ItemDragCallback
import app.history.WebsiteAdapter
import app.settings.LoadableViewModel
import app.shelf.ShelfFragment
import android.widget.Toast as ToastUtil

import com.evnevo.android.booster.commons.model.databinding.AppBarData
import com.evnevo.app.R
import com.evnevo.app.base.ContainerActivity
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.model.WebIcon
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.module.account.AccountFragment
import com.evnevo.app.module.passBook.PassBookFragment
import com.evnevo.app.module.web.adapter.SearchHistoryAdapter

import org.greenrobot.eventbus.EventBus

import java.net.URL

import org.greenrobot.eventbus.Subscribe

/**
 * Fragment bound to the home layout; every click handler here gates on the shared lastClickTime,
 * so any two taps on any of these controls within 500 ms count as one.
 */
class WebHomeFragment: BaseBindingFragment<FragmentHomeChinaBinding>() {
    /**
     * ViewModel scoped to this fragment; it is also handed to the layout binding and returned from
     * getViewModel.
     */
    private val webHomeViewModel by viewModels<WebHomeViewModel>()
    private val searchHistoryAdapter = SearchHistoryAdapter()
    /**
     * One popup instance is reused for every tap on the menu button.
     */
    private val popupMenu = BrowserPopupMenu()
    /**
     * Wires the title bar, the shortcut grid and the search panel open action, then runs
     * setupSearchBox and addDefaultWebsites in that order, after websiteAdapter has been assigned.
     */
    override fun setupContent() {
        binding.run {
            // Exposes the ViewModel to the data-binding layout.
            viewModel = webHomeViewModel
            setupNavigationButtons()
            // 添加按钮图标设为设置，点击切换编辑模式
            titleBar.btnAdd.setImageResource(R.drawable.ic_setting)
            titleBar.btnAdd.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: android.view.View?) {
                    // Debounce: reading and then resetting the shared timestamp drops a second tap
                    // within 500 ms, even one on a different control.
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        // Flips the grid between normal and edit mode; the button's activated
                        // state mirrors the flag so its drawable can reflect the mode.
                        websiteAdapter.isEditMode = !websiteAdapter.isEditMode
                        titleBar.btnAdd.isActivated = websiteAdapter.isEditMode
                    }
                }
            })
            titleBar.btnFrame.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: android.view.View?) {
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        // Opens the page list with the current page's id; with no current page the
                        // extra is null.
                        startActivity(Intent(
                            requireContext(),
                            WebsitePageActivity::class.java
                        ).putExtra("pageId", webHomeViewModel.currentPage?.id))
                    }
                }
            })
            // 菜单按钮默认隐藏
            titleBar.btnMenu.setGone()
            titleBar.btnMenu.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: android.view.View?) {
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        popupMenu.show(requireContext(), titleBar.btnMenu, object:BrowserPopupMenu.PopupActions{
                            override fun onStar() {
                            }

                            override fun onShelf() {
                                // Menu entries open the same screens as the bookshelf and import
                                // buttons in setupNavigationButtons.
                                ContainerActivity.start(requireContext(),ShelfFragment())
                            }

                            override fun onImport() {
                                ContainerActivity.start(requireContext(),PassBookFragment())
                            }
                        })
                    }
                }
            })
            // 初始化 RecyclerView
            websiteAdapter = WebsiteAdapter()
            websiteAdapter.isDragEnabled = true
            // Five shortcuts per row.
            val layoutManager = GridLayoutManager(requireContext(), 5)
            websiteAdapter.setListener(object : WebsiteAdapter.Listener {
                override fun onItemClick(website: WebIcon) {
                    // Shortcut taps go straight to the browser as a URL and are not recorded in
                    // search history.
                    openBrowserWithUrl(website.url)
                }

                // Only the span between the two positions is renumbered and saved, with each sort
                // set to its index plus one. Moving from 4 to 1 gives start 1 and end 4, so items
                // at indices 1 to 4 get sort 2 to 5. The rest of the list is left as it
                // is.
                override fun onMove(list:List<WebIcon>,fromPosition: Int, toPosition: Int) {
                    // Orders the two positions so the renumbering loop below runs low to high
                    // whichever way the item was dragged.
                    val start = if (fromPosition < toPosition) fromPosition else toPosition
                    val end = if (fromPosition < toPosition) toPosition else fromPosition

                    val willChangeList = arrayListOf<WebIcon>()
                    list.forEach {
                        LogUtil.debugWithTag("ggga","name:${it.name}")
                        LogUtil.debugWithTag("ggga","url:${it.imgUrl}")
                    }
                    // Both positions must be valid indices of list, or list[i] throws.
                    for (i in start..end) {
                        list[i].sort = i + 1
                        willChangeList.add(list[i])
                    }
                    // Only the renumbered span is handed to the ViewModel for saving.
                    webHomeViewModel.saveWebIcons(willChangeList)
                }

                override fun onAddClick() {
                    // 添加网址逻辑
                    showAddWebsiteDialog()
                }

                override fun onItemDelete(website: WebIcon) {
                    // Removes the stored record and the adapter's row in the same step.
                    webHomeViewModel.removeWebIcon(website)
                    websiteAdapter.removeItem(website)
                }

            })
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = websiteAdapter
            // 拖动排序
            val callback =  ItemDragCallback()
            // The touch helper drives drag gestures on the grid, which feed the adapter's onMove
            // callback above.
            ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
            // ✅ 点击搜索框，展示历史面板
            searchText.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        // Shows the panel, slides it into place, focuses the input and asks for
                        // fresh history. The history comes back through searchHistory and
                        // onSearchHistoryChanged.
                        searchLayout.setVisible()
                        // Y runs from 150 dp below the resting position up to 0, over the 100 ms
                        // set next.
                        val animation = TranslateAnimation(0f, 0f, 150.dpToPxInt().toFloat(), 0f)
                        animation.duration = 100
                        searchLayout.startAnimation(animation)
                        searchBar.etContent.requestFocus()
                        webHomeViewModel.loadSearchHistory()
                    }
                }
            })
        }
        setupSearchBox()
        addDefaultWebsites()
    }

    /**
     * Back navigation only hides an open search panel; when the panel is already gone this does
     * nothing.
     */
    override fun navigateUp() {
        if (binding.searchLayout.visibility == View.VISIBLE) {
            binding.searchLayout.setGone()
        }
    }


    private lateinit var websiteAdapter: WebsiteAdapter

    private fun getFaviconUrl(urlString: String): String {
        val fullUrl = if (urlString.startsWith("http")) urlString else "https://$urlString"
        val url = URL(fullUrl)
        return "${url.protocol}://${url.host}/favicon.ico"
    }
    private fun buildIconUrl(url:String):String{
        val withoutHttp = if(url.startsWith("http://")) url.replace("http://","") else url
        return "https://api.iowen.cn/favicon/" +
                "${
                    if(withoutHttp.startsWith("https://")) withoutHttp.replace("https://","")
                    else withoutHttp
                }" +
                ".png"
    }
    /**
     * Seeds two default shortcuts on the first run only. The preference flag reads true when
     * absent and is set false once both are added.
     */
    private fun addDefaultWebsites() {
        val memberPrefs = MemberPrefs
        val isNewInstall = memberPrefs.getBoolean("sp_new_install",true)
        if(!isNewInstall) return
        webHomeViewModel.addWebIcon(WebIcon().apply{
            imgUrl = buildIconUrl("www.baidu.com")
            url = "www.baidu.com"
            name = "百度"
            // Sort order is the adapter's current count, and the second shortcut takes one more,
            // so the pair keeps this order.
            sort = websiteAdapter.itemCount
        })

        webHomeViewModel.addWebIcon(WebIcon().apply{
            imgUrl = buildIconUrl("www.sogou.com")
            url = "www.sogou.com"
            name = "搜狗"
            sort = websiteAdapter.itemCount + 1
        })
        // The flag is written only after both adds, so a later run returns at the top without
        // adding duplicates.
        memberPrefs.putBoolean("sp_new_install",false)
    }

    /**
     * Binds the five bottom buttons to their screens, each behind the shared 500 ms debounce.
     */
    private fun setupNavigationButtons() {
        // 书架按钮
        binding.bookButton.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    ContainerActivity.start(requireContext(),ShelfFragment())
                }
            }

        })
        binding.importButton.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    ContainerActivity.start(requireContext(),PassBookFragment())
                }
            }

        })
        binding.historyButton.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    startActivity(Intent(requireContext(), WebsiteHistoryActivity::class.java))
                }
            }

        })
        binding.favoritesButton.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    // Opens favorites with parentId -1L and an empty title.
                    startActivity(Intent(requireContext(), WebsiteFavoritesActivity::class.java)
                        .putExtra("parentId", -1L)
                        .putExtra("title", "")
                    )
                }
            }

        })
        binding.meButton.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    ContainerActivity.start(requireContext(),AccountFragment())
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls in matching lifecycle
        // callbacks so the @Subscribe handlers below stop with the fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters here to pair with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both branches clear currentPage first. A create request asks the ViewModel for a new tab;
     * otherwise the page list is reloaded.
     */
    @Subscribe
    fun onEvent(event: NewWebsitePageEvent) {
        LogUtil.warnWithTag("vvv","new website page isNeedCreate:${event.readNeedCreate()}")
        if(event.readNeedCreate()) {
            webHomeViewModel.currentPage = null
            webHomeViewModel.addNewTab()
        }
        else {
            webHomeViewModel.currentPage = null
            webHomeViewModel.loadWebsitePages()
        }
    }

    // ================= 搜索框逻辑 =================

    private fun setupSearchBox() {
        // Handles the keyboard action for the search input; returning true consumes it and false
        // leaves it to the system.
        binding.searchBar.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A hardware key reports both down and up. Only ACTION_DOWN is acted on, and the
                // other action is consumed without effect, so one press runs one search. Soft
                // keyboard actions arrive with a null event and pass.
                if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true
                val keyword = binding.searchBar.etContent.text.toString().trim()
                LogUtil.debugWithTag("aaa","keyword:$keyword")
                if (keyword.isBlank()) {
                    // Duration 0 is Toast.LENGTH_SHORT; the application context stands in when the
                    // fragment has no context.
                    ToastUtil.makeText(this.context?:CommonApplication.application,"输入的内容不得为空", 0).show()
                } else {
                    // Input the validator accepts as a URL opens directly and is not saved. Any
                    // other text is saved to history as a keyword first.
                    if(UrlValidator.isValidUrl(keyword)){
                        openBrowserWithUrl(keyword)
                    }
                    else {
                        webHomeViewModel.saveSearchKeyword(keyword)
                        openBrowserWithKeyword(keyword)
                    }
                    // The panel closes only after non-blank input; blank input leaves it open with
                    // the toast.
                    binding.searchLayout.setGone()
                }
                true
            } else false
        }

        // 历史记录列表
        val historyLinearLayoutManager = LinearLayoutManager(requireContext())
        // Sets up the history list: vertical layout, a 1 dp divider drawn in the divider color,
        // and the shared history adapter.
        binding.historyRecyclerView.layoutManager = historyLinearLayoutManager
        historyLinearLayoutManager.orientation = RecyclerView.VERTICAL
        val dividerItemDecoration = DividerItemDecoration(requireContext(),RecyclerView.VERTICAL,R.color.divider, 1.dpToPxInt())
        dividerItemDecoration.setDrawLast(false)
        binding.historyRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.historyRecyclerView.adapter = searchHistoryAdapter
        // The item is read at tap time, outside the debounced block. The debounced block records
        // the use, opens the browser with the keyword and hides the panel.
        searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val selected = searchHistoryAdapter.getItem(position)
            runDebounced {
                webHomeViewModel.touchSearchHistory(selected)
                openBrowserWithKeyword(selected.keyword)
                binding.searchLayout.setGone()
            }
        }
    }

    /**
     * Keyword and URL launches differ only in the extra key, "keyword" or "url". Both pass the
     * current page, which may be null, under "page".
     */
    private fun openBrowserWithKeyword(keyword: String) {
        val intent = Intent(requireContext(), BrowserActivity::class.java)
        intent.putExtra("keyword", keyword)
        intent.putExtra("page", webHomeViewModel.currentPage)
        startActivity(intent)
    }
    private fun openBrowserWithUrl(url: String) {
        val intent = Intent(requireContext(), BrowserActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("page", webHomeViewModel.currentPage)
        startActivity(intent)
    }

    // ================ 添加网址逻辑 =================

    private fun showAddWebsiteDialog() {
        // Builds the add-shortcut dialog from its layout and reads back the generated binding to
        // reach its buttons and fields.
        val dialog = DialogFactory.DialogBuilder(requireContext())
            .inflateLayout(R.layout.view_dialog_add_website)
        val dialogBinding = dialog.getOrBindBinding() as AddWebsiteDialogBinding
        dialogBinding.btnLeft.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    dialog.dismiss()
                }
            }
        })
        dialogBinding.btnRight.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    // Both fields are trimmed. Only the address is required, so a blank name is
                    // stored as an empty string.
                    val contentStr = dialogBinding.contentEdit.text.toString().trim()
                    val nameStr = dialogBinding.nameEdit.text.toString().trim()
                    if(contentStr.isBlank()){
                        ToastUtil.makeText(this@WebHomeFragment.context?:CommonApplication.application,"请输入网址", 0).show()
                    }
                    else{
                        webHomeViewModel.addWebIcon(WebIcon().apply{
                            // The icon URL is derived from the typed address with buildIconUrl.
                            imgUrl = buildIconUrl(contentStr)
                            url = contentStr
                            name = nameStr
                            // A new shortcut's sort is the adapter's current item count, placing
                            // it after the existing entries.
                            sort = websiteAdapter.itemCount
                        })
                        dialog.dismiss()
                    }
                }
            }
        })
        // Nothing appears until this call; the listeners above are set first.
        dialog.showWindowDefault()
    }

    /**
     * Deletes a page from the LiveData list in place and sets it back so observers such as
     * updateTitleBarCount rerun. setValue must run on the main thread, so this event has to be
     * posted from there. If the deleted page had the current page's id, the last remaining page
     * becomes current, or null when the list is empty or absent.
     */
    @Subscribe
    fun onEvent(event: DeleteWebsitePageEvent) {
        LogUtil.warnWithTag("vvv","delete website page:${event.readMessage()}")
        val list = webHomeViewModel.websitePages.value
        list?.remove(event.readPage())
        webHomeViewModel.websitePages.setValue(list)
        if(webHomeViewModel.currentPage != null && webHomeViewModel.currentPage!!.id == event.readPage().id){
            webHomeViewModel.currentPage = list?.let { it.lastOrNull() }
        }
    }

    /**
     * Makes the chosen page current; later browser launches and the page list button use it.
     */
    @Subscribe
    fun onEvent(event: ChooseWebsitePageEvent) {
        LogUtil.warnWithTag("vvv","choose website page:${event.readMessage()}")
        webHomeViewModel.currentPage = event.readPage()
    }

    /**
     * The event's message is used as the URL to open.
     */
    @Subscribe
    fun onEvent(event: OpenBrowserEvent) {
        val url = event.readMessage()
        openBrowserWithUrl(url)
    }

    // ================ ViewModel 观察 ================

    override fun observeExtraData() {
        super.observeExtraData()
        // The three observers are tied to this fragment through observeLiveDataInFragment and feed
        // the grid, the history list and the title bar count.
        observeLiveDataInFragment(this,webHomeViewModel.webIcons,::updateWebsiteList)
        observeLiveDataInFragment(this,webHomeViewModel.searchHistory,::onSearchHistoryChanged)
        observeLiveDataInFragment(this,webHomeViewModel.websitePages,::updateTitleBarCount)
    }

    private fun updateWebsiteList(websites: List<WebIcon>) {
        websiteAdapter.setWebsites(websites)
    }

    private fun onSearchHistoryChanged(list: ArrayList<SearchHistoryModel>) {
        searchHistoryAdapter.setHistoryList(list)
        // The whole history list is redrawn after each replacement.
        searchHistoryAdapter.notifyDataSetChanged()
    }

    private fun updateTitleBarCount(pages:ArrayList<WebsitePage>) {
        // The page-list button shows how many website pages exist.
        binding.titleBar.btnFrame.setText(pages.size.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_china
    }

    override fun getViewModel(): LoadableViewModel? {
        return webHomeViewModel
    }

    /**
     * No shared app bar is requested; the layout's own title bar is used instead.
     */
    override fun getAppBarData(): AppBarData? {
        return null
    }

    override fun restoreInstanceState(bundle: Bundle?) {
    }

    override fun saveInstanceState(bundle: Bundle) {
    }

    override fun getBindingVariable(): Int {
        return super.getBindingVariable()
    }

    override fun initParams(bundle: Bundle?) {
    }

    override fun initData() {
        super.initData()
    }
}
