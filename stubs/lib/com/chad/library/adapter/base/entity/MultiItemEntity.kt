// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry serves: only the members the app uses.
package com.chad.library.adapter.base.entity

/** A list item that tells which registered layout type it is shown with. */
interface MultiItemEntity {
    val itemType: Int
}
