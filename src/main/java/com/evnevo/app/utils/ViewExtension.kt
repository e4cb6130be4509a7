/*
 * Holds top-level helpers: a lookup URL built from the current year, a type-filtered wrapper
 * around BindAdapter bind listeners, and the stored install time.
 */
package com.evnevo.app.utils

import app.helpers.DateUtils
import app.helpers.LogUtil
import app.helpers.MemberPrefs

import adapter.BindAdapter
import adapter.BindViewHolder

val ipAddressUrl: String
    get() {
    // The year is read on every access, so the host changes with the calendar and each read is
    // logged.
    val url = "https://${DateUtils.getCurrentYear()}.ip138.com/"
    LogUtil.debugWithTag("aaa", "IpAddressServer url:${url}")
    return url
}

// Calls onBind only when the holder and the item match the reified types
inline fun <reified VH : BindViewHolder<in T>, reified T> BindAdapter.addOnBindListener(crossinline onBind: (holder: VH, data: T) -> Unit): BindAdapter {
    // Each call registers one more listener, so one adapter can carry several, each for its own
    // holder and item types.
    return addBindListener { holder, data ->
        if (holder is VH && data is T) {
            onBind(holder, data)
        }
    }
}

fun getInstallTime():String{
    // A null preference value becomes an empty string.
    return MemberPrefs.getString("installtime")?:""
}
