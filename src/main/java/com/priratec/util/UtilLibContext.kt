/*
 * Holds the application context, which stays null until init is called.
 */
package com.priratec.util

import android.content.Context

/**
 * util-lib库的上下文
 */
object UtilLibContext {
    var appContext: Context? = null
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
