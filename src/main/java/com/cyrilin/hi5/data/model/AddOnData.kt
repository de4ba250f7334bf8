/*
 * Groups Product entries under one category id and name; the product list starts empty.
 */
package com.cyrilin.hi5.data.model

import com.cyrilin.hi5.data.model.products.Product

import java.util.ArrayList

class AddOnData{
    var category_id:Int = 0
    var category_name:String = ""
    var products:ArrayList<Product> = ArrayList()
}
