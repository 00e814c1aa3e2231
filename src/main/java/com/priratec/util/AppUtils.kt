package com.priratec.util

import android.os.Build

/**
 * The phone the app runs on, as the main screens name it when they save the push token.
 */
object AppUtils {

    /** The phone's brand, e.g. "samsung". */
    fun getDeviceBrand(): String = Build.BRAND

    /** The phone's model, e.g. "SM-G991B". */
    fun getSystemModel(): String = Build.MODEL
}
