/*
 * Feeds a shop screen's LiveData with recommendation lists, mock book lists, search hints and the
 * URL of a chosen book source. Recommendation data is read first from DataCache and posted on the
 * main thread, then fetched again over the network through RecommendCallback, which saves the
 * response to the cache and replaces the lists. When there is no cache, only the network fetch
 * runs, and it gets the shared loadingState. The parsing of "data" into recommendList and "data2"
 * into topList appears in both the callback and the cache path, so a change to the payload shape
 * must be made in both.
 */
package app.shop

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.NovelDatabase
import app.frame.ApiClient
import app.frame.PrefApiClient
import app.helpers.DataCache
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.network.ResponseObserver
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.Recommend
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.RecommendBookList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * loadingState, reset() and load() come from SearchViewModel; load() is overridden here to supply
 * mock data only.
 */
class ShopViewModel : SearchViewModel() {
    companion object {
        const val TAG = "ShopViewModel"
    }

    val recommends = MutableLiveData<ArrayList<Recommend>>()

    var loading: Boolean = false

    /**
     * Filled from the "data2" array of the recommendation JSON, whether it comes from the cache or
     * the network.
     */
    val topList = MutableLiveData<ArrayList<RecommendBookList>>()

    val bookList = MutableLiveData<ArrayList<RecommendBook>>()

    /**
     * Filled from the "data" array of the same JSON.
     */
    val recommendList = MutableLiveData<ArrayList<RecommendBookList>>()

    /**
     * Holds the same mock books as bookList, built one for one, with only the last image URL
     * different.
     */
    val altBookList = MutableLiveData<ArrayList<RecommendBook>>()

    val searchHints = MutableLiveData<ArrayList<String>>()
    val hotWords = MutableLiveData<ArrayList<String>>()

    /**
     * Keeps its previous value when the source response is null or empty.
     */
    val bookSourceUrl = MutableLiveData<String>()

    fun loadBookSource(bookId: String) {
        // The request fields are nested under the "updata" key of the outer params map.
        val updata = HashMap<String, Any>().apply {
            put("isget", 6)
            put("bookId", bookId)
            put("url", "")
        }
        val params = HashMap<String, Any>().apply { put("updata", updata) }
        val api = ApiClient.instance.apiService.getBookIdSources(params)
        subscribeWithSchedulers(api, object : ResponseObserver<ArrayList<BookSource>>(loadingState) {
            override fun onResult(data: Any) {
                val ret: Int = data as Int
                LogUtil.debugWithTag("aaa", "bookId:" + ret)
            }

            override fun onSuccess(data: ArrayList<BookSource>?) {
                if (data != null && !data.isEmpty()) {
                    // A single source is already first, so sorting happens only when there are two
                    // or more.
                    if (data.size > 1) {
                        // highest weight first
                        data.sortWith(object : Comparator<BookSource> {
                            override fun compare(o1: BookSource?, o2: BookSource?): Int {
                                // Swapping the arguments to compareValues gives descending order
                                // by num, so nums 3, 7, 5 become 7, 5, 3 and the URL of the source
                                // with num 7 is posted.
                                return compareValues(o2!!.num, o1!!.num)
                            }
                        })
                    }
                    bookSourceUrl.value = data[0].url
                }
            }

            override fun showError(errorCode: Int, errorMsg: String) {
                LogUtil.debugWithTag("www", "getBookSourceFailed:code:" + errorCode + "----msg:" + errorMsg)
            }
        })
    }

    /**
     * Holds a reference to the ViewModel so that it can write recommendList and topList directly.
     * A key missing from the response leaves the matching list unchanged.
     */
    class RecommendCallback(
        loading: MutableLiveData<Boolean>?,
        private val viewModel: ShopViewModel
    ) : ResponseObserver<JSONObject>(loading) {
        override fun showError(errorCode: Int, errorMsg: String) {
            LogUtil.debugWithTag("www", "getRecommend Failed:code:" + errorCode + "----msg:" + errorMsg)
        }

        override fun onSuccess(data: JSONObject?) {
            data?.let {
                LogUtil.debugWithTag("aaa", "getRecommend succeed=======================")
                // The whole response is cached before it is parsed, so the next loadRecommendList
                // call reads it even if parsing below fails.
                DataCache.instance.saveRecommendData(it)
                if (it.containsKey("data")) {
                    val eles: JSONArray = it.getJSONArray("data")
                    val result: ArrayList<RecommendBookList> = ArrayList()
                    for (ele in eles) {
                        // Each element is turned back into a JSON string and mapped to
                        // RecommendBookList by JsonUtils.
                        result.add(JsonUtils.fromJson(ele.toString(), RecommendBookList::class.java))
                    }
                    LogUtil.warnWithTag("www", "mRecommendList:" + result.size)
                    // Setting value directly requires that onSuccess run on the main thread,
                    // because LiveData.setValue asserts this.
                    viewModel.recommendList.value = result
                }
                if (it.containsKey("data2")) {
                    val eles: JSONArray = it.getJSONArray("data2")
                    val result: ArrayList<RecommendBookList> = ArrayList()
                    for (ele in eles) {
                        result.add(JsonUtils.fromJson(ele.toString(), RecommendBookList::class.java))
                    }

                    LogUtil.warnWithTag("www", "mTopList:" + result.size)
                    viewModel.topList.value = result
                }
            }
        }
    }

