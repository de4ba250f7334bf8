/*
 * A Material text input whose hint is replaced, when a tag is set, by
 * TranslationUtils.getStringByKey, with the tag as key and the current hint, or an empty string,
 * as the second argument. All three constructors, the context-only one included, also rescale the
 * text size from the smallest screen width and the TXT_SIZE preference.
 */
package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import com.google.android.material.textfield.TextInputEditText
import com.cyrilin.hi5.utils.constants.ConstantValues

class LocalizedTextInputEditText : TextInputEditText {
    constructor(context: Context) : super(context) {
        setTextData()
        // Each constructor runs setTextData before setTextSizes; the two steps touch the hint and
        // the size separately, and the size is set once per instance.
        setTextSizes(context)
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

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setTextData()
        setTextSizes(context)
    }

    private fun setTextSizes(context: Context) {
        val systemTextSize = ConstantValues.prefs.getInt("TXT_SIZE")
        // This is the pixel size already set from attributes or defaults.
        val baseFontSize = textSize
        val smallestWidth = context.resources.configuration.smallestScreenWidthDp

        // Escala o tamanho base conforme a menor largura da tela
        val scalingFactor = when {
            // Example: a 36px base becomes 57.6px at 800dp and 46.8px at 650dp.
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

        // Ajuste da escala para a variável textSize
        val finalFontSize = when (systemTextSize) {
            // With TXT_SIZE 1, 57.6px becomes 58.6px, and with 6 it becomes 54.6px.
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
