/*
 * Stores member session data in the "members" SharedPreferences file: access token, agent status,
 * logged-in user, IP address and icon uuid. Each property accessor forwards to a get or set
 * function, which in turn calls the typed put and get helpers. Every write uses commit, so it is
 * saved synchronously on the calling thread. The logged-in user is kept as JSON, and setting it
 * also updates the is_login flag.
 */
package app.helpers

import com.evnevo.android.booster.commons.base.CommonApplication
import com.evnevo.app.model.User

object MemberPrefs {
    const val PREFS_NAME = "members"

    val instance: MemberPrefs
        get() = this

    var accessToken: String
        @JvmName("accessToken") get() = getAccessToken()
        @JvmName("accessToken") set(value) = setAccessToken(value)

    val isAgentStatus: Boolean
        @JvmName("agentStatus") get() = isAgentStatus()

    var loginUser: User?
        @JvmName("loginUser") get() = getLoginUser()
        @JvmName("loginUser") set(value) = setLoginUser(value)

    val ipAddress: String
        @JvmName("ipAddress") get() = getIpAddress()


    fun getAccessToken(): String {
        return getString("ACCESS_TOKEN")
    }

    fun setAccessToken(accessToken: String) {
        putString("ACCESS_TOKEN", accessToken)
    }

    fun isAgentStatus(): Boolean {
       return getBoolean("AGENT_STATUS", false)
    }

    fun getLoginUser(): User? {
        val userString = getString("LOGIN_USER")
        LogUtil.debug("userString:" + userString)
        // The empty string that setLoginUser(null) writes reads back as null here.
        if (!userString.isNullOrBlank()) {
            return JsonUtils.fromJson(userString, User::class.java)
        }
        return null
    }

    fun setLoginUser(user: User?) {
        if (user != null) {
            val userString = JsonUtils.toJson(user)
            putString("LOGIN_USER", userString)
            // is_login is updated along with the user, so isLogin reflects the last setLoginUser
            // call.
            markLoggedIn()
        } else {
            putString("LOGIN_USER", "")
            markLoggedOut()
        }
    }

    fun isLogin() = getBoolean("is_login")

    fun markLoggedIn() {
        putBoolean("is_login", true)
    }

    fun markLoggedOut() {
        putBoolean("is_login", false)
    }

    fun putBoolean(key: String, value: Boolean) {
        // Mode 0 is MODE_PRIVATE. commit blocks until the value is written, and its result is
        // ignored.
        CommonApplication.getApplicationDelegate().getSharedPreferences(PREFS_NAME, 0).edit()
            .putBoolean(key, value).commit()
    }

    /**
     * def!! throws if a caller passes null explicitly.
     */
    fun getBoolean(key: String, def: Boolean? = false): Boolean {
        return CommonApplication.getApplicationDelegate()
            .getSharedPreferences(PREFS_NAME, 0).getBoolean(key, def!!)
    }

    fun putString(key: String, value: String) {
        CommonApplication.getApplicationDelegate().getSharedPreferences(PREFS_NAME, 0).edit()
            .putString(key, value).commit()
    }

    fun getString(key: String, def: String? = ""): String {
        // A null default or stored value comes back as an empty string.
        return CommonApplication.getApplicationDelegate()
            .getSharedPreferences(PREFS_NAME, 0).getString(key, def) ?: ""
    }


    fun putLong(key: String, value: Long) {
        CommonApplication.getApplicationDelegate().getSharedPreferences(PREFS_NAME, 0).edit()
            .putLong(key, value).commit()
    }

    fun getLong(key: String): Long {
        return CommonApplication.getApplicationDelegate()
            .getSharedPreferences(PREFS_NAME, 0).getLong(key, 0)
    }


    fun putInt(key: String, value: Int) {
        CommonApplication.getApplicationDelegate().getSharedPreferences(PREFS_NAME, 0).edit()
            .putInt(key, value).commit()
    }

    fun getInt(key: String, def: Int? = null): Int {
        // A null default becomes 0.
        val value = if (def == null) 0 else def
        return CommonApplication.getApplicationDelegate()
            .getSharedPreferences(PREFS_NAME, 0).getInt(key, value)
    }

    fun putFloat(key: String, value: Float) {
        CommonApplication.getApplicationDelegate().getSharedPreferences(PREFS_NAME, 0).edit()
            .putFloat(key, value).commit()
    }

    fun getFloat(key: String, def: Float = 0f): Float {
        return CommonApplication.getApplicationDelegate()
            .getSharedPreferences(PREFS_NAME, 0).getFloat(key, def)
    }


    fun getIpAddress(): String {
        return  getString("sp_ip_address", "")
    }

    fun setUserIconUuid(uuid: String) {
        putString("sp_user_icon_uuid", uuid)
    }

    fun getUserIconUuid(): String {
        return getString("sp_user_icon_uuid", "")
    }


    fun buildIconUrl(iconUrl: String?): String {
        // Appends the stored uuid as the query string. For example, "a.png" with uuid "u1" gives
        // "a.png?u1", so changing the uuid changes the URL.
        return "$iconUrl?${getUserIconUuid()}"
    }

}
