/*
 * Handles the result of switching the book to another source. A non-null book marks the chosen
 * row, passes the source to the view model, reloads the source list and closes the drawer. A null
 * book shows a toast picked by status.
 */
package com.evnevo.app.module.novelRead

import android.view.Gravity
import android.widget.Toast
import app.helpers.LogUtil
import com.evnevo.app.model.BookModel
import com.evnevo.app.model.BookSource
import android.widget.Toast as ToastUtil

class ChangeSourceCallback(private val activity: NovelReadActivity, private val position: Int, private val source: BookSource) : (Int, Int, BookModel?) -> Unit {
    override fun invoke(status: Int, errorWay: Int, book: BookModel?) {
        // Both UI steps are posted through runOnUiThread, so this callback can be invoked from a
        // non-UI thread.
        activity.runOnUiThread { activity.hideLoading() }
        LogUtil.debugWithTag("aaa", "换源status:$status---errorWay:$errorWay")
        activity.runOnUiThread { if (book != null) {
            activity.sourceAdapter.selectItem(position)
            activity.getViewModel().changeSource(source)
            activity.refreshBookSources()
            activity.binding.readDlSlide.closeDrawer(Gravity.END)
        } else {
            // Statuses 2 and 6 show the same message, and any status other than 2, 3, 4 or 6 shows
            // nothing.
            when (status) {
                3 -> ToastUtil.makeText(activity, "网络出错啦", Toast.LENGTH_LONG).show()
                2 ->
                    ToastUtil.makeText(activity, "章节解析出错啦", Toast.LENGTH_LONG).show()
                4 ->
                    ToastUtil.makeText(activity, "内容解析出错啦", Toast.LENGTH_LONG).show()
                6 -> {
                    ToastUtil.makeText(activity, "章节解析出错啦", Toast.LENGTH_LONG).show()
                }
            }
        } }
    }
}
