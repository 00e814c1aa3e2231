/*
 * Holds process-wide mutable tuning values for the edge back gesture. SlideBackHelper reads
 * parallaxRatio, swipeRatio and swipeDistance on every touch event, so a change takes effect on
 * the next touch.
 */
package app.common.base

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

object SlideBackConfig {
    var edgeSize = 70f
    var touchSlop = 20
    var settleDuration = 600
    var parallaxRatio = 0.007 // 左侧触发区域占屏幕宽度的比例
    var swipeRatio = 0.5f // 滑动比例
    var swipeDistance = 300f // 手指滑动距离
    var shadowRadius = 10
    var animationDuration: Int = 120
    @ColorInt
    var shadowColor = Color.parseColor("#000000")
    var rotationAngle= 45
    var edgeDrawable: Drawable? =  null
}
