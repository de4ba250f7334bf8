package com.cyrilin.hi5.utils.globalInterfaces

import android.view.View

/**
 * Reports a tapped row view and its adapter position.
 */
fun interface OnItemClickListener {
    fun onItemClickListener(view: View, position: Int)
}
