package com.priratec.common.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View

/**
 * Status bar colour and icon tint for screens that draw their own title bar.
 */
object StatusBarUtils {

    /** Colours the status bar and makes its icons dark, for a light colour. */
    fun setStatusBarDarkIconAC(activity: Activity, color: Int) {
        val window = activity.window
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
