/*
 * Runs a local JDK HttpServer on a free port, stores its address as the base URL and rebuilds the
 * Retrofit client. A login-code request is then sent through PrefApiClient, and the test checks
 * what the server received and what reached the observer. The handler records each request's path,
 * headers and body in received and answers with reply and status, which each test sets before
 * calling. requestCode waits until a success or error callback marks its Result done. stopServer
 * removes the base URL and rebuilds the client, so the stopped port is not reused.
 */
package app.frame

import app.helpers.MemberPrefs
import app.network.LoadingResponseObserver
import app.view.util.subscribeWithSchedulers
import com.evnevo.android.booster.commons.base.CommonApplication
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PrefApiClientTest {

    private class Received(val path: String, val headers: Map<String, String>, val body: String)

    private lateinit var server: HttpServer
    private val received = mutableListOf<Received>()
    /**
     * Volatile because the test thread writes these and the server's handler thread reads them.
     */
    @Volatile private var reply = ""
    @Volatile private var status = 200

    /** Records what the app sent and answers with [reply]. */
    @Before
    fun startServer() {
        // Port 0 lets the OS choose a free port, which is read back when the base URL is stored;
        // backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { ex ->
            received += Received(
                ex.requestURI.path,
                ex.requestHeaders.mapValues { it.value.first() }.mapKeys { it.key.lowercase() },
                ex.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            val bytes = reply.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count, not the character count, so multi-byte text
            // such as Chinese messages is sent whole.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        MemberPrefs.putString("sp_base_url", "http://localhost:${server.address.port}/")
        // The client is rebuilt only after the URL is stored, so the requests go to this server.
        PrefApiClient.initRetrofit()
    }

    @After
    fun stopServer() {
        server.stop(0)
        // commit writes synchronously, so the key is gone before the client is rebuilt from the
        // prefs.
        CommonApplication.application.getSharedPreferences(MemberPrefs.PREFS_NAME, 0).edit()
            .remove("sp_base_url").commit()
        PrefApiClient.initRetrofit()
    }

    /**
     * Either callback fills this Result and sets done, which requestCode waits on.
     */
    private class Result {
        var data: String? = null
        var error: Pair<Int, String>? = null
        var done = false
    }

    /** Sends a login-code request the way the account screens build their bodies. */
    private fun requestCode(phone: String): Result {
        val result = Result()
        val body = HashMap<String, Any>()
        // The phone is nested under the updata key, which the first test reads back from the
        // received JSON.
        body["updata"] = mapOf("phone" to phone)
        PrefApiClient.apiService.getLoginCode(body).subscribeWithSchedulers(object : LoadingResponseObserver<String>() {
            override fun onSuccess(data: String?) { result.data = data; result.done = true }
            override fun showError(code: Int, msg: String) { result.error = code to msg; result.done = true }
        })
        assertTrue("no reply reached the observer", Servers.idleUntil { result.done })
        return result
    }

    @Test
    fun callGoesToTheStoredBaseUrlWithHeadersAndUpdataBodyAndDataReachesTheObserver() {
        MemberPrefs.accessToken = "tok-42"
        MemberPrefs.putString("sp_short_uuid", "abc123")
        reply = """{"code":200,"msg":"ok","data":"sent"}"""

        val result = requestCode("13800000000")

        assertEquals("sent", result.data)
        assertNull(result.error)
        val sent = received.single()
        assertEquals("/loginapi/getCode", sent.path)
        assertEquals("tok-42", sent.headers["token"])
        assertEquals("1.0.0", sent.headers["version"])
        assertEquals("abc123", sent.headers["uuid"])
        assertEquals("2", sent.headers["platform"])
        assertEquals("android", sent.headers["useragent"])
        val json = JsonParser().parse(sent.body).asJsonObject
        assertEquals("13800000000", json.getAsJsonObject("updata").get("phone").asString)
    }

    @Test
    fun serverErrorCodesReachShowError() {
        reply = """{"code":403,"msg":"手机号已注册"}"""

        val result = requestCode("13800000001")

        assertNull(result.data)
        assertEquals(403 to "手机号已注册", result.error)

        // An HTTP error status reaches showError with the status code.
        status = 500
        reply = "{}"
        assertEquals(500, requestCode("13800000002").error?.first)
    }
}
