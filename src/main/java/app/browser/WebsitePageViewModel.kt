/*
 * Manages the list of website pages. Inserts, deletes and reorders go to the page DAO on the IO
 * dispatcher, and load() publishes the pages to pageList on the main thread. Only deleting
 * triggers a reload; saves and reorders leave pageList unchanged until the next load.
 */
package app.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helpers.LogUtil
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.WebsitePage
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebsitePageViewModel: AppBaseViewModel() {

    companion object {
        const val TAG12 = "WebsitePageViewModel"
    }

    var currentId: Long = 0
    val pageList = MutableLiveData<List<WebsitePage>>()

    /**
     * Logs each page's title and sort value, then replaces the stored pages with this list. The
     * new order is whatever sort values the caller set on each page.
     */
    fun updatePageOrder(list: ArrayList<WebsitePage>){
        list.forEach {
            LogUtil.debugWithTag("ggga", "互换位置："+it.title+"----sort:"+it.sort)
        }
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websitePageDao.replacePages(list)
        }
    }

    fun savePage(page: WebsitePage){
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websitePageDao.insert(page)
        }
    }

    fun deletePage(page: WebsitePage){
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websitePageDao.delete(page)
            // The reload runs in the same coroutine, after the delete has finished, so the
            // published list never still holds the removed page.
            loadPages()
        }
    }

    fun loadPages(){
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().websitePageDao.getAll()
            withContext(Dispatchers.Main) {
                pageList.setValue(list)
            }
        }
    }

    override fun reset() {
        super.reset()

    }

    override fun load() {
        loadPages()
    }

}
