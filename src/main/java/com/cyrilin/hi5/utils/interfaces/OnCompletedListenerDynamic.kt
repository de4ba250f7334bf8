package com.cyrilin.hi5.utils.interfaces

/**
 * onCompleted gets the parsed result of a request. ondismiss is called before the caller's screen
 * is left (e.g. the "see merchant's products" path of add to cart); it does nothing unless
 * overridden.
 */
interface OnCompletedListenerDynamic<T> {
    fun onCompleted(model: T)
    fun ondismiss() {}
}
