package com.cyrilin.hi5.utils.interfaces

/**
 * Told which merchant the user wants to rate.
 */
fun interface OnRatingListener {
    fun onRating(id: Int)
}
