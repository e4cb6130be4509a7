/*
 * Lists four comment modes: two plain ones and a reply form of each.
 */
package com.evnevo.app.model.enumbean

enum class BookCommentMod {
    lcomment,
    scomment,
    reply_lcomment,
    reply_scomment
}
