/*
 * Holds a product list, typed by the products package's Product class.
 */
package com.cyrilin.hi5.data.model.newArrival

import com.cyrilin.hi5.data.model.products.Product

data class NewArrial(
    val products: ArrayList<Product>
)
