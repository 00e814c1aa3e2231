package com.priratec.util

import android.content.Context

/**
 * Holds the application context that the map SDK and the location screens are set up with; the
 * app sets it once at start.
 */
class BaiDuMapHelper private constructor() {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        val instance: BaiDuMapHelper? by lazy { BaiDuMapHelper() }
    }
}
