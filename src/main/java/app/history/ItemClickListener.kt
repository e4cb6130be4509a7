/*
 * Reports clicks on a whole row and on a view inside it.
 */
package app.history

import android.view.View

interface ItemClickListener<T> {
    fun onItemClick(position: Int, item: T)


    fun onChildClick(clickChild: View, position: Int, item: T)
}
