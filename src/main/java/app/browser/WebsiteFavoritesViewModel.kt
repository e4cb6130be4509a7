/*
 * Keeps a tree of favorite websites and folders, read and written through the websiteHistory DAO
 * on the IO dispatcher inside viewModelScope. Results come back on the main thread, either in the
 * children and allHistory LiveData or through a callback. loadFavorites flattens the whole tree
 * into orderedItems, while loadChildren lists one level. Writes never refresh allHistory or
 * orderedItems, so callers must reload.
 */
package app.browser

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.persistence.AppDataBase
import com.evnevo.android.booster.commons.base.CommonApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import android.widget.Toast as ToastUtil
import app.helpers.LogUtil

class WebsiteFavoritesViewModel : AppBaseViewModel() {

    companion object {
        const val TAG = "WebsiteFavoritesViewModel"
    }

    val children = MutableLiveData<List<WebsiteHistory>>()

    //最新的数据库数据。
    val allHistory = MutableLiveData<List<WebsiteHistory>>()
    val selectedItems=ArrayList<WebsiteHistory>()

    /**
     * The level that load() and addFavorite refresh; -1 marks top-level items, matching the root
     * filter in loadFavorites.
     */
    var parentId = -1L

    //已经经过排序的。
    val orderedItems=ArrayList<WebsiteHistory>()
    /**
     * Serialises loadFavorites runs, so overlapping loads cannot interleave their clear and add
     * calls on the shared orderedItems list.
     */
    private val loadMutex = Mutex()

    //为显示，加载所有。
    fun loadFavorites(onResult:(orderedItems:ArrayList<WebsiteHistory>)->Unit) {
        viewModelScope.launch(Dispatchers.IO) { loadMutex.withLock {
            orderedItems.clear()
            val histories = AppDataBase.getInstance().websiteHistoryDao.getGroups()
            // Each root is followed by its descendants depth-first, e.g. roots A and B, with C
            // under A, give A, C, B.
            histories.filter { it.parentId == -1L }.forEach {
                orderedItems.add(it)
                addChildren(it,histories)
            }
            LogUtil.debugWithTag("ggga", "$orderedItems")
            withContext(Dispatchers.Main){
                allHistory.value = histories
                // The callback gets orderedItems itself, not a copy, so the next load clears the
                // list it holds.
                onResult.invoke(orderedItems)
            }
        } }
    }

    //递归加入item的全部子项。
    private fun addChildren(item:WebsiteHistory,histories: List<WebsiteHistory>){
        // Scans the full list once per node, so a load costs about n×n comparisons.
        histories.filter { it.parentId==item.id }.forEach(){
            orderedItems.add(it)
            addChildren(it,histories)
        }
    }


    fun addFavorite(title: String,parentId:Long,level:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val favoriteCount=AppDataBase.getInstance().websiteHistoryDao.countFavorites()
            // The sort value is one past the current count, e.g. 3 favorites give the new group 4.
            val history= WebsiteHistory.createGroup(title,favoriteCount+1,parentId,level)
            AppDataBase.getInstance().websiteHistoryDao.insertHistory(history)
            // Refreshes the level held in the view model's parentId, not necessarily the level
            // passed in.
            loadChildren(this@WebsiteFavoritesViewModel.parentId)
        }
    }


    fun deleteFavorite(item: WebsiteHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websiteHistoryDao.delete(item)
            withContext(Dispatchers.Main){
                ToastUtil.makeText(CommonApplication.application, "已删除:${item.name}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun removeFavorites(list: ArrayList<WebsiteHistory>) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websiteHistoryDao.replaceHistories(list)
        }
    }


    fun deleteFavorites(list: ArrayList<WebsiteHistory>) {
        // A copy: the caller clears its selection as soon as this returns.
        val items = ArrayList(list)
        viewModelScope.launch(Dispatchers.IO) {
            // Rows are matched by id, so a folder (which has no url) deletes only itself.
            AppDataBase.getInstance().websiteHistoryDao.deleteAll(items)
            withContext(Dispatchers.Main){
                ToastUtil.makeText(CommonApplication.application, "已删除: ${items.size} 项", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun deleteItem(websiteHistory: WebsiteHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes the item back with update rather than deleting its row.
            AppDataBase.getInstance().websiteHistoryDao.update(websiteHistory)
        }
    }

    //加载指定parentId的全部数据。
    fun loadChildren(parentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val childItems=AppDataBase.getInstance().websiteHistoryDao.getFavoritesByParent(parentId)
            withContext(Dispatchers.Main){
                children.value=childItems
            }
        }
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        loadChildren(parentId)
    }
}
