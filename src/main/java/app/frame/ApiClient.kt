/*
 * Singleton API client on BaseApiModel that holds a Retrofit ApiService and supplies a fixed base
 * URL, per-call headers and the same values as a query string. The init block creates apiService
 * from the retrofit held once the base constructor has run. initRetrofit rebuilds retrofit with
 * RxJava2 call adapting and Gson conversion and swaps in a new apiService, so service references
 * taken earlier keep the old instance.
 */
package app.frame

import app.api.ApiService
import app.helpers.CommonUtils
import app.helpers.MemberPrefs
import app.network.BaseApiModel
import app.view.util.appVersionName
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient : BaseApiModel() {
    @get:JvmName("apiServiceValue")
    lateinit var apiService: ApiService

    val instance: ApiClient
        get() = this

    fun getApiService(): ApiService = apiService

    /**
     * The base URL the current Retrofit was built with.
     */
    fun getLastBaseUrl(): String = retrofit.baseUrl().toString()

    /**
     * Values are read on each call, so a new access token appears in the next headers map.
     */
    override fun getHeaders(): Map<String, String>? {
        return mapOf(
            "token" to MemberPrefs.instance.accessToken,
            "version" to appVersionName,
            "uuid" to CommonUtils.getShortUuid(),
            "platform" to "2",
            "useragent" to "android"
        )
    }

    fun initRetrofit() {
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(getBaseUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }


    init {
        apiService = retrofit.create(ApiService::class.java)
    }

    override fun getBaseUrl(): String {
        return getDefaultBaseUrl()
    }

    override fun getToken(): String? {
        return "China"
    }

    override fun getQueryString(): String? {
        return "&token=${MemberPrefs.instance.accessToken}&version=${appVersionName}&uuid=${CommonUtils.getShortUuid()}&platform=2&useragent=android"
    }

    fun getDefaultBaseUrl(): String =
        "https://api.novel.example:32680/"
}
