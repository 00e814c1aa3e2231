/*
 * When a session expires, shows a warning on the top activity, finishes every tracked activity and
 * routes to the login screen. Nothing happens when no activity is tracked.
 */
package com.priratec.common.utils

import com.priratec.common.R
import com.priratec.util.ARouterUtils

object CookieExpiredUtil {
    /**
     * Description: 退出登录
     */
    fun exitTurnToLoginActivity() {
        val activity = AppManager.currentActivity()
        if (activity != null) {
            ToastUtil.showWarningUtil(
                activity,
                activity.getString(R.string.warn_session_timeout)
            )
            AppManager.finishAllActivity()
            ARouterUtils.navigation("/login/LoginActivityNew")
        }
    }
}
