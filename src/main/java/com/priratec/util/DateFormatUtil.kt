/*
 * Converts between date text, Date and epoch milliseconds with a new SimpleDateFormat on every
 * call. getFormatedDate reads UTC ISO-style stamps and re-renders them in device time, while the
 * other helpers use the default zone.
 */
package com.priratec.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatUtil {

    /**
     * Tried in order: a literal 'Z' suffix, then a numeric offset such as +0800.
     */
    val FORMAT_ARR = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    /**
     * Yields default when createdDate is null or no pattern parses; a stamp ending in Z at 05:00
     * UTC prints as 13:00 on a UTC+8 device.
     */
    fun getFormatedDate(createdDate: String?, newFormat: String = "yyyy-MM-dd HH:mm:ss", default: String = "-"): String {
        var result: String = default
        run {
            FORMAT_ARR.forEach { format ->
                if (createdDate == null) return@run

                try {
                    // Let's set up a Simple date formatter with the provided format
                    val sdf = SimpleDateFormat(format)
                    // For the offset pattern the parsed offset overrides this zone.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val date = sdf.parse(createdDate)

                    // Return the date string in the format specified by the user
                    val temp = SimpleDateFormat(newFormat, Locale.getDefault()).format(date)

                    if (temp != null) {
                        result = temp
                    }
                    // Leaves the loop at the first pattern that parses, so the second is tried
                    // only after the first throws.
                    return@run
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    /**
     * 得到今天的日期信息
     * [offset] : 比今天多的天数
     */
    fun getTodayDateText(offset: Int = 0): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // A negative offset gives past days; Calendar rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, offset)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * 得到现在的时间信息
     * [offset] : 比今天多的天数
     */
    fun getTodayTimeText(offset: Int = 0): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        calendar.add(Calendar.DAY_OF_MONTH, offset)

        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * 将时间戳转为字符串
     */
    fun transToString(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(time)
    }

    /**
     * 将字符串转为时间戳
     */
    fun transToTimeStamp(date: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        // Text not matching the pattern makes parse return null, so .time then throws.
        return sdf.parse(date, pos).time
    }
}
