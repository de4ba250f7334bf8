/*
 * At construction, replaces the view's text with a string looked up by the view's tag, then
 * rescales its text size. Each constructor calls setTextData before setTextSizes. Both rely on the
 * tag, text and text size that the superclass constructor has already applied from XML.
 */
package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.cyrilin.hi5.utils.TimberLog
import com.cyrilin.hi5.utils.constants.ConstantValues

class LocalizedTextView : AppCompatTextView {

    val timberLog = TimberLog(TAG)

    constructor(context: Context) : super(context) {
        setTextData()
        setTextSizes(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextData()
        setTextSizes(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setTextData()
        setTextSizes(context)
    }

    /**
     * Only views with a tag are translated. The current text is the fallback if the key is not
     * found, and the same result is set as both text and hint.
     */
    private fun setTextData() {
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
        // TXT_SIZE values 1 to 3 add that many pixels, and 4 to 6 subtract 1 to 3 pixels. Any
        // other value keeps the width-scaled size.
        var textSize = ConstantValues.prefs.getInt("TXT_SIZE")
        val baseValue = getTextSize()
        var calculatedSize = baseValue
        val smallestScreenWidth = context.resources.configuration.smallestScreenWidthDp

        // The branches are checked in order, so widths from 361 to 599 dp keep the base size. For
        // example, a 40 px base on a 720 dp screen becomes 64 px, and TXT_SIZE 2 then makes it 66
        // px.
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
        // The unit is pixels because getTextSize returned pixels. Passing the value as sp would
        // scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedSize)

    }

    companion object {
        private const val TAG = "LocalizedTextView"
    }
}
