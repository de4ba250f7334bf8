package com.cyrilin.hi5.utils.globalInterfaces

/**
 * The two answers of a yes/no dialog.
 */
interface OnYesNoClickListener {
    fun onYesClick()
    fun onNoClick()
}
