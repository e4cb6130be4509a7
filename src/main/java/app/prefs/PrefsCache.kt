/*
 * Stores objects in one SharedPreferences file as Base64 text of their Gson JSON. putObject and
 * putTypedObject serialize the object, encode it and write it through edit. getObject reverses
 * those steps, using the same NO_WRAP UTF-8 Base64 form that writing produces.
 */
package app.prefs

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson
import com.evnevo.android.booster.commons.base.CommonApplication
import java.lang.reflect.Type

object PrefsCache {
    const val PREFS_NAME = "common_share_prfs"
    private val gson: Gson = Gson()
    val prefs: SharedPreferences = CommonApplication.getApplicationDelegate().getSharedPreferences(PREFS_NAME, 0)

    /**
     * Returns defValue only when no string is stored under the key. Otherwise the Base64 text is
     * decoded and parsed as type.
     */
    fun <T> getObject(key: String?, type: Type, defValue: T?): T? {
        val json = prefs.getString(key, null)
        return if (json != null) gson.fromJson<T>(decode(json), type) else defValue
    }

    fun putObject(key: String?, obj: Any?) {
        // A null obj stores a null string, which SharedPreferences treats as removing the key, so
        // a later getObject returns its defValue.
        edit { it.putString(key, encode(if (obj == null) null else gson.toJson(obj))) }
    }

    fun putTypedObject(key: String?, obj: Any?, type: Type) {
        edit { it.putString(key, encode(if (obj == null) null else gson.toJson(obj, type))) }
    }

    fun decode(source: String?): String? {
        return source?.let { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }
    }

    fun encode(source: String?): String? {
        return source?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }
    }

    fun edit(task: (SharedPreferences.Editor) -> Unit) {
        prefs.edit().also(task).apply()
    }
}
