/*
 * One attribute row kept in ProductSizeChat.attributes. Only unit may be null.
 */
package com.cyrilin.hi5.data.model.products

import java.io.Serializable

class ProductSizeAttribute:Serializable {
    var attribute_id: Int = 0

    var attribute_name: String = ""

    var unit: String? = ""

    var chart_value: String = ""
}
