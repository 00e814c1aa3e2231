package com.priratec.util

import android.util.Log

/**
 * Writes debug and error lines to the Android log.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: Any?) {
        Log.e(tag, msg.toString())
    }
}
