/*
 * Holds a category's id, name and image along with its Products list.
 */
package com.cyrilin.hi5.data.model

import java.util.ArrayList

class CategoriesProducts {
    var id: Int = 0
    var name: String = ""
    var image: String = ""
    var products: ArrayList<Products> = ArrayList()
}
