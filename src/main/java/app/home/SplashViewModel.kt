/*
 * Splash-screen view model that runs two startup requests writing to MemberPrefs. pushBook asks
 * the API service for a uuid keyed by the android id, and its callback stores the returned
 * "uuidid" under "sp_short_uuid" before calling the caller's success action. fetchIpAddress loads
 * the page at ipAddressUrl on the IO dispatcher and stores the text following "来自：" under
 * "sp_ip_address".
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.frame.LoadingViewModel
import app.frame.PrefApiClient
import app.helpers.LogUtil
import app.helpers.MemberPrefs
import app.view.util.androidId
import app.view.util.subscribeWithSchedulers
import app.viewmodel2.SearchViewModel
import com.alibaba.fastjson.JSONObject
import com.evnevo.app.utils.ipAddressUrl
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : SearchViewModel() {
    companion object {
        const val TAG = "SplashViewModel"
    }

    fun pushBook(onSucceed:()->Unit) {
        // loadingState is set before the request and handed to PushBookCallback, which receives it
        // as the same LiveData.
        loadingState.setValue(true)

        PrefApiClient.instance.apiService.getUuid(
            androidId,
            "android",
            "android"
        )
            .subscribeWithSchedulers(
                PushBookCallback(onSucceed,loadingState)
            )
    }

    private class PushBookCallback internal constructor(
        private val onSucceed:()->Unit,
        loading: MutableLiveData<Boolean>
    ) :
        LoadingViewModel<JSONObject>(loading) {
        /**
         * onSucceed runs for any non-null reply, even one without "uuidid"; a null reply neither
         * stores anything nor calls onSucceed.
         */
        override fun onSuccess(json: JSONObject?) {
            LogUtil.debugWithTag("www","pushBook succeed")
            json?.let {
                if(it.containsKey("uuidid")){
                    val uuidid:String = it.getString("uuidid")
                    MemberPrefs.instance.putString("sp_short_uuid", uuidid)
                }
                onSucceed.invoke()
            }
        }

        /**
         * Failures are only logged and onSucceed is not called.
         */
        override fun showError(code: Int, msg: String) {
            LogUtil.debugWithTag("www","pushBook Failed:code:$code----msg:"+msg)
        }
    }

    override fun reset() {
        super.reset()
    }

    /**
     * Nothing is loaded here; the splash work is done by pushBook and fetchIpAddress.
     */
    override fun load() {}

    fun fetchIpAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            var content = ""
            var urlConnection: HttpURLConnection? = null
            var url: URL? = null

            try {
                url = URL(ipAddressUrl)

                urlConnection = url.openConnection() as HttpURLConnection
                //设置请求方式为get，post为POST
                urlConnection.requestMethod = "GET"
                //设置连接服务器的超时时间：3000毫秒
                urlConnection.connectTimeout = 3000
                //连接
                urlConnection.connect()

                //读取服务器返回的数据
                val responseCode = urlConnection.responseCode
                LogUtil.debugWithTag("aaa","获取ip地址code：$responseCode")
                // Any non-200 code leaves content empty, so the blank check below ends the
                // coroutine.
                if (responseCode == HttpURLConnection.HTTP_OK) { //连接是否成功,返回200成功
                    //获取返回的数据
                    content = urlConnection.inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
                }
                urlConnection.disconnect() //断开连接，释放资源
                LogUtil.debugWithTag("aaa", "获取ip地址：$content")
                if (content.isBlank()) {
                    return@launch
                }
                // Lazily matches from "来自：" up to the first newline, so each stored value keeps
                // the prefix and trailing newline, e.g. "来自：X Y\n"; every match writes the same
                // key, so the last one wins.
                val result = Regex("(?:来自：).*?\n").findAll(content)
                for (match in result) {
                    LogUtil.debugWithTag("aaa", "获取ip地址：" + match.value)
                    match.value?.takeIf { !it.isBlank() }?.apply {
                        MemberPrefs.instance.putString("sp_ip_address", this)
                    }
                }

            } catch (e: IOException) {
                LogUtil.debugWithTag("aaa", "获取ip地址：异常")
            } finally {
                urlConnection?.disconnect()
            }
        }
    }
}
