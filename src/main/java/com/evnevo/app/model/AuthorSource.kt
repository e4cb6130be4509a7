/*
 * Describes one book listing; wordnum is the only field allowed to be null.
 */
package com.evnevo.app.model

data class AuthorSource(
    val id: String,
    val title: String,
    val author: String,
    val bookstatus: String,
    val imgurl: String,
    val introduce: String,
    val wordnum: String?,
    val cate: ArrayList<String>
)
