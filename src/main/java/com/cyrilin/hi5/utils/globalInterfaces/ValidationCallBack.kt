package com.cyrilin.hi5.utils.globalInterfaces

/**
 * Called after a form field was checked, so the form can re-evaluate its submit button.
 */
fun interface ValidationCallBack {
    fun isValid()
}
