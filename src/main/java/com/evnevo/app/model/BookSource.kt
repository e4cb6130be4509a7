/*
 * Describes one book source entry; only isChoose is mutable, and it starts false.
 */
package com.evnevo.app.model

data class BookSource(
    val url: String,
    val title: String,
    val author: String,
    val num: Int,
    val status: Int,
    val pr2: Int,
    var isChoose: Boolean = false
)
