/*
 * Draws a back-swipe indicator: a filled circle joined to the view's left edge by two mirrored
 * quadratic curves, with the shared edge drawable inside the circle. A single progress value from
 * 0 to 1 drives it. setProgress stores it and requests layout, and onMeasure turns it into a wider
 * measured width. The resulting onSizeChanged calls updateShape, which rebuilds the path, the
 * circle center and the drawable bounds, and onDraw then paints them centred vertically.
 * startAnimation eases progress from its current value back to 0 over 200 ms.
 */
package com.priratec.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import app.common.base.SlideBackConfig
import com.priratec.common.R
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

/**
 * 圆形遮蔽物，用于返回动画
 */
public class SlideBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Circle center worked out by updateShape and read by onDraw; both stay 0 until the first size
     * change.
     */
    private var circleX = 0F
    private var circleY = 0F
    /**
     * Created on the first startAnimation call and reused on later calls.
     */
    private var animator: ValueAnimator? = null
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = SlideBackConfig.shadowColor
    }

    /**
     * Same colour as circlePaint, so the path and the circle read as one shape.
     */
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = SlideBackConfig.shadowColor
    }

    /**
     * Rebuilt from scratch by every updateShape call and drawn as is by onDraw.
     */
    private val path = Path()

    // 角度和位置插值器
    private val interpolator: Interpolator = DecelerateInterpolator()
    /**
     * Applied to the already eased progress, so the angle is eased twice.
     */
    private val angleInterpolator: Interpolator = DecelerateInterpolator()

    // 进度（0-1）
    private var progress = 0F

    init {
        // The drawable lives in shared config, so only the first view to get here loads it and
        // every later view reuses it.
        if (SlideBackConfig.edgeDrawable == null) {
            SlideBackConfig.edgeDrawable =
                ContextCompat.getDrawable(context, R.drawable.swipe_vector_keyboard_arrow_left_gray)
        }
        if (isInEditMode) {
            // Layout previews show the fully extended shape.
            progress = 1f
        }
    }

    /**
     * 定位图片位置
     */
    private fun positionArrow(cx: Float, cy: Float) {
        SlideBackConfig.edgeDrawable?.let { drawable ->
            val shadowRadiusRound = SlideBackConfig.shadowRadius
            // Square of side 2 * (edgeSize - shadowRadius) centred on (cx, cy); e.g. edgeSize 20,
            // shadowRadius 4, center (10, 50) gives bounds (-6, 34, 26, 66).
            drawable.setBounds(
                (cx - SlideBackConfig.edgeSize + shadowRadiusRound).toInt(),
                (cy - SlideBackConfig.edgeSize + shadowRadiusRound).toInt(),
                (cx + SlideBackConfig.edgeSize - shadowRadiusRound).toInt(),
                (cy + SlideBackConfig.edgeSize - shadowRadiusRound).toInt()
            )
        }

    }

    /**
     * 更新遮蔽物形状
     */
    private fun updateShape() {
        val interp = interpolator.getInterpolation(progress)
        // Horizontal travel of the circle, from 0 at progress 0 to animationDuration at progress
        // 1; lerp does not clamp.
        val animWidth = lerp(0F, SlideBackConfig.animationDuration.toFloat(), progress)
        // Shape height shrinks from the view height to settleDuration; e.g. height 200,
        // settleDuration 100, progress 0.5 gives 150.
        val settleHeight = lerp(height.toFloat(), SlideBackConfig.settleDuration.toFloat(), progress)
        val circleCenterY = settleHeight / 2
        // At progress 0 the center sits one radius left of x = 0, so the circle only touches the
        // edge.
        val initialCircleCenterX = -SlideBackConfig.edgeSize
        val circleCenterX = initialCircleCenterX + animWidth
        val circlePadding = SlideBackConfig.touchSlop
        circleX = circleCenterX
        circleY = circleCenterY
        this.path.reset()
        // Path coordinates start at the shape's top; onDraw adds the vertical offset.
        this.path.moveTo(0f, 0F)
        val angle =
            Math.toRadians((SlideBackConfig.rotationAngle * angleInterpolator.getInterpolation(interp)).toDouble())
        // Point on the circle at the angle above the horizontal; limitY subtracts because screen y
        // grows downward.
        val circleDx = (cos(angle) * SlideBackConfig.edgeSize).toFloat()
        val circleDy = (sin(angle) * SlideBackConfig.edgeSize).toFloat()
        val limitX = circleCenterX + circleDx
        val limitY = circleCenterY - circleDy
        // The control point moves right from 0 to touchSlop as the eased progress grows.
        val controlX = lerp(tp = interp, st = 0f, ed = circlePadding.toFloat())
        // 控制点落在过圆上切点、斜率为 tan(angle) 的直线上
        val controlY = limitY - ((limitX - controlX) * tan(angle)).toFloat()
        this.path.quadTo(controlX, controlY, limitX, limitY)
        // Twice the center y equals settleHeight, so subtracting a y from it mirrors that y across
        // the circle's middle.
        val circleBottomY = circleCenterY + circleCenterY

        // Both ends lie on the circle, so this chord is hidden under the circle that onDraw
        // paints.
        this.path.lineTo(limitX, circleBottomY - limitY)

        // Mirrored curve back to the bottom-left corner; filling the path then closes it along the
        // left edge.
        this.path.quadTo(controlX, circleBottomY - controlY, 0F, settleHeight)
        positionArrow(circleCenterX, circleCenterY)
    }

    /**
     * 开启动画
     */
    fun startAnimation() {
        val va = animator
        if (va == null) {
            // Animates from wherever progress is now, so a half-pulled shape shrinks back
            // smoothly.
            animator = ValueAnimator.ofFloat(progress, 0f)
            animator?.interpolator = DecelerateInterpolator()
            animator?.duration = 200
            animator?.addUpdateListener {
                // animatedValue is typed Any, hence the Float check before use.
                val progress = it.animatedValue
                if (progress is Float) {
                    setProgress(progress)
                }
            }
        } else {
            // Cancelled before reseeding so a running animation restarts from the current
            // progress.
            va.cancel()
            animator?.setFloatValues(progress, 0f)
        }
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Centres the shape, which is settleHeight tall, inside the view height; e.g. height 200
        // and settleHeight 150 give an offset of 25.
        val offsetY =
            (height - lerp(height.toFloat(), SlideBackConfig.settleDuration.toFloat(), progress)) / 2
        canvas.translate(0F, offsetY)
        canvas.drawPath(path, pathPaint)
        canvas.drawCircle(circleX, circleY, SlideBackConfig.edgeSize, circlePaint)

        SlideBackConfig.edgeDrawable?.let { drawable ->
            canvas.save()
            // Clipping keeps the drawable inside its computed bounds.
            canvas.clipRect(drawable.bounds)
            drawable.draw(canvas)
            canvas.restore()
        }
        // Also undoes the translate, because the first save happened before it.
        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val specWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val specHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        val specHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Twice the circle radius plus vertical padding; the height branches below use it.
        val desiredWidth =
            (SlideBackConfig.edgeSize * 2 + paddingTop + paddingBottom).roundToInt()
        // Grows with progress (animationDuration * progress plus horizontal padding); the width
        // branches below use it.
        val desiredHeight =
            (SlideBackConfig.animationDuration * progress + paddingStart + paddingEnd).roundToInt()
        val width: Int
        val height: Int

        // Measure Width
        width = when (specWidthMode) {
            MeasureSpec.EXACTLY -> {
                // Must be this size
                specWidthSize
            }

            // e.g. animationDuration 100, progress 0.3, no padding and a 500 px limit give a width
            // of 30.
            MeasureSpec.AT_MOST -> {
                // Can't be bigger than...
                desiredHeight.coerceAtMost(specWidthSize)
            }

            else -> {
                // Be whatever you want
                desiredHeight
            }
        }

        // Measure Height
        height = when (specHeightMode) {
            MeasureSpec.EXACTLY -> {
                // Must be this size
                specHeightSize
            }

            // Height is the circle diameter plus padding, capped by the parent limit.
            MeasureSpec.AT_MOST -> {
                // Can't be bigger than...
                desiredWidth.coerceAtMost(specHeightSize)
            }

            else -> {
                // Be whatever you want
                desiredWidth
            }
        }

        // MUST CALL THIS
        setMeasuredDimension(width, height)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The only call to updateShape. A progress change reaches here through requestLayout, a
        // new measured width and then this callback.
        updateShape()
    }

    /**
     * Returns st at tp 0 and ed at tp 1, and extrapolates outside that range.
     */
    private fun lerp(st: Float, ed: Float, tp: Float): Float {
        return st + tp * (ed - st)
    }

    /**
     * 进度
     */
    var mProgress: Float
        set(value) {
            // Unlike setProgress, this stores the value without requesting layout, so the shape
            // changes only at the next layout.
            progress = value
        }
        get() = progress

    fun setProgress(progress: Float) {
        this@SlideBackView.progress = progress
        // Remeasuring makes the width follow progress, and the resulting size change rebuilds the
        // shape.
        requestLayout()
    }

}
