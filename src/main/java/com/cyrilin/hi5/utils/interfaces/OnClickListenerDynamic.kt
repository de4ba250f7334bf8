package com.cyrilin.hi5.utils.interfaces

/**
 * Hands the tapped item of a list or picker back to its owner.
 */
fun interface OnClickListenerDynamic<T> {
    fun onItemClickListener(model: T)
}
