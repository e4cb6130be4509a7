/*
 * Computes the first and last millisecond of today in the default time zone.
 */
package app.helpers

import java.util.Calendar

object DayRange {
    val instance: DayRange
        get() = this
    /**
     * 获取当前日开始与结束时间
     */
    val todayRange: ArrayList<Long>
        get() {
            // Returns [begin, end]; both field sets act on the same Calendar, so the date stays
            // fixed and the times are 00:00:00.000 and 23:59:59.999 of today.
            val list = ArrayList<Long>()
            val cal = Calendar.getInstance()
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MILLISECOND] = 0
            val begin = cal.timeInMillis
            val end: Long
            cal[Calendar.SECOND] = 59
            cal[Calendar.MINUTE] = 59
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MILLISECOND] = 999
            end = cal.timeInMillis
            list.add(begin)
            list.add(end)
            return list
        }
}
