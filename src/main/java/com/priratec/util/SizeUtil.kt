/*
 * Converts between dp, sp and pixels using the density values of a context's display metrics,
 * reads screen and status bar sizes, and measures views before layout. Each function reads the
 * metrics afresh and keeps no state.
 */
package com.priratec.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View

fun density(activity: Activity): Float {
    val metrics = DisplayMetrics()
    val windowManager = activity.windowManager
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics.density
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun dp2px(context: Context, dpValue: Float): Int {
    val scale = context.getResources().getDisplayMetrics().density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun px2dp(context: Context, pxValue: Float): Int {
    val scale = context.getResources().getDisplayMetrics().density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 sp 的单位 转成为 px
 */
fun sp2px(context: Context, spValue: Float): Int {
    // scaledDensity includes the user's font size setting, so the same sp value yields more pixels
    // when larger text is chosen.
    val fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (spValue * fontScale + 0.5f).toInt();
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
 */
fun px2sp(context: Context, pxValue: Float): Int {
    val fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (pxValue / fontScale + 0.5f).toInt();
}


fun getHeight(ctx: Context): Int {
    return ctx.getResources().getDisplayMetrics().heightPixels
}

fun getWidth(ctx: Context): Int {
    return ctx.getResources().getDisplayMetrics().widthPixels
}

fun getStatusBarHeight(ctx: Context): Int {
    // Stays -1 when the platform has no status_bar_height dimension, so callers must treat a
    // negative result as unknown.
    var statusBarHeight: Int = -1
    val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        statusBarHeight = ctx.resources.getDimensionPixelSize(resourceId)
    }
    return statusBarHeight
}


/**
 * 获取控件高度
 */
fun getWidgetHeight(view: View): Int {
    // UNSPECIFIED lets the view report its desired size with no parent limit; the measure call
    // also replaces the view's stored measured sizes.
    val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(w, h)
    return view.measuredHeight
}

/**
 * 获取控件宽度
 */
fun getWidgetWidth(view: View): Int {
    val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(w, h)
    return view.measuredWidth
}

/**
 * The same conversion called on a Context, as the adapters and screens write it.
 */
@JvmName("dp2pxOf")
fun Context.dp2px(dpValue: Float): Int = dp2px(this, dpValue)
