/*
 * A check box whose label is replaced, when a tag is set, by the result of
 * TranslationUtils.getStringByKey, which gets the tag as key and the current text as its second
 * argument. The two constructors that take an AttributeSet then rescale the text size once, from
 * the screen's smallest width and the TXT_SIZE preference. The context-only constructor translates
 * the label but leaves the size unchanged.
 */
package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatCheckBox

import com.cyrilin.hi5.utils.constants.ConstantValues

class LocalizedCheckBox : AppCompatCheckBox {
    constructor(context: Context) : super(context) {
        setTextData()
    }

    /**
     * This runs after the superclass constructor, so tag and text already hold any values the base
     * view applied.
     */
    private fun setTextData() {
        if (tag != null) {
            super.setText(TranslationUtils.getStringByKey(tag.toString(), text.toString()))
        }
    }

    constructor(context: Context
    , attrs: AttributeSet) : super(context, attrs) {
        setTextData()
        setTextSizes(context)
    }

    constructor(context: Context
    , attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTextData()
        setTextSizes(context)
    }

    private fun setTextSizes(context: Context) {
        val systemTextSize = ConstantValues.prefs.getInt("TXT_SIZE")
        // textSize is in pixels and already includes the XML or style value, so all offsets below
        // are pixels; a second call would scale the already scaled size again.
        val baseFontSize = textSize
        val smallestWidth = context.resources.configuration.smallestScreenWidthDp

        // Scale the base size by the smallest screen width
        val scalingFactor = when {
            smallestWidth >= 720 -> baseFontSize * 1.6f
            smallestWidth < 600 -> {
                when {
                    // Example: a 42px base becomes 37px at a smallest width of 320dp or less and
                    // 39px up to 360dp. It is unchanged from 361 to 599dp and multiplied by 1.3
                    // from 600 to 719dp.
                    smallestWidth <= 320 -> baseFontSize - 5f
                    smallestWidth <= 360 -> baseFontSize - 3f
                    else -> baseFontSize
                }
            }
            else -> baseFontSize * 1.3f
        }

        // Adjust scaling for the textSize variable
        val finalFontSize = when (systemTextSize) {
            // TXT_SIZE values 1 to 3 add 1 to 3px, values 4 to 6 subtract 1 to 3px, and any other
            // value keeps the size, so 39px with value 5 gives 37px.
            1 -> scalingFactor + 1f
            2 -> scalingFactor + 2f
            3 -> scalingFactor + 3f
            4 -> scalingFactor - 1f
            5 -> scalingFactor - 2f
            6 -> scalingFactor - 3f
            else -> scalingFactor
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, finalFontSize)
    }
}
