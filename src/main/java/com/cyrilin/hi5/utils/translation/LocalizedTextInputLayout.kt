package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * A text input layout whose hint is the translation keyed by its tag, with the current hint as
 * fallback.
 */
class LocalizedTextInputLayout : TextInputLayout {

    constructor(context: Context) : super(context) {
        setTextData()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextData()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        setTextData()
    }

    private fun setTextData() {
        if (tag != null) {
            super.setHint(TranslationUtils.getStringByKey(tag.toString(), hint?.toString() ?: ""))
        }
    }
}
