/*
 * Converts dp to pixels as a Float; the added 0.5 is never truncated, so 10dp at density 2 gives
 * 20.5, and a null context gives 0.5.
 */
package com.priratec.util

import android.content.Context

class UIUtil {
    companion object {
        /**
         * 根据传入的 dpValue 获取实际对应的 px 像素.
         */
        fun dip2px(context: Context?, dpValue: Double): Float {
            val scale = context?.getResources()?.displayMetrics?.density ?:0f
            return (dpValue * scale + 0.5f).toFloat()
        }
    }

}
