/*
 * Holds one book-load check: the original and resolved book URLs, client and chapter URLs, a load
 * status, and text details that default to empty and can be set afterwards.
 */
package com.evnevo.app.model

import com.evnevo.app.model.enumbean.LoadBookStatus

data class TestResult(
    val originalBookUrl: String,
    val realBookUrl: String,
    val clientUrl: String,
    val chapterUrl: String,
    val status: LoadBookStatus,
    var desc: String = "",
    var author: String = "",
    var bookStatus: String = "",
    var type: String = "",
    var cover: String = ""
)
