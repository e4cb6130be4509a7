package com.evnevo.app.module.account

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.helpers.MemberPrefs
import app.view.util.lastClickTime
import com.alibaba.fastjson.JSON
import com.evnevo.app.module.MainActivity
import com.evnevo.app.module.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Servers
import java.io.File

/** Shared steps of the account screens' tests. */
object AccountScreens {
    val app get() = RuntimeEnvironment.getApplication()

    /** Nobody logged in (the stores outlive a test in this JVM). */
    fun loggedOut() {
        Servers.api
        com.evnevo.app.McApplication.coldStart = true   // each test is a new process (Robolectric keeps the app's statics)
        // Robolectric installs no content providers from the manifest: Picasso's takes its context from its own
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        MemberPrefs.setLoginUser(null)
        MemberPrefs.accessToken = ""
    }

    /** MainActivity as SplashActivity leaves it: the category cache and base URL stored, then started. */
    fun startMain(): MainActivity {
        Servers.api
        val seed = JSON.parseObject(File("stubs/server/seed.json").readText())
        MemberPrefs.putString("sp_category_cache", seed.getJSONObject("categories").toJSONString())
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps [view] as a user does, after the half second within which the app drops a second tap. */
    fun tap(view: View) {
        lastClickTime = 0
        view.performClick()
    }

    /** Runs [send] (a tap that asks for an SMS code) and returns the new code the server printed for [phone]. */
    fun smsCode(phone: String, send: () -> Unit): String {
        val before = Servers.api.logLines.size
        send()
        assertTrue(Servers.idleUntil { Servers.api.logLines.drop(before).any { it.startsWith("SMS code for $phone:") } })
        return Servers.api.lastCode(phone)!!
    }

    /** The "me" tab (MainActivity's fifth page), hosted on its own. */
    fun meTab(): AccountHomeFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = AccountHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }

    /** Starts the activity that [from] started last, with its intent. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** A phone number the server has not seen. */
    fun newPhone() = "139" + (10000000 + (Math.random() * 89999999).toLong())

    /** Logs a new account in through LoginActivity by SMS code (the server opens it); returns its phone. */
    fun logInNew(): String {
        loggedOut()
        val phone = newPhone()
        val a = start(LoginActivity::class.java)
        a.binding.etPhone.setText(phone)
        a.binding.cbPrivacy.performClick()
        a.binding.etCode.setText(smsCode(phone) { tap(a.binding.tvGetCode) })
        tap(a.binding.btnNext)
        assertTrue(Servers.idleUntil { a.isFinishing })
        return phone
    }

    /** Logs in through LoginActivity by phone and password, as a user does; returns whether it closed. */
    fun logIn(phone: String = "13800000001", pwd: String = "123456"): Boolean {
        loggedOut()
        val a = start(LoginActivity::class.java)
        a.binding.rb2.performClick()
        a.binding.etPhone.setText(phone)
        a.binding.etPwd.setText(pwd)
        a.binding.cbPrivacy.performClick()
        tap(a.binding.btnNext)
        return Servers.idleUntil(5) { a.isFinishing }
    }
}
