/*
 * A text view drawn rotated by 90 degrees that is translated and resized at construction in the
 * same way as the horizontal localized view. setTextData reads the XML gravity to choose the
 * reading direction and stores it in topDown. onMeasure lays the text out with width and height
 * swapped, and onDraw rotates the canvas to match. topDown is read on every draw, so changing it
 * later takes effect only on the next redraw.
 */
package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues

class LocalizedVerticalTextView : AppCompatTextView {

    val timberLog = TimberLog(TAG)

    /**
     * True means the text reads top to bottom (clockwise rotation). False means it reads bottom to
     * top.
     */
    var topDown: Boolean = false

    constructor(context: Context) : super(context) {
        setTextData()
        setTextSizes(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextData()
        setTextSizes(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTextData()
        setTextSizes(context)
    }

    /**
     * Giving the height spec as the width lets the superclass measure the text as if it were
     * horizontal. Swapping the measured values back gives the tall, narrow box that the rotated
     * text needs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {

        // The paint's color and drawable state are set by hand because this override draws the
        // layout directly instead of calling super.onDraw.
        val textPaint: TextPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState

        // Save and restore keep the rotation and translations from affecting anything drawn on
        // this canvas afterwards.
        canvas.save()

        // Top-down moves the origin to the top-right corner and rotates clockwise, so the text's x
        // axis points down the screen. Bottom-up moves the origin to the bottom-left corner and
        // rotates counter-clockwise, so x points up.
        if (topDown) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }

        // The layout draws from its own origin without padding, so the left and top paddings are
        // applied here in the rotated frame.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    /**
     * topDown = true; indicates the text reads from top to bottom of the screen
     * Bottom vertical gravity is switched to top and makes the text read from bottom to top
     */
    private fun setTextData() {
        val gravity = gravity

        // Bottom gravity is rewritten to top while keeping the horizontal bits. For example,
        // BOTTOM|CENTER_HORIZONTAL becomes TOP|CENTER_HORIZONTAL with topDown false. Any other
        // vertical gravity, or none, gives topDown true.
        if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            topDown = false
        } else {
            topDown = true
        }

        // Translation runs after the gravity change. As in the horizontal view, the current text
        // is the fallback for both text and hint.
        if (tag != null) {
            //do translation
            super.setText(TranslationUtils.getStringByKey(tag.toString(), text.toString()))
            super.setHint(TranslationUtils.getStringByKey(tag.toString(), text.toString()))
        }
    }

    /**
     * Scales the text size by the smallest screen width, then adjusts it
     * by the font size preference.
     */
    private fun setTextSizes(context: Context) {
        // Uses the same width scaling and TXT_SIZE offsets as the horizontal view. The base is the
        // XML text size in pixels, and the result is set in pixels so it is not scaled again.
        var textSize = ConstantValues.prefs.getInt("TXT_SIZE")
        val baseValue = getTextSize()
        var calculatedSize = baseValue
        val smallestScreenWidth = context.resources.configuration.smallestScreenWidthDp

        if (smallestScreenWidth >= 720) {
            calculatedSize = baseValue * 1.6f
        } else if (smallestScreenWidth >= 600) {
            calculatedSize = baseValue * 1.3f
        } else if (smallestScreenWidth <= 320) {
            calculatedSize = baseValue - 5
        } else if (smallestScreenWidth <= 360) {
            calculatedSize = baseValue - 3
        }

        when (textSize) {
            1 -> calculatedSize += 1.toFloat()
            2 -> calculatedSize += 2.toFloat()
            3 -> calculatedSize += 3.toFloat()
            4 -> calculatedSize -= 1.toFloat()
            5 -> calculatedSize -= 2.toFloat()
            6 -> calculatedSize -= 3.toFloat()
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedSize)

    }

    companion object {
        private const val TAG = "LocalizedTextView"
    }
}
