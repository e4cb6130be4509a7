package com.evnevo.android.booster.commons.model.response

/**
 * The server's reply envelope: code 200 means success, msg explains any other code, and data holds
 * the payload.
 */
data class DataWrapper<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
