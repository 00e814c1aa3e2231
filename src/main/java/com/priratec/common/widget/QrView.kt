/*
 * Draws the scanner overlay over the camera preview on each frame. It paints coloured corner
 * brackets on the framing rectangle and a mask around it. Inside it shows either the captured
 * result bitmap, or a moving laser line plus the possible result points. It reads the framing
 * rectangle, preview rectangle, colours and point lists kept by ViewfinderView, and writes the
 * point lists back. While no result bitmap is set, each draw schedules a redraw of the frame area
 * 16 ms later, which drives the animation. Once a bitmap is set, that loop stops.
 */
package com.priratec.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.ViewfinderView
import com.priratec.common.R
import java.util.ArrayList

class QrView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs) {

    /**
     * 15 dp in pixels, for example 45 on a density-3 screen. The corner bars are this long and 8
     * pixels thick.
     */
    private val cornerLength = (context.resources.displayMetrics.density * 15).toInt()
    /**
     * Offset of the laser from the top of the frame. It is kept across frames so the line keeps
     * moving.
     */
    var laserLinePosition = 0
    var linearGradient: LinearGradient? = null
    var position = floatArrayOf(0.0f, 0.5f, 1.0f)
    /**
     * The outer colours have a zero alpha byte. The laser therefore fades to transparent at both
     * ends and is opaque at the 0.5 stop.
     */
    var colors = intArrayOf(0x27B14D, 0xFF27B14D.toInt(), 0x27B14D)

    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        // Nothing is drawn until both rectangles exist, for example before the camera preview has
        // sized itself.
        val ltp: Rect = framingRect ?: return
        val rbp: Rect = cameraPreview?.previewFramingRect ?: return
        val w: Int = canvas.width
        val h: Int = canvas.height
        val paint: Paint = this.paint
        paint.color = ContextCompat.getColor(context, R.color.main_color_1)
        // Each corner is an L made of one horizontal and one vertical bar. This pair forms the
        // top-left corner.
        canvas.drawRect(
            ltp.left.toFloat(),
            ltp.top.toFloat(),
            (ltp.left + cornerLength).toFloat(),
            (ltp.top + 8).toFloat(),
            paint
        )
        canvas.drawRect(
            ltp.left.toFloat(),
            ltp.top.toFloat(),
            (ltp.left + 8).toFloat(),
            (ltp.top + cornerLength).toFloat(),
            paint
        )

        canvas.drawRect(
            (ltp.right - cornerLength).toFloat(),
            ltp.top.toFloat(),
            ltp.right.toFloat(),
            (ltp.top + 8).toFloat(),
            paint
        )
        canvas.drawRect(
            (ltp.right - 8).toFloat(),
            ltp.top.toFloat(),
            ltp.right.toFloat(),
            (ltp.top + cornerLength).toFloat(),
            paint
        )

        canvas.drawRect(
            ltp.left.toFloat(),
            (ltp.bottom - 8).toFloat(),
            (ltp.left + cornerLength).toFloat(),
            ltp.bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            ltp.left.toFloat(),
            (ltp.bottom - cornerLength).toFloat(),
            (ltp.left + 8).toFloat(),
            ltp.bottom.toFloat(),
            paint
        )

        canvas.drawRect(
            (ltp.right - cornerLength).toFloat(),
            (ltp.bottom - 8).toFloat(),
            ltp.right.toFloat(),
            ltp.bottom.toFloat(),
            paint
        )
        canvas.drawRect(
            (ltp.right - 8).toFloat(),
            (ltp.bottom - cornerLength).toFloat(),
            ltp.right.toFloat(),
            ltp.bottom.toFloat(),
            paint
        )

        if (resultBitmap != null) {
            paint.color = resultColor
        } else {
            paint.color = maskColor
        }
        // Four bands cover everything outside the frame: full-width bands above and below it, and
        // left and right strips between them.
        canvas.drawRect(0f, 0f, w.toFloat(), ltp.top.toFloat(), paint)
        canvas.drawRect(0f, ltp.top.toFloat(), ltp.left.toFloat(), ltp.bottom.toFloat(), paint)
        canvas.drawRect(ltp.right.toFloat(), ltp.top.toFloat(), w.toFloat(), ltp.bottom.toFloat(), paint)
        canvas.drawRect(0f, ltp.bottom.toFloat(), w.toFloat(), h.toFloat(), paint)

        //如果二维码资源内已经包含了二维码图片，就显示该图片，并且不绘制扫描线
        if (resultBitmap != null) {
            paint.alpha = 160
            canvas.drawBitmap(resultBitmap, null, ltp, paint)
        } else {

            // 定义扫描线的位置
            laserLinePosition += 8
            // The line moves 8 pixels each frame and wraps at the frame height. For example, a
            // 600-pixel frame gives 75 steps per sweep.
            if (laserLinePosition >= ltp.height()) {
                laserLinePosition = 0
            }

            // The gradient runs across the frame width, so the 10-pixel band is brightest in the
            // middle.
            linearGradient = LinearGradient(
                ltp.left.toFloat() + 1,
                ltp.top.toFloat() + laserLinePosition,
                ltp.right.toFloat() - 1,
                ltp.top.toFloat() + 10 + laserLinePosition,
                this.colors,
                this.position,
                Shader.TileMode.CLAMP
            )
            paint.setShader(this.linearGradient)
            canvas.drawRect(
                ltp.left.toFloat() + 1,
                ltp.top.toFloat() + laserLinePosition,
                ltp.right.toFloat() - 1,
                ltp.top.toFloat() + 10 + laserLinePosition,
                paint
            )
            // Clearing the shader keeps the gradient off the result points, which are drawn next
            // with the same paint.
            paint.setShader(null)
            //在扫描框上下画在摄影机捕获的结果点.
            val scaleX: Float = ltp.width().toFloat() / rbp.width()
            val scaleY: Float = ltp.height().toFloat() / rbp.height()

            val currentPossible: MutableList<ResultPoint?> = this.possibleResultPoints
            val currentLast: MutableList<ResultPoint?>? = this.lastPossibleResultPoints
            val frameLeft: Int = ltp.left
            val frameTop: Int = ltp.top
            // Current points are drawn at radius 6 and then become the last set, while a fresh
            // list collects new points. When there are no current points, the last set is cleared.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null
            } else {
                possibleResultPoints = ArrayList(5)
                lastPossibleResultPoints = currentPossible
                paint.alpha = 160
                paint.setColor(resultPointColor)
                for (point: ResultPoint? in currentPossible) {
                    canvas.drawCircle(
                        ((point!!.x * scaleX).toInt() + frameLeft).toFloat(),
                        ((point.y * scaleY).toInt() + frameTop).toFloat(),
                        6.0f,
                        paint
                    )
                }
            }
            // currentLast was read before the swap above, so this draws the previous frame's
            // points at radius 3.
            if (currentLast != null) {
                paint.alpha = 80
                paint.setColor(resultPointColor)
                for (point: ResultPoint? in currentLast) {
                    canvas.drawCircle(
                        ((point!!.x * scaleX).toInt() + frameLeft).toFloat(),
                        ((point.y * scaleY).toInt() + frameTop).toFloat(),
                        3.0f,
                        paint
                    )
                }
            }

            //只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(
                16L,
                ltp.left,
                ltp.top,
                ltp.right,
                ltp.bottom
            )
        }
    }
}
