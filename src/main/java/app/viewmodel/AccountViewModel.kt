/*
 * A view model that sends account requests and runs a batch check of book-source URLs. Each
 * account operation builds a parameter map, gets a call from PrefApiClient.apiService and passes
 * it to subscribeWithSchedulers with a LoadingViewModel tied to loadingState, which routes the
 * outcome to callbacks, toasts or logs. The URL check starts in startTest: loadWebClients reads
 * the clients from the database, fetchBookUrls downloads the URL list, and testBookUrls sorts each
 * URL into a success or failure result. startTest then writes both lists to files and reports the
 * failed count through onFinish.
 */
package app.viewmodel

import android.util.Log
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.BookInfoParser
import app.helpers.JsonUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.util.time.TimeFormatter
import app.view.util.subscribeWithSchedulers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONException
import com.google.gson.reflect.TypeToken
import com.evnevo.app.McApplication
import com.evnevo.app.base.AppBaseViewModel
import com.evnevo.app.model.TestResult
import com.evnevo.app.model.User
import com.evnevo.app.model.WebBookData
import com.evnevo.app.model.WebClientModel
import com.evnevo.app.model.enumbean.LoadBookStatus
import com.evnevo.app.persistence.AppDataBase
import com.evnevo.app.utils.FileUtil
import com.evnevo.android.booster.commons.base.CommonApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import android.widget.Toast as ToastUtil
import okhttp3.OkHttpClient
import okhttp3.Request

open class AccountViewModel : AppBaseViewModel() {

    /**
     * Builds one TestResult and copies author, description, status, type and cover when book data
     * exists. Only STATUS_SUCCEED goes to successList; every other status, including chapter
     * errors, goes to failedList.
     */
    private fun addTestResult(
        successList: ArrayList<TestResult>,
        failedList: ArrayList<TestResult>,
        loadStatus: LoadBookStatus,
        bookUrl: String,
        realBookUrl: String,
        chapterUrl: String,
        clientName: String,
        webBookData: WebBookData?
    ) {
        val testResult = TestResult(bookUrl, realBookUrl, clientName, chapterUrl, loadStatus)
        webBookData?.let {
            testResult.author = it.author
            testResult.desc = it.desc
            testResult.bookStatus = it.status
            testResult.type = it.type
            testResult.cover = it.cover
        }
        if (loadStatus == LoadBookStatus.STATUS_SUCCEED) {
            successList.add(testResult)
        } else {
            failedList.add(testResult)
        }
    }


    /**
     * Returns a cold flow, so nothing runs until it is collected, and flowOn moves the work to the
     * IO dispatcher. Each URL ends in the failure list, the success list or neither: a blank real
     * URL is skipped silently. For example, with three URLs where one matches no client, one
     * resolves blank and one loads a readable first chapter, the result is one success and one
     * failure.
     */
    suspend fun testBookUrls(
        clientList: ArrayList<WebClientModel>,
        bookUrls: ArrayList<String>, onSucceed: suspend (testResultList: ArrayList<TestResult>) -> Unit
    ): Flow<ArrayList<TestResult>> = flow {
        val testResultList = ArrayList<TestResult>()
        val failedList = ArrayList<TestResult>()
        for (i in bookUrls.indices) {
            val bookUrl = bookUrls[i]
            //找出需要哪个书源解析的
            val clientModel = clientList.firstOrNull {
                bookUrl.indexOf(it.client) != -1
            }
            //书源未找到的情况
            if (clientModel == null) {
                val loadStatus = LoadBookStatus.CLIENT_NOT_EXIST
                failedList.add(TestResult(bookUrl, bookUrl, "", "", loadStatus))
                continue
            }
            //获取源书籍真实url
            val realBookUrl = BookInfoParser.resolveRealUrl(clientModel.client, bookUrl)
            println("realBookUrl:" + realBookUrl)
            if (realBookUrl.isNullOrBlank())
                continue
            //加载书籍详情信息
            var loadStatus: LoadBookStatus? = null
            // The error callback is the only place loadStatus is set, and the failure branch below
            // reads it.
            val webBookData = BookInfoParser.loadBookInfo(clientModel.client, realBookUrl) { errStatus, msg ->
                loadStatus = errStatus
            }
            if (webBookData == null || webBookData.chapterFullUrlList.isEmpty()) {
                addTestResult(
                    testResultList,
                    failedList,
                    loadStatus!!,
                    bookUrl,
                    realBookUrl,
                    "",
                    clientModel.client,
                    webBookData
                )
                continue
            }
            //加载目录中第一章内容
            val chapterUrl = webBookData.chapterFullUrlList[0]
            val chapterName = webBookData.chapterTitleList[0]
            val text = BookInfoParser.loadChapterContent(chapterUrl, webBookData.rule, webBookData.replaceRule2)
            // loadChapterContent can return either the chapter text or the msg string of an error
            // status. Comparing the text with each msg maps it back to that status, and blank text
            // counts as CHAPTER_NO_DATA.
            val loadStatus2NO = when {
                text.isNullOrBlank() -> LoadBookStatus.CHAPTER_NO_DATA
                text == LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION.msg -> LoadBookStatus.GET_CHAPTER_HTML_EXCEPTION
                else -> if (text == LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION.msg)
                    LoadBookStatus.ANALYSIS_CHAPTER_HTML_EXCEPTION
                else
                    LoadBookStatus.STATUS_SUCCEED

            }
            addTestResult(
                testResultList,
                failedList,
                loadStatus2NO,
                bookUrl,
                realBookUrl,
                chapterUrl,
                clientModel.client,
                webBookData
            )
        }
        // The success list goes to the callback once, after all URLs are done and before the
        // failure list is emitted. As a result, startTest writes the success file before the
        // failure file.
        onSucceed.invoke(testResultList)
        // Emits exactly once, so a collector receives one failure list per run.
        emit(failedList)
    }.flowOn(Dispatchers.IO)


