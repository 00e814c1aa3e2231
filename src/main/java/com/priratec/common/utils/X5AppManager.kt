package com.priratec.common.utils

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

/**
 * Sets the web-view SDK up once when the app starts.
 */
object X5AppManager {
    fun initX5app(context: Context) {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }
}