    /**
     * Despite its name, this starts the recommendation fetch. The state passed in becomes the
     * callback's loading LiveData: loadRecommendList passes loadingState when there is no cache
     * and null when cached lists are already shown.
     */
    fun checkLoginState(state: MutableLiveData<Boolean>?) {
        val api = PrefApiClient.instance.apiService.getPr2Json()
        subscribeWithSchedulers(api, RecommendCallback(state, this))
    }

    fun loadMockData() {
        val bookList: ArrayList<RecommendBook> = ArrayList<RecommendBook>()
        val altBookList: ArrayList<RecommendBook> = ArrayList<RecommendBook>()
        // The range 0..20 is inclusive, so each list gets 21 entries. Even i (11 of them) adds the
        // first book and odd i (10) adds the second, so the books alternate starting at index 0.
        for (i in 0..20) {
            if (i % 2 == 0) {
                var b = RecommendBook(
                    "作者",
                    "美食从绿皮火车厨神开始",
                    "光暗之心",
                    "本书与普通的美食题材有点小创新，剧情故事是从上世纪的绿皮火车上发生的",
                    "",
                    "1",
                    "1",
                    "http://gips0.baidu.com/it/u=2254920273,941506475&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960",
                    "http://gips0.baidu.com/it/u=2254920273,941506475&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960"
                )
                bookList.add(b)
                var b2 = RecommendBook(
                    "作者",
                    "美食从绿皮火车厨神开始",
                    "光暗之心",
                    "本书与普通的美食题材有点小创新，剧情故事是从上世纪的绿皮火车上发生的",
                    "",
                    "1",
                    "1",
                    "http://gips0.baidu.com/it/u=2254920273,941506475&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960",
                    "https://img1.baidu.com/it/u=3497334831,2195808625&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=667"
                )
                altBookList.add(b2)
            } else {
                var b = RecommendBook(
                    "作者",
                    "完美世界",
                    "辰东",
                    "完美世界，剧情故事是从上世纪的绿皮火车上发生的",
                    "",
                    "1",
                    "1",
                    "http://gips0.baidu.com/it/u=2254920273,941506475&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960",
                    "http://gips1.baidu.com/it/u=1746086795,2510875842&fm=3028&app=3028&f=JPEG&fmt=auto?w=1024&h=1024"
                )
                bookList.add(b)
                var b2 = RecommendBook(
                    "作者",
                    "完美世界",
                    "辰东",
                    "完美世界，剧情故事是从上世纪的绿皮火车上发生的",
                    "",
                    "1",
                    "1",
                    "http://gips0.baidu.com/it/u=2254920273,941506475&fm=3028&app=3028&f=JPEG&fmt=auto?w=1280&h=960",
                    "https://img0.baidu.com/it/u=3489775520,3092797031&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=625"
                )
                altBookList.add(b2)
            }
        }

        this.bookList.value = bookList
        this.altBookList.value = altBookList

        // searchHints and hotWords receive the same list instance, so a change made through one is
        // visible through the other.
        val hint: ArrayList<String> = ArrayList<String>()
        hint.add("我是大聪明")
        hint.add("天使的翅膀")
        hint.add("欧拉~~")
        hint.add("这不是人啊")
        hint.add("高富帅")
        searchHints.value = hint
        hotWords.value = hint
    }

    /**
     * This only delegates, so reset behaves as in SearchViewModel.
     */
    override fun reset() {
        super.reset()
    }

    /**
     * Only mock data is loaded here; the recommendation lists come from loadRecommendList.
     */
    override fun load() {
        loadMockData()
    }

    fun initStorage(context: Context) {
        // Opening the database and writing chapter lists runs on the IO dispatcher inside
        // viewModelScope, so it is cancelled when the ViewModel is cleared; the completion
        // callback does nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val dc = NovelDatabase.open(context)
            dc.writeAllChapterLists {}
        }
    }

    fun loadRecommendList() {
        viewModelScope.launch(Dispatchers.IO) {
            val json = DataCache.instance.loadRecommendData()
            // With no cached JSON, the only data source is the network fetch, and it reports
            // through loadingState.
            if (json == null) {
                //没有缓存数据  直接取网络数据
                withContext(Dispatchers.Main) {
                    checkLoginState(loadingState)
                }
            } else {
                if (json.containsKey("data")) {
                    val eles: JSONArray = json.getJSONArray("data")!!
                    val result: ArrayList<RecommendBookList> = ArrayList()
                    for (ele in eles) {
                        result.add(
                            JsonUtils.fromJson(
                                ele.toString(),
                                RecommendBookList::class.java
                            )
                        )
                    }
                    // The parsing runs on IO, but LiveData.value must be set on the main thread,
                    // so each assignment switches back to Main.
                    withContext(Dispatchers.Main) {
                        recommendList.value = result
                    }
                }

                if (json.containsKey("data2")) {
                    val eles: JSONArray = json.getJSONArray("data2")!!
                    val result: ArrayList<RecommendBookList> = ArrayList()
                    for (ele in eles) {
                        result.add(
                            JsonUtils.fromJson(
                                ele.toString(),
                                RecommendBookList::class.java
                            )
                        )
                    }
                    LogUtil.warnWithTag("www", "mRecommendList:" + result.size)
                    withContext(Dispatchers.Main) {
                        topList.value = result
                    }
                }
                // After the cached lists are shown, a network refresh still runs without a loading
                // state. Its callback overwrites both lists and the cache.
                withContext(Dispatchers.Main) {
                    checkLoginState(null)
                }
            }
        }
    }

}