    suspend fun fetchBookUrls(): ArrayList<String>? {
        val client = OkHttpClient()
        // The request URL is currentUserId followed directly by "urlstest.json", with device,
        // uuid, install-time and channel query parameters appended.
        val bookInfoRequest = Request.Builder()
            .url("${currentUserId}${"urlstest.json"}?version=${McApplication.deviceId}&uuid=${McApplication.uuid}&installTime=${McApplication.installTime}&deviceIdent=${McApplication.channelId}")
            .build()
        var bookUrls = ArrayList<String>()
        try {
            // execute() blocks the calling thread; startTest calls this from its IO coroutine.
            val response = client.newCall(bookInfoRequest).execute()
            var bookUrlListJson: String? = null

            response?.let {
                // OkHttp's ResponseBody.string() reads the whole body into memory and can be
                // consumed only once.
                bookUrlListJson = it.body()?.string()
                val typeToken = object : TypeToken<ArrayList<String>>() {}.type
                bookUrls = JsonUtils.fromJsonWithType(bookUrlListJson, typeToken)
                LogUtil.debugWithTag("aaa", "all book urls size:" + bookUrls.size)
                // Returns from fetchBookUrls directly, skipping the null fallback below.
                return bookUrls
            }
        } catch (e: JSONException) {

            println("获取书籍url异常:===========================:\n" + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "fetchBookUrls failed", e)
        }
        // Any error, including a malformed JSON body, yields null so startTest can report it.
        return null
    }

    /**
     * Wraps the phone number and type under the "updata" key. On success it shows a short toast
     * and then calls success; errors go to the base class failure handler with its third argument
     * set to true.
     */
    fun sendVerificationCode(phone: String, type: Int, success: () -> Unit) {
        val map = HashMap<String, Any>()
        val map2 = mapOf("phone" to phone, "type" to type)
        map["updata"] = map2
        val apiCall = PrefApiClient.apiService.getLoginCode(map)
        subscribeWithSchedulers(apiCall, object : LoadingViewModel<String>(loadingState) {

            override fun onSuccess(data: String?) {
                ToastUtil.makeText(CommonApplication.application, "发送验证码成功", 0).show()
                success.invoke()
            }

            override fun showError(code: Int, msg: String) {
                failure(code, msg, true)
            }

        })
    }

    /**
     * Sends the token, the logged-in user's id (null when no user is stored), the target user id
     * and the action type. Success is only logged, errors are logged and shown in a toast, and no
     * callback reports the outcome to the caller.
     */
    fun watchUser(action: Int, userId: String) {
        val map = HashMap<String, Any>()
        map["token"] = MemberPrefs.getAccessToken()
        map["updata"] =
            mapOf(
                "users_id" to (MemberPrefs.loginUser?.idValue),
                "attention" to userId,
                "type" to action
            )
        val apiCall = PrefApiClient.apiService.upAttention(map)
        subscribeWithSchedulers(apiCall, object : LoadingViewModel<Any>(loadingState) {

            override fun onSuccess(data: Any?) {
                LogUtil.debugWithTag("aaa", "watchUser succeed=======================")
            }

            override fun showError(errorCode: Int, errorMsg: String) {
                LogUtil.debugWithTag(
                    "www",
                    "watchUser Failed:code:" + errorCode + "----msg:" + errorMsg
                )
                ToastUtil.makeText(CommonApplication.application, errorMsg, 0).show()
            }
        })
    }

    /**
     * success runs only when the response carries a non-null User; a null body produces neither a
     * success call nor an error.
     */
    fun fetchUserInfo(success: (User) -> Unit) {

        val map = HashMap<String, Any>()
        val access_token = MemberPrefs.getAccessToken()
        map["token"] = access_token
        val apiCall = PrefApiClient.apiService.getUserData(map)
        subscribeWithSchedulers(apiCall, object : LoadingViewModel<User>(loadingState) {
            override fun onSuccess(user: User?) {
                LogUtil.debug("userData 成功")
                user?.let { success.invoke(it) }

            }

            override fun showError(errorCode: Int, errorMsg: String) {
                failure(errorCode, errorMsg, true)
                LogUtil.debug("userData 失败 code：" + errorCode + "----msg:" + errorMsg)
            }

        })
    }

