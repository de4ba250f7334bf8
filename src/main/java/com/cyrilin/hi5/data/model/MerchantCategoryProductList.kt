/*
 * Pairs a page count with one MerchantProducts, both starting at empty default values.
 */
package com.cyrilin.hi5.data.model

class MerchantCategoryProductList {
    var total_page: Int = 0
    var data: MerchantProducts = MerchantProducts()
}
