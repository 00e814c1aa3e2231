/*
 * Formats and parses numeric text for display: clamps values, trims trailing decimal zeros, limits
 * decimals, groups thousands and percent-encodes characters above 255. Most helpers are String or
 * BigDecimal extensions built on subZeroAndDot, with plain wrappers for outside callers.
 */
package com.priratec.util

import java.math.BigDecimal
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Locale

object TextUtil {
    /**
     * 核实 BigDecimal的最大值和最小值
     * 如果小于 min,返回 min
     * 如果大于 max,返回 max
     */
    fun checkDataByLimit(content: BigDecimal?, min: Long, max: Long): BigDecimal? {
        if (content != null) {
            // Compares with compareTo, so scale is ignored; with min 0 and max 100, 150 becomes
            // 100, and a null input comes back as null.
            if (content < BigDecimal.valueOf(min)) {
                return BigDecimal.valueOf(min)
            } else if (content > BigDecimal.valueOf(max)) {
                return BigDecimal.valueOf(max)
            }
        }
        return content
    }

    /**
     *如果content等于空 返回 toValue
     */
    fun String.emptyTo(toValue: String): String {
        return if (this.isEmpty()) toValue else this
    }

    fun String.setMaxTwoDeci(): BigDecimal? {
        return if (StringUtil.isEmpty(this.toString())) {
            null
        } else {
            // When StringUtil reports true, rounding is left to ArithUtil.formatDouble2; otherwise
            // trailing zeros are stripped, so "1.50" becomes 1.5. Non-numeric text makes the
            // BigDecimal constructor throw.
            if (StringUtil.isMoreThanTwoNumber(this.toString())) {
                ArithUtil.formatDouble2(BigDecimal(this.toString()))
            } else {
                BigDecimal(this.subZeroAndDot())
            }
        }
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    fun String.subZeroAndDot(): String {
        if (StringUtil.isEmpty(this)) {
            return ""
        }
        var c = this
        // Only trims when a dot follows the first character: "12.500" becomes "12.5" and "12.000"
        // becomes "12", while "100" and ".50" stay as they are.
        if (c.indexOf(".") > 0) {
            c = c.replace(Regex("0+?$"), "")// 去掉多余的0
            c = c.replace(Regex("[.]$"), "")// 如最后一位是.则去掉
        }
        return c
    }

    fun BigDecimal.setMaxTwoDeci(): BigDecimal? {
        return if (StringUtil.isEmpty(this.toString())) {
            null
        } else {
            if (StringUtil.isMoreThanTwoNumber(this.toString())) {
                ArithUtil.formatDouble2(BigDecimal(this.toString().subZeroAndDot()))
            } else {
                BigDecimal(this.toString().subZeroAndDot())
            }
        }
    }

    /**
     * Groups thousands and keeps at most two decimals, rounding half-even: 1234567.891 gives
     * "1,234,567.89"; separators follow the default locale.
     */
    fun BigDecimal.toCommaedPrice() = DecimalFormat("#,###.##").format(this)!!

    fun String.toFormatPrice(): String {
        val priceKey = this.split(".")
        val df = DecimalFormat(",###")
        val value: String = if (priceKey.size > 1) {
            // The fraction is kept verbatim only when above zero, then trailing zeros are trimmed:
            // "1234.50" gives "1,234.5" and "1234.00" gives "1,234".
            if (BigDecimal(priceKey[1])>BigDecimal.ZERO) {
                df.format(BigDecimal(priceKey[0])) + "." + priceKey[1]
            } else {
                df.format(BigDecimal(priceKey[0]))
            }
        } else {
            df.format(BigDecimal(priceKey[0]))
        }
        return value.subZeroAndDot()
    }

    fun BigDecimal.toRoomFormat(): String {
        return DecimalFormat("#.##").format(this)!!
    }

    // The same format called as TextUtil.toRoomFormat(value)
    @JvmName("toRoomFormatOf")
    fun toRoomFormat(value: BigDecimal): String = value.toRoomFormat()

    // The same formats called as TextUtil.toFormatPrice(value), TextUtil.setMaxTwoDeci(value)
    @JvmName("toFormatPriceOf")
    fun toFormatPrice(value: String): String = value.toFormatPrice()

    /**
     * Distinct JVM names are needed because each wrapper would otherwise have the same JVM
     * signature as the extension it calls.
     */
    @JvmName("setMaxTwoDeciOf")
    fun setMaxTwoDeci(value: String): BigDecimal? = value.setMaxTwoDeci()

    // A missing text shown as "-"
    fun String?.valueOrDash(): String = this ?: "-"

    fun toUtf8String(url: String): String {
        val sb = StringBuffer()
        for (i in 0 until url.length) {
            val c = url[i]
            if (c <= 255.toChar() && c >= 0.toChar()) {
                sb.append(c)
            } else {
                // A low surrogate that completes a pair was already encoded together with its high
                // surrogate, so it is skipped here.
                if (Character.isLowSurrogate(c) && i > 0 && Character.isHighSurrogate(url[i - 1])) continue
                try {
                    val s = if (Character.isHighSurrogate(c) && i + 1 < url.length && Character.isLowSurrogate(url[i + 1])) url.substring(i, i + 2) else c.toString()
                    val b = s.toByteArray(Charset.forName("utf-8"))
                    for (j in b.indices) {
                        var k = b[j].toInt()
                        // Negative bytes are shifted into 0..255 before hex output, so "中" is
                        // written as "%E4%B8%AD".
                        if (k < 0) k += 256
                        sb.append("%" + java.lang.Integer.toHexString(k).uppercase(Locale.ROOT))
                    }
                } catch (e: Exception) {
                    println(e)
                }
            }
        }
        return sb.toString()
    }

    fun addPrecedingZero(i: Int): String {
        return try {
            // Pads to two digits: 5 gives "05", while 12 stays "12".
            String.format("%02d", i)
        } catch (e: Exception) {
            i.toString()
        }
    }
}
