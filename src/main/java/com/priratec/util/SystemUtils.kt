package com.priratec.util

import android.os.SystemClock

/**
 * Tells a second tap that comes soon after the first, so that a form's action (a look-up, a
 * save) runs once for a double tap.
 */
object SystemUtils {

    private var lastClickTime = 0L

    /** True when the last tap was less than [millis] ago; otherwise this tap is noted and false. */
    fun isFastClick(millis: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < millis) return true
        lastClickTime = now
        return false
    }
}
