package com.priratec.util

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.priratec.common.utils.AppManager

/**
 * Opens screens by their ARouter path, and closes the open screen of a path.
 */
object ARouterUtils {

    fun navigation(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    fun navigation(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    fun navigation(path: String, bundle: Bundle?, activity: Activity, requestCode: Int) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
    }

    /**
     * Finishes the open activities registered under this path.
     */
    fun finish(path: String) {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        postcard.destination?.let { AppManager.finishActivity(it) }
    }
}
