/*
 * Feeds a book screen through LiveData: a paged book list, the name of a book's top source, and
 * recommendation and ranking lists. Each network method puts its request fields in an inner map
 * stored under the "updata" key. It passes the call to subscribeWithSchedulers with a
 * LoadingViewModel callback, which posts parsed results to the matching LiveData on success and
 * only logs on error. Recommendations are shown first from DataCache when it has them, then
 * refreshed from the network. The refresh writes its response back into DataCache, so the next
 * loadRecommendations call starts from that data.
 */
package app.book

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import android.content.Context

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
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.RecommendBookList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookListViewModel : SearchViewModel() {

    companion object {
        const val TAG = "BookListViewModel"
    }

    var loaded = false // 是否已经加载过了

    val books = MutableLiveData<ArrayList<BookEntity>>()
    val topLists = MutableLiveData<ArrayList<RecommendBookList>>()
    val recommendBooks = MutableLiveData<ArrayList<RecommendBook>>()
    val recommendLists = MutableLiveData<ArrayList<RecommendBookList>>()
    val featuredBooks = MutableLiveData<ArrayList<RecommendBook>>()
    val groupedBooks = MutableLiveData<ArrayList<ArrayList<RecommendBook>>>()
    val sourceName = MutableLiveData<String>()
    val pageSize = 20
    /**
     * Sent as it stands; nothing in this class advances it, so a caller changes page before
     * calling loadBookList for another page.
     */
    var page  = 1

    /**
     * Each success replaces books with just the returned page rather than appending to it; a null
     * body leaves books unchanged.
     */
    fun loadBookList(){
        val params = HashMap<String,Any>()

        val data = HashMap<String, Any>()
        data["num"] = pageSize
        data["page"] = page

        params["updata"] = data
        val call = PrefApiClient.apiService.getBookList(params)
        subscribeWithSchedulers(call,object : LoadingViewModel<ArrayList<BookEntity>>(){
            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "bookList failed:code:$code----msg:$msg")
            }

            override fun onSuccess(data: ArrayList<BookEntity>?) {
                LogUtil.debugWithTag("www", "bookList:succeed")
                if (data != null) {
                    books.setValue(data)
                }
            }

            override fun onResult(data: Any) {
                // 不处理
            }
        })
    }

    // 获取书籍源,更新source_name
    fun loadBookSources(bookId:String){
        // bookId picks the book; the fixed isget value and the empty url are sent unchanged with
        // every request.
        val params = HashMap<String,Any>()

        val data = HashMap<String, Any>()
        data["isget"] = 6
        data["bookId"] = bookId
        data["url"] = ""

        params["updata"] = data
        val call = ApiClient.apiService.getBookIdSources(params)
        subscribeWithSchedulers(call, object : LoadingViewModel<ArrayList<BookSource>>(loadingData) {
            override fun onResult(data: Any) {
                // Expects an Int here; any other type makes the cast throw ClassCastException.
                val bid = data as Int
                LogUtil.debugWithTag("aaa", "bookId:$bid")
            }

            override fun onSuccess(data: ArrayList<BookSource>?) {

                // A null or empty list returns early, so sourceName keeps its previous value.
                if (data.isNullOrEmpty()) return

                if (data.size > 1) {
                    // Comparing object2 to object1 sorts by num in descending order, so for nums
                    // [3, 8, 5] the list becomes [8, 5, 3] and the title of the num-8 source is
                    // posted.
                    data.sortWith { object1, object2 ->
                        compareValues(
                            (object2 as BookSource).num,
                            (object1 as BookSource).num,
                        )
                    }
                }

                sourceName.setValue(data[0].title)
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "getBookSourceFailed:code:$code----msg:$msg")
            }
        })
    }

    // 获取推荐（好书）
    private fun fetchRecommend(viewInput: MutableLiveData<Boolean>?){
        // viewInput goes to the LoadingViewModel; loadRecommendations passes loadingData when
        // there is no cache and null for a background refresh.
        val require = PrefApiClient.apiService.getPr2Json()
        subscribeWithSchedulers(require,object : LoadingViewModel<JSONObject>(viewInput) {
            override fun onSuccess(data: JSONObject?) {
                if (data != null) {
                    LogUtil.debugWithTag("aaa","getRecommend succeed=======================")
                    // The raw response is cached before parsing, so it is stored even if neither
                    // list key is present.
                    DataCache.saveRecommendData(data)
                    // "data" fills recommendLists and "data2" fills topLists; each key is
                    // optional, and a missing key leaves its LiveData untouched.
                    if (data.containsKey("data")){
                        val preferList = data.getJSONArray("data")
                        val items = ArrayList<RecommendBookList>()
                        for (b in preferList){
                            // Each array element is turned back into JSON text and then parsed
                            // into a RecommendBookList.
                            val item = JsonUtils.fromJson(JsonUtils.toJson(b), RecommendBookList::class.java)
                            items.add(item)
                        }
                        LogUtil.warnWithTag("www", "mRecommendList:${items.size}")
                        recommendLists.setValue(items)
                    }
                    if (data.containsKey("data2")){
                        val topList = data.getJSONArray("data2")
                        val items = ArrayList<RecommendBookList>()
                        for (b in topList){
                            val item = JsonUtils.fromJson(JsonUtils.toJson(b), RecommendBookList::class.java)
                            items.add(item)
                        }
                        LogUtil.warnWithTag("www", "mTopList:${items.size}")
                        topLists.setValue(items)
                    }
                }
            }

            override fun showError(code: Int, msg: String) {
                LogUtil.debugWithTag("www", "getRecommend Failed:code:$code----msg:$msg")
            }

        })
    }

    fun initHttpClient(context: Context) {
        // The database is opened and writeAllChapterLists is started on the IO dispatcher, so this
        // method returns before that work ends; the empty callback discards its outcome.
        viewModelScope.launch(Dispatchers.IO) {
            val db = NovelDatabase.open(context = context)
            db.writeAllChapterLists { }
        }
    }

    fun loadRecommendations() {
        // 先使用缓存的推荐数据,再从网络刷新
        viewModelScope.launch (Dispatchers.IO) {
            // Read on the IO dispatcher; each setValue below switches to Main because
            // LiveData.setValue must run on the main thread.
            val recommendData = DataCache.loadRecommendData()

            // With nothing cached, the network fetch runs with loadingData and the cache-parsing
            // steps are skipped.
            if (recommendData == null) {
                withContext(Dispatchers.Main) {
                    fetchRecommend(this@BookListViewModel.loadingData)
                }
                return@launch
            }
            if (recommendData.containsKey("data")) {
                val preferList = recommendData.getJSONArray("data")
                val lists = ArrayList<RecommendBookList>()
                for (s in preferList){
                    // Cached elements are parsed from their toString() text, whereas
                    // fetchRecommend goes through JsonUtils.toJson.
                    val item = JsonUtils.fromJson(s.toString(), RecommendBookList::class.java)
                    lists.add(item)
                }
                withContext(Dispatchers.Main) {
                    recommendLists.setValue(lists)
                }
            }
            if (recommendData.containsKey("data2")) {
                val topList = recommendData.getJSONArray("data2")
                val lists = ArrayList<RecommendBookList>()
                for (s in topList){
                    val item = JsonUtils.fromJson(s.toString(), RecommendBookList::class.java)
                    lists.add(item)
                }
                LogUtil.warnWithTag("www", "mRecommendList:${lists.size}")

                withContext(Dispatchers.Main) {
                    topLists.setValue(lists)
                }
            }
            // After the cached lists are posted, a refresh runs with no loading LiveData, and its
            // results overwrite the cached ones.
            withContext(Dispatchers.Main) {
                fetchRecommend(viewInput = null)
            }
        }
    }

    /**
     * Only the paged book list is loaded here; recommendations and sources need their own calls.
     */
    override fun load() {
        loadBookList()
    }

    override fun reset() {
        super.reset()
    }

}