    /**
     * The request sends no parameters. onSucceed runs only after the server accepts the call, and
     * a failure shows the server message in a toast.
     */
    fun deleteAccount(onSucceed: () -> Unit) {
        val apiCall = PrefApiClient.apiService.deleteAccount()
        val mObservable = loadingState
        subscribeWithSchedulers(apiCall, object : LoadingViewModel<Any>(mObservable) {
            override fun onSuccess(s: Any?) {
                LogUtil.debugWithTag("aaa", "deleteAccount succeed=======================")
                onSucceed.invoke()
            }

            override fun showError(errorCode: Int, errorMsg: String) {
                LogUtil.debugWithTag(
                    "www",
                    "deleteAccount Failed:code:" + errorCode + "----msg:" + errorMsg
                )
                ToastUtil.makeText(CommonApplication.application, errorMsg, 0).show()
            }

        })
    }

    /**
     * Sends content and contact nested under "updata". Failures are only logged, so the caller
     * learns of success through onSucceed and of nothing otherwise.
     */
    fun sendFeedback(
        content: String,
        contact: String,
        onSucceed: () -> Unit
    ) {
        val hashMap = HashMap<String, Any>()
        hashMap["updata"] =
            hashMapOf(
                "content" to content,
                "contact" to contact
            )
        val apiCall = PrefApiClient.apiService.submitOtherFeedback(hashMap)

        subscribeWithSchedulers(apiCall, object : LoadingViewModel<Any>(loadingState) {
            override fun onSuccess(data: Any?) {
                LogUtil.debugWithTag("www", "feedback succeed---------------------")
                onSucceed.invoke()
            }

            // Overridden with an empty body, so whatever the base class does in onResult is
            // replaced by nothing.
            override fun onResult(s: Any) {

            }

            override fun showError(errorCode: Int, errorMsg: String) {
                LogUtil.debugWithTag("www", "feedback failed:code:" + errorCode + "----msg:" + errorMsg)
            }
        })
    }

    /**
     * The whole run happens in one IO coroutine. Each onFinish call is launched on viewModelScope,
     * whose default dispatcher is the main thread, so the callback can touch UI.
     */
    fun startTest(onFinish: (message: String) -> Unit) {
        LogUtil.debugWithTag("aaa", "开始测试============")
        viewModelScope.launch(Dispatchers.IO) {
            loadWebClients {  webClients->
                println("webClient size:" + webClients.size)
                var failedSize = 0
                // When the URL list cannot be fetched, the run reports the error and
                // return@loadWebClients leaves only the lambda, so no files are written.
                val bookUrls = fetchBookUrls() ?: run {
                    viewModelScope.launch { onFinish.invoke("获取测试网址失败") }
                    return@loadWebClients
                }
                testBookUrls(webClients, bookUrls){ testResultList->
                    println("succeed   testResultList: size:" + testResultList.size)
                    // The file name holds the list size and the formatted current time, for
                    // example log_succeed_12_<time>.txt, so runs never share a name unless they
                    // finish within the same formatted time.
                    FileUtil.run {
                        //保存成功日志集合
                        writeFileInDir(
                            //文件夹地址
                            externalFilesDirPath,
                            //文件名称
                            "log_succeed_${testResultList.size}_${TimeFormatter.formatTime(
                                System.currentTimeMillis(),
                                TimeFormatter.dateFormat
                            )}.txt",
                            //文件内容
                            JsonUtils.toJson(testResultList)
                        )
                    }
                }.collect {
                    println("failed   testResultList: size:" + it.size)
                    // failedSize stays 0 unless the flow emits; testBookUrls emits its failure
                    // list once.
                    failedSize = it.size
                    FileUtil.run {
                        //保存失败日志集合
                        writeFileInDir(
                            //文件夹地址
                            externalFilesDirPath,
                            //文件名称
                            "log_failed_${it.size}_${TimeFormatter.formatTime(
                                System.currentTimeMillis(),
                                TimeFormatter.dateFormat
                            )}.txt",
                            //文件内容
                            JsonUtils.toJson(it)
                        )
                    }
                }
                // collect suspends until the flow completes, so by this point failedSize holds the
                // final failure count.
                viewModelScope.launch {
                    onFinish.invoke("测试完成，共有${failedSize}个网站失败")
                }
            }
        }
    }


    /**
     * Reads every stored client synchronously on the caller's dispatcher, copies them into a new
     * list and passes it to onResult rather than returning it.
     */
    suspend fun loadWebClients(onResult: suspend (ArrayList<WebClientModel>) -> Unit) {
        println("测试过程=======getWebClient========")
        val list = arrayListOf<WebClientModel>()
        val dao = AppDataBase.getInstance().webClientDao
        val finalList = dao.getAll()
        list.addAll(finalList)
        onResult.invoke(list)
    }

    /**
     * Adds nothing to the base reset.
     */
    override fun reset() {
        super.reset()
    }

    /**
     * Only writes a debug log; no data is requested here.
     */
    override fun load() {
        Log.d("GGG", "Account requestData:")
    }


    companion object {
        /**
         * Tag used for the error log in fetchBookUrls.
         */
        const val TAG = "AccountViewModel"
    }


    val user = MutableLiveData<User?>()

}
