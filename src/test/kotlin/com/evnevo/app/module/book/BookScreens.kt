package com.evnevo.app.module.book

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.frame.PrefApiClient
import app.helpers.CommonUtils
import app.helpers.MemberPrefs
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.Servers
import java.io.File
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** Shared steps of the book store, book detail and review screens' tests. */
object BookScreens {
    val app get() = RuntimeEnvironment.getApplication()

    /** The stores as SplashActivity leaves them (category cache, base URL), nobody logged in. */
    fun fresh() {
        Servers.api
        com.evnevo.app.McApplication.coldStart = true   // each test is a new process (Robolectric keeps the app's statics)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val seed = JSON.parseObject(File("stubs/server/seed.json").readText())
        MemberPrefs.putString("sp_category_cache", seed.getJSONObject("categories").toJSONString())
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        PrefApiClient.initRetrofit()
        MemberPrefs.setLoginUser(null)
        MemberPrefs.accessToken = ""
    }

    /** Logs in as the login flow does: the server's pwlogin reply, its user and token stored in MemberPrefs. */
    fun logIn(phone: String = "13800000001", pwd: String = "123456"): JSONObject {
        fresh()
        val reply = post("loginapi/pwlogin", """{"updata":{"phone":"$phone","password":"$pwd"}}""")
        val j = reply.getJSONObject("data")
        MemberPrefs.instance.loginUser = CommonUtils.createUser(j.getString("users_id"), j.getString("username"),
            j.getString("icon"), j.getString("ip"), j.getString("ipaddr"), j.getString("descript"))
        MemberPrefs.instance.accessToken = reply.getString("token")
        return reply
    }

    /** A direct call to the server stand-in (for setting up or reading back what the app stored). */
    fun post(path: String, body: String, token: String? = null): JSONObject {
        val c = URL("https://api.novel.example:32680/$path").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("token", it) }
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSON.parseObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
    }

    fun get(pathAndQuery: String): JSONObject {
        val c = URL("https://api.novel.example:32680/$pathAndQuery").openConnection() as HttpsURLConnection
        return JSON.parseObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
    }

    /** The shown TextView under [v] whose text is [text]. */
    fun findText(v: View, text: String): TextView? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView -> v.takeIf { it.text.toString() == text }
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Taps [v] after the app's 500 ms click guard has passed. */
    fun tap(v: View) {
        Thread.sleep(520)
        check(v.performClick()) { "nothing handles the tap" }
    }

    /** The row (direct child of a RecyclerView) under [v] that shows [text]. */
    fun rowOf(v: View, text: String): View {
        var row: View = findText(v, text) ?: error("no row shows $text")
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        return row
    }

    /** Every shown TextView's text under [v]. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view of [type] under [v]. */
    fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** Waits until [v] shows [text]. */
    fun shows(v: View, text: String, seconds: Int = 10): Boolean = Servers.idleUntil(seconds) { texts(v).any { text in it } }
}
