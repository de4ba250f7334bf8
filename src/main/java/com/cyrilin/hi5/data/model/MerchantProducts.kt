/*
 * Bundles a Merchant with two category lists and its slider entries, each starting empty.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class MerchantProducts {
    var merchant:Merchant = Merchant()
    var categories:ArrayList<CategoriesProducts> = arrayListOf()
    var category_product:ArrayList<CategoriesProducts> = arrayListOf()
    /**
     * The element type Slider is inferred from the arrayListOf call.
     */
    var merchant_slider = arrayListOf<Slider>()
}
