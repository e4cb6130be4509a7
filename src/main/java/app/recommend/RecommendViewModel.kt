package app.recommend

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.NovelDatabase
import app.frame.ApiClient
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.DataCache
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.RecommendBookList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the recommendation lists. The "data" key feeds recommendLists and "data2" feeds topLists,
 * whether read from cache or from the network.
 */
class RecommendViewModel : SearchViewModel() {
    var loaded = false
    val topLists = MutableLiveData<ArrayList<RecommendBookList>>()
    val topBooks = MutableLiveData<ArrayList<RecommendBook>>()


    val recommendLists = MutableLiveData<ArrayList<RecommendBookList>>()
    val recommendBooks = MutableLiveData<ArrayList<RecommendBook>>()

    val sourceName = MutableLiveData<String>()

    override fun load() {
    }

    /**
     * Requests the sources of one book and publishes the name of the source with the highest
     * sortKey to sourceName.
     */
    fun loadBookSources(bookId : String) {
        var params: HashMap<String, Any> = HashMap()
        var map: MutableMap<String, Any> = HashMap()
        map["isget"] = 6
        map["bookId"] = bookId
        map["url"] =""
        params["updata"] = map
        val apiService = ApiClient.apiService
        val updateBook = apiService.getBookIdSources(params)
        subscribeWithSchedulers(updateBook, object : LoadingViewModel<ArrayList<BookSource>>(loadingState) {
            override fun onResult(result: Any) {
                var bookID = result as Int
                LogUtil.debugWithTag("aaa", "bookId:"+bookID)
            }
            override fun onSuccess(data: ArrayList<BookSource>?) {
                // A null or empty result leaves sourceName as it was. The sort reorders the
                // received list in place, so index 0 holds the largest sortKey.
                if(data?.isNotEmpty() == true) {
                    data.sortByDescending { it.num }
                    sourceName.value = data[0].title
                }
            }
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "getBookSourceFailed:code:" + code + "----msg:" + msg)
            }
        })
    }

    /**
     * Fetches recommendations from the network. The silent refresh after showing cached lists
     * passes null here instead of loadingState.
     */
    private fun refreshData(loading: MutableLiveData<Boolean>?) {
        val ins = PrefApiClient.apiService
        subscribeWithSchedulers(ins.getPr2Json(), object : LoadingViewModel<JSONObject>(loading) {
            override fun onSuccess(data: JSONObject?) {
                if (data != null) {
                    LogUtil.debugWithTag("aaa", "getRecommend succeed=======================")
                    // The raw response is cached before parsing, so the next loadRecommend can
                    // show it without waiting for the network.
                    DataCache.saveRecommendData(data)
                    // A missing key leaves the matching LiveData unchanged rather than clearing
                    // it.
                    if (data.containsKey("data")) {
                        val jsonArray = data.getJSONArray("data")
                        val recommendList = ArrayList<RecommendBookList>()
                        for (o in jsonArray) {
                            val recommendBook = JsonUtils.fromJson(o.toString(), RecommendBookList::class.java)
                            recommendList.add(recommendBook)
                        }
                        LogUtil.warnWithTag("www", "mRecommendList:" + recommendList.size)
                        recommendLists.value = recommendList

                    }
                    if (data.containsKey("data2")) {
                        val jsonArray = data.getJSONArray("data2")
                        val recommendList = ArrayList<RecommendBookList>()
                        for (o in jsonArray) {
                            val recommendBook = JsonUtils.fromJson(o.toString(), RecommendBookList::class.java)
                            recommendList.add(recommendBook)
                        }
                        LogUtil.warnWithTag("www", "mTopList:" + recommendList.size)
                        topLists.value = recommendList
                    }
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "getRecommend Failed:code:" + code + "----msg:" + msg)
            }
        })
    }


    override fun reset() {
        super.reset()
    }

    fun clearCache(ctx : Context) {
        viewModelScope.launch(Dispatchers.IO){
            NovelDatabase.open(ctx).writeAllChapterLists {  }
        }
    }

    /**
     * Cached lists are shown first, then a refresh updates them and the cache. With no cache, only
     * the network load runs, and it uses loadingState.
     */
    fun loadRecommend() {
        viewModelScope.launch(Dispatchers.IO) {
            var data = DataCache.loadRecommendData()
            // With no cache, hand off to the network path on the main thread and stop, because the
            // parsing below needs data.
            if (data == null) {
               withContext(Dispatchers.Main) {
                   refreshData(loadingState);
               }
                return@launch
            }
            if (data.containsKey("data")) {
                val jsonArray = data.getJSONArray("data")
                val recommendList = ArrayList<RecommendBookList>()
                for (o in jsonArray) {
                    val recommendBook = JsonUtils.fromJson(o.toString(), RecommendBookList::class.java)
                    recommendList.add(recommendBook)
                }
                // LiveData.value may only be set on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main){
                    recommendLists.value = recommendList
                }
            }
            if (data.containsKey("data2")) {
                val jsonArray = data.getJSONArray("data2")
                val recommendList = ArrayList<RecommendBookList>()
                for (o in jsonArray) {
                    val recommendBook = JsonUtils.fromJson(o.toString(), RecommendBookList::class.java)
                    recommendList.add(recommendBook)
                }
                LogUtil.warnWithTag("www", "mRecommendList:" + recommendList.size)
                withContext(Dispatchers.Main){
                    topLists.value = recommendList
                }
            }
            // Runs only after the cached lists are posted, passing null rather than loadingState.
            withContext(Dispatchers.Main){
                refreshData(null);
            }
        }
    }

    companion object {
        const val TAG3 = "RecommendViewModel"
    }
}
