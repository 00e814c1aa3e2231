package com.priratec.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A tip bubble: a rounded rectangle with a small arrow on its top edge, pointing at the view the
 * tip belongs to. Its children are laid out below the arrow.
 */
class ArrowRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val arrowHeight = 6 * density
    private val arrowWidth = 12 * density
    private val radius = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0xE6, 0x33, 0x33, 0x33) }
    private val path = Path()

    init {
        setWillNotDraw(false)
        orientation = VERTICAL
        setPadding(paddingLeft, paddingTop + arrowHeight.toInt(), paddingRight, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        val body = RectF(0f, arrowHeight, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(body, radius, radius, Path.Direction.CW)
        val left = width - arrowWidth * 2
        path.moveTo(left, arrowHeight)
        path.lineTo(left + arrowWidth / 2, 0f)
        path.lineTo(left + arrowWidth, arrowHeight)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
