package com.cyrilin.hi5.utils.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A rectangle filled with one color, with a border of its own width on each side. Widths are in
 * pixels; a side with width 0 has no border, so (0, 0, 0, 8) draws only an 8 px bottom line.
 */
class BorderColorDrawable : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private var leftWidth = 0
    private var topWidth = 0
    private var rightWidth = 0
    private var bottomWidth = 0

    fun setBorderWidth(left: Int, top: Int, right: Int, bottom: Int) {
        leftWidth = left
        topWidth = top
        rightWidth = right
        bottomWidth = bottom
        invalidateSelf()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidateSelf()
    }

    fun setFillColor(color: Int) {
        fillPaint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRect(b, fillPaint)
        // Each side is drawn as a strip inside the bounds, so the borders overlap at the corners.
        if (leftWidth > 0) canvas.drawRect(b.left.toFloat(), b.top.toFloat(), (b.left + leftWidth).toFloat(), b.bottom.toFloat(), borderPaint)
        if (topWidth > 0) canvas.drawRect(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), (b.top + topWidth).toFloat(), borderPaint)
        if (rightWidth > 0) canvas.drawRect((b.right - rightWidth).toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), borderPaint)
        if (bottomWidth > 0) canvas.drawRect(b.left.toFloat(), (b.bottom - bottomWidth).toFloat(), b.right.toFloat(), b.bottom.toFloat(), borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
