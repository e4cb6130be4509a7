/*
 * Extends WebHomeViewModel with browsing persistence: it writes the current page's URL and title
 * back to the database and records visits in website history. All database work runs in
 * viewModelScope coroutines on the IO dispatcher.
 */
package app.browser

import androidx.lifecycle.viewModelScope
import app.helpers.DayRange
import app.helpers.LogUtil
import com.evnevo.app.model.WebsiteHistory
import com.evnevo.app.persistence.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BrowserViewModel : WebHomeViewModel() {
    companion object {
        const val TAG = "BrowserViewModel"
    }

    fun updatePage(url: String, title: String) {
        // Mutates currentPage in place on the caller's thread, then saves it on IO; if currentPage
        // is null, nothing is changed or saved.
        currentPage?.apply {
            this.url = url
            this.title = title
            viewModelScope.launch( Dispatchers.IO ) {
                AppDataBase.getInstance().websitePageDao.updatePage(this@apply)
            }
        }
    }

    fun saveHistory(url: String, title: String) {
        viewModelScope.launch( Dispatchers.IO ) {
            val timeRange = DayRange.todayRange
            // A repeat visit to the same URL within today's range only bumps updateTime and keeps
            // the stored title; otherwise a new row is inserted.
            val todayHistory = AppDataBase.getInstance().websiteHistoryDao.getHistoryInRange(url, timeRange[0], timeRange[1])
            if (todayHistory != null) {
                todayHistory.updateTime = System.currentTimeMillis()
                AppDataBase.getInstance().websiteHistoryDao.updateHistory(todayHistory)
            } else {
                val history = WebsiteHistory.createLink(url, title)
                AppDataBase.getInstance().websiteHistoryDao.insertHistory(history)
            }
            // loadHistory launches its own coroutine, so this call does not wait for it.
            loadHistory()
        }
    }

    fun loadHistory() {
        viewModelScope.launch( Dispatchers.IO ) {
            // Reads the non-group history and only logs each URL; nothing is published to
            // observers.
            val webData = AppDataBase.getInstance().websiteHistoryDao.getNonGroupHistory()
            webData.forEach {
                LogUtil.debugWithTag("ggga", "url:" + it.url)
            }
        }
    }

    override fun reset() {
        super.reset()
    }

    override fun load() {

    }

}
