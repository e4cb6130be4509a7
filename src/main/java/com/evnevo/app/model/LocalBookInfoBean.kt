/*
 * Mutable book section record with path, title, offset and end positions, index and content.
 */
package com.evnevo.app.model

data class LocalBookInfoBean(
    var filePath: String = "",
    var title: String = "",
    var offset: Long = 0,
    var end: Long = 0,
    var index: Int = 0,
    var content:String =""
)
