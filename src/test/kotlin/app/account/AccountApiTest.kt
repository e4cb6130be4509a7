package app.account

import app.frame.PrefApiClient
import app.helpers.MemberPrefs
import app.viewmodel.AccountViewModel
import com.evnevo.app.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Servers
import kotlin.random.Random

/** Accounts on the API server stand-in, through the account view models and their observers. */
@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    private val phone = "139" + (10000000 + Random.nextInt(90000000))

    @Before
    fun setUp() {
        Servers.api
        // As the splash screen does before the main screen starts.
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        PrefApiClient.initRetrofit()
        MemberPrefs.accessToken = ""
        MemberPrefs.loginUser = null
    }

    /** Asks for a code as the screen does (type 1 sign-up, 2 login) and reads it from the server's log. */
    private fun code(type: Int): String {
        val before = Servers.api.lastCode(phone)
        var sent = false
        AccountViewModel().sendVerificationCode(phone, type) { sent = true }
        assertTrue(Servers.idleUntil { sent })
        return Servers.api.lastCode(phone)!!.also { assertNotEquals(before, it) }
    }

    @Test
    fun signUpLoginByCodeAndPasswordReadAndChangeProfile() {
        var done = false
        RegisterViewModel().register(phone, "secret1", code(1), { done = true }, { throw AssertionError(it) })
        assertTrue(Servers.idleUntil { done })
        val first = MemberPrefs.loginUser!!
        assertEquals("用户" + phone.takeLast(4), first.userName)
        assertTrue(MemberPrefs.accessToken.isNotEmpty())

        // Log in by code, then by password: the same account each time, with a new token.
        val tokens = mutableListOf(MemberPrefs.accessToken)
        done = false
        LoginViewModel().loginWithSms(phone, code(2), { done = true }, { throw AssertionError("sms login failed") })
        assertTrue(Servers.idleUntil { done })
        assertEquals(first.id, MemberPrefs.loginUser!!.id)
        tokens += MemberPrefs.accessToken
        done = false
        LoginViewModel().loginWithPassword(phone, "secret1", { done = true }, { throw AssertionError(it) })
        assertTrue(Servers.idleUntil { done })
        assertEquals(first.id, MemberPrefs.loginUser!!.id)
        tokens += MemberPrefs.accessToken
        assertEquals(3, tokens.toSet().size)

        // Read the profile with the token, then change name and description on the profile screen's model.
        var read: User? = null
        AccountViewModel().fetchUserInfo { read = it }
        assertTrue(Servers.idleUntil { read != null })
        assertEquals(first.userName, read!!.userName)
        val profile = MyProfileViewModel()
        profile.user2.value = read
        profile.username.value = "夜读人"
        profile.descript.value = "只读完结"
        profile.saveProfile()
        // Saved: the toast shows, then the fresh profile is fetched and stored as the login user.
        assertTrue(Servers.idleUntil { MemberPrefs.loginUser?.userName == "夜读人" })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("只读完结", MemberPrefs.loginUser!!.description)
        assertEquals(first.id, MemberPrefs.loginUser!!.id)
    }

    @Test
    fun wrongCodeOrPasswordReachesTheObserverAndLogsNobodyIn() {
        var done = false
        RegisterViewModel().register(phone, "secret1", code(1), { done = true }, { throw AssertionError(it) })
        assertTrue(Servers.idleUntil { done })
        MemberPrefs.accessToken = ""
        MemberPrefs.loginUser = null

        // A second sign-up code for the same phone: the server refuses, and its message is toasted.
        AccountViewModel().sendVerificationCode(phone, 1) { throw AssertionError("code sent twice") }
        assertTrue(Servers.idleUntil { ShadowToast.getTextOfLatestToast() == "账号已存在" })

        // A wrong password: the observer gets the server's message.
        var failed: String? = null
        LoginViewModel().loginWithPassword(phone, "wrong-pw", { throw AssertionError("logged in") }, { failed = it })
        assertTrue(Servers.idleUntil { failed != null })
        assertEquals("手机号或密码错误", failed)

        // A wrong code: the code observer fails.
        val right = code(2)
        var smsFailed = false
        LoginViewModel().loginWithSms(phone, if (right == "111111") "222222" else "111111", { throw AssertionError("logged in") }, { smsFailed = true })
        assertTrue(Servers.idleUntil { smsFailed })

        // Neither stored a user or a token; without a token the profile read is refused (401).
        assertNull(MemberPrefs.loginUser)
        assertEquals("", MemberPrefs.accessToken)
        val model = AccountViewModel()
        var unauthorized = false
        model.unauthorizedState.observeForever { unauthorized = it == true }
        model.fetchUserInfo { throw AssertionError("read without login") }
        assertTrue(Servers.idleUntil { unauthorized })

        // No server to reach: both logins still answer their observer.
        MemberPrefs.putString("sp_base_url", "http://127.0.0.1:9/")
        PrefApiClient.initRetrofit()
        failed = null
        smsFailed = false
        LoginViewModel().loginWithPassword(phone, "secret1", { throw AssertionError("logged in") }, { failed = it })
        LoginViewModel().loginWithSms(phone, right, { throw AssertionError("logged in") }, { smsFailed = true })
        assertTrue(Servers.idleUntil { failed != null && smsFailed })
        assertEquals("登录失败，请稍后重试", failed)
        MemberPrefs.putString("sp_base_url", "https://t2.books.example:32680/")
        PrefApiClient.initRetrofit()
    }
}
