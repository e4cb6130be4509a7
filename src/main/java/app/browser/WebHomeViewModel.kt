/*
 * Holds the browser home screen's tabs, shortcut icons and search history as LiveData, backed by
 * DAOs reached through AppDataBase.getInstance(). Each write runs in viewModelScope on
 * Dispatchers.IO, then usually calls the matching load method. That method re-reads the whole
 * table and posts a list on the Main dispatcher. Search history is refreshed only by its own load
 * method, not by load(). currentPage is filled from loaded pages only while it is null.
 */
package app.browser

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnevo.android.booster.commons.base.CommonApplication
import app.helpers.LogUtil
import android.widget.Toast as ToastUtil
import app.viewmodel2.SearchViewModel
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.model.WebIcon
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class WebHomeViewModel : SearchViewModel() {
    companion object {
        const val TAG9 = "WebHomeViewModel"
    }

    val webIcons = MutableLiveData<List<WebIcon>>()
    val searchHistory = MutableLiveData<ArrayList<SearchHistoryModel>>()
    val websitePages = MutableLiveData<ArrayList<WebsitePage>>()
    /**
     * Set by loadWebsitePages only while null, to the last page in the DAO's order; later loads
     * leave it unchanged.
     */
    var currentPage: WebsitePage? = null

    /**
     * Both loaders launch their own coroutines, so pages and icons load concurrently with no
     * guaranteed order.
     */
    override fun load() {
        loadWebsitePages()
        loadWebIcons()
    }

    fun touchSearchHistory(searchHistoryModel: SearchHistoryModel) {
        // The timestamp is written on the caller's object before the IO write.
        searchHistoryModel.updateTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().searchHistoryDao.update(searchHistoryModel)
            loadSearchHistory()
        }
    }


    override fun reset() {
        super.reset()
    }

    fun addFavorite(url: String, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().websiteHistoryDao.getHistoryByUrl(url)
            // An existing row for the URL is reused, so the first match becomes a favorite.
            // Otherwise a new row gets sort = favorite count + 1; with 3 favorites the new one
            // gets 4.
            if (list!=null && list.isNotEmpty()){
                val history = list.firstOrNull()
                history?.let {
                    it.isFavorites = 1
                    it.updateTime = System.currentTimeMillis()
                    AppDataBase.getInstance().websiteHistoryDao.updateHistory(it)
                }
            }else{
                val sort = AppDataBase.getInstance().websiteHistoryDao.countFavorites() + 1
                LogUtil.debugWithTag("aaagg", "favorites sort:$sort")
                AppDataBase.getInstance().websiteHistoryDao.insertHistory(WebsiteHistory.createFromUrl(url,title,sort))
            }

            // The toast is shown on the Main dispatcher, after either branch.
            withContext(Dispatchers.Main){
                ToastUtil.makeText(CommonApplication.application, "已收藏", Toast.LENGTH_SHORT).show()
            }

        }
    }

    fun addNewTab() {
        viewModelScope.launch(Dispatchers.IO) {
            // With 2 stored pages the new tab gets sort 3. The empty url and iconUrl make it a
            // blank tab.
            val index = AppDataBase.getInstance().websitePageDao.countPages() + 1
            val page = WebsitePage().apply {
                sort = index
                title = "打开新的标签页"
                url = ""
                iconUrl = ""
            }

            AppDataBase.getInstance().websitePageDao.insertPage(page)
            // The reload publishes the new list, but currentPage stays on whatever page it already
            // held.
            loadWebsitePages()
        }
    }


    fun addWebIcon(webIcon: WebIcon) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().webIconDao.insertIcon(webIcon)
            loadWebIcons()
        }
    }
    fun loadSearchHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().searchHistoryDao.getAll()
            val list1 = ArrayList<SearchHistoryModel>()
            // The copy is a fresh ArrayList on every call, so observers always receive a new
            // instance.
            withContext(Dispatchers.Main){
                list1.addAll(list)
                LogUtil.debugWithTag("aaa", "搜索历史数据大小:${list1.size}")
                searchHistory.value=list1
            }
        }
    }

    fun loadWebIcons() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().webIconDao.getAll()
            withContext(Dispatchers.Main){
                webIcons.value=list
            }
        }
    }

    fun loadWebsitePages() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().websitePageDao.getAll()
            // Always keep at least one tab
            if (list.isEmpty()){
                // addNewTab inserts and then calls loadWebsitePages again, and that second pass
                // publishes the new tab.
                addNewTab()
            }
            val list1 = ArrayList<WebsitePage>()
            // The guard covers the whole withContext block, so an empty table publishes nothing in
            // this pass.
            if(list.isNotEmpty())
            withContext(Dispatchers.Main){
                list1.addAll(list)
                websitePages.value=list1
                if (currentPage == null) {
                    currentPage = list1.lastOrNull()
                }
            }
        }
    }

    fun removeWebIcon(webIcon: WebIcon) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().webIconDao.delete(webIcon)
            loadWebIcons()
        }
    }

    fun saveSearchKeyword(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A keyword that is already stored only has its time bumped, so it is not saved twice.
            val searchModel = AppDataBase.getInstance().searchHistoryDao.getByKeyword(keyword)
            searchModel?.let {
                it.updateTime = System.currentTimeMillis()
                AppDataBase.getInstance().searchHistoryDao.update(it)
                LogUtil.debugWithTag("aaa", "更新数据")
            } ?: run {
                val model = SearchHistoryModel(keyword = keyword, updateTime = System.currentTimeMillis())
                AppDataBase.getInstance().searchHistoryDao.insert(model)
                LogUtil.debugWithTag("aaa", "插入数据")
            }
            loadSearchHistory()
        }
    }

    fun saveWebIcons(list: ArrayList<WebIcon>) {
        viewModelScope.launch(Dispatchers.IO) {
            // No reload follows here, so webIcons changes only on the next loadWebIcons or load
            // call.
            AppDataBase.getInstance().webIconDao.replaceIcons(list)
        }
    }
}
