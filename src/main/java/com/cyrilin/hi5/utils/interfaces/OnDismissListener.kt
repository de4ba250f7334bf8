package com.cyrilin.hi5.utils.interfaces

/**
 * Told when a sheet has closed after doing its work.
 */
fun interface OnDismissListener {
    fun onDismiss()
}
