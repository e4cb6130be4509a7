/*
 * Stores search keywords in the app database and mirrors them into historyList. Every mutating
 * method runs its DAO call on the IO dispatcher inside viewModelScope and then calls load().
 * load() re-reads all rows and sets historyList on the main thread, so the list reflects the
 * database after each change. saveKeyword works as an upsert keyed by keyword: a matching row gets
 * a fresh updateTime, and an unknown keyword is inserted as a new row.
 */
package app.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helpers.LogUtil
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.SearchHistoryModel
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHistoryViewModel : AppBaseViewModel() {
    companion object {
        const val TAG = "BookViewModel"
    }

    val historyList = MutableLiveData<ArrayList<SearchHistoryModel>>()

    fun saveHistory(searchHistoryModel: SearchHistoryModel) {
        // The timestamp is written on the caller's thread before the coroutine starts, so the
        // passed object changes right away.
        searchHistoryModel.updateTime = System.currentTimeMillis()
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().searchHistoryDao.update(searchHistoryModel)
            load()
        }
    }

    fun clearHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes every keyword currently shown in the history list
            val list = ArrayList<String>()
            // If nothing has been loaded yet, the value is null and an empty keyword list goes to
            // the DAO.
            historyList.value?.forEach {
                list.add(it.keyword)
            }
            AppDataBase.getInstance().searchHistoryDao.deleteByKeywords(list)
            load()
        }
    }

    fun deleteHistory(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().searchHistoryDao.deleteByKeyword(keyword)
            load()
        }
    }

    fun deleteHistoryItem(item: SearchHistoryModel) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().searchHistoryDao.delete(item)
            load()
        }
    }

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Ordering of the rows is whatever the DAO query returns.
            val list = AppDataBase.getInstance().searchHistoryDao.getAll()
            val temp = ArrayList<SearchHistoryModel>()
            // LiveData.value may only be set on the main thread, hence the switch before
            // publishing.
            withContext(Dispatchers.Main) {
                temp.addAll(list)
                LogUtil.debugWithTag("aaa", "搜索历史数据大小:" + temp.size)
                historyList.value = temp
            }
        }
    }

    fun saveKeyword(keyword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The lookup and the following write are separate DAO calls, not one atomic operation.
            val model: SearchHistoryModel? = AppDataBase.getInstance().searchHistoryDao.getByKeyword(keyword)
            if (model != null) {
                model.updateTime = System.currentTimeMillis()
                AppDataBase.getInstance().searchHistoryDao.update(model)
                LogUtil.debugWithTag("aaa", "更新数据")
            } else {
                val history = SearchHistoryModel(keyword = keyword, updateTime = System.currentTimeMillis())
                AppDataBase.getInstance().searchHistoryDao.insert(history)
                LogUtil.debugWithTag("aaa", "插入数据")
            }
            // The reload runs whether the row was updated or inserted.
            load()
        }
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {
        loadHistory()
    }

}
