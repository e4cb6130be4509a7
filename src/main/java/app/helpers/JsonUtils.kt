package app.helpers

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON conversion through one shared Gson. Parsing returns null for a null or empty string.
 */
object JsonUtils {
    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> fromJsonWithType(json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> str2Json2(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}

/** This object (a map, a list, a bean) as JSON text. */
fun Any?.toJson(): String = JsonUtils.toJson(this)
