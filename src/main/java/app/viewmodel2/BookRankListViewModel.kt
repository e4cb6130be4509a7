/*
 * Fetches a ranked book list, the preferred source URL for one book, and recommendation lists, and
 * publishes each result through MutableLiveData fields for observers. Network requests go through
 * subscribeWithSchedulers with anonymous LoadingViewModel callbacks that write the decoded results
 * into those fields. Recommendations use a cache-then-network path: loadRecommendData reads
 * DataCache on the IO dispatcher and publishes the cached "data" and "data2" arrays. It then calls
 * fetchRecommend, which saves the fresh JSON back to the cache and publishes the lists again. load
 * delegates to loadRankList, which requests the current value of page.
 */
package app.viewmodel2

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
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.model.BookEntity
import com.evnevo.app.model.BookSource
import com.evnevo.app.model.RecommendBook
import com.evnevo.app.model.RecommendBookList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookRankListViewModel:  SearchViewModel() {
    companion object {
        const val TAG44 = "BookRankListViewModel"
        /**
         * Forwards to fetchRecommend. loadRecommendData calls it on the Main dispatcher, passing
         * loadingState when nothing is cached and null when cached lists are already shown.
         */
        fun startFetchRecommend(instance: BookRankListViewModel, loading: MutableLiveData<Boolean>?) {
            instance.fetchRecommend(loading)
        }
    }

    var loading = false
    val bookEntities = MutableLiveData<ArrayList<BookEntity>>()
    val topLists = MutableLiveData<ArrayList<RecommendBookList>>()
    val recommendBooks = MutableLiveData<ArrayList<RecommendBook>>()
    val recommendLists = MutableLiveData<ArrayList<RecommendBookList>>()
    val hotBooks = MutableLiveData<ArrayList<RecommendBook>>()
    val bookGroups = MutableLiveData<ArrayList<ArrayList<RecommendBook>>>()
    val loadingStatus = MutableLiveData(false)

    val sourceUrl=MutableLiveData<String>()
    val pageSize=20
    /**
     * Sent as "page" by loadRankList, so callers change it before load to request another page.
     */
    var page=1

    override fun reset() {
       super.reset()
    }

    override fun load() {
        loadRankList()
    }

    /**
     * 获取排行榜书籍
     */
    fun loadRankList() {
       // Parameters are nested under "updata"; for page 1 the body is {"updata":{"page":1}}.
       var reqMap= hashMapOf<String,Any>()
        val updata= hashMapOf<String,Any>()
        updata["page"]=page
        reqMap["updata"]=updata
        subscribeWithSchedulers(PrefApiClient.instance.apiService.getBookList(reqMap),object: LoadingViewModel<ArrayList<BookEntity>>(){
            override fun onResult(data: Any) {

            }
            override fun showError(code: Int, msg: String) {
                LogUtil.errorWithTag("www","bookRankList failed:code:${code}----msg:${msg}")
                // On failure an empty list is published, so observers still receive an update
                // rather than keeping the previous value.
                bookEntities.value= ArrayList<BookEntity>()
            }

            override fun onSuccess(data: ArrayList<BookEntity>?) {
                LogUtil.errorWithTag("www","bookRankList:succeed")
                // A null payload leaves bookEntities unchanged.
                data?.also {
                    bookEntities.value=it
                }
            }
        })
    }

    /**
     * 获取书籍书源地址
     * @param bookId String
     */
    fun loadBookSource(bookId: String) {
        var reqMap= hashMapOf<String,Any>()
        val updata= hashMapOf<String,Any>()
        updata["isget"]=6
        updata["bookId"]=bookId
        updata["url"]=""
        reqMap["updata"]=updata
        // loadingState is handed to the callback, so the shared loading LiveData follows this
        // request.
        subscribeWithSchedulers(ApiClient.instance.apiService.getBookIdSources(reqMap),object: LoadingViewModel<ArrayList<BookSource>>(loadingState){
            override fun onResult(data: Any) {
                // The result is cast to Int, so any other type throws ClassCastException here.
                val code= data as Int
                LogUtil.errorWithTag("aaa","bookId:$code")
            }
            override fun onSuccess(data: ArrayList<BookSource>?) {
                // A null or empty list leaves sourceUrl unchanged, and a single source skips
                // sorting. The list is sorted in place by num, largest first, so nums 3, 7, 5
                // become 7, 5, 3 and the URL of the num-7 source is published.
                if (!data.isNullOrEmpty()){
                    if (data.size>1){
                        // 降序，即把大的放在前面
                        data.sortWith(Comparator { p0, p1 -> compareValues(p1.num, p0.num) })
                    }
                    sourceUrl.value=data[0].url
                }
            }
            override fun showError(code: Int, msg: String) {
                // Errors are only logged, and sourceUrl keeps whatever value it had.
                LogUtil.errorWithTag("www","getBookSourceFailed:code:${code}----msg:${msg}")
            }
        }
        )
    }









    fun fetchRecommend(loading:MutableLiveData<Boolean>?) {
        subscribeWithSchedulers(PrefApiClient.instance.apiService.getPr2Json(),object: LoadingViewModel<JSONObject>(loading){
            override fun showError(code: Int, msg: String) {
                LogUtil.errorWithTag("www","getRecommend Failed:code:${code}----msg:${msg}")
            }

            override fun onSuccess(data: JSONObject?) {
                data?.run {
                    LogUtil.errorWithTag("aaa","getRecommend succeed=======================")
                    // The whole response is cached before decoding, even when neither key is
                    // present, so the next loadRecommendData call reads exactly this object.
                    DataCache.instance.saveRecommendData(this)
                    if (containsKey("data")){
                        // 解码书籍列表
                        val jsonArray=getJSONArray("data")
                        val recommendList2=ArrayList<RecommendBookList>()
                        // Each element is re-serialized with toString and parsed by JsonUtils into
                        // a RecommendBookList. A missing key leaves its LiveData untouched.
                        jsonArray.forEach {
                            val book=JsonUtils.fromJson(it.toString(), RecommendBookList::class.java)
                            recommendList2.add(book)

                        }
                        LogUtil.warnWithTag("www","mRecommendList:${recommendList2.size}")
                        recommendLists.value=recommendList2
                    }
                    // "data2" feeds topLists, while "data" feeds recommendLists, with the same
                    // decoding.
                    if (containsKey("data2")){
                        // 解码书籍列表
                        val jsonArray=getJSONArray("data2")
                        val list=ArrayList<RecommendBookList>()
                        jsonArray.forEach {
                            val book=JsonUtils.fromJson(it.toString(), RecommendBookList::class.java)
                            list.add(book)
                        }
                        LogUtil.warnWithTag("www","mTopList:${list.size}")
                        topLists.value=list
                    }


                }
            }

        })
    }

    fun initCache(context: Context) {
        // Runs on IO inside viewModelScope, so the database work is cancelled when the view model
        // is cleared. The callback passed to writeAllChapterLists is empty.
        viewModelScope.launch(Dispatchers.IO) {
            NovelDatabase.open(context).writeAllChapterLists {
            }
        }
    }

    /**
     * 加载推荐：先读缓存，再请求最新数据
     * @return Unit
     */
    fun loadRecommendData() {
        viewModelScope.launch (Dispatchers.IO) {
            val jsonObject=DataCache.instance.loadRecommendData()
            // With no cached object, a single network fetch runs with loadingState, and the early
            // return skips the background refresh at the end.
            if (jsonObject==null){
                withContext(Dispatchers.Main) {
                    startFetchRecommend(this@BookRankListViewModel,loadingState)
                }
                return@launch
            }
            jsonObject.run {
                if (containsKey("data")){
                    // 解码书籍列表
                    val jsonArray=getJSONArray("data")
                    val recommendList2=ArrayList<RecommendBookList>()

                    jsonArray.forEach {
                        val book=JsonUtils.fromJson(it.toString(), RecommendBookList::class.java)
                        recommendList2.add(book)
                    }
                    // LiveData.value must be set on the main thread, so only the assignment
                    // switches to Main while JSON decoding stays on IO.
                    withContext(Dispatchers.Main) {
                        recommendLists.value=recommendList2
                    }

                }
                if (containsKey("data2")){
                    // 解码书籍列表
                    val jsonArray=getJSONArray("data2")
                    val list=ArrayList<RecommendBookList>()

                    jsonArray.forEach {
                        val book=JsonUtils.fromJson(it.toString(), RecommendBookList::class.java)
                        list.add(book)
                    }
                    LogUtil.warnWithTag("www","mRecommendList:${list.size}")
                    withContext(Dispatchers.Main) {
                        topLists.value=list
                    }

                }
            }
            // After the cached lists are shown, a refresh runs with no loading LiveData. Its
            // onSuccess overwrites both lists and rewrites the cache.
            withContext(Dispatchers.Main) {
                startFetchRecommend(this@BookRankListViewModel,null)
            }



        }

    }





}
