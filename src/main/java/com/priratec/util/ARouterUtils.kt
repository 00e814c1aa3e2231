package com.priratec.util

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.priratec.common.utils.AppManager

/**
 * Opens screens by their route path, and closes the open screens of a route.
 */
object ARouterUtils {

    fun navigation(path: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }

    /** Opens [path] for a result that [activity] gets back under [requestCode]. */
    fun navigation(path: String, bundle: Bundle?, activity: Activity, requestCode: Int) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
    }

    /** Closes every open screen that the route [path] leads to. */
    fun finish(path: String) {
        val postcard = ARouter.getInstance().build(path)
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: Exception) {
            return
        }
        postcard.destination?.let { AppManager.finishActivity(it) }
    }
}
