/*
 * Formats, parses and compares dates for display in the default time zone, and in the default
 * locale everywhere except formatDateEnglish. parseToMillis and parseDateTimeToMillis turn an
 * unparseable string into 0 ms instead of throwing, so callers go on to format or compare epoch
 * zero. Each call builds its own SimpleDateFormat or Calendar, so no formatter is shared between
 * threads. formatTimeRange builds an AM/PM range label from two slash-format timestamps.
 * formatRelativeTime picks a today, yesterday, weekday or date label and then attaches a clock
 * time.
 */
package app.helpers

import android.content.Context
import com.evnevo.app.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具类
 * 
 * 提供常用的日期时间处理功能，包括格式化、解析、比较等操作。
 */
object DateUtils {
    
    // 常用日期格式常量
    const val FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DATE = "yyyy-MM-dd"
    const val FORMAT_DOT_DATE = "yyyy.MM.dd"
    const val FORMAT_DOT_DATE_TIME = "yyyy.MM.dd HH:mm"
    const val FORMAT_SLASH_DATE_TIME = "yyyy/MM/dd HH:mm:ss"
    /**
     * formatTimeRange replaces the "- " in this pattern with AM or PM, so the date is followed
     * directly by text such as AM09:00.
     */
    const val FORMAT_DOT_DATE_TIME_DASH = "yyyy.MM.dd - HH:mm"
    const val FORMAT_TIME = "HH:mm"
    const val FORMAT_DATE_TIME_SHORT = "yyyy-MM-dd HH:mm"


    /**
     * 格式化时间范围
     */
    fun formatTimeRange(timeBegin: String, timeEnd: String): String {
        // Both strings must match FORMAT_SLASH_DATE_TIME; one that fails to parse becomes 0 ms,
        // which makes the difference huge or negative.
        val timeDifference = parseToMillis(timeEnd, FORMAT_SLASH_DATE_TIME) - 
                            parseToMillis(timeBegin, FORMAT_SLASH_DATE_TIME)
        // This checks for less than 24 hours apart, not the same calendar date: 23:00 to 08:00 the
        // next morning takes the short form, and so does a negative difference (end before begin).
        val isSameDay = timeDifference < 86400000L
        val isBeginAm = isAm(parseToMillis(timeBegin, FORMAT_SLASH_DATE_TIME))
        val isEndAm = isAm(parseToMillis(timeEnd, FORMAT_SLASH_DATE_TIME))
        
        return when {
            !isSameDay -> {
                "${convertTimeFormat(timeBegin, FORMAT_SLASH_DATE_TIME, FORMAT_DATE_TIME_SHORT)}~${convertTimeFormat(timeEnd, FORMAT_SLASH_DATE_TIME, FORMAT_DATE_TIME_SHORT)}"
            }
            // When both times fall in the same half of the day, the marker appears once, after the
            // begin date; 09:00 to 11:30 gives the begin date, then AM09:00~11:30.
            isBeginAm && isEndAm -> {
                val beginTime = convertTimeFormat(timeBegin, FORMAT_SLASH_DATE_TIME, FORMAT_DOT_DATE_TIME_DASH).replace("- ", "AM")
                val endTime = convertTimeFormat(timeEnd, FORMAT_SLASH_DATE_TIME, FORMAT_TIME)
                "$beginTime~$endTime"
            }
            !isBeginAm && !isEndAm -> {
                val beginTime = convertTimeFormat(timeBegin, FORMAT_SLASH_DATE_TIME, FORMAT_DOT_DATE_TIME_DASH).replace("- ", "PM")
                val endTime = convertTimeFormat(timeEnd, FORMAT_SLASH_DATE_TIME, FORMAT_TIME)
                "$beginTime~$endTime"
            }
            else -> {
                // When the halves differ, both ends are marked and the clock stays 24-hour; 10:00
                // to 14:30 gives the begin date, then AM10:00~PM14:30.
                val beginTime = convertTimeFormat(timeBegin, FORMAT_SLASH_DATE_TIME, FORMAT_DOT_DATE_TIME_DASH).replace("- ", if (isBeginAm) "AM" else "PM")
                val endTime = convertTimeFormat(timeEnd, FORMAT_SLASH_DATE_TIME, FORMAT_TIME)
                "$beginTime~${if (isEndAm) "AM" else "PM"}$endTime"
            }
        }
    }

