/*
 * Adds size, lookup and non-empty helpers to fastjson JSONObject through its f_2 alias.
 */
package app.collection

import com.alibaba.fastjson.JSONObject as f_2

fun f_2.count(): Int = size

fun f_2.get(key: String): Any? = get(key)

fun f_2.isNotEmpty() = !isEmpty()
