/*
 * Shows recommendation lists by first publishing any cached JSON response and then refreshing it
 * from the server. loadCachedData parses the cached object's "data" array into topList and its
 * "data2" array into recommendList, then calls loadData, which subscribes to the API request with
 * a RecommendCallback. On success the callback stores the raw response in DataCache and parses the
 * same two keys into the same LiveData, so network results replace the cached ones. What the
 * callback caches is what the next loadCachedData call reads.
 */
package app.recommend

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.RecommendBookList
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.DataCache
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.view.util.subscribeWithSchedulers

class RecommendViewModel2 : AppBaseViewModel() {
    override fun reset() {
        super.reset()
    }
    var loading = false

    val topList = MutableLiveData<ArrayList<RecommendBookList>>()
    val books = MutableLiveData<ArrayList<RecommendBook>>()
    val recommendList = MutableLiveData<ArrayList<RecommendBookList>>()

    // Shows the cached recommend data if there is any, then reloads it from the server.
    fun loadCachedData() {
        val data = DataCache.instance.loadRecommendData()
        // loadingState is passed only when nothing is cached; after a cache hit, loadData gets
        // null, so the callback is given no loading LiveData.
        if (data == null) {
            loadData(loadingState)
        } else {
            if (data.containsKey("data")) {
                val array = data.getJSONArray("data")
                val list = ArrayList<RecommendBookList>()
                for (item in array) {
                    list.add(JsonUtils.fromJson(item.toString(), RecommendBookList::class.java))
                }
                LogUtil.warnWithTag("www", "mTopList cache:" + list.size)
                topList.setValue(list)
            }
            if (data.containsKey("data2")) {
                val array = data.getJSONArray("data2")
                val list = ArrayList<RecommendBookList>()
                for (item in array) {
                    list.add(JsonUtils.fromJson(item.toString(), RecommendBookList::class.java))
                }
                LogUtil.warnWithTag("www", "mRecommendList:" + list.size)
                recommendList.setValue(list)
            }
            // The server request still runs after a cache hit, so both lists and the cache are
            // refreshed.
            loadData(null)
        }
    }

    /**
     * The loading LiveData may be null; it is handed on unchanged to the LoadingViewModel base of
     * RecommendCallback.
     */
    fun loadData(loadingLiveData: MutableLiveData<Boolean>?) {
        val service = PrefApiClient.instance.apiService
        subscribeWithSchedulers(service.getPr2Json(), RecommendCallback(loadingLiveData, this))
    }

    override fun load() {

    }
    /**
     * As a nested class rather than an inner one, it keeps an explicit view model reference to
     * post results back.
     */
    class RecommendCallback(loadingLiveData: MutableLiveData<Boolean>?, private val viewModel: RecommendViewModel2)
        : LoadingViewModel<JSONObject>(loadingLiveData) {
        override fun onSuccess(data: JSONObject?) {
            if (data != null) {
                LogUtil.debugWithTag("aaa", "getRecommend succeed=======================")
                // The whole response is cached before parsing, even if neither key is present.
                DataCache.instance.saveRecommendData(data)
                // A missing key leaves the matching LiveData unchanged, so earlier or cached lists
                // stay shown.
                if (data.containsKey("data")) {
                    val array = data.getJSONArray("data")
                    val list = ArrayList<RecommendBookList>()
                    for (item in array) {
                        list.add(JsonUtils.fromJson(JSON.toJSONString(item), RecommendBookList::class.java))
                    }
                    LogUtil.warnWithTag("www", "mTopList:" + list.size)
                    viewModel.topList.setValue(list)
                }
                if (data.containsKey("data2")) {
                    val array = data.getJSONArray("data2")
                    val list = ArrayList<RecommendBookList>()
                    for (item in array) {
                        list.add(JsonUtils.fromJson(JSON.toJSONString(item), RecommendBookList::class.java))
                    }
                    LogUtil.warnWithTag("www", "mRecommendList:" + list.size)
                    viewModel.recommendList.setValue(list)
                }
            }
        }

        /**
         * Failures are only logged, and the lists keep their current values.
         */
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www", "getRecommend Failed:code:$code----msg:$msg")
        }
    }

    companion object {
        const val TAG = "TAB4ViewModel"
    }
}
