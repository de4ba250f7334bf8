/*
 * A named group of Product items, marked Serializable for Java object serialization.
 */
package com.cyrilin.hi5.data.model

import com.cyrilin.hi5.data.model.products.Product
import java.io.Serializable
import java.util.ArrayList

class SubProductsData : Serializable {
    var name: String = ""
    var products: ArrayList<Product> = ArrayList()
}
