package com.priratec.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number checks and rounding for the amounts that users type.
 */
object ArithUtil {
    private val NUMERIC = Regex("^-?\\d+(\\.\\d*)?$")

    @JvmStatic
    fun isNumeric(text: String?): Boolean = text != null && NUMERIC.matches(text)

    /**
     * Rounds half up to two decimals.
     */
    @JvmStatic
    fun formatDouble2(value: BigDecimal): BigDecimal = value.setScale(2, RoundingMode.HALF_UP)

    /**
     * Rounds the number in value half up to decimalCount decimals.
     */
    @JvmStatic
    fun roundOff(value: String, decimalCount: Int): String =
        BigDecimal(value).setScale(decimalCount, RoundingMode.HALF_UP).toPlainString()
}
