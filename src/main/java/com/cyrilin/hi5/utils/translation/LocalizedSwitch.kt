package com.cyrilin.hi5.utils.translation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch whose label is the translation keyed by its tag, with the current text as fallback.
 */
class LocalizedSwitch : SwitchCompat {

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
            super.setText(TranslationUtils.getStringByKey(tag.toString(), text.toString()))
        }
    }
}
