/*
 * Sorts book sources by num from highest to lowest, because the arguments reach compareValues in
 * swapped order.
 */
package com.evnevo.app.module.novelRead

import com.evnevo.app.model.BookSource

class BookSourceComparator : java.util.Comparator<BookSource> {
    override fun compare(o1: BookSource, o2: BookSource): Int {
        return compareValues(o2.num, o1.num)
    }
}
