/*
 * An edit text whose hint, not its text, is replaced when a tag is set: the tag is looked up
 * through TranslationUtils.getStringByKey, with the current hint as the second argument. Only the
 * constructors that take an AttributeSet then rescale the text size once, from the smallest screen
 * width band and the TXT_SIZE preference.
 */
package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText

import com.cyrilin.hi5.utils.constants.ConstantValues

class LocalizedEditTextView : AppCompatEditText {
    constructor(context: Context) : super(context) {
        setTextData()
    }

    private fun setTextData() {
        if (tag != null) {
            super.setHint(
                TranslationUtils.getStringByKey(
                    tag.toString(),
                    hint?.toString() ?: ""
                )
            )
        }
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
     * Reads textSize in pixels after the superclass has applied its attributes and writes the
     * result back in pixels, so calling this twice would compound the change.
     */
    private fun setTextSizes(context: Context) {
        val systemTextSize = ConstantValues.prefs.getInt("TXT_SIZE")
        val baseFontSize = textSize
        val smallestWidth = context.resources.configuration.smallestScreenWidthDp

        // Scale the base size by the smallest screen width
        val scalingFactor = when {
            // At 720dp and above a 30px base becomes 48px; from 600 to 719dp it is multiplied by
            // 1.3, giving 39px.
            smallestWidth >= 720 -> baseFontSize * 1.6f
            smallestWidth < 600 -> {
                when {
                    smallestWidth <= 320 -> baseFontSize - 5f
                    smallestWidth <= 360 -> baseFontSize - 3f
                    else -> baseFontSize
                }
            }
            else -> baseFontSize * 1.3f
        }

        // Adjust scaling for the textSize variable
        val finalFontSize = when (systemTextSize) {
            // The preference offsets are pixels added after the width scaling, so 48px with
            // TXT_SIZE 3 gives 51px.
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
