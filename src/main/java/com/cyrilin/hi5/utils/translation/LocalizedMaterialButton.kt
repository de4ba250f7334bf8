/*
 * A Material button that swaps its label for the TranslationUtils.getStringByKey result when a tag
 * is set, passing the tag and the current text. Constructors that take an AttributeSet also resize
 * the text once, using the smallest screen width band and the TXT_SIZE preference; the
 * context-only constructor does not.
 */
package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import com.google.android.material.button.MaterialButton
import com.cyrilin.hi5.utils.constants.ConstantValues

class LocalizedMaterialButton : MaterialButton {

    constructor(context: Context): super(context) {
        setTextData()
    }

    /**
     * Without a tag this does nothing, and the label stays as it is.
     */
    private fun setTextData(){
        if(tag != null){
            super.setText(TranslationUtils.getStringByKey(tag.toString(), text.toString()))

        }
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        setTextData()
        setTextSizes(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTextData()
        setTextSizes(context)
    }

    private fun setTextSizes(context: Context) {
        val systemTextSize = ConstantValues.prefs.getInt("TXT_SIZE")
        // This pixel value was set by the superclass from attributes or style, so resizing from it
        // twice would stack the changes.
        val baseFontSize = textSize
        val smallestWidth = context.resources.configuration.smallestScreenWidthDp

        // Scale the base size by the smallest screen width
        val scalingFactor = when {
            smallestWidth >= 720 -> baseFontSize * 1.6f
            smallestWidth < 600 -> {
                when {
                    // Small screens subtract fixed pixels: a 40px base becomes 35px at or below
                    // 320dp and 37px up to 360dp.
                    smallestWidth <= 320 -> baseFontSize - 5f
                    smallestWidth <= 360 -> baseFontSize - 3f
                    else -> baseFontSize
                }
            }
            else -> baseFontSize * 1.3f
        }

        // Adjust scaling for the textSize variable
        val finalFontSize = when (systemTextSize) {
            // Values outside 1 to 6 leave the width-scaled size unchanged.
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