    /**
     * 解析时间字符串为毫秒数
     * @param timeString 时间字符串
     * @return Long 毫秒数
     */
    fun parseDateTimeToMillis(timeString: String): Long {
        // A failed parse prints the stack trace and yields 0L, so a caller cannot tell epoch zero
        // from bad input.
        val dateFormat = SimpleDateFormat(FORMAT_DATE_TIME)
        return try {
            dateFormat.parse(timeString)?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }
    
    fun parseToMillis(timeString: String, formatString: String): Long {
        val dateFormat = SimpleDateFormat(formatString)
        return try {
            dateFormat.parse(timeString)?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }
    

    /**
     * 格式化时间字符串
     * @param timeString 时间字符串
     * @param formatString 格式化字符串
     * @return String 格式化后的时间字符串
     */
    fun formatTimeString(timeString: String, formatString: String): String {
        val format = SimpleDateFormat(formatString)
        return try {
            // The input is parsed with FORMAT_DATE_TIME; input that does not match becomes 0 ms
            // and is then formatted like any other instant.
            format.format(Date(parseDateTimeToMillis(timeString)))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null inputFormatString falls back to FORMAT_DATE_TIME; inside the body, the local
     * outputFormat formatter shadows the pattern parameter of the same name.
     */
    fun convertTimeFormat(timeString: String, inputFormatString: String? = FORMAT_DATE_TIME, outputFormat: String): String {
        val outputFormat = SimpleDateFormat(outputFormat)
        return try {
            outputFormat.format(Date(parseToMillis(timeString, inputFormatString ?: FORMAT_DATE_TIME)))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 格式化日期对象
     * @param date 日期对象
     * @param formatString 格式化字符串
     * @return String 格式化后的日期字符串
     */
    fun formatDate(date: Date, formatString: String): String {
        val format = SimpleDateFormat(formatString)
        return try {
            format.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun formatDateEnglish(date: Date, formatString: String): String {
        // Locale.ENGLISH keeps month and weekday names in English whatever the device language.
        val format = SimpleDateFormat(formatString, Locale.ENGLISH)
        return try {
            format.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 格式化日期对象
     * @param date 日期对象
     * @param formatString 格式化字符串（兼容旧代码）
     * @return String 格式化后的日期字符串
     */
    fun formatDateSimple(date: Date, formatString: String): String {
        val format = SimpleDateFormat(formatString)
        return try {
            format.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * 格式化日期显示函数
     * @param milliseconds 需要格式化的时间戳（毫秒）
     * @param isDetail 是否返回详细格式（true：今天返回"上午/下午 hh:mm"，其余返回日期描述加" HH:mm"；false：今天返回"HH:mm"，其余返回日期描述）
     * @return 格式化后的日期字符串
     */
    fun formatRelativeTime(milliseconds: Long, isDetail: Boolean): String {
        val messageDate = Date(milliseconds)
        val currentDate = Date()
        
        // 获取今天的日期（设置时分秒为0）
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // todayTime is local midnight today; yesterday and dayBeforeYesterday are each one 24-hour
        // step further back from it.
        val todayTime = today.time
        
        // 获取昨天的开始时间
        val yesterday = Date(todayTime.time - 24 * 60 * 60 * 1000)
        // 获取前天的开始时间
        val dayBeforeYesterday = Date(yesterday.time - 24 * 60 * 60 * 1000)
        
        // The checks run newest first and each uses !before, so a boundary instant belongs to the
        // later day, and a message later than now also gets 今天.
        var dateString = when {
            // 今天的消息
            !messageDate.before(todayTime) -> "今天"

            // 前1天的消息
            !messageDate.before(yesterday) -> "昨天"
            
            // 前2天的消息
            !messageDate.before(dayBeforeYesterday) -> "前天"
            
            // 更早的消息
            else -> {
                // An older message in the current week shows a weekday name such as 星期一; an older
                // one outside it shows yyyy-MM-dd.
                if (isSameWeek(messageDate, currentDate)) {
                    getWeekdayName(messageDate)
                } else {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(messageDate)
                }
            }
        }

        val dateNowAd = SimpleDateFormat("HH:mm",Locale.getDefault()).format(messageDate)
        // A message from today gets only a time: with isDetail it is the Chinese 上午/下午 12-hour
        // form, otherwise HH:mm. An older message keeps its label and, with isDetail, gains "
        // HH:mm", as in 昨天 20:15.
        if(isDetail) {
            dateString = if (!messageDate.before(todayTime)) formatTimeWithChineseAmPm(messageDate) else dateString + " " + dateNowAd

        } else {
            if (!messageDate.before(todayTime)) {
                dateString = dateNowAd
            }
        }
        return dateString
    }

    /**
     * 将时间转换为简化的12小时制时间字符串，并附加上午/下午文本
     * 上午：09:20
     * 下午：03:45
     */
    fun formatTimeWithAmPm(context:Context,date: Date): String {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        
        // KK runs 0–11 and hh runs 1–12, so 00:30 prints as 00:30 while 15:45 prints as 03:45; the
        // resource am/pm text is appended with no space.
        val format12Hour = SimpleDateFormat("KK:mm", Locale.getDefault())  // 12小时制（0-11）
        val format24Hour =  SimpleDateFormat("hh:mm", Locale.getDefault())       // 12小时制（1-12）
        val cal = calendar.get(Calendar.HOUR_OF_DAY)
        
        return when {
            // 上午 (00:00-11:59)
            cal >= 0 && cal < 12 -> {
                "${format12Hour.format(date)}${context.getString(R.string.am)}"
            }
            // 下午 (12:00-23:59)
            cal >= 12 && cal < 24 -> {
                "${format24Hour.format(date)}${context.getString(R.string.pm)}"
            }
            // 理论上不会到达这里
            else -> ""
        }
    }



    /**
     * 将时间转换为带中文上午/下午前缀的12小时制时间字符串
     * 上午：上午 09:20
     * 下午：下午 03:45
     */
    fun formatTimeWithChineseAmPm(date: Date): String {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        
        val format12Hour = SimpleDateFormat("KK:mm", Locale.getDefault())  // 12小时制（0-11）
        val format24Hour = SimpleDateFormat("hh:mm", Locale.getDefault())       // 12小时制（1-12）
        // HOUR_OF_DAY (0–23) picks the branch, with the same KK/hh split as formatTimeWithAmPm,
        // and the Chinese prefix goes before the time.
        val cal = calendar.get(Calendar.HOUR_OF_DAY)
        
        return when {
            // 上午 (00:00-11:59)
            cal >= 0 && cal < 12 -> {
                "上午 ${format12Hour.format(date)}"
            }
            // 下午 (12:00-23:59)
            cal >= 12 && cal < 24 -> {
                "下午 ${format24Hour.format(date)}"
            }
            // 理论上不会到达这里
            else -> ""
        }
    }

    /**
     * 获取日期对应的星期几名称
     * @param date 日期
     * @return 星期几的中文名称
     */
    fun getWeekdayName(date: Date): String {
        val weekDays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
        // Sunday-first array.
        return weekDays[dayOfWeek - 1]
    }

    /**
     * 得到是周几
     *
     * @param date 输入的日期
     * @return 返回星期几
     */
    fun getDayOfWeek(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // This is the raw Calendar value, with Sunday as 1 and Saturday as 7.
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 获取当前的年份
     * @return 返回当前的年份
     */
    fun getCurrentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }


    /**
     * 判断两个日期是否为同一天
     *
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return 如果是同一天返回 true，否则返回 false
     */
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }
        // The fields are read in the default time zone, so the result depends on that zone.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 判断两个日期是否为同一周
     *
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return 如果是同一周返回 true，否则返回 false
     */
    fun isSameWeek(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2

        // 获取两个日期所在年份和周数
        val week1 = cal1.get(Calendar.WEEK_OF_YEAR)
        val week2 = cal2.get(Calendar.WEEK_OF_YEAR)
        val year1 = cal1.get(Calendar.YEAR)
        val year2 = cal2.get(Calendar.YEAR)

        return when {
            // Within one year, a January day and a late-December day can both report week 1; their
            // month gap of 11 exceeds 1 and rules the pair out.
            year1 == year2 -> week1 == week2 && Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)) <= 1  // 同年同周
            (year1 - year2) == 1 && Calendar.DECEMBER == cal2.get(Calendar.MONTH) -> week1 == week2  // 跨年的12月
            (year1 - year2) == -1 && Calendar.DECEMBER == cal1.get(Calendar.MONTH) -> week1 == week2  // 跨年的12月
            else -> false
        }
    }

    /**
     * 判断给定时间是否不晚于当前时间之后的一周
     *
     * @param timeString 时间字符串
     * @param format 时间字符串的格式
     * @return 字符串为空时返回 false；给定时间比当前时间晚不超过一周时返回 true，否则 false
     */
    fun isWithinLastWeek(timeString: String, format: String): Boolean {
        // An empty string returns false before parsing; any other string that fails to parse
        // becomes 0 ms and so returns true.
        if (timeString.isEmpty()) {
            return false
        }
        val upTimeMillis = parseToMillis(timeString, format)
        val currentTimeMillis = Date().time
        val weekInMillis = 7 * 24 * 60 * 60 * 1000L
        // Only the upper bound is checked, so any past time passes. A time 3 days ahead gives
        // 259,200,000 ≤ 604,800,000, which is true, while 8 days ahead gives 691,200,000, which is
        // false.
        return upTimeMillis - currentTimeMillis <= weekInMillis
    }
    /**
     * 判断时间是否为上午
     * @param time 时间戳（毫秒）
     */
    fun isAm(time:Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        // Hours 0–11 of the local day count as AM, so midnight is AM and noon is PM.
        return calendar.get(Calendar.AM_PM) == Calendar.AM
    }
}
