package com.cyrilin.hi5.utils.globalInterfaces

/**
 * The three answers of the "cart holds another merchant's products" dialog.
 */
interface OnYesNoMerchantClickListener {
    fun onYesClick()
    fun onNoClick()
    fun onMerchantProduct()
}
