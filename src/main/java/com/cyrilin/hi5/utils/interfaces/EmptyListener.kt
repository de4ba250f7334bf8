package com.cyrilin.hi5.utils.interfaces

/**
 * Told by the cart adapter that a cart line changed (quantity changed or removed).
 */
fun interface EmptyListener<T> {
    fun onChange(data: T)
}
