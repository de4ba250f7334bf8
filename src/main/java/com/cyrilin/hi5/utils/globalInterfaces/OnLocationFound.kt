package com.cyrilin.hi5.utils.globalInterfaces

/**
 * Receives the device location once it is known.
 */
fun interface OnLocationFound {
    fun locationFound(lat: Double, lng: Double)
}
