package com.cyrilin.hi5.utils.interfaces

/**
 * Told when a request has finished.
 */
fun interface OnCompletedListener {
    fun onCompleted()
}
