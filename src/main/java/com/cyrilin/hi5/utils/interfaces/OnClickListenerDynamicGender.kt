package com.cyrilin.hi5.utils.interfaces

/**
 * Hands the chosen gender (or area) back from a picker.
 */
fun interface OnClickListenerDynamicGender<T> {
    fun onItemClickListenerGender(model: T)
}
