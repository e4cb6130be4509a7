/*
 * Formats timestamps as short Chinese relative labels or as fixed pattern strings, using
 * SimpleDateFormat with the default locale and time zone. formatRelative takes epoch seconds,
 * compares calendar fields of now and the given time, and hands the milliseconds to the pattern
 * helpers. Each helper builds a new SimpleDateFormat on every call.
 */
package app.util.time

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
object TimeFormatter {

    const val HOURS_IN_DAY = 24
    const val MINUTES_PER_HOUR = 60
    const val RELATIVE_DAY_LIMIT = 2
    var dateTimeFormat: String = "yyyy-MM-dd HH:mm:ss"
    var dateFormat: String = "yyyy-MM-dd"

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0.
     */
    @JvmField
    val weekDayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /**
     * relativeBit 为 1 时，昨天只显示"昨天 "，不带时分
     */
    fun formatRelative(timesamp: Long , relativeBit : Int): String {
        // The input is in seconds, while every helper below expects milliseconds.
        val millis = timesamp * 1000
        var dateString: String

        val nowTime = Calendar.getInstance()
        val time = Calendar.getInstance()
        time.timeInMillis = millis

        // A different year gives a date with the year, and a different month gives month and day,
        // even when the time was yesterday across a month boundary.
        if (nowTime.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            if (nowTime.get(Calendar.MONTH) == time.get(Calendar.MONTH)) {
                // This is a day-of-month difference, so a time in the future gives a negative
                // value that falls to the else branch.
                val relate = nowTime.get(Calendar.DAY_OF_MONTH) - time.get(Calendar.DAY_OF_MONTH)

                when (relate) {
                    0 -> {
                        dateString = formatHourMinute(millis)
                    }
                    1 -> {
                        if (relativeBit == 1) {
                            dateString = "昨天 "
                        }else {
                            dateString = "昨天 ${formatHourMinute(millis)}"
                        }
                    }
                    // Two to six days back shows a weekday name only within the same WEEK_OF_MONTH
                    // and not on Sunday; a Wednesday (4) gives index 3.
                    2,3,4,5,6 -> {
                        if (time.get(Calendar.WEEK_OF_MONTH) == nowTime.get(Calendar.WEEK_OF_MONTH)) {
                            if (time.get(Calendar.DAY_OF_WEEK ) != 1) {
                                dateString = weekDayNames[time.get(Calendar.DAY_OF_WEEK ) - 1]
                            }else {
                                dateString = formatWithPattern(millis, "M月d日")
                            }
                        }else {
                            dateString = formatWithPattern(millis, "M月d日")
                        }
                    }
                    else -> {
                        dateString = formatWithPattern(millis, "M月d日")
                    }
                }
            }else {
                dateString = formatWithPattern(millis, "M月d日")
            }
        }else {
            dateString = formatYearTime(millis, "yyyy年M月d日")
        }

        return dateString

    }

    /**
     * The time argument is in milliseconds.
     */
    fun formatTime(time: Long, pattern: String): String {
        val date = Date(time)
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(date)
    }

    fun formatHourMinute(time: Long): String {
        val dateFormat = SimpleDateFormat("HH:mm")
        return dateFormat.format(Date(time))
    }

    fun formatWithPattern(time: Long, timeFormat: String): String {
        return SimpleDateFormat(timeFormat).format(Date(time))
    }

    fun formatYearTime(time: Long, yearTimeFormat: String): String {
        return SimpleDateFormat(yearTimeFormat).format(Date(time))
    }

}
