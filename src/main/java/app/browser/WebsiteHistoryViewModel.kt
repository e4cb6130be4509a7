/*
 * Keeps website history for a screen by saving and deleting records on the IO dispatcher through
 * the app database's history DAO. load() fetches the non-group history and publishes it to
 * historyList. Saves and deletes do not refresh historyList, so observers see those changes only
 * after another load.
 */
package app.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebsiteHistoryViewModel: AppBaseViewModel() {

    companion object {
        const val TAG11 = "WebsiteHistoryViewModel"
    }

    var currentId: Long = 0
    val historyList = MutableLiveData<List<WebsiteHistory>>()


    fun saveHistory(item: WebsiteHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websiteHistoryDao.insert(item)
        }
    }

    fun deleteHistory(item: WebsiteHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance().websiteHistoryDao.delete(item)
        }
    }

    fun loadHistory(){
        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDataBase.getInstance().websiteHistoryDao.getNonGroupHistory()
            withContext(Dispatchers.Main) {
                // setValue must run on the main thread, which is why the result is handed over
                // with withContext(Main).
                historyList.setValue(list)
            }
        }
    }

    override fun reset() {
        super.reset()

    }

    override fun load() {
        loadHistory()
    }

}
