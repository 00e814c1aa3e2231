/*
 * Checks TextUtil's amount helpers: setMaxTwoDeci rounds half up to two decimals and drops a
 * trailing zero, as 10.50 becomes 10.5; subZeroAndDot strips zero decimals.
 */
package com.priratec.util

import com.priratec.util.TextUtil.setMaxTwoDeci
import com.priratec.util.TextUtil.subZeroAndDot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class TextUtilTest {

    @Test
    fun amountsKeepAtMostTwoDecimalsRoundedHalfUp() {
        assertEquals(BigDecimal("1.24"), "1.235".setMaxTwoDeci())
        assertEquals(BigDecimal("10.5"), "10.50".setMaxTwoDeci())
        assertNull("".setMaxTwoDeci())
        assertEquals("3", "3.00".subZeroAndDot())
        assertEquals("100", "100".subZeroAndDot())
    }
}
