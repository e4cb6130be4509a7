package com.evnevo.android.booster.commons.model.response

/**
 * The server's reply envelope: code 200 means success, msg explains any other code, and data holds
 * the payload. Book-source replies also carry the book's id in bookid.
 */
data class DataWrapper<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null,
    var bookid: Int? = null
)
