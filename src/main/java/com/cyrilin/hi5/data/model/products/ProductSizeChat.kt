/*
 * Pairs one option value, given by id and name, with its attribute rows, which start as an empty
 * list.
 */
package com.cyrilin.hi5.data.model.products

import java.io.Serializable

class ProductSizeChat :Serializable{
    var option_value_id:Int =0

    var option_value_name:String=""

    var attributes: ArrayList<ProductSizeAttribute> = ArrayList()
}
