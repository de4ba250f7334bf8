/*
 * Holds one named group with an image and its nested Product list, which starts empty.
 */
package com.cyrilin.hi5.data.model

import com.cyrilin.hi5.data.model.products.Product

import java.io.Serializable
import java.util.ArrayList

class RivaProductData : Serializable {
    var id: Int = 0
    var name: String = ""
    var image: String = ""
    var products: ArrayList<Product> = ArrayList()
}
