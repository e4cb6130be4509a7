package com.evnevo.app.module.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helpers.MemberPrefs
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import app.helpers.CommonUtils
import com.evnevo.app.module.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Servers
import java.io.File
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** Shared steps of the home and community screens' tests. */
object HomeScreens {
    val app get() = RuntimeEnvironment.getApplication()

    /** The stores as SplashActivity leaves them (category cache, base URL), nobody logged in. */
    fun fresh() {
        Servers.api
        // Robolectric installs no content providers from the manifest; Picasso's gives Picasso its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        com.bumptech.glide.Glide.tearDown()   // Glide's singleton would keep the last test's stopped executors
        val seed = JSON.parseObject(File("stubs/server/seed.json").readText())
        MemberPrefs.putString("sp_category_cache", seed.getJSONObject("categories").toJSONString())
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        MemberPrefs.setLoginUser(null)
        MemberPrefs.accessToken = ""
    }

    /** Logs in as the login flow does: the server's pwlogin reply, its user and token stored in MemberPrefs. */
    fun logIn(phone: String = "13800000001", pwd: String = "123456"): JSONObject {
        fresh()
        return signIn(phone, pwd)
    }

    /** The login alone, for a test that started logged out. */
    fun signIn(phone: String = "13800000001", pwd: String = "123456"): JSONObject {
        val reply = post("loginapi/pwlogin", """{"phone":"$phone","password":"$pwd"}""")
        val j = reply.getJSONObject("data")
        MemberPrefs.instance.loginUser = CommonUtils.createUser(j.getString("users_id"), j.getString("username"),
            j.getString("icon"), j.getString("ip"), j.getString("ipaddr"), j.getString("descript"))
        MemberPrefs.instance.accessToken = reply.getString("token")
        return reply
    }

    /** Posts {"updata": [updata]} to the server stand-in, with the stored token; returns its reply. */
    fun post(path: String, updata: String): JSONObject {
        val c = URL("https://api.novel.example:32680/$path").openConnection() as HttpsURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("token", MemberPrefs.accessToken)
        c.outputStream.use { it.write("""{"updata":$updata}""".toByteArray()) }
        return JSON.parseObject(c.inputStream.readBytes().toString(Charsets.UTF_8))
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The home tab (MainActivity's first page) as the app opens it. */
    fun homeTab(): HomePagerFragment =
        main().supportFragmentManager.findFragmentByTag(MainActivity.TAB0_TAG) as HomePagerFragment

    /** Selects the home tab's page titled [title] and returns its fragment once the server's reply is shown. */
    fun page(home: HomePagerFragment, title: String, shows: String): androidx.fragment.app.Fragment {
        val tabs = home.binding.tabs
        val i = (0 until tabs.tabCount).first { tabTitle(tabs.getTabAt(it)!!) == title }
        tabs.getTabAt(i)!!.select()
        val f = home.adapter.getOrCreateFragment(i)
        Servers.idleUntil { f.view?.let { shows in texts(it) } == true }
        if (f.view?.let { shows in texts(it) } != true) {
            println("PAGE $title view=${f.view} texts=${f.view?.let { texts(it) }} log=${Servers.api.logLines}")
            fun dump(v: View, d: String) { println("$d${v.javaClass.simpleName} vis=${v.visibility} ${v.width}x${v.height} ${(v as? TextView)?.text ?: ""}"); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$d  ") } } }
            f.view?.let { dump(it, "") }
        }
        return f
    }

    fun tabTitle(tab: com.google.android.material.tabs.TabLayout.Tab) =
        tab.customView!!.findViewById<TextView>(com.evnevo.app.R.id.tvName).text.toString()

    /** Taps [v] after the app's 500 ms click guard has passed. */
    fun tap(v: View) {
        Thread.sleep(520)
        check(v.performClick()) { "nothing handles the tap" }
    }

    /** The row of [list] that shows [text], scrolled into view (the user scrolls to it); null if none. */
    fun findRow(list: androidx.recyclerview.widget.RecyclerView, text: String): View? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { text in texts(it) }?.let { return it }
        }
        return null
    }

    fun row(list: androidx.recyclerview.widget.RecyclerView, text: String): View =
        findRow(list, text) ?: throw AssertionError("no row shows $text")

    fun shows(list: androidx.recyclerview.widget.RecyclerView, text: String) = findRow(list, text) != null

    /** The shown view under [root] whose text is [text]. */
    fun withText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    /** Every shown TextView's text under [v]. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
