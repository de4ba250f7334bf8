package com.cyrilin.hi5.utils.interfaces

/**
 * Reports the category picked on the home screen: its id and name, whether a filter is applied,
 * and the filter type.
 */
fun interface OnMakeupListener {
    fun onMakeup(id: Int, name: String, filter: Boolean, filterType: Int)
}
