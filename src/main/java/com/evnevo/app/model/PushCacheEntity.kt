/*
 * Read-only fields group an id, title and content with BookEntity items, though the ArrayList
 * itself stays mutable.
 */
package com.evnevo.app.model

import java.util.ArrayList

data class PushCacheEntity(val id: String,
                           val title: String,
                           val content: String,
                           val books: ArrayList<BookEntity>)
