package app.network

import app.event.InvalidDomainEvent
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Base of the API clients: one OkHttp client that adds getHeaders() to every request, and a
 * Retrofit (RxJava2 + Gson) on getBaseUrl(), built in the constructor so subclasses can use it in
 * their init blocks.
 */
abstract class BaseApiModel {

    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
            // Headers are read per request, so a new token is used without a rebuild.
            getHeaders()?.forEach { (key, value) -> builder.header(key, value) }
            try {
                chain.proceed(builder.build())
            } catch (e: UnknownHostException) {
                // The server's domain no longer resolves: screens switch to the fallback domain.
                EventBus.getDefault().post(InvalidDomainEvent(e.message ?: ""))
                throw e
            }
        }
        .build()

    var retrofit: Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(getBaseUrl())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    abstract fun getHeaders(): Map<String, String>?
    abstract fun getBaseUrl(): String
    abstract fun getToken(): String?
    abstract fun getQueryString(): String?
}
