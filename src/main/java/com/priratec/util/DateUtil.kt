/*
 * Formats, parses and compares dates for display, using SimpleDateFormat and Calendar objects
 * created inside each call with the default locale and time zone. Relative text such as hours-ago
 * comes from formatDateStr2Desc. It parses with the shared dateFormatYMDHMS pattern and then
 * compares the result with now through getOffectDay, getOffectHour and getOffectMinutes, each
 * built on the one before. The pattern strings are mutable vars, so reassigning one changes every
 * later call that reads it. Many methods catch exceptions and return null, an empty string, 0 or
 * the input instead of throwing.
 */
package com.priratec.util

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DateUtil {
    /**
     * Parses input in formatDateStr2Desc, formatChatDateStrDesc and getStringByFormat(String?,
     * String?), and formats todayYMDHMS and endYMDHMS, so changing it changes what those accept
     * and produce.
     */
    var dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss"
    /**
     * Returns three strings: month and day text without zero padding, the Chinese weekday name,
     * and hour:minute. A time of 0 returns the array with all three slots still null.
     */
    fun getDayWeekTime(time: Long): Array<String?> {
        val result = arrayOfNulls<String>(3)
        if (time == 0L) return result
        val cal: Calendar = GregorianCalendar()
        try {
            cal.timeInMillis = time
        } catch (e: Exception) {
        }
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        result[0] = "${month}月${day}日"
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to 0 for
        // the when below; the initial value also covers the else branch.
        val mDay = cal[Calendar.DAY_OF_WEEK] - 1
        var myDay = "星期日"
        when (mDay) {
            0 -> myDay = "星期日"
            1 -> myDay = "星期一"
            2 -> myDay = "星期二"
            3 -> myDay = "星期三"
            4 -> myDay = "星期四"
            5 -> myDay = "星期五"
            6 -> myDay = "星期六"
            else -> {}
        }
        result[1] = myDay
        // HOUR_OF_DAY is the 24-hour field, so 15:07 gives "15:7"; minutes are not zero-padded.
        val hour = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        result[2] = "$hour:$min"
        return result
    }

    //  DAY_OF_WEEK: 1=Sun, 2=Mon, 3=Tue, 4=Wed, 5=Thu, 6=Fri, 7=Sat
    fun getWeekNumber(strDate: String?, inFormat: String?): String {
        val c = GregorianCalendar()
        val df: DateFormat = SimpleDateFormat(inFormat)
        try {
            c.time = df.parse(strDate)
        } catch (e: Exception) {
            return "错误"
        }
        val mDay = c[Calendar.DAY_OF_WEEK] - 1
        var myDay = "星期日"
        when (mDay) {
            0 -> myDay = "星期日"
            1 -> myDay = "星期一"
            2 -> myDay = "星期二"
            3 -> myDay = "星期三"
            4 -> myDay = "星期四"
            5 -> myDay = "星期五"
            6 -> myDay = "星期六"
            else -> {}
        }
        return myDay
    }

    // isNormal 时取周日(1)，否则取周一(2)
    fun getFirstDayOfWeek(format: String, isNormal: Boolean): String? {
        // Both branches work from the current date; getDayOfWeek explains how the non-normal
        // offset is chosen.
        return if (isNormal) getNormalDayOfWeek(format, 1) else getDayOfWeek(
            format,
            2
        )
    }

    // isNormal 时取周六(7)，否则取周日(1)
    fun getLastDayOfWeek(format: String, isNormal: Boolean): String? {
        return if (isNormal) getNormalDayOfWeek(format, 7) else getDayOfWeek(
            format,
            1
        )
    }

    /* 参数为1时取接下来的周日，其余按本周内的偏移计算
     */
    private fun getDayOfWeek(format: String, calendarField: Int): String? {
        var result: String? = null
        try {
            val cal: Calendar = GregorianCalendar()
            val sdf = SimpleDateFormat(format)
            val i = cal[Calendar.DAY_OF_WEEK]
            if (i == calendarField) {
                result = sdf.format(cal.time)
            } else {
                var offest = calendarField - i
                // For field 1 the offset becomes 7 minus the distance, which is always positive,
                // so the result is the coming Sunday: on a Tuesday (3) it is 7-2=5. Other fields
                // use the plain difference, so field 2 on a Thursday (5) gives -3, the Monday of
                // that week.
                offest = if (calendarField == 1) 7 - Math.abs(offest) else offest
                cal.add(Calendar.DAY_OF_MONTH, offest)
                result = sdf.format(cal.time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    // 在本周(周日至周六)内移动到指定的一天
    private fun getNormalDayOfWeek(format: String, calendarField: Int): String? {
        var result: String? = null
        try {
            val cal: Calendar = GregorianCalendar()
            val sdf = SimpleDateFormat(format)
            val i = cal[Calendar.DAY_OF_WEEK]
            if (i == calendarField) {
                result = sdf.format(cal.time)
            } else {
                // The offset is target minus today, which can be negative; target 7 on a Wednesday
                // (4) adds 3 days, and target 1 on that day subtracts 3.
                val offest = calendarField - i
                cal.add(Calendar.DAY_OF_MONTH, offest)
                result = sdf.format(cal.time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Splits today's yyyy-MM-dd string, so the parts stay zero-padded: month 3 comes back as "03".
     * The day and year getters below index the same three parts.
     */
    val currentMonth: String
        get() {
            val str = getCurrentDate(dateFormatYMD)
            val keywords =
                str!!.split("-".toRegex()).toTypedArray()
            return keywords[1]
        }
    val currentDay: String
        get() {
            val str = getCurrentDate(dateFormatYMD)
            val keywords =
                str!!.split("-".toRegex()).toTypedArray()
            return keywords[2]
        }
    val currentYear: String
        get() {
            val str = getCurrentDate(dateFormatYMD)
            val keywords =
                str!!.split("-".toRegex()).toTypedArray()
            return keywords[0]
        }
    /**
     * Uses the same split but converts with toInt, which drops the padding ("03" becomes 3); the
     * order is year, month, day.
     */
    val dateInt: IntArray
        get() {
            val str = getCurrentDate(dateFormatYMD)
            val keywords =
                str!!.split("-".toRegex()).toTypedArray()
            val date = IntArray(3)
            date[0] = keywords[0].toInt()
            date[1] = keywords[1].toInt()
            date[2] = keywords[2].toInt()
            return date
        }
    val toDay: String?
        get() = getCurrentDate(dateFormatYMD)

    /**
     * 转化日期字符串至指定格式的日期字符串
     * @param strDate String
     * @return String
     */
    fun formatDateStr2Desc(strDate: String, outFormat: String?): String {
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat(dateFormatYMDHMS)
        val inputCal =
            Calendar.getInstance()
        val cal: Calendar
        cal = Calendar.getInstance()
        try {
            val date = dateFormat.parse(strDate)
            inputCal.time = date
            cal.time = Date()
            val i = getOffectDay(cal.timeInMillis, inputCal.timeInMillis)
            if (i == 0) { //当天
                // h compares HOUR_OF_DAY values, so now at 10:05 against input at 09:55 gives h=1
                // and the hours text; the minute branch runs only when both times share the same
                // hour.
                val h = getOffectHour(cal.timeInMillis, inputCal.timeInMillis)
                if (h > 0) { //几小时前
                    return "" + h + "小时前"
                } else if (h < 0) { //几小时后
                    return "" + Math.abs(h) + "小时后"
                } else if (h == 0) {
                    val m = getOffectMinutes(cal.timeInMillis, inputCal.timeInMillis)
                    if (m > 0) { //几分钟前
                        return "" + m + "分钟前"
                    } else if (m < 0) { //几分钟后
                        return "" + Math.abs(m) + "分钟后"
                    } else {
                        return "刚刚"
                    }
                }
            } else if (i > 0) {
                if (i == 1) {
                    return "昨天"
                } else if (i == 2) {
                    return "前天"
                }
            } else if (i < 0) {
                if (i == -1) {
                    return "明天"
                } else if (i == -2) {
                    return "后天"
                }
                // Every future date three or more days out is described by its day count.
                return "" + Math.abs(i) + "天后"
            }
            // Reached only for past dates more than two days back, because every same-day and
            // future path returns above.
            val d = getStringByFormat(strDate, outFormat)
            return if (d.isNullOrBlank()) strDate else d
        } catch (e: Exception) {
            return strDate
        }
    }

    /**
     * 转化聊天时间
     * @param strDate String
     * @return String
     */
    fun formatChatDateStrDesc(strDate: String, outFormat: String?): String {
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat(dateFormatYMDHMS)
        val inputCal =
            Calendar.getInstance()
        val cal: Calendar
        cal = Calendar.getInstance()
        try {
            val date = dateFormat.parse(strDate)
            inputCal.time = date
            cal.time = Date()
            val i = getOffectDay(cal.timeInMillis, inputCal.timeInMillis)
            if (i == 0) { //当天
                return getStringByFormat(strDate, "HH:mm a")
            } else if (i > 0) { // 以前的
                return getStringByFormat(strDate, "EEEE")
            }
            val d = getStringByFormat(strDate, outFormat)
            return if (d.isNullOrBlank()) strDate else d
        } catch (e: Exception) {
            return strDate
        }
    }

    /**
     * Parses strDate with dateFormatYMDHMS and reformats it with format; a failure is printed and
     * yields the empty string, which the callers above treat as blank.
     */
    fun getStringByFormat(strDate: String?, format: String?): String {
        var result = ""
        try {
            val c = GregorianCalendar()
            val df: DateFormat =
                SimpleDateFormat(dateFormatYMDHMS)
            c.time = df.parse(strDate)
            val sdf = SimpleDateFormat(format)
            result = sdf.format(c.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Formats an epoch-millisecond value, which DateFormat.format accepts as a Number; a failure
     * is printed and the result is null.
     */
    fun getStringByFormat(milliseconds: Long, format: String?): String? {
        var result: String? = null
        try {
            val sdf = SimpleDateFormat(format)
            result = sdf.format(milliseconds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Only ParseException is caught, and in that case the result is null.
     */
    fun getDateByFormat(strDate: String?, format: String?): Date? {
        var result: Date? = null
        val sdf = SimpleDateFormat(format)
        try {
            result = sdf.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    fun getStringByFormat(date: Date?, format: String?): String? {
        var result: String? = null
        val sdf = SimpleDateFormat(format)
        try {
            result = sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * A parse failure leaves ms at 0, so callers get the epoch value rather than an error.
     */
    fun getMillisecondsByFormat(dateStr: String?, format: String?): Long {
        var ms: Long = 0
        val sdf = SimpleDateFormat(format)
        try {
            ms = sdf.parse(dateStr).time
        } catch (e: ParseException) {
        }
        return ms
    }

    /**
     * Differs from getMillisecondsByFormat only by returning null when StringUtil.isEmpty reports
     * dateStr empty; a non-empty unparseable string still gives 0.
     */
    fun getMillisecondsByFormatForStart(dateStr: String?, format: String?): Long? {
        if (StringUtil.isEmpty(dateStr)) return null
        var ms: Long = 0
        val sdf = SimpleDateFormat(format)
        try {
            ms = sdf.parse(dateStr).time
        } catch (e: ParseException) {
        }
        return ms
    }

    /**
     * These are vars like dateFormatYMDHMS, so reassigning one is seen by every getter and
     * comparison that reads it afterwards.
     */
    var dateFormatYMD = "yyyy-MM-dd"
    var dateFormatYMDofChinese = "yyyy年MM月dd日"
    var dateFormatMDofChinese = "MM月dd日 HH:mm"
    var dateFormatMofChinese = "MM月"
    var dateFormatMDHMofChinese = "MM月dd日HH时mm分"
    var dateFormatHMofChinese = "HH时mm分"
    var dateFormatMDHM = "MM-dd HH:mm"
    var dateFormatM = "MM月"
    var dateFormatD = "dd"
    var dateFormatYM = "yyyy-MM"
    var dateFormatYMDHM = "yyyy-MM-dd HH:mm"
    var dateFormatSlashYMDHM = "yyyy/MM/dd HH:mm"
    var dateFormatSlashYMDHMS = "yyyy/MM/dd HH:mm:ss"
    var dateFormatHMS = "HH:mm:ss"
    var dateFormatHM = "HH:mm"
    var dateFormatAHM = "aHH:mm"
    var dateFormatYMDE = "yyyy/MM/dd E"
    var dateFormatYMD2 = "yyyy/MM/dd"
    var dateFormatYMD3 = "yy/MM/dd"
    var dateFormatMD = "MM/dd"
    var dateFormatM_D = "MM-dd"

    fun getYear(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.YEAR]
    }

    fun getMoth(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar.MONTH is zero-based, so January is 0 here and the function returns 1.
        val moth = cal[Calendar.MONTH]
        return moth + 1
    }

    fun getDay(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.DAY_OF_MONTH]
    }

    fun getHour(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.HOUR_OF_DAY]
    }

    fun getMinute(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.MINUTE]
    }

    fun getSecond(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.SECOND]
    }

    /**
     * The indexed set calls Calendar.set(year, month, date) with a zero-based month, so moth is
     * expected 1-based; the time fields keep the current time. Returns 1 (Sunday) to 7 (Saturday).
     */
    fun getWeek(year: Int, moth: Int, day: Int): Int {
        val c = Calendar.getInstance()
        c[year, moth - 1] = day
        return c[Calendar.DAY_OF_WEEK]
    }

    fun getWeek(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal[Calendar.DAY_OF_WEEK]
    }

    fun getDate(year: Int, moth: Int, day: Int, hour: Int, minute: Int, second: Int): Date {
        val cal = Calendar.getInstance()
        // The second set writes all six fields and overrides the first; the month goes from
        // 1-based to Calendar's 0-based, and the millisecond field keeps its value from the
        // current instant.
        cal[year, moth - 1, day, hour] = minute
        cal[year, moth - 1, day, hour, minute] = second
        return cal.time
    }

    /**
     * Now plus two hours, formatted with dateFormatYMDHMS through getCurrentTwoDate.
     */
    val endYMDHMS: String?
        get() = getCurrentTwoDate(dateFormatYMDHMS)
    val todayYMDHMS: String?
        get() = getCurrentDate(dateFormatYMDHMS)

    fun getCurrentDate(format: String?): String? {
        var result: String? = null
        try {
            val cal: Calendar = GregorianCalendar()
            val sdf = SimpleDateFormat(format)
            result = sdf.format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getCurrentTwoDate(format: String?): String? {
        var result: String? = null
        try {
            val cal: Calendar = GregorianCalendar()
            // Adds two hours (7,200,000 ms) to now before formatting; the Int product fits without
            // overflow before it is widened to Long.
            cal.timeInMillis = cal.timeInMillis + 2 * 60 * 60 * 1000
            val sdf = SimpleDateFormat(format)
            result = sdf.format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getLastDayOfMonth(format: String?): String? {
        var result: String? = null
        try {
            val calendar: Calendar = GregorianCalendar()
            val df = SimpleDateFormat(format)
            calendar[Calendar.DATE] = 1
            // roll wraps DATE within the month without changing MONTH, so going back one from day
            // 1 lands on the last day: 30 in a 30-day month, 28 or 29 in February.
            calendar.roll(Calendar.DATE, -1)
            result = df.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getFirstDayOfMonth(format: String?): String? {
        var result: String? = null
        try {
            val calendar: Calendar = GregorianCalendar()
            val df = SimpleDateFormat(format)
            calendar[Calendar.DATE] = 1
            result = df.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /* 获取明天的日期
     */
    fun getTomorrowByFormat(format: String?): String? {
        var result: String? = null
        try {
            val timeInMillis = Date().time
            // Adds a fixed 86,400,000 ms to now; in zones with daylight saving this is a fixed
            // duration, not a calendar day. The yesterday helper below subtracts the same amount.
            val millis = timeInMillis + 24 * 60 * 60 * 1000
            val sdf = SimpleDateFormat(format)
            result = sdf.format(millis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /* 获取昨天的日期
     */
    fun getYestodayByFormat(format: String?): String? {
        var result: String? = null
        try {
            val timeInMillis = Date().time
            val millis = timeInMillis - 24 * 60 * 60 * 1000
            val sdf = SimpleDateFormat(format)
            result = sdf.format(millis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isLeapYear(year: Int): Boolean {
        // A year divisible by 4 is leap unless it is divisible by 100; divisibility by 400 makes
        // it leap again.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
    }

    /**
     * Each product stays within Int range and is then converted to Long.
     */
    const val ONE_DAY_MILLISECONDS = (24 * 60 * 60 * 1000).toLong()
    const val ONE_HOUR_MILLISECONDS = (60 * 60 * 1000).toLong()
    const val ONE_MIN_MILLISECONDS = (60 * 1000).toLong()

    /**
     * Compares dash-separated dates by zero-padding single-digit parts, joining them and comparing
     * as Int, so parts 3 and 5 become 03 and 05. Returns true only when tomorrow is strictly
     * later; equal dates give false. toInt throws if the joined digits do not parse.
     */
    fun isFuture(today: String?, tomorrow: String): Boolean {
        val todays = today!!.split("-".toRegex()).toTypedArray()
        val tomorrows = tomorrow.split("-".toRegex()).toTypedArray()
        val todaysb = StringBuilder()
        for (s in todays) {
            if (s.length == 1) {
                todaysb.append("0$s")
            } else {
                todaysb.append(s)
            }
        }
        val tomorrowsb = StringBuilder()
        for (s in tomorrows) {
            if (s.length == 1) {
                tomorrowsb.append("0$s")
            } else {
                tomorrowsb.append(s)
            }
        }
        val today1 = todaysb.toString().toInt()
        val tomorrow1 = tomorrowsb.toString().toInt()
        val i = today1 - tomorrow1
        return if (i >= 0) {
            false
        } else {
            true
        }
    }

    fun isFuture(tomorrow: String): Boolean {
        val today = getCurrentDate(dateFormatYMD)
        return isFuture(today, tomorrow)
    }

    /**
     * Uses the same padding and joining as isFuture; returns true only when the second argument's
     * number is strictly smaller than the first's, meaning it is the earlier date.
     */
    fun isBefore(today: String?, yesterday: String): Boolean {
        val todays = today!!.split("-".toRegex()).toTypedArray()
        val yesterdays = yesterday.split("-".toRegex()).toTypedArray()
        val todaysb = StringBuilder()
        for (s in todays) {
            if (s.length == 1) {
                todaysb.append("0$s")
            } else {
                todaysb.append(s)
            }
        }
        val yesterdaysb = StringBuilder()
        for (s in yesterdays) {
            if (s.length == 1) {
                yesterdaysb.append("0$s")
            } else {
                yesterdaysb.append(s)
            }
        }
        val today1 = yesterdaysb.toString().toInt()
        val tomorrow1 = todaysb.toString().toInt()
        val i = today1 - tomorrow1
        return if (i >= 0) {
            false
        } else {
            true
        }
    }

    fun isBefore(yesterday: String): Boolean {
        val today = getCurrentDate(dateFormatYMD)
        return isBefore(today, yesterday)
    }

    /**
     * Checks second against the current date through the one-argument isFuture and isBefore, and
     * is true when it is neither later nor earlier.
     */
    fun isTheSameDay(today: String?, second: String): Boolean {
        return !isFuture(second) && !isBefore(second)
    }

    fun isTheSameDay(second: String): Boolean {
        val today = getCurrentDate(dateFormatYMD)
        return isTheSameDay(today, second)
    }

    /**
     * SimpleDateFormat keeps mutable parse state, so ThreadLocal.initialValue gives each thread
     * its own instance; toDate uses it for full timestamps.
     */
    private val dateFormater = object : ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        public override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }
    }
    @SuppressLint("SimpleDateFormat")
    private val dateFormater2 = object : ThreadLocal<SimpleDateFormat>() {
        public override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd")
        }
    }

    /**
     * sdate转换成 日期
     */
    private fun toDate(sdate: String): Date? {
        var d: Date? = null
        try {
            d = dateFormater.get().parse(sdate)
        } catch (e: ParseException) {
        }
        return d
    }

    /**
     * Date.seconds is the second-of-minute field in local time, so the result is 0 to 59, not a
     * count of seconds; a null time throws at the !! operator.
     */
    fun convertToSecond(time: Long?): Int {
        val d = Date()
        d.setTime(time!!)
        return d.seconds
    }

    // 当前时间是否已超过 time
    fun detectionTime(time: Long): Boolean {
        val now = System.currentTimeMillis()
        return now > time
    }

    /**
     * 判断time是不是今天
     */
    fun isToday(sdate: String): Boolean {
        val b = false
        val time = toDate(sdate)
        val today = Date()
        if (time != null) {
            val nowDate = dateFormater2.get().format(today)
            val timeDate = dateFormater2.get().format(time)
            return if (nowDate == timeDate) {
                true
            } else {
                false
            }
        }
        return b
    }

    /**
     * 判断time是不是今天
     */
    fun isToday(sdate: Long): Boolean {
        val time = Date(sdate)
        val today = Date()
        val nowDate = dateFormater2.get().format(today)
        val timeDate = dateFormater2.get().format(time)
        return nowDate == timeDate
    }

    /**
     * 将时间戳转换为时间，无法转换时返回原字符串，为空时返回"-"
     *
     * @param timeMillis 时间戳
     */
    fun stampToDate(timeMillis: String?, dateType: String?): String? {
        var result = "-"
        if (timeMillis != null && timeMillis.isNotEmpty()) {
            result = timeMillis
            try {
                // A non-numeric timeMillis throws NumberFormatException and an invalid pattern
                // throws IllegalArgumentException; both leave result as the raw input.
                val simpleDateFormat = SimpleDateFormat(dateType)
                val lt = timeMillis.toLong()
                val date = Date(lt)
                result = simpleDateFormat.format(date)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // 年月格式下只保留第一个"-"之前的部分
        if (dateType == dateFormatYM && result.split("-").size > 2) {
            val index = result.indexOf("-")
            result = result.substring(0, index)
        }
        return result
    }

    /**
     * Same as stampToDate, except that null or empty input yields an empty string instead of "-".
     */
    fun stampToDateOrEmpty(timeMillis: String?, dateType: String?): String? {
        var result = ""
        if (timeMillis != null && timeMillis.isNotEmpty()) {
            result = timeMillis
            try {
                val simpleDateFormat = SimpleDateFormat(dateType)
                val lt = timeMillis.toLong()
                val date = Date(lt)
                result = simpleDateFormat.format(date)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        if (dateType == dateFormatYM && result.split("-").size > 2) {
            val index = result.indexOf("-")
            result = result.substring(0, index)
        }
        return result
    }

    /**
     * True when end is at or after start. An unparseable value counts as 0, so a bad start with a
     * valid end returns true.
     */
    fun startEndTimeCommon(start: String?, end: String?, format: String?): Boolean {
        val startMillis = getMillisecondsByFormat(start, format)
        return getMillisecondsByFormat(end, format) >= startMillis
    }

    /**
     * Counts calendar days from date2 to date1 by DAY_OF_YEAR, positive when date1 is later.
     * Across one year boundary it adds the earlier year's length: day 2 of the next year against
     * day 365 of a 365-day year gives 2-365+365=2.
     */
    fun getOffectDay(date1: Long, date2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = date1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = date2
        val y1 = cal1[Calendar.YEAR]
        val y2 = cal2[Calendar.YEAR]
        val d1 = cal1[Calendar.DAY_OF_YEAR]
        val d2 = cal2[Calendar.DAY_OF_YEAR]
        val i = y1 - y2
        // 跨年时加减对应年份的总天数
        return if (i > 0) {
            d1 - d2 + cal2.getActualMaximum(Calendar.DAY_OF_YEAR)
        } else if (i < 0) {
            d1 - d2 - cal1.getActualMaximum(Calendar.DAY_OF_YEAR)
        } else {
            d1 - d2
        }
    }

    /**
     * Combines the day offset with the HOUR_OF_DAY difference: now at hour 10 on the day after an
     * input at hour 14 gives 10-14+24=20.
     */
    fun getOffectHour(date1: Long, date2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = date1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = date2
        val h1 = cal1[Calendar.HOUR_OF_DAY]
        val h2 = cal2[Calendar.HOUR_OF_DAY]
        val d = getOffectDay(date1, date2)
        return h1 - h2 + d * 24
    }

    /**
     * Works one level below getOffectHour: the minute difference plus 60 times the hour offset, so
     * hour offset 1 with minutes 5 and 55 gives 5-55+60=10.
     */
    fun getOffectMinutes(date1: Long, date2: Long): Int {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = date1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = date2
        val m1 = cal1[Calendar.MINUTE]
        val m2 = cal2[Calendar.MINUTE]
        val hour = getOffectHour(date1, date2)
        return m1 - m2 + hour * 60
    }
}
