/*
 * Keeps the searchHistory LiveData in step with the search history rows behind AppDataBase's
 * searchHistoryDao. Each change (save, time update, delete, clear) runs on the IO dispatcher,
 * writes through the DAO, then calls load(). load() goes through loadHistory, which re-reads every
 * row and assigns the new list on the main thread. As a result, searchHistory is only assigned on
 * the main thread.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helpers.LogUtil
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : AppBaseViewModel() {

    val searchHistory: MutableLiveData<ArrayList<SearchHistoryModel>> = MutableLiveData()

    companion object {
        const val TAG = "HomeViewModel"
    }

    override fun reset() {
        super.reset()

    }

    override fun load() {
        loadHistory()
    }

    fun updateHistoryTime(searchHistoryModel: SearchHistoryModel) {
        // The timestamp is set on the caller's object before the write, so the passed model
        // already carries the new time when the coroutine runs.
        searchHistoryModel.updateTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            val webClientDao = AppDataBase.getInstance().searchHistoryDao
            webClientDao.update(searchHistoryModel)
            load()
        }
    }

    fun clearHistory() {
        viewModelScope.launch(Dispatchers.IO) {

            // Only keywords of the list currently held in searchHistory are collected; if it is
            // null, an empty list is passed to deleteByKeywords.
            val keys = arrayListOf<String>()
            searchHistory.value?.let {
                for (history in it) {
                    keys.add(history.keyword)
                }
            }

            AppDataBase.getInstance().searchHistoryDao.deleteByKeywords(keys)
            load()
        }
    }

    fun deleteKeyword(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val webClientDao = AppDataBase.getInstance().searchHistoryDao
            webClientDao.deleteByKeyword(keyword)
            load()
        }
    }

    fun deleteHistory(item: SearchHistoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val webClientDao = AppDataBase.getInstance().searchHistoryDao
            webClientDao.delete(item)
            load()
        }
    }

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val rawHistory = AppDataBase.getInstance().searchHistoryDao.getAll()

            val newSearchHistory = arrayListOf<SearchHistoryModel>()

            // LiveData.value must be set on the main thread, hence the switch. A new ArrayList is
            // built on each reload instead of mutating the previous value.
            withContext(Dispatchers.Main) {
                newSearchHistory += rawHistory
                LogUtil.debugWithTag("aaa", "搜索历史数据大小:" + newSearchHistory.size)
                searchHistory.value = newSearchHistory
            }
        }
    }


    fun saveKeyword(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val webClientDao = AppDataBase.getInstance().searchHistoryDao
            // Looking up by keyword first means a repeated search refreshes updateTime instead of
            // adding a second row; saving "kotlin" twice leaves one row with the later time.
            val heisData = webClientDao.getByKeyword(keyword)

            if (heisData != null) {
                heisData.updateTime = System.currentTimeMillis()
                webClientDao.update(heisData)
                LogUtil.debugWithTag("aaa", "更新数据")
            } else {
                val newItem = SearchHistoryModel(
                    keyword = keyword,
                    updateTime = System.currentTimeMillis()
                )
                webClientDao.insert(newItem)
                LogUtil.debugWithTag("aaa", "插入数据")
            }
            load()
        }
    }

}
