/*
 * Second singleton API client with the same headers, query string and Retrofit setup as ApiClient,
 * except that its base URL comes from preferences. Storing a new URL under sp_base_url and then
 * calling initRetrofit rebuilds retrofit and apiService against it. Until then, the current
 * retrofit keeps whatever base URL it was built with, and getLastBaseUrl reports that URL.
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

object PrefApiClient : BaseApiModel() {
    @get:JvmName("apiServiceValue")
    lateinit var apiService: ApiService

    val instance: PrefApiClient
        get() = this

    fun getApiService(): ApiService = apiService

    /**
     * The base URL the current Retrofit was built with.
     */
    fun getLastBaseUrl(): String = retrofit.baseUrl().toString()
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

    /**
     * Example: token abc and version 1.0 give "&token=abc&version=1.0&uuid=<short
     * uuid>&platform=2&useragent=android"; the leading '&' leaves the start of the query to the
     * caller.
     */
    override fun getQueryString(): String? {
        return "&token=${MemberPrefs.instance.accessToken}&version=${appVersionName}&uuid=${CommonUtils.getShortUuid()}&platform=2&useragent=android"
    }

    fun getDefaultBaseUrl(): String {
        // Reads sp_base_url through MemberPrefs, passing the fixed URL as the default.
        return MemberPrefs.instance.getString("sp_base_url", "https://api.novel.example:32680/")
    }
}
