package com.cyrilin.hi5.utils.interfaces

/**
 * Actions on one row of the address list.
 */
interface OnAddressClickListener<T> {
    fun onItemClickListener(model: T)
    fun onDeleteClickListener(model: T)
    fun onSelectedClickListener(pos: Int, model: T)
}
